package app.api

/** The customer (id) with its announcement of one master id. */
data class AnnouncementLink(
    val id: String,
    val announcement: Announcement,
)
