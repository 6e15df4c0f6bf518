/*
 * Draws one product line of the cart list: a check box, then the title, the variant and price on
 * one line, and the quantity. CartProductViews.Row takes an explicit Composer and changed flags
 * and passes them to the call helper, with ProductRow as the content.
 */
package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.dispatch.call
import app.domain.model.CartProduct
import app.strings.MyPageItemKey

/** The cart list's product row (CartListContent kind 6). */
object CartProductViews {
    /** [product] with its check box, [checked] when it is chosen; a tap on the row calls [onClick]. */
    fun Row(product: CartProduct, checked: Boolean, onClick: Function0<*>, composer: Composer, changed: Int) =
        composer.call(changed) { ProductRow(product, checked, onClick) }
}

@Composable
private fun ProductRow(product: CartProduct, checked: Boolean, onClick: Function0<*>) {
    Row(
        Modifier.fillMaxWidth().clickable { onClick() }.padding(vertical = 12.dp),
        Arrangement.spacedBy(8.dp),
        Alignment.CenterVertically,
    ) {
        // onCheckedChange is null, so the box takes no taps itself. The row's clickable handles
        // the tap, and the box only shows the checked state.
        Checkbox(checked = checked, onCheckedChange = null)
        // weight(1f) lets the text column take the width left after the box.
        Column(Modifier.weight(1f), Arrangement.spacedBy(4.dp)) {
            Text(product.title)
            // SpaceBetween puts the variant at the start of the line and the price at its end.
            Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween) {
                Text(product.variantTitle)
                Text(product.price)
            }
            // The localized text is used as a format pattern, and the quantity fills its
            // placeholder.
            Text(MyPageItemKey.ProductVariantsQuantity.toString().format(product.quantity))
        }
    }
}
