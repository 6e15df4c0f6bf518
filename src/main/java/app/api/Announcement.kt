package app.api

import kotlinx.datetime.Instant

/** The announcement that AnnouncementByMasterId reads: a text announcement's content and publishTime. */
data class Announcement(
    val id: String,
    val content: Content,
    val publishTime: Instant,
)
