package runtime

/** set(composer, value, setter), the node Updater's set. */
typealias NodeUpdater = app.dispatch.ComposeRuntimeKt
