/*
 * Renders one row of a payment method list: an optional logo, the label, a check mark when the
 * row's id matches the current selection, and a divider after every row but the last. A tap passes
 * the item to onSelect and then calls onDismiss.
 */
package app.raffle

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.api.MemberCardStyle
import app.product.PaymentMethodItem
import app.session.StateOwner
import app.membercard.ui.CheckIcon
import app.membercard.ui.ImageView

/**
 * index must lie within entries, or the lookup throws; the whole list is passed so that the row
 * can tell whether it is the last one.
 */
@Composable
fun PaymentMethodItemContent(
    entries: ArrayList<PaymentMethodItem>,
    onSelect: (PaymentMethodItem) -> Unit,
    onDismiss: () -> Unit,
    theme: MemberCardStyle,
    selectedId: StateOwner?,
    index: Int,
) {
    val item = entries[index]
    val modifier = Modifier
        .fillMaxWidth()
        .height(72.dp)
    Row(
        modifier = modifier.clickable {
            onSelect(item)
            onDismiss()
        },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val method = item.method
        // Logos are only shown when the feature is enabled in the configuration.
        if (method != null && theme.settings.paymentLogos.enabled) {
            ImageView(
                Modifier
                    .padding(1.dp)
                    .size(48.dp),
                method.image.url,
                ContentScale.Fit,
            ) {
                LogoPlaceholder()
            }
        }
        Text(
            text = item.label,
            modifier = Modifier.padding(start = 16.dp),
        )
        // Takes up the leftover width, so the check mark sits at the row's end.
        Spacer(modifier = Modifier.weight(1f))
        val selected = selectedId?.id()
        // There is no check mark when selectedId or its id() is null.
        if (selected != null && item.id == selected) {
            Icon(
                imageVector = CheckIcon.checkIcon(),
                contentDescription = null,
                modifier = Modifier.padding(end = 16.dp),
            )
        }
    }
    // With 3 entries, indices 0 and 1 draw a divider and index 2 does not.
    if (index < entries.size - 1) {
        HorizontalDivider()
    }
}
