package app.navigation

import kotlinx.serialization.Serializable

/** A link inside the app: the web page at [url], with a back button. */
@Serializable
data class LinkEvent(val url: String)
