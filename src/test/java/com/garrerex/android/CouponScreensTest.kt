/*
 * Renders the coupon composables on their own in a bare ComponentActivity, without MainActivity's
 * navigation, and reads them through AppScreen. open() points ApiSettings at a new BackendServer,
 * signs in by writing the customer token, builds an API client from the activity's DataStores and
 * passes it to the content in MyPageActions. Each call to open() starts its own server and
 * activity. Its wait loop idles until a coupon text shows or 20 more idles have passed, so for an
 * unknown coupon it returns whatever is on the screen by then.
 */
package com.garrerex.android

import android.content.ClipboardManager
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.datastore.preferences.core.edit
import androidx.navigation.compose.rememberNavController
import app.api.ApiSettings
import app.customer.CustomerAccessTokenDao
import app.device.MobileAppInstallationIdDao
import app.device.settingsDataStore
import app.ids.AnnouncementMasterId
import app.membercard.ui.createApiClient
import app.mypage.MyPageActions
import app.navigation.OfflineCoupon
import app.storefront.storefrontDataStore
import com.garrerex.stub.BackendServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import app.membercard.ui.CouponScreens
import app.ui.FormScreens

/** The coupon list (not reachable by taps yet) and the offline coupon it opens, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class CouponScreensTest {
    @Test
    fun listsTheCustomersCouponsAndCopiesACode() {
        val screen = open { actions -> CouponScreens.show(actions) }
        val texts = screen.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("10% off", "WINTER10", "Free gift wrapping", "WRAPFREE")))
        // only the coupon that ends shows its end date
        assertEquals(texts.toString(), 1, texts.count { it.startsWith("~ 2027/0") })
        // Tapping a code copies it; Robolectric's clipboard service keeps the clip, so it can be
        // read back below.
        screen.tap("WRAPFREE")
        val clipboard = screen.activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("WRAPFREE", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun anOfflineCouponShowsItsCodeAndAnUnknownOneNothing() {
        val texts = open { actions -> FormScreens.show(actions, OfflineCoupon(AnnouncementMasterId("coupon-2"))) }.texts()
        assertTrue(texts.toString(), "Free gift wrapping" in texts && "WRAPFREE" in texts)
        // No text starting with "~ " means the offline coupon shows no end date.
        assertFalse(texts.toString(), texts.any { it.startsWith("~ ") })
        // An id with no coupon on the server: neither of the seeded codes may show.
        val none = open { actions -> FormScreens.show(actions, OfflineCoupon(AnnouncementMasterId("coupon-9"))) }.texts()
        assertFalse(none.toString(), "WINTER10" in none || "WRAPFREE" in none)
    }

    /** [content] in an activity of its own, signed in as the seeded customer against a stand-in. */
    private fun open(content: @androidx.compose.runtime.Composable (MyPageActions) -> Unit): AppScreen {
        // Set before the client is built and the content is composed.
        ApiSettings.endpoint = BackendServer().start().url
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Written before the client and the content read the token, so the screens load as the
        // signed-in customer.
        runBlocking { activity.storefrontDataStore.edit { it[CustomerAccessTokenDao.CUSTOMER_ACCESS_TOKEN_KEY] = "token-customer-1" } }
        val client = createApiClient(MobileAppInstallationIdDao(activity.settingsDataStore), CustomerAccessTokenDao(activity.storefrontDataStore))
        // rememberNavController needs a composition, so MyPageActions is built inside setContent.
        activity.setContent { content(MyPageActions(rememberNavController(), client)) }
        val screen = AppScreen(activity).idle()
        // Both coupons' titles and codes start with WRAP or Free; each idle waits for the screen
        // to settle, and the loop stops idling as soon as one of them shows.
        repeat(20) { if (screen.texts().none { it.startsWith("WRAP") || it.startsWith("Free") }) screen.idle() }
        return screen
    }
}
