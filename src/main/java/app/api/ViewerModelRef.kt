package app.api

/**
 * The viewer of the GarrerexApp query, holding the application.
 */
data class ViewerModelRef(
    val id: String,
    val application: Application2,
)
