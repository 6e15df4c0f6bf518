package app.api

/**
 * The login page settings (design.login).
 */
data class LoginSettings(
    val id: String,
    val isDisplaySocialLogin: Boolean,
)
