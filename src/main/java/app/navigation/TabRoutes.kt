package app.navigation

import kotlinx.serialization.Serializable

// The routes that TabRouteNavigator builds and no other file declares.

/** A web page at [url]; a footer tab shows it without a back button, with the footer. */
@Serializable
data class WebPage(val url: String, val backButtonEnabled: Boolean = true, val showsFooter: Boolean = false)

/** The collection with the Storefront API id [collectionShopifyAPIID]. */
@Serializable
data class CollectionPage(val collectionShopifyAPIID: String, val backButtonEnabled: Boolean = true)

/** The product with the Storefront API id [productShopifyAPIID]. */
@Serializable
data class ProductPage(val productShopifyAPIID: String)

/** The product categories. */
@Serializable
data class Categories(val backButtonEnabled: Boolean = true)

/** The customer's my page. */
@Serializable
data object MyPage

/** The member card. */
@Serializable
data object MemberCard
