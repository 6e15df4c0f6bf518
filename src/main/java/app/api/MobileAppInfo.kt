package app.api

import ids.AnnouncementMasterId

data class MobileAppInfo(
    val id: AnnouncementMasterId,
    val design: DesignModel,
) {
    /**
     * Prints under the label MobileApp; equality compares id and design together.
     */
    override fun toString(): String = "MobileApp(id=$id, design=$design)"
}
