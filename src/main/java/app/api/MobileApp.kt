/*
 * Links a mobile app id to one Product; equality compares both fields.
 */
package app.api

import app.ids.AnnouncementMasterId

data class MobileApp(
    val id: AnnouncementMasterId,
    val product: Product
)
