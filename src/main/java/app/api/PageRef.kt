package app.api

/**
 * A design page or resource page that a footer tab opens, by id.
 */
data class PageRef(
    val id: String,
)
