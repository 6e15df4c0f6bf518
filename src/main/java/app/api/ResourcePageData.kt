package app.api

import app.net.TicketDetails
import com.apollographql.apollo.api.Query

/**
 * The data of the ResourcePage query: the page (null when no page has the id) and its blocks. json is
 * the response as read, which the adapter writes back for the normalized cache.
 */
data class ResourcePageData(
    val resourcePage: Page?,
    internal val json: Map<String, Any?>,
) : Query.Data {
    data class Page(val id: String, val name: String, val blocks: List<Block>)

    /**
     * One block of the page. Its link is the field of its __typename: designPage, collection,
     * resourcePage, url, or brand and area (offline store); the others are null.
     */
    data class Block(
        val __typename: String,
        val id: String,
        val title: String,
        val image: TicketDetails?,
        val isDisplayedFavorite: Boolean,
        val analyticsKey: String,
        val isFavorite: Boolean,
        val designPage: PageRef?,
        val collection: NodeShopifyApi?,
        val resourcePage: PageRef?,
        val url: TicketDetails?,
        val brand: PageRef?,
        val area: PageRef?,
    )
}
