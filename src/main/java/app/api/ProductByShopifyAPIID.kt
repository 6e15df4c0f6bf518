/*
 * Holds a product's id and whether a restock push notification was requested.
 */
package app.api

import ids.AnnouncementMasterId

data class ProductByShopifyAPIID(
    val id: AnnouncementMasterId,
    val isProductRestockPushNotificationRequested: Boolean
)
