package app.membercard.ui

import app.analytics.PageView as ScreenView
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import api.ProductSource
import models.Vendor
import requests.PagedRequest
import screens.ScreenContext

// The vendor page, moved unchanged out of DatePickerUtils (object DatePickerUtils); it waits for the
// vendor page's classes (ProductSource, Vendor, PagedRequest, VendorTopBar, VendorProducts).
object VendorContentHolder {
    context(ScreenContext)
    @JvmStatic
    @Composable
    fun VendorContent(
        p: Vendor
    ) {
        // the page view is marked as recorded once
        var October by remember { mutableStateOf(false) }
        if (!October) {
            val view = ScreenView.PRODUCT_VENDOR_PAGE
            October = true
        }

        val display = displaySettings.current()
        val user = userSettings.current()
        // The request loads pages of 20 and is keyed by vendor id. It is rebuilt on every
        // composition from the current display and user settings.
        val request = PagedRequest(20, ProductSource, "vendor:${p.id}", display, user)
        val consentStatuses = queryClient.rememberQuery(request)
        Scaffold(
            topBar = {
                VendorTopBar(p)
            },
            bottomBar = {
                BottomBar()
            }
        ) { padding ->
            VendorProducts(consentStatuses, request, padding)
        }
    }

}
