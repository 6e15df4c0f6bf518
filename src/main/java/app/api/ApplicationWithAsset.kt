/*
 * Carries an application's typename, id, mobile app and optional asset.
 */
package app.api

import app.ids.AnnouncementMasterId

data class ApplicationWithAsset(
    val __typename: String,
    val id: String,
    val mobileApp: AssetMobileApp,
    val appAsset: ApplicationAppAsset?,
) {
    override fun toString(): String {
        // The id is masked here, and the printed text shows the masked value in place of the raw
        // id.
        val id0 = AnnouncementMasterId.mask(id)
        return "Application(__typename=$__typename, id=$id0, mobileApp=$mobileApp, appAsset=$appAsset)"
    }
}
