package app.api

import app.net.TicketDetails
import app.schema.WebPageType
import types.IconType

/**
 * One footer tab (fragment FooterTab). page says what the tab opens; webNavigationBarItems,
 * designPage, resourcePage, collection and product hold what that page needs and are null for the others.
 */
data class FooterTab(
    val __typename: String,
    val id: String,
    val titleEnglish: String,
    val titleJapanese: String,
    val page: WebPageType,
    val webNavigationBarItems: WebNavigationBarItems?,
    val designPage: PageRef?,
    val resourcePage: PageRef?,
    val collection: NodeShopifyApi?,
    val product: NodeShopifyApi?,
    val icon: IconType,
    val iconImageURL: TicketDetails?,
)
