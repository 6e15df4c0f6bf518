/*
 * Checks the product page and the screens it leads to: product footer tabs, add to cart and the
 * variant sheet, restock requests, the deep link, the vendor page, the image gallery and what a
 * failed request shows. Most tests add a footer tab with productTab and walk the real app; others
 * mount one route on a plain activity or query ProductQuery through the app's client with
 * productOf. The server, the stored customer token and the current cart id are shared state, so
 * init clears the cart id and stop clears the token before stopping the server.
 */
package com.garrerex.android

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.remember
import androidx.navigation.compose.rememberNavController
import app.membercard.ui.show as showVendor
import app.mypage.MyPageActions
import app.navigation.ProductVendor
import app.navigation.ProductPage
import app.navigation.RouteComposable
import androidx.compose.runtime.currentComposer
import androidx.navigation.compose.composable
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.customer.CustomerAccessTokenDao
import app.device.MobileAppInstallationIdDao
import app.device.settingsDataStore
import app.membercard.ui.createApiClient
import app.storefront.storefrontDataStore
import kotlinx.coroutines.runBlocking
import metafield.StorefrontMetafield
import app.graphql.type.CurrencyCode
import models.Money
import models.Price
import model.ProductQuery
import model.StorefrontProduct
import productdetail.associatedProductIds
import productdetail.hasDiscount
import android.net.Uri
import app.api.ApiSettings
import com.garrerex.android.components.MainActivity
import com.garrerex.stub.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProductPageTest {
    private val server = BackendServer().start()

    /**
     * productdetail.currentCartId is process-wide; clearing it makes the first add here create a
     * new cart, which the cart counts below rely on.
     */
    init {
        // this test's stand-in knows no cart that an earlier test made
        productdetail.currentCartId.value = null
    }

    /**
     * The app's DataStore, where the screens and the client read the customer token.
     */
    private val dataStore = ApplicationProvider.getApplicationContext<App>().storefrontDataStore

    /**
     * Null removes the key and any other value stores it; runBlocking makes the write finish
     * before the app reads it.
     */
    private fun setToken(token: String?) = runBlocking {
        dataStore.edit { if (token == null) it.remove(CustomerAccessTokenDao.CUSTOMER_ACCESS_TOKEN_KEY) else it[CustomerAccessTokenDao.CUSTOMER_ACCESS_TOKEN_KEY] = token }
    }

    @After
    fun stop() {
        // The token is cleared so later tests start as a guest.
        setToken(null)
        server.stop()
    }

    /** The product [id] as the product page reads it (ProductQuery through the app's client). */
    private fun productOf(id: String): StorefrontProduct = runBlocking {
        // Sets the global endpoint, because productOf may run before any screen has.
        ApiSettings.endpoint = server.url
        // The query returns the product as the product page reads it; the !! throws if the server
        // has no such product.
        createApiClient(MobileAppInstallationIdDao(ApplicationProvider.getApplicationContext<App>().settingsDataStore), CustomerAccessTokenDao(dataStore))
            .query(ProductQuery("JP", "EN", id, "")).execute().dataOrThrow().product!!
    }


    @Suppress("UNCHECKED_CAST")
    private fun footerTabs() = ((((server.store["viewer"] as Map<String, Any?>)["application"] as Map<String, Any?>)["mobileApp"]
        as Map<String, Any?>)["footerTabs"] as Map<String, Any?>)["nodes"] as MutableList<Any?>

    /** A footer tab opening the product [id], as a shop sets one up. */
    private fun productTab(title: String, id: String) {
        // The tab's page PRODUCT makes it open the product, named by both an app id and its
        // Shopify id.
        footerTabs() += mutableMapOf("id" to "footer-tab-$title", "titleEnglish" to title, "titleJapanese" to title, "page" to "PRODUCT",
            "icon" to "HOME", "product" to mapOf("id" to "app-$id", "shopifyAPIID" to id))
    }

    /**
     * The carts as the server stores them, read again after each step.
     */
    @Suppress("UNCHECKED_CAST")
    private fun carts() = server.store["carts"] as List<Map<String, Any?>>

    @Test
    fun theProductTabShowsTheProductAndAddToCartFillsTheServersCart() {
        productTab("Shirt", "gid://shopify/Product/501")
        val screen = AppScreen.start(server).waitFor("Shirt").tap("Shirt").waitFor("Goes well with")
        val texts = screen.texts()
        assertTrue(texts.toString(), "Linen Shirt" in texts)
        // S and M cost 4,800 and L 5,200: the lowest price, marked down from 6,000
        assertTrue(texts.toString(), "￥4,800" in texts && "￥6,000" in texts)
        assertTrue(texts.toString(), "Recommended" in texts && "Canvas Tote" in texts)
        // the products that its metafield links to (MyPageItemsRequest), under the metafield's title
        assertTrue(texts.toString(), "Goes well with" in texts)

        // The snackbar text appears once the add request has finished.
        screen.tap("Select options").waitFor("Product page item added to cart")
        // One cart, whose first line is variant 5011.
        assertEquals(1, carts().size)
        assertEquals("gid://shopify/ProductVariant/5011", (carts()[0]["lines"] as List<Map<String, Any?>>)[0]["merchandiseId"])
        assertTrue(screen.texts().toString(), "Product page item added to cart" in screen.texts())

        // A second add goes to the same cart
        screen.tap("Select options").idle()
        // Still one cart with quantity 2: the cart id kept from the first add makes the second
        // reuse that cart.
        assertEquals(1, carts().size)
        assertEquals(2, (carts()[0]["lines"] as List<Map<String, Any?>>)[0]["quantity"])
    }

    @Test
    fun aSoldOutProductWithTheRestockTagRequestsTheRestockNotice() {
        productTab("Tote", "gid://shopify/Product/502")
        val screen = AppScreen.start(server).waitFor("Tote").tap("Tote").waitFor("Canvas Tote")
        assertTrue(screen.texts().toString(), "Canvas Tote" in screen.texts())
        // The sold-out button requests the restock notice, and the page then returns to the
        // product.
        screen.tap("Product use case sold out").idle().waitFor("Canvas Tote")
        assertEquals(
            listOf(mapOf("productShopifyAPIID" to "gid://shopify/Product/502", "productVariantShopifyAPIID" to "gid://shopify/ProductVariant/5021")),
            server.store["restockRequests"],
        )
        // Back on the product once the request is made
        assertTrue(screen.texts().toString(), "Canvas Tote" in screen.texts())
    }

    @Test
    fun theDeepLinkOpensTheProduct() {
        ApiSettings.endpoint = server.url
        // The path is the product id wrapped in quotes and percent-encoded.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("com.garrerex.android://product/" + Uri.encode("\"gid://shopify/Product/502\"")))
        // Starts MainActivity with the intent, so the app resolves the link itself.
        val screen = AppScreen(Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()).waitFor("Canvas Tote")
        assertTrue(screen.texts().toString(), "Canvas Tote" in screen.texts())
    }

    @Test
    fun associatedIdsAndDiscountsFollowTheMetafieldsAndPriceRanges() {
        // the metafield's JSON list gives the ids; malformed JSON gives none
        val product = productOf("gid://shopify/Product/501")
        // productOf fetches once; copies with a replaced metafield exercise associatedProductIds
        // without another request.
        assertEquals(listOf("gid://shopify/Product/502"),
            associatedProductIds(product.copy(associatedProductsMetafield = StorefrontMetafield("[\"gid://shopify/Product/502\"]"))).map { it.value })
        assertEquals(emptyList<Any>(), associatedProductIds(product.copy(associatedProductsMetafield = StorefrontMetafield("[oops"))))
        // 4,800-5,200 against compare-at 6,000: a discount; the tote has no compare-at price
        assertTrue(product.hasDiscount())
        // the first commit's MoneyAdapter and PriceAdapter read the amounts: the __typename, the currency as CurrencyCode
        assertEquals(Money("MoneyV2", "4800", CurrencyCode.JPY), product.priceRange.minVariantPrice)
        // The first variant's price reads as Price with the same amount and currency.
        assertEquals(Price("MoneyV2", "4800", CurrencyCode.JPY), product.variants.nodes.first().price)
        // The tote has no compare-at price, so it has no discount.
        assertFalse(productOf("gid://shopify/Product/502").hasDiscount())
    }

    @Test
    fun aChosenVariantAddedToTheCartShowsInTheCart() {
        setToken("token-customer-1")
        productTab("Shirt", "gid://shopify/Product/501")
        // the button shows before the product comes, and does nothing until then
        val screen = AppScreen.start(server).waitFor("Shirt").tap("Shirt").waitFor("Linen Shirt").tap("Add to cart")
            .waitFor("Product variant select page select product variants")
        // M has two left: the low-stock alert
        screen.tap("M").waitFor("Only 2 left in stock").tap("Add to cart").waitFor("Product page open cart button")
        // once added, the product page again, with its added-to-cart snackbar
        assertTrue(screen.texts().toString(), "Product page open cart button" in screen.texts())
        // single() throws unless there is exactly one cart with one line, so the M add made no
        // extra cart or line.
        assertEquals("gid://shopify/ProductVariant/5012", (carts().single()["lines"] as List<Map<String, Any?>>).single()["merchandiseId"])
        // the snackbar's action opens the cart
        val cart = screen.tap("Product page open cart button").waitFor("Subtotal (1 items)").texts()
        // The cart lists the M variant as its one item.
        assertTrue(cart.toString(), "M" in cart && "Subtotal (1 items)" in cart)
    }

    @Test
    fun aSoldOutVariantOffersTheRestockNoticeAndOnceRequestedShowsItRequested() {
        setToken("token-customer-1")
        productTab("Tote", "gid://shopify/Product/502")
        // Choosing Natural in the sheet shows the restock offer, since that variant is sold out.
        val screen = AppScreen.start(server).waitFor("Tote").tap("Tote").waitFor("Canvas Tote").tap("Add to cart")
            .waitFor("Natural").tap("Natural").waitFor("Notify me when restocked")
        // The request returns to the sheet, with Natural still listed.
        screen.tap("Notify me when restocked").idle().waitFor("Natural")
        assertEquals(
            listOf(mapOf("productShopifyAPIID" to "gid://shopify/Product/502", "productVariantShopifyAPIID" to "gid://shopify/ProductVariant/5021")),
            server.store["restockRequests"],
        )
        // Choosing Natural again now shows it requested and no longer offers the notice.
        screen.tap("Natural").waitFor("Restock notice requested")
        assertFalse(screen.texts().toString(), "Notify me when restocked" in screen.texts())
    }

    @Test
    fun theVendorPageListsThatVendorsProductsOnly() {
        ApiSettings.endpoint = server.url
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Shows only the vendor route on a plain activity, with no NavHost; remember keeps one
        // MyPageActions and its client across recompositions.
        activity.setContent {
            val navController = rememberNavController()
            val actions = remember { MyPageActions(navController, createApiClient(MobileAppInstallationIdDao(activity.settingsDataStore), CustomerAccessTokenDao(dataStore))) }
            showVendor(actions, ProductVendor("Garrerex Basics"))
        }
        val texts = AppScreen(activity).waitFor("Oxford Shirt").texts()
        // the Linen Shirt is another vendor's, the Staff Shirt is hidden from search
        assertTrue(texts.toString(), "Garrerex Basics" in texts && "Linen Shirt" !in texts && "Staff Shirt" !in texts)
    }

    @Test
    fun theProductsNameOpensItsImagesAndANumberTurnsToThatImage() {
        productTab("Shirt", "gid://shopify/Product/501")
        // Waiting for Recommended means the page body has loaded, not just the tab title.
        val screen = AppScreen.start(server).waitFor("Shirt").tap("Shirt").waitFor("Recommended")
        // the top bar's name opens the gallery (RouteComposable 14) on the first image
        screen.tap("Linen Shirt").waitFor("Linen Shirt, front")
        // The gallery numbers its images, so 1 and 2 mean two images.
        assertTrue(screen.texts().toString(), "1" in screen.texts() && "2" in screen.texts())
        screen.tap("2").waitFor("Linen Shirt, back")
        assertTrue(screen.texts().toString(), "Linen Shirt, back" in screen.texts() && "Linen Shirt, front" !in screen.texts())
        // Back returns to the product page and its body.
        screen.back().waitFor("Recommended")
    }

    @Test
    fun theGalleryStartsOnItsInitialPageAndShowsWhyItsRequestFailed() {
        ApiSettings.endpoint = server.url
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var actions: MyPageActions? = null
        // Starts at ProductPage with 1 as its second argument and renders it through
        // RouteComposable; actions is captured so a route can be pushed later.
        activity.showRoutes(ProductPage("gid://shopify/Product/501", 1)) { a ->
            actions = a
            composable<ProductPage> { entry -> RouteComposable(a, 14).invoke(this, entry, currentComposer, 0) }
        }
        val screen = AppScreen(activity).waitFor("Linen Shirt, back")
        // The gallery opened on its second image, so the first is not shown.
        assertFalse(screen.texts().toString(), "Linen Shirt, front" in screen.texts())
        // the stand-in gone, the request's failure shows in the page's place
        server.stop()
        // The channel carries route requests to the NavHost; this ProductPage gives only the id,
        // leaving the other argument at its default.
        actions!!.channel.send(ProductPage("gid://shopify/Product/503"))
        // With the server stopped the fetch fails, and the page shows the GraphQL network error;
        // this waits up to 15 seconds for it.
        screen.waitFor("Failed to execute GraphQL http network request", seconds = 15)
        assertTrue(screen.texts().toString(), "Failed to execute GraphQL http network request" in screen.texts())
    }
}
