package app.analytics

import androidx.core.os.bundleOf
import app.membercard.ui.EventRecorder
import com.google.firebase.analytics.FirebaseAnalytics

/** The pages whose views the app reports; the name is the screen name Firebase gets. */
enum class PageView {
    ACCOUNT_PAGE,
    CUSTOMER_QR_CODE_SCAN_PAGE,
    ERP_CART_PAGE_USE_POINT_PAGE,
    PRODUCT_QUERY_CONDITION_PAGE,
    PRODUCT_RAFFLE_PAGE,
    PRODUCT_VARIANTS_PAGE,
    PRODUCT_VENDOR_PAGE,
    SEARCH_PAGE,
    SEARCH_RESULT_PAGE,
    SHOPIFY_CUSTOMER_LOGIN_PAGE,
}

/** Sends a screen_view event for the page to Firebase Analytics. */
fun trackPageView(view: PageView) {
    EventRecorder.analytics.logEvent(
        FirebaseAnalytics.Event.SCREEN_VIEW,
        bundleOf(FirebaseAnalytics.Param.SCREEN_NAME to view.name),
    )
}
