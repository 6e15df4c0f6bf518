package app.navigation

import kotlinx.serialization.Serializable

/**
 * Route of ComposableRouteBuilder kind 15 (ShowcaseScreens): one point log of the point history, as its detail shows it:
 * the title, the points, when it was made and when its points expire (empty when they do not).
 */
@Serializable
data class PointLogEvent(val title: String, val point: Int, val createdAt: String, val expiredAt: String)
