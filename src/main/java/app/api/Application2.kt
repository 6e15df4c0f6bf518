package app.api

/**
 * The application of the GarrerexApp query. mobileApp is null when the backend has no mobile app
 * for it.
 */
data class Application2(
    val id: String,
    val mobileApp: MobileApp2?,
)
