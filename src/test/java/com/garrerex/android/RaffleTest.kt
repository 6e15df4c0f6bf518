/*
 * Tests product raffles on two levels against a BackendServer. The API tests send queries and
 * mutations through an Apollo client made by createApiClient. The client reads the customer token
 * from the storefront DataStore, which signIn fills. The UI tests compose RaffleMethodItem or
 * ProductRafflePage in a bare ComponentActivity, or start the whole app. AppScreen taps and reads
 * texts. Results are checked in the responses and in server.store, where entries are kept per
 * raffle and keyed by customer id.
 */
package com.garrerex.android

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.api.ApiSettings
import app.api.ApplyProductRaffleCheckoutBeforeMutation
import app.api.GarrerexProductRaffleCheckoutBeforeEntryPageQuery
import app.api.RaffleDeliveryMethod
import app.api.RaffleEntry
import app.api.RafflePaymentMethod
import app.customer.CustomerAccessTokenDao
import app.device.MobileAppInstallationIdDao
import app.device.settingsDataStore
import app.membercard.ui.createApiClient
import app.raffle.RaffleMethodItem
import app.strings.MyPageItemKey
import app.storefront.storefrontDataStore
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy
import com.garrerex.stub.BackendServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import androidx.compose.runtime.CompositionLocalProvider
import androidx.navigation.compose.rememberNavController
import app.api.GarrerexAppQuery
import app.membercard.ui.ProductRafflePage
import app.mypage.MyPageActions
import app.navigation.EndpointPair
import app.navigation.ProductRaffle
import app.ui.theme.AppTheme
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The raffle sold before checkout against the backend stand-in: the entry page's query and the entry. */
@RunWith(RobolectricTestRunner::class)
class RaffleTest {
    /**
     * A new server per test instance, so entries made in one test do not carry over.
     */
    private val server = BackendServer().start()

    /** Signs out again: the app's DataStores outlive a test. */
    @After
    fun stop() {
        server.stop()
        // clear() removes every key in the storefront DataStore, not only the token.
        runBlocking { ApplicationProvider.getApplicationContext<App>().storefrontDataStore.edit { it.clear() } }
    }

    /**
     * Lazy, so the shared endpoint is set to this test's server only when a test first uses the
     * client.
     */
    private val client by lazy {
        ApiSettings.endpoint = server.url
        val context = ApplicationProvider.getApplicationContext<App>()
        createApiClient(MobileAppInstallationIdDao(context.settingsDataStore), CustomerAccessTokenDao(context.storefrontDataStore))
    }

    private fun signIn() = runBlocking {
        ApplicationProvider.getApplicationContext<App>().storefrontDataStore.edit {
            it[CustomerAccessTokenDao.CUSTOMER_ACCESS_TOKEN_KEY] = "token-customer-1"
        }
    }

    /**
     * NetworkOnly skips the normalized cache, so a page read after an entry sees the stored state
     * instead of the cached state from before.
     */
    private fun page(productShopifyAPIID: String = SHIRT) = runBlocking {
        client.query(GarrerexProductRaffleCheckoutBeforeEntryPageQuery(productShopifyAPIID)).fetchPolicy(FetchPolicy.NetworkOnly).execute().dataOrThrow()
    }

    /**
     * Returns the raw response so callers can check errors or exception. Product, payment and
     * delivery are fixed; only the variant changes.
     */
    private fun enter(variant: String = SHIRT_M) = runBlocking {
        client.mutation(ApplyProductRaffleCheckoutBeforeMutation(SHIRT, variant, "OFFLINE", "STORE_PICKUP")).execute()
    }

    @Test
    fun theCheckoutBeforeEntryPageReflectsTheStoredEntry() {
        signIn()
        val before = page()
        // The customer id comes from the token that signIn stored.
        assertEquals("customer-1", before.customerId)
        val raffle = before.product!!.raffle!!
        assertFalse(raffle.isApplied)
        assertNull(raffle.applicant)
        assertEquals("gid://shopify/SellingPlan/901", raffle.sellingPlanShopifyAPIID)

        // The mutation returns the updated raffle. Its variant id is "product-variant-1", not the
        // SHIRT_M string that was sent.
        val entered = enter().dataOrThrow().productRaffle
        assertTrue(entered.isApplied)
        assertEquals("product-variant-1", entered.applicant!!.productVariantShopifyAPIID)
        @Suppress("UNCHECKED_CAST")
        val entry = ((server.store["productRaffles"] as List<Map<String, Any?>>)[0]["entries"] as Map<String, Map<String, Any?>>)["customer-1"]!!
        assertEquals(listOf("product-variant-1", "OFFLINE", "STORE_PICKUP"), listOf(entry["productVariantID"], entry["paymentMethod"], entry["deliveryMethod"]))

        val after = page().product!!.raffle!!
        assertTrue(after.isApplied)
        // Apollo response types are data classes, so this compares the applicant field by field.
        assertEquals(entered.applicant, after.applicant)
    }

    @Test
    fun aGuestAProductWithoutRaffleAndASecondEntry() {
        // a guest sees the raffle unapplied and cannot enter
        val guest = page()
        assertNull(guest.customerId)
        assertFalse(guest.product!!.raffle!!.isApplied)
        // If the first call has no exception, the elvis operator sends a second entry and checks
        // its errors; either outcome counts as a refusal.
        assertNotNull(enter().exception ?: enter().errors)

        signIn()
        // Product 502 exists but has no raffle; product 999 does not exist, so product itself is
        // null.
        assertNull(page("gid://shopify/Product/502").product!!.raffle)
        assertNull(page("gid://shopify/Product/999").product)
        // a variant the shop does not have, then a second entry, are refused and leave the first entry
        assertNotNull(enter("gid://shopify/ProductVariant/0").errors)
        // The refused variant did not create an entry.
        assertFalse(page().product!!.raffle!!.isApplied)
        enter().dataOrThrow()
        assertNotNull(enter().errors)
        // The first entry's variant is still there after the refused second one.
        assertEquals("product-variant-1", page().product!!.raffle!!.applicant!!.productVariantShopifyAPIID)
    }

    @Test
    fun theEntryRowsShowThePaymentAndTheDeliveryMethod() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            // One entry feeds both rows; index 0 gives the payment rows and index 1 the delivery
            // rows, in the order the assertion expects.
            val entry = RaffleEntry(RafflePaymentMethod.ONLINE, RaffleDeliveryMethod.STORE_PICKUP)
            Column { RaffleMethodItem(entry, 0); RaffleMethodItem(entry, 1) }
        }
        // texts() lists texts in composition order, so this checks order as well.
        assertEquals(
            listOf(MyPageItemKey.ProductRaffleEntryPagePaymentMethodTitle, MyPageItemKey.ProductRaffleEntryPagePaymentMethodOnline,
                MyPageItemKey.ProductRaffleEntryPageDeliveryMethodTitle, MyPageItemKey.ProductRaffleEntryPageDeliveryMethodStorePickup).map { it.toString() },
            AppScreen(activity).idle().texts(),
        )
    }

    /** The raffle page of the product [productId], as ApplicationUI shows it for the route ProductRaffle. */
    private fun rafflePage(productId: String): AppScreen {
        // The app configuration is fetched first and provided through EndpointPair.primary, as
        // ApplicationUI does for ProductRaffle.
        val app = runBlocking { client.query(GarrerexAppQuery()).execute().dataOrThrow().viewer.application.mobileApp }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            // Sharing the test's client means the page's requests carry the signed-in token.
            val actions = MyPageActions(rememberNavController(), client)
            CompositionLocalProvider(EndpointPair.primary provides app) { AppTheme { with(actions) { ProductRafflePage(ProductRaffle(productId)) } } }
        }
        return AppScreen(activity).idle()
    }

    @Suppress("UNCHECKED_CAST")
    private fun entries(raffle: Int) = (server.store["raffles"] as List<Map<String, Any?>>)[raffle]["entries"] as Map<String, Map<String, Any?>>

    /** Fills in the open raffle's entry (variant L, shipping) with the payment method [payment], if any, and sends it. */
    private fun enter(page: AppScreen, payment: String?) = page.apply {
        // Steps run in form order: open the entry form, pick variant L, optionally pick a payment
        // method, choose shipping, then submit.
        tap(MyPageItemKey.ProductRafflePageEntryButtonText.toString())
        tap(MyPageItemKey.ProductRaffleEntryPageVariants.toString()).tap("L")
        if (payment != null) tap(MyPageItemKey.ProductRaffleEntryPageSelect.toString()).tap(payment)
        tap(MyPageItemKey.ProductRaffleEntryPageDeliveryMethodShipping.toString())
        tap(MyPageItemKey.ProductRaffleEntryPageEntryButton.toString())
    }

    @Test
    fun enteringTheOpenRaffleShowsItEntered() {
        signIn()
        val page = rafflePage(OPEN_RAFFLE).waitFor("Oxford Shirt")
        assertTrue("Entries 2026/01/01 - 2099/01/01" in page.texts())
        // The key's text is used as a format string, and the chosen variant "L" fills its
        // placeholder.
        enter(page, "Credit card").waitFor(String.format(MyPageItemKey.ProductRafflePageAlreadyEntryButtonText.toString(), "L"))
        assertTrue(MyPageItemKey.ProductRafflePageResultWaiting.toString() in page.texts())
        assertFalse(MyPageItemKey.ProductRafflePageEntryButtonText.toString() in page.texts())
        // The server stores the variant's Shopify id, the payment setting id of the chosen card
        // and the delivery method.
        assertEquals(listOf("gid://shopify/ProductVariant/5031", "raffle-payment-1", "SHIPPING"),
            entries(0)["customer-1"]!!.let { listOf(it["productVariantShopifyAPIID"], it["paymentMethodSettingID"], it["deliveryMethod"]) })
    }

    /** The entry's variant row (kind 21) opens the variant list and shows the choice, and the total (kind 22) its price. */
    @Test
    fun theEntrysVariantRowAndTotalShowTheChosenVariant() {
        signIn()
        val page = rafflePage(OPEN_RAFFLE).waitFor("Oxford Shirt").tap(MyPageItemKey.ProductRafflePageEntryButtonText.toString())
        // Before a variant is chosen, the row shows the select label and the escaped character
        // text, and "L" is absent.
        assertTrue(page.texts().toString(), MyPageItemKey.ProductRaffleEntryPageSelect.toString() in page.texts() && "\u30fc" in page.texts() && "L" !in page.texts())
        page.tap(MyPageItemKey.ProductRaffleEntryPageVariants.toString()).tap("L")
        // The price is only part of a longer text, so it is matched as a substring.
        assertTrue(page.texts().toString(), "L" in page.texts() && page.texts().any { "6,800" in it } && "\u30fc" !in page.texts())
    }

    @Test
    fun anEntryWithoutAPaymentMethodShowsTheBackendsMessage() {
        signIn()
        enter(rafflePage(OPEN_RAFFLE).waitFor("Oxford Shirt"), payment = null).waitFor("Select a payment method")
        // The refused entry leaves the open raffle with no entries at all.
        assertTrue(entries(0).isEmpty())
    }

    /** A tall screen, so that the lazy page composes all its rows. */
    @Test
    @Config(qualifiers = "w411dp-h1600dp")
    fun theDrawnRaffleShowsTheCustomersResultWithItsPickup() {
        signIn()
        val page = rafflePage(DRAWN_RAFFLE).waitFor(MyPageItemKey.ProductRafflePageResultWin.toString())
        assertTrue(MyPageItemKey.ProductRaffleEntryPageDeliveryMethodStorePickup.toString() in page.texts())
        // the delivery method row (kind 26) with the pickup window
        assertTrue(page.texts().toString(), MyPageItemKey.ShopifyProductRaffleResultPageDeliveryMethodStorePickup.toString() in page.texts() &&
            page.texts().any { it.startsWith("2026/03/01") })
        assertFalse(MyPageItemKey.ProductRafflePageEntryButtonText.toString() in page.texts())
        // Continuing to pickup marks the stored entry as picked up, and the screen then shows the
        // picked-up state.
        page.tap(MyPageItemKey.ShopifyProductRaffleResultContinueToPickup.toString()).waitFor(MyPageItemKey.ShopifyProductRaffleResultPickedUp.toString())
        // The stored value is typed Any?, so it is compared with true.
        assertEquals(true, entries(1)["customer-1"]!!["isPickedUp"])
    }

    /** The product page of a product that a raffle sells (here opened from a footer tab of page PRODUCT) opens the raffle page. */
    @Test
    fun theRaffleProductsPageOpensItsRafflePage() {
        // The tab is added before AppScreen.start, so the app's first configuration load includes
        // it.
        @Suppress("UNCHECKED_CAST")
        val tabs = ((((server.store["viewer"] as Map<String, Any?>)["application"] as Map<String, Any?>)["mobileApp"]
            as Map<String, Any?>)["footerTabs"] as Map<String, Any?>)["nodes"] as MutableList<Any?>
        tabs += mutableMapOf("id" to "footer-tab-raffle", "titleEnglish" to "Raffle", "titleJapanese" to "Raffle", "page" to "PRODUCT",
            "icon" to "HOME", "product" to mapOf("id" to "app-product-503", "shopifyAPIID" to OPEN_RAFFLE))
        val entry = MyPageItemKey.ProductRafflePageEntryButtonText.toString()
        val screen = AppScreen.start(server).waitFor("Raffle").tap("Raffle").waitFor(entry)
        // The raffle product replaces the usual product page, so its "Select options" text is
        // absent.
        assertFalse("Select options" in screen.texts())
        screen.tap(entry).waitFor("Entries 2026/01/01 - 2099/01/01")
        assertTrue("Oxford Shirt" in screen.texts())
        // Going back returns from the raffle page to the product page with its entry button.
        screen.back().waitFor(entry)
    }

    private companion object {
        const val OPEN_RAFFLE = "gid://shopify/Product/503"
        const val DRAWN_RAFFLE = "gid://shopify/Product/504"
        const val SHIRT = "gid://shopify/Product/501"
        const val SHIRT_M = "gid://shopify/ProductVariant/5012"
    }
}
