package app.navigation

import app.screen.ContentSource
import kotlinx.serialization.Serializable

/** The search results of the keyword [query] under the conditions [source] (ComposableRouteBuilderTwo 3). */
@Serializable
data class SearchEvent(val query: String, val source: ContentSource)
