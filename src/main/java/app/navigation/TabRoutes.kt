package app.navigation

import kotlinx.serialization.Serializable

// The footer tabs' routes that TabRouteNavigator builds and no other file declares.

/** A web page at [url]; a footer tab shows it without a back button, with the footer. */
@Serializable
data class WebPage(val url: String, val backButtonEnabled: Boolean = true, val showsFooter: Boolean = false)

/** The collection with [handle]. */
@Serializable
data class CollectionPage(val handle: String, val backButtonEnabled: Boolean = true)

/** The product categories. */
@Serializable
data class Categories(val backButtonEnabled: Boolean = true)

/** The customer's my page. */
@Serializable
data object MyPage

/** The member card. */
@Serializable
data object MemberCard
