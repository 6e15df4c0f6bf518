/*
 * Serializable announcement record with title, publish time, message and an optional image URL.
 */
package app.navigation

import kotlinx.serialization.Serializable

@Serializable
data class AnnouncementText(
    val title: String,
    val publishTime: String,
    val message: String,
    val imageURL: String?,
) {
    companion object {
    }
}
