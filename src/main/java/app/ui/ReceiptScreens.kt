package app.ui

import androidx.compose.runtime.Composable
import app.mypage.MyPageActions
import app.strings.MyPageItemKey
import screens.CartTextPage
import screens.RECEIPT_ATTRIBUTE
import screens.attribute
import storefront.CartAttributesUpdateMutation

/** The cart's receipt page (route CartReceipt): the name the receipt is made out to, a cart attribute; ComposableRouteBuilder 6 calls show. */
object ReceiptScreens {
    @JvmStatic
    @Composable
    fun show(navigator: MyPageActions) = CartTextPage(navigator, MyPageItemKey.CartPageReceipt.toString(), { it.attribute(RECEIPT_ATTRIBUTE) }) { cart, text ->
        CartAttributesUpdateMutation(cart.id, RECEIPT_ATTRIBUTE, text)
    }
}
