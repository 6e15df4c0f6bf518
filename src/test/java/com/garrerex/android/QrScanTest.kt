package com.garrerex.android

import android.Manifest
import androidx.activity.ComponentActivity
import androidx.compose.material3.Text
import androidx.datastore.preferences.core.edit
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.test.core.app.ApplicationProvider
import app.api.ApiSettings
import app.customer.CustomerAccessTokenDao
import app.navigation.CustomerQRCodeScanPage
import app.navigation.Start
import app.storefront.storefrontDataStore
import app.strings.MyPageItemKey
import app.ui.QrScanScreen
import com.garrerex.stub.BackendServer
import com.garrerex.stub.Obj
import com.garrerex.stub.camera.QrCodeSource
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The QR scan screen (route CustomerQRCodeScanPage) against the backend stand-in, as the signed-in customer: from the
 * my page in the app, then opened from a first page in a NavHost that carries out the route channel as ApplicationUI
 * does, with the camera permission granted, refused, or refused with a rationale due. Codes come from QrCodeSource.
 */
@RunWith(RobolectricTestRunner::class)
class QrScanTest {
    private val server = BackendServer().start()

    @After
    fun stop() {
        server.stop()
        while (QrCodeSource.next() != null) Unit
        // the DataStore outlives a test: the next one starts as a guest
        runBlocking { ApplicationProvider.getApplicationContext<App>().storefrontDataStore.edit { it.remove(CustomerAccessTokenDao.CUSTOMER_ACCESS_TOKEN_KEY) } }
    }

    private fun open(granted: Boolean, rationale: Boolean = false): AppScreen {
        ApiSettings.endpoint = server.url
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        runBlocking { activity.storefrontDataStore.edit { it[CustomerAccessTokenDao.CUSTOMER_ACCESS_TOKEN_KEY] = "token-customer-1" } }
        if (granted) shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        else shadowOf(activity.application).denyPermissions(Manifest.permission.CAMERA)
        shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, rationale)
        activity.showRoutes(Start.INSTANCE, onStart = { it.channel.send(CustomerQRCodeScanPage.INSTANCE) }) { actions ->
            composable<Start> { Text("first page") }
            composable<CustomerQRCodeScanPage> { with(actions) { QrScanScreen() } }
        }
        return AppScreen(activity).idle()
    }

    @Suppress("UNCHECKED_CAST")
    private fun ledgerTitles() = (((server.store["memberProgram"] as Obj)["customers"] as Obj)["customer-1"] as Obj)["pointLedger"]
        .let { it as List<Obj> }.map { it["title"] }

    private val ok = MyPageItemKey.Ok.toString()

    @Test
    fun theSignedInCustomerScansFromTheirPage() {
        runBlocking {
            ApplicationProvider.getApplicationContext<App>().storefrontDataStore.edit { it[CustomerAccessTokenDao.CUSTOMER_ACCESS_TOKEN_KEY] = "token-customer-1" }
        }
        shadowOf(ApplicationProvider.getApplicationContext<App>()).grantPermissions(Manifest.permission.CAMERA)
        @Suppress("UNCHECKED_CAST")
        val mobileApp = ((server.store["viewer"] as Obj)["application"] as Obj)["mobileApp"] as Obj
        @Suppress("UNCHECKED_CAST")
        ((mobileApp["footerTabs"] as Obj)["nodes"] as MutableList<Any?>) +=
            mutableMapOf("id" to "footer-tab-9", "titleEnglish" to "My page", "titleJapanese" to "マイページ", "page" to "MY_PAGE", "icon" to "MY_PAGE")
        val screen = AppScreen.start(server).waitFor("My page").tap("My page").tap(MyPageItemKey.MyPageItemScan.toString())
        QrCodeSource.put("GARREREX-SHIBUYA-VISIT")
        screen.tap(ok).waitFor("Shibuya store visit: 100 Points added")
        assertTrue("Shibuya store visit" in ledgerTitles())
    }

    @Test
    fun confirmingAScannedPromotionAddsItsPointsAndShowsTheMessage() {
        val screen = open(granted = true)
        assertFalse(ok in screen.texts())
        QrCodeSource.put("GARREREX-SHIBUYA-VISIT")
        screen.tap(ok)
        screen.waitFor("Shibuya store visit: 100 Points added")
        assertTrue("Shibuya store visit" in ledgerTitles())
        // after a success, closing the result leaves the scanner
        screen.tap(ok)
        assertEquals(listOf("first page"), screen.texts())
    }

    @Test
    fun aFailedReadingShowsTheFailureAndKeepsTheScannerOpen() {
        val screen = open(granted = true)
        val failed = MyPageItemKey.CustomerScanReadingHasBeenFailed.toString()
        QrCodeSource.put("NOT-A-PROMOTION")
        screen.tap(ok).waitFor(failed)
        screen.tap(ok)
        assertFalse(failed in screen.texts())
        assertFalse("first page" in screen.texts())
        // the reset forgot the code: the next one asks for confirmation again
        QrCodeSource.put("GARREREX-WINTER-EVENT")
        screen.tap(ok).waitFor("Winter event: 300 Points added")
    }

    @Test
    fun withoutTheCameraPermissionTheScreenAsksForIt() {
        // refused for good: the dialog that sends the user to the settings; cancelling leaves the screen
        val refused = open(granted = false)
        assertTrue(MyPageItemKey.CustomerScanCameraAuthorizationOpenSettingsMessage.toString() in refused.texts())
        refused.tap(MyPageItemKey.Cancel.toString())
        assertEquals(listOf("first page"), refused.texts())
        // a rationale due: the permission is requested again
        val rationale = open(granted = false, rationale = true)
        assertFalse(MyPageItemKey.CustomerScanCameraAuthorizationOpenSettingsMessage.toString() in rationale.texts())
        val request = shadowOf(rationale.activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
    }
}
