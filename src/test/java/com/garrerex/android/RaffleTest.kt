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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The raffle sold before checkout (job 13) against the backend stand-in: the entry page's query and the entry. */
@RunWith(RobolectricTestRunner::class)
class RaffleTest {
    private val server = BackendServer().start()

    /** Signs out again: the app's DataStores outlive a test. */
    @After
    fun stop() {
        server.stop()
        runBlocking { ApplicationProvider.getApplicationContext<App>().storefrontDataStore.edit { it.clear() } }
    }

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

    private fun page(productShopifyAPIID: String = SHIRT) = runBlocking {
        client.query(GarrerexProductRaffleCheckoutBeforeEntryPageQuery(productShopifyAPIID)).fetchPolicy(FetchPolicy.NetworkOnly).execute().dataOrThrow()
    }

    private fun enter(variant: String = SHIRT_M) = runBlocking {
        client.mutation(ApplyProductRaffleCheckoutBeforeMutation(SHIRT, variant, "OFFLINE", "STORE_PICKUP")).execute()
    }

    @Test
    fun theCheckoutBeforeEntryPageReflectsTheStoredEntry() {
        signIn()
        val before = page()
        assertEquals("customer-1", before.customerId)
        val raffle = before.product!!.raffle!!
        assertFalse(raffle.isApplied)
        assertNull(raffle.applicant)
        assertEquals("gid://shopify/SellingPlan/901", raffle.sellingPlanShopifyAPIID)

        val entered = enter().dataOrThrow().productRaffle
        assertTrue(entered.isApplied)
        assertEquals("product-variant-1", entered.applicant!!.productVariantShopifyAPIID)
        @Suppress("UNCHECKED_CAST")
        val entry = ((server.store["productRaffles"] as List<Map<String, Any?>>)[0]["entries"] as Map<String, Map<String, Any?>>)["customer-1"]!!
        assertEquals(listOf("product-variant-1", "OFFLINE", "STORE_PICKUP"), listOf(entry["productVariantID"], entry["paymentMethod"], entry["deliveryMethod"]))

        val after = page().product!!.raffle!!
        assertTrue(after.isApplied)
        assertEquals(entered.applicant, after.applicant)
    }

    @Test
    fun aGuestAProductWithoutRaffleAndASecondEntry() {
        // a guest sees the raffle unapplied and cannot enter
        val guest = page()
        assertNull(guest.customerId)
        assertFalse(guest.product!!.raffle!!.isApplied)
        assertNotNull(enter().exception ?: enter().errors)

        signIn()
        assertNull(page("gid://shopify/Product/502").product!!.raffle)
        assertNull(page("gid://shopify/Product/999").product)
        // a variant the shop does not have, then a second entry, are refused and leave the first entry
        assertNotNull(enter("gid://shopify/ProductVariant/0").errors)
        assertFalse(page().product!!.raffle!!.isApplied)
        enter().dataOrThrow()
        assertNotNull(enter().errors)
        assertEquals("product-variant-1", page().product!!.raffle!!.applicant!!.productVariantShopifyAPIID)
    }

    @Test
    fun theEntryRowsShowThePaymentAndTheDeliveryMethod() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            val entry = RaffleEntry(RafflePaymentMethod.ONLINE, RaffleDeliveryMethod.STORE_PICKUP)
            Column { RaffleMethodItem(entry, 0); RaffleMethodItem(entry, 1) }
        }
        assertEquals(
            listOf(MyPageItemKey.ProductRaffleEntryPagePaymentMethodTitle, MyPageItemKey.ProductRaffleEntryPagePaymentMethodOnline,
                MyPageItemKey.ProductRaffleEntryPageDeliveryMethodTitle, MyPageItemKey.ProductRaffleEntryPageDeliveryMethodStorePickup).map { it.toString() },
            AppScreen(activity).idle().texts(),
        )
    }

    private companion object {
        const val SHIRT = "gid://shopify/Product/501"
        const val SHIRT_M = "gid://shopify/ProductVariant/5012"
    }
}
