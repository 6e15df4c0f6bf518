package app.api

import app.ids.AnnouncementMasterId

/** An offline store brand: the ImageSelections fields id, name and image. */
data class OfflineStoreBrand(
    val id: AnnouncementMasterId,
    val name: String,
    val image: Image2?,
)
