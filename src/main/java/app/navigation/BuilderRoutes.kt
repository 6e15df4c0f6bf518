package app.navigation

import app.screen.ContentSource
import kotlinx.serialization.Serializable

// Routes that the route builders decode and that no other file declares. Nothing in the first commit constructs or
// reads ListHolder, Storefront, NamedValue, Customer, TextValue, ProductSection, MoreMenu or CustomerRecord, so they carry no arguments.

/** RouteComposable 0 (pages.ListScreen). */
@Serializable
class ListHolder

/** RouteComposable 17 (pages.StorefrontScreens). */
@Serializable
class Storefront

/** RouteComposable 19 (screens.NamedValueScreens). */
@Serializable
class NamedValue

/** RouteComposable 20 (screens.CustomerScreens). */
@Serializable
class Customer

/** RouteComposable 21 (erp.ErpScreens). */
@Serializable
class TextValue

/** RouteComposable 26 (screens.ProductSectionScreens). */
@Serializable
class ProductSection

/** RouteComposable 27 (AnnouncementScreens.showMoreMenu). */
@Serializable
class MoreMenu

/** ComposableRouteBuilder 4 (CustomerDetailScreens). */
@Serializable
class CustomerRecord

/** A title and its note (ComposableRouteBuilder 11): a page banner sends it empty, a named node's tap with the node's name. */
@Serializable
data class NoteEvent(val title: String, val name: String)

/** The products of the keyword [query] under the conditions [contentSource] (ComposableRouteBuilder 28, the product query condition page). */
@Serializable
data class ShowEvent(val query: String, val contentSource: ContentSource)
