/*
 * Renders HTML in a transparent WebView inside Compose, and returns a copy of a product option
 * whose values are also marked available when an available variant selects them.
 */
package app.membercard.ui

import android.graphics.Color
import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidView
import app.product.VariantSelectionItem
import app.product.options.ProductOption
import app.product.options.ProductOptionValue

@Composable
fun HtmlWebView(content: String) {
    // The factory builds the view once; update reloads the content with no base URL each time it
    // runs.
    AndroidView(
        factory = {
            WebView(it).apply {
                setBackgroundColor(Color.TRANSPARENT)
            }
        },
        update = {
            it.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null)
        },
    )
}

fun markAvailableValues(
    productOption: ProductOption,
    variantSelectionItems: List<VariantSelectionItem>
): ProductOption {
    return ProductOption(
        name = productOption.name,
        values = productOption.values.map { option ->
            // optionがVariantSelectionItemsに存在する場合にtrue
            val isPresent = if (variantSelectionItems.isEmpty()) {
                false
            } else {
                variantSelectionItems.any { variantSelectionItem ->
                    if (variantSelectionItem.selectedOptions.isEmpty()) {
                        false
                    } else {
                        variantSelectionItem.selectedOptions.any {
                            it.name == productOption.name && it.value == option.value && variantSelectionItem.isAvailable
                        }
                    }
                }
            }
            // Availability only widens. Example: value Red of option Color is unavailable; an
            // available variant selecting Color=Red makes it true, while an unavailable variant
            // with that same selection leaves it false.
            ProductOptionValue(value = option.value, available = option.available || isPresent)
        }
    )
}
