package com.garrerex.android

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Resource pages (RouteComposable kind 4), reached from the Home design page's header tab. */
@RunWith(RobolectricTestRunner::class)
class ResourcePageTest {
    @Test
    fun aHeaderTabOpensItsResourcePageWhoseBlocksLinkFurtherPages() {
        val screen = AppScreen.start().waitFor("Guide")
        screen.tap("Guide").waitFor("Size chart")
        var texts = screen.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Shopping guide", "Size chart", "Caring for wool", "Winter coats")))
        assertTrue(texts.toString(), "Collections" !in texts)

        // a block linking another resource page opens it, with a back button
        screen.tap("Caring for wool").waitFor("Washing")
        texts = screen.texts()
        assertTrue(texts.toString(), "Washing" in texts && "Size chart" !in texts)

        screen.tap("‹").waitFor("Size chart")
        assertTrue(screen.texts().toString(), "Size chart" in screen.texts())
    }
}
