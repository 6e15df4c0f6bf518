package app.api

import app.net.TicketDetails
import com.apollographql.apollo.api.Query

/**
 * The data of the DesignPage query: the page information banner, the design page with its header
 * tabs and blocks, and the ids of the search product filters. Union members are read into one class
 * each, with the fields of the other members null. json is the response as read, which the adapter
 * writes back for the normalized cache.
 */
data class DesignPageData(
    val viewer: Viewer,
    internal val json: Map<String, Any?>,
) : Query.Data {
    data class Viewer(val id: String, val application: Application?)

    data class Application(val id: String, val mobileApp: MobileApp?)

    data class MobileApp(
        val id: String,
        val pageInformationBanner: PageInformationBanner?,
        val design: Design?,
        val searchProductFilterIds: List<String>,
    )

    /** The banner over the page; text, url and colours are null when __typename is not MobileAppPageInformationBanner. */
    data class PageInformationBanner(
        val __typename: String,
        val id: String,
        val text: String?,
        val url: TicketDetails?,
        val backgroundColor: String?,
        val fontColor: String?,
    )

    data class Design(val id: String, val page: Page?)

    data class Page(val id: String, val name: String, val headerTabs: List<HeaderTab>, val blocks: List<Block>)

    data class HeaderTab(
        val __typename: String,
        val id: String,
        val titleJapanese: String,
        val titleEnglish: String,
        val kind: String,
        val content: HeaderTabContent,
    )

    /** What a header tab opens; only the fields of its __typename are set. */
    data class HeaderTabContent(
        val __typename: String,
        val pageKind: String?,
        val designPage: PageRef?,
        val resourcePage: ResourcePageRef?,
        val url: TicketDetails?,
        val isOpenExternalBrowser: Boolean?,
        val collectionID: String?,
        val collectionShopifyAPIID: String?,
        val product: NodeShopifyApi?,
        val productShopifyID: String?,
    )

    data class ResourcePageRef(val id: String, val name: String)

    /**
     * One block of the page: collections (with or without title), collection products, or a carousel
     * of banners; only the fields of its __typename are set.
     */
    data class Block(
        val __typename: String,
        val id: String,
        val title: String?,
        val showsTitle: Boolean?,
        val analyticsKey: String?,
        val collections: List<NodeShopifyApi>?,
        val collectionShopifyAPIID: String?,
        val productDisplayRows: Int?,
        val productDisplayColumns: Int?,
        val productDisplayCount: Int?,
        val imageRatio: Double?,
        val banners: List<BannerBlock>?,
    )
}
