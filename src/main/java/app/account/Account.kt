package app.account

/** The customer a screen is for: signed in with [accessToken], or a guest (null). */
data class Account(val accessToken: String?)
