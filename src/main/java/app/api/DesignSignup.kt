package app.api

/**
 * Where sign-up happens on the web.
 */
data class DesignSignup(
    val id: String,
    val webSignupURL: String,
)
