package app.content

/** What a content list shows: NavItemFactory 14 makes the state that starts on [Products]; no file names another value. */
enum class ContentType { Products }
