package app.i18n

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.product.ProductNavigator
import app.storefront.LanguageCodeRepository

/** The language the app is shown in, read where a screen composes. */
object AppLocale {
    val current: ProductNavigator
        @Composable get() = LanguageCodeRepository.of(LocalContext.current).observe()
}
