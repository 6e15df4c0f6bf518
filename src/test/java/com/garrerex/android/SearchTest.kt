/*
 * Drives the search, category and collection group screens against BackendServer. withTab edits
 * the server's seeded store in place and then starts the app, so the added footer tab is in the
 * data from the first request on. products reports which of four known names are on screen, always
 * in that fixed order, so its assertions check presence rather than screen order. switch finds a
 * toggle by its semantics, because it has no text to tap by.
 */
package com.garrerex.android

import androidx.activity.ComponentActivity
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import app.api.ApiSettings
import app.navigation.SearchCollection
import app.ui.SearchCollectionScreen
import com.garrerex.stub.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The Search footer tab opens the search page (its filters from the app's searchProductFilters); Show results lists the
 * Storefront products of the keyword under the chosen conditions, without those tagged Garrerex:DisableFromSearchResults.
 * The collection group page (SearchCollection, which nothing opens yet) in a NavHost that carries out the route channel.
 */
@RunWith(RobolectricTestRunner::class)
class SearchTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own server, which is stopped
     * after the test.
     */
    private val server = BackendServer()

    @After
    fun stop() = server.stop()

    /** The app with a Search footer tab, on the search page. */
    private fun searchPage(): AppScreen = withTab("Search", "SEARCH").tap("Search").waitFor("In stock")

    /** The app with a footer tab [title] of [page]. */
    private fun withTab(title: String, page: String): AppScreen {
        // Walks viewer → application → mobileApp → footerTabs; if any level is missing or of
        // another type, the cast fails and the test errors.
        @Suppress("UNCHECKED_CAST")
        val tabs = (((server.store["viewer"] as Map<String, Any?>)["application"] as Map<String, Any?>)["mobileApp"]
            as Map<String, Any?>)["footerTabs"] as Map<String, Any?>
        // Appends to the live nodes list. page selects the tab's page, while the icon is SEARCH
        // for any page.
        @Suppress("UNCHECKED_CAST")
        (tabs["nodes"] as MutableList<Any?>) += mutableMapOf<String, Any?>(
            "id" to "footer-tab-$page", "titleEnglish" to title, "titleJapanese" to title, "page" to page, "icon" to "SEARCH",
        )
        // The store is edited before server.start(), so the app's first load already sees the new
        // tab.
        return AppScreen.start(server.start())
    }

    @Test
    fun theCategoriesTabListsTheCategoriesAndACategoryOpensItsProducts() {
        // The Categories tab is in the seed, so no withTab is needed.
        val screen = AppScreen.start(server.start()).tap("Categories").waitFor("Bag")
        assertTrue(screen.texts().toString(), screen.texts().containsAll(listOf("Category", "Shirt", "Bag")))
        screen.tap("Bag").waitFor("Canvas Tote")
        assertEquals(listOf("Canvas Tote"), products(screen))
    }

    private fun products(screen: AppScreen) =
        listOf("Linen Shirt", "Canvas Tote", "Oxford Shirt", "Staff Shirt").filter { it in screen.texts() }

    @Test
    fun aKeywordListsTheMatchingProductsButNotThoseHiddenFromSearch() {
        val screen = searchPage()
        // "Staff Shirt" contains the keyword but must not appear in the list below.
        screen.type("Keyword", "shirt").tap("Show results").waitFor("Linen Shirt")

        assertTrue(screen.texts().toString(), "Search results" in screen.texts())
        assertEquals(listOf("Linen Shirt", "Oxford Shirt"), products(screen))
    }

    @Test
    fun theInStockSwitchDropsSoldOutProductsAndClearResetsTheConditions() {
        val screen = searchPage()
        // The clear control's text is absent until a condition is set, as the assertions before
        // and after it check.
        val clear = "Collection product query condition clear"
        assertFalse(clear in screen.texts())

        screen.type("Keyword", "Garrerex Atelier")
        // The click action is invoked through semantics, and idle() then lets the toggle
        // recompose.
        switch(screen).config[SemanticsActions.OnClick].action!!.invoke()
        screen.idle()
        // The node is looked up again, because the earlier node's config holds the state from
        // before the click.
        assertEquals(ToggleableState.On, switch(screen).config[SemanticsProperties.ToggleableState])
        screen.tap("Show results").waitFor("Linen Shirt")
        assertEquals(listOf("Linen Shirt"), products(screen))

        // back() returns to the search page, which now shows the clear control because conditions
        // are set.
        screen.back().tap(clear)
        assertFalse(clear in screen.texts())
        assertEquals(ToggleableState.Off, switch(screen).config[SemanticsProperties.ToggleableState])
        // Clearing resets the switch and also empties the keyword field.
        assertFalse("Garrerex Atelier" in screen.texts())
        screen.type("Keyword", "Garrerex Atelier").tap("Show results").waitFor("Linen Shirt")
        assertEquals(listOf("Linen Shirt", "Canvas Tote"), products(screen))
    }

    @Test
    fun theResultsFilterOpensTheQueryConditionPageWhosePriceRangeNarrowsTheResults() {
        val screen = searchPage()
        screen.type("Keyword", "shirt").tap("Show results").waitFor("Oxford Shirt")
        screen.tap("Filter").waitFor("Product query condition sort")
        // The price row starts at its full range, ¥0 ~ ¥50000.
        assertTrue(screen.texts().toString(), screen.texts().containsAll(listOf("Recommended", "In stock", "Tag", "On sale", "Price", "¥0 ~ ¥50000")))

        // the price row's upper end at ¥5,000 (the range slider's second thumb) leaves the cheaper shirt
        val thumbs = screen.nodes().mapNotNull { it.config.getOrNull(SemanticsActions.SetProgress) }
        // Setting the upper thumb to 5000 makes the label read ¥0 ~ ¥5000 and drops Oxford Shirt,
        // which costs more than that.
        thumbs[1].action!!.invoke(5000f)
        screen.idle().waitFor("¥0 ~ ¥5000")
        screen.tap("Show results").waitFor("Search results").waitFor("Linen Shirt")
        assertEquals(listOf("Linen Shirt"), products(screen))
    }

    @Test
    fun aCollectionGroupListsItsSubGroupsAndCollectionsAndASubGroupOpensItsOwnPage() {
        // The API endpoint is pointed at this server before the activity and its client are
        // created.
        ApiSettings.endpoint = server.start().url
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The group route is the start destination itself, since no page in the app navigates to
        // it.
        activity.showRoutes(SearchCollection("collection-group-1")) { actions ->
            composable<SearchCollection> { entry -> actions.SearchCollectionScreen(entry.toRoute<SearchCollection>()) }
        }
        val screen = AppScreen(activity).waitFor("Bags")

        // The texts are compared as an exact, ordered list, so any other text on the page fails
        // the test.
        assertEquals(listOf("Tops", "Bags", "Categories"), screen.texts())
        screen.tap("Tops").waitFor("Shirts")
        // Tapping the sub group replaces the page with the sub group's own page.
        assertEquals(listOf("Shirts", "Tops"), screen.texts())
    }

    /**
     * Takes the first node with a toggleable state; this assumes the in-stock switch is the first
     * such node on the page.
     */
    private fun switch(screen: AppScreen) = screen.nodes().first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
}
