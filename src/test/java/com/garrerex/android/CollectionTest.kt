package com.garrerex.android

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import app.api.ApiSettings
import com.garrerex.android.components.MainActivity
import com.garrerex.stub.BackendServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Collections: Home's collections block and the collection deep link open a collection's page, which lists its Storefront products, sorted and filtered. */
@RunWith(RobolectricTestRunner::class)
class CollectionTest {
    private fun products(screen: AppScreen) = screen.texts().filter { it in listOf("Linen Shirt", "Canvas Tote", "Oxford Shirt", "Staff Shirt") }

    @Test
    fun aCollectionListsItsProductsAndAPriceFilterNarrowsThem() {
        val screen = AppScreen.start().waitFor("Summer shirts").tap("Summer shirts").waitFor("Oxford Shirt")
        // the collection's products in the collection's order, with their prices
        assertEquals(listOf("Linen Shirt", "Oxford Shirt"), products(screen))
        assertTrue(screen.texts().toString(), screen.texts().any { it.endsWith("4,800") })

        screen.tap("Price: high to low").waitFor("Oxford Shirt")
        assertEquals(listOf("Oxford Shirt", "Linen Shirt"), products(screen))

        // the price filter's upper end at ¥5,000 (the range slider's second thumb) leaves the cheaper shirt
        screen.tap("Filter").waitFor("Price")
        val thumbs = screen.nodes().mapNotNull { it.config.getOrNull(SemanticsActions.SetProgress) }
        thumbs[1].action!!.invoke(5000f)
        screen.idle().waitFor("¥0 ~ ¥5,000")
        // the rows of the filters fold again, the products show below the sort choices
        screen.tap("Filter").waitFor("Linen Shirt")
        assertEquals(listOf("Linen Shirt"), products(screen))
    }

    @Test
    fun theDeepLinkOpensTheCollection() {
        ApiSettings.endpoint = BackendServer().start().url
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("com.garrerex.android://collection/" + Uri.encode("\"gid://shopify/Collection/302\"")))
        val screen = AppScreen(Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()).waitFor("Oxford Shirt")
        assertEquals(listOf("Linen Shirt", "Oxford Shirt"), products(screen))
    }
}
