package app.navigation

import kotlinx.serialization.Serializable

// The routes that TabRouteNavigator builds and no other file declares.

/** A web page at [url]; a footer tab shows it without a back button, with the footer. */
@Serializable
data class WebPage(val url: String, val backButtonEnabled: Boolean = true, val showsFooter: Boolean = false)

/** The collection with the Storefront API id [collectionShopifyAPIID] (RouteComposable 28; footer tabs and blocks call it CollectionPage). */
@Serializable
data class Collection(val collectionShopifyAPIID: String, val backButtonEnabled: Boolean = true)

/** The product with the Storefront API id [productShopifyAPIID]: its page (ProductDetailScreen). */
@Serializable
data class ProductDetail(val productShopifyAPIID: String)

/**
 * The images of the product [productShopifyAPIID] from the image [initialPage] on (RouteComposable 14's gallery,
 * which reads the id as productId).
 */
@Serializable
data class ProductPage(val productShopifyAPIID: String, val initialPage: Int = 0) {
    val productId: String get() = productShopifyAPIID
}

/** The product categories. */
@Serializable
data class Categories(val backButtonEnabled: Boolean = true)

/** The customer's my page (ComposableRouteBuilderTwo 1; the my page footer tab calls it MyPage). */
@Serializable
class AccountEvent

/** The member card (RouteComposable 18 decodes it through its companion). */
@Serializable
class MemberCard
