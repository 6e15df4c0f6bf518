package app.api

/**
 * The footer tabs, in the order the footer shows them.
 */
data class FooterTabs(
    val nodes: List<FooterTab>,
)
