package app.api

import ids.AnnouncementMasterId

/**
 * All fields are required; the toString prefix matches MobileApp2's, so printed values look alike.
 */
data class MobileAppFavoriteSetting(
    val id: AnnouncementMasterId,
    val product: ProductDetails,
    val setting: Setting,
    val productFavoriteSetting: ProductFavoriteSetting,
) {
    // Uses the schema type name rather than the class name
    override fun toString(): String =
        "MobileApp(id=$id, product=$product, setting=$setting, productFavoriteSetting=$productFavoriteSetting)"
}
