/*
 * Shows a live current storefront by building a request from its id, the product state and the
 * stored language, then handing it to a handle with message and navigation callbacks.
 */
package app.storefront

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.common.isExpired
import app.mypage.MyPageActions
import app.request.StorefrontRequest
import app.membercard.ui.z0_2

context(MyPageActions)
@Composable
fun StorefrontHolder.StorefrontContent() {
    val d = currentStorefront() ?: return
    // Only a live storefront goes on; an expired one returns before any request is built.
    if (d.isExpired()) return
    val productStateHolder = productStateProvider.provide()
    val productNavigator = languageCodeRepository.getLanguageCode()
    val storeNavigator = StorefrontRequest(d.id, productStateHolder, productNavigator)
    val handle = z0_2.b(
        environment,
        storeNavigator,
        { },
        null,
        { },
        { onStorefrontMessage(it) },
        { onStorefrontNavigation(it) },
    )
    // Keyed on the storefront, so reload runs on first composition and again when a different
    // storefront arrives.
    LaunchedEffect(d) {
        handle.reload()
    }
}
