package app.api

/**
 * The links of a web page tab's navigation bar.
 */
data class WebNavigationBarItems(
    val nodes: List<TitledLink>,
)
