/*
 * Immutable pair of an id and its setting model, printed as Checkout(...).
 */
package app.api

import ids.AnnouncementMasterId

data class CheckoutSettingInfo(
    val id: AnnouncementMasterId,
    val setting: SettingModel,
) {
    override fun toString(): String = "Checkout(id=$id, setting=$setting)"
}
