package app.navigation

import kotlinx.serialization.Serializable

/**
 * Route of ComposableRouteBuilderTwo kind 5 (ErrorScreens). Its callers build it from one string: a
 * product's resource code (ActionTask) or a message (ActionLambda, ActionDispatcher).
 */
@Serializable
data class ErrorEvent(
    val value: String,
)
