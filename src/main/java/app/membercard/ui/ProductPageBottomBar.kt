package app.membercard.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.unit.dp
import app.api.LocalizedLabels
import app.api.ProductActionType
import app.mypage.MyPageActions
import app.navigation.EndpointPair.primary as LocalAppConfig
import app.mypage2.ProductVariantsAction
import app.result.ErrorResult
import app.result.QueryResult
import app.result.SuccessResult
import config.AppProductResult
import dimens.ButtonContentPadding
import model.StorefrontProductResult
import productdetail.PurchaseButton

/**
 * The product page's bottom bar (ProductPage.Content places it): once the product and its app product
 * ([configState]) have loaded, ProductDetail's PurchaseButton (raffle, release date, select options, restock
 * notice or sold out; an add to cart raises [isShowSnackbar]), then the shop's add-to-cart button, which opens
 * the product's variants once the product has loaded, and reads it again after a failure (ProductVariantsAction).
 */
@Composable
fun ProductPageBottomBar(
    configState: QueryResult<AppProductResult>,
    productState: QueryResult<StorefrontProductResult>,
    actions: MyPageActions,
    productShopifyApiId: String,
    designButton: LocalizedLabels,
    isShowSnackbar: MutableState<Boolean>,
) {
    val scope = rememberCoroutineScope()
    val type = when (productState) {
        is SuccessResult -> ProductActionType.SELECT_VARIANT
        is ErrorResult -> ProductActionType.RELOAD
        else -> ProductActionType.NONE
    }
    Column {
        val appProductResult = configState.data
        val productResult = productState.data
        if (appProductResult != null && productResult != null) {
            with(actions) { PurchaseButton(appProductResult, productResult) { isShowSnackbar.value = true } }
        }
        Button(
            onClick = ProductVariantsAction(type, scope, actions, { productShopifyApiId }, productState),
            modifier = Modifier.padding(16.dp).fillMaxWidth().height(44.dp),
            contentPadding = ButtonContentPadding,
        ) {
            CartButtonLabel(Locale.current.language, LocalAppConfig.current)
        }
    }
}
