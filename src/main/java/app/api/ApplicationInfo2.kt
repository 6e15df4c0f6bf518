/*
 * Immutable value pairing an application id with its mobile app model, printed as
 * Application(...).
 */
package app.api

import ids.AnnouncementMasterId

data class ApplicationInfo2(
    val id: AnnouncementMasterId,
    val mobileApp: MobileAppModel,
) {
    override fun toString(): String = "Application(id=$id, mobileApp=$mobileApp)"
}
