/*
 * Checks how PackageInspector.trackEvent turns each tracking event into calls to Firebase
 * Analytics and AppsFlyer. Robolectric shadows replace both SDKs' logEvent, and each call appends
 * a prefixed name and its parameters to one shared list. Tests compare the recorded names in
 * order, then read single parameters from the captured Bundle (Firebase) or map (AppsFlyer). The
 * list lives in the companion object, so clear runs before each test to keep an earlier test's
 * events out.
 */
package com.garrerex.android

import android.content.Context
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import app.analytics.AddToCartTrackEvent
import app.analytics.CheckoutStartedTrackEvent
import app.analytics.PurchaseTrackEvent
import app.analytics.UrlEvent
import app.analytics.WishlistTrackEvent
import app.track.platform.PackageInspector
import com.google.firebase.analytics.FirebaseAnalytics
import order.PurchaseEntry
import order.PurchaseItem
import order.PurchaseSection
import order.PurchaseTrack
import order.TrackMetadata
import order.TrackProduct
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** The analytics fan-out, PackageInspector.trackEvent, as Firebase Analytics and AppsFlyer receive it. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AnalyticsTest.FirebaseLog::class, AnalyticsTest.AppsFlyerLog::class])
class AnalyticsTest {
    private val inspector = PackageInspector(ApplicationProvider.getApplicationContext())
    /**
     * Keeps only the prefixed names, so the order of calls across both SDKs can be compared as one
     * list.
     */
    private val names get() = sent.map { it.first }

    @Before
    fun clear() = sent.clear()

    @Test
    fun anEventReachesFirebaseAndAppsFlyer() {
        inspector.trackEvent(AddToCartTrackEvent("p1", "Tee", "Garrerex", "Tops", 1200.0, "JPY"))
        // AppsFlyer is recorded before Firebase for this event, and the list keeps that order.
        assertEquals(listOf("AppsFlyer af_add_to_cart", "Firebase add_to_cart"), names)
        assertEquals(mapOf("af_price" to 1200.0, "af_currency" to "JPY"), sent[0].second)
        // Firebase parameters arrive as a Bundle and AppsFlyer's as a plain map, so each entry is
        // cast according to its position in the list.
        val params = sent[1].second as Bundle
        assertEquals("JPY", params.getString(FirebaseAnalytics.Param.CURRENCY))
        @Suppress("DEPRECATION")
        val item = params.getParcelableArray(FirebaseAnalytics.Param.ITEMS)!!.single() as Bundle
        assertEquals("p1", item.getString(FirebaseAnalytics.Param.ITEM_ID))
    }

    @Test
    fun aPurchaseSendsItsDiscountedItemsAndFirstPrimaryCouponBeforeTheRevenue() {
        // Only p1 has a discount label, and the third item has no product metadata at all. Of the
        // coupons, WELCOME is marked false and SUMMER is the first marked true, which is why
        // SUMMER alone is the coupon sent and p1 the only discounted item.
        val entry = PurchaseEntry(
            PurchaseSection(listOf(
                PurchaseItem(TrackMetadata("10%", TrackProduct("p1", "Tee", "Garrerex", "Tops"))),
                PurchaseItem(TrackMetadata(null, TrackProduct("p2", "Cap", "Garrerex", "Hats"))),
                PurchaseItem("gift wrapping"),
            )),
            listOf(PurchaseTrack(false, "WELCOME"), PurchaseTrack(true, "SUMMER"), PurchaseTrack(true, "VIP")),
        )
        inspector.trackEvent(PurchaseTrackEvent(5000.0, "JPY", entry))
        // The two events built from the entry come before the AppsFlyer and Firebase revenue pair.
        assertEquals(
            listOf("Firebase discounted_product_purchased", "Firebase purchase_with_coupon", "AppsFlyer af_purchase", "Firebase purchase"),
            names,
        )
        @Suppress("DEPRECATION")
        val item = (sent[0].second as Bundle).getParcelableArray(FirebaseAnalytics.Param.ITEMS)!!.single() as Bundle
        assertEquals("p1", item.getString(FirebaseAnalytics.Param.ITEM_ID))
        assertEquals("SUMMER", (sent[1].second as Bundle).getString(FirebaseAnalytics.Param.COUPON))

        // Without an entry only the revenue is sent.
        sent.clear()
        inspector.trackEvent(PurchaseTrackEvent(5000.0, "JPY", null))
        assertEquals(listOf("AppsFlyer af_purchase", "Firebase purchase"), names)
    }

    @Test
    fun checkoutStartAndUrlEventsGoToFirebaseOnly() {
        inspector.trackEvent(CheckoutStartedTrackEvent(5000.0, "JPY"))
        inspector.trackEvent(UrlEvent("https://shop.example/sale"))
        assertEquals(listOf("Firebase begin_checkout", "Firebase select_promotion"), names)
        // The URL is sent as the promotion's creative name.
        assertEquals("https://shop.example/sale", (sent[1].second as Bundle).getString(FirebaseAnalytics.Param.CREATIVE_NAME))
    }

    @Test
    fun aWishlistAdditionGoesToAppsFlyerWithoutParameters() {
        inspector.trackEvent(WishlistTrackEvent("p1", "Tee", "Garrerex", "Tops"))
        assertEquals(listOf("AppsFlyer af_add_to_wishlist", "Firebase add_to_wishlist"), names)
        // The AppsFlyer values are an empty map, not null; a null would fail this equality.
        assertEquals(emptyMap<String, Any>(), sent[0].second)
    }

    /** Takes the events that reach Firebase Analytics. */
    @Implements(FirebaseAnalytics::class)
    class FirebaseLog {
        @Implementation
        fun logEvent(name: String, params: Bundle?) {
            sent += "Firebase $name" to params
        }
    }

    /** Takes the events that reach AppsFlyer: the class AppsFlyerLib.getInstance() returns in af-android-sdk 6.13.0. */
    @Implements(className = "com.appsflyer.internal.AFb1vSDK")
    class AppsFlyerLog {
        @Implementation
        fun logEvent(context: Context, name: String, values: Map<String, Any>?) {
            sent += "AppsFlyer $name" to values
        }
    }

    companion object {
        /**
         * Shared through the companion because Robolectric creates the shadow instances itself,
         * and those instances cannot reach the test instance.
         */
        val sent = mutableListOf<Pair<String, Any?>>()
    }
}
