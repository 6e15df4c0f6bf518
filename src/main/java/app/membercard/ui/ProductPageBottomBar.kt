package app.membercard.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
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
import app.result.ResultState
import app.result.SuccessResult
import dimens.ButtonContentPadding

/**
 * The product page's bottom bar (ProductPage.Content places it): the shop's add-to-cart button, which opens the
 * product's variants once the product has loaded, and reads it again after a failure (ProductVariantsAction).
 */
@Composable
fun ProductPageBottomBar(productState: ResultState, actions: MyPageActions, productShopifyApiId: String, designButton: LocalizedLabels) {
    val scope = rememberCoroutineScope()
    val type = when (productState) {
        is SuccessResult -> ProductActionType.SELECT_VARIANT
        is ErrorResult -> ProductActionType.RELOAD
        else -> ProductActionType.NONE
    }
    Button(
        onClick = ProductVariantsAction(type, scope, actions, { productShopifyApiId }, productState),
        modifier = Modifier.padding(16.dp).fillMaxWidth().height(44.dp),
        contentPadding = ButtonContentPadding,
    ) {
        CartButtonLabel(Locale.current.language, LocalAppConfig.current)
    }
}
