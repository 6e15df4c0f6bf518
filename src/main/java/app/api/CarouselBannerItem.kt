package app.api

import app.ids.AnnouncementMasterId
import app.net.TicketDetails
import app.api.Image2 as BannerImage

/**
 * A carousel banner of the kinds other than the design page banner (web, product, collection, page,
 * plain, resource page); the fields of the other kinds are null. analyticsKey is null for a plain
 * banner.
 */
data class CarouselBannerItem(
    override val __typename: String,
    override val id: AnnouncementMasterId,
    override val image: BannerImage,
    val kind: String?,
    val url: TicketDetails?,
    val isOpenExternalBrowser: Boolean?,
    val product: NodeShopifyApi?,
    val collectionID: String?,
    val collectionShopifyAPIID: String?,
    val pageKind: String?,
    val resourcePage: PageRef?,
    val analyticsKey: String?,
) : BannerBlock {
    override val designPage: PageRef? get() = null
}
