package app.navigation

import kotlinx.serialization.Serializable

/** The collection group [groupId]: its sub-groups and collections (RouteComposable 13). */
@Serializable
data class SearchCollection(val groupId: String)
