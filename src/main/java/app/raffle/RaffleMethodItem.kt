/*
 * Draws one labelled row of a raffle entry's summary: a bold title on the left, the value pushed
 * to the right edge, and a divider underneath. The value is chosen from the enum's ordinal and
 * turned into text with toString on string keys.
 */
package app.raffle

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.api.RaffleEntry
import app.strings.MyPageItemKey as StringKey

/**
 * Row showing the payment method (kind 0) or the delivery method (any other kind) of a raffle entry.
 */
@Composable
fun RaffleMethodItem(entry: RaffleEntry, kind: Int) {
    // The row has the same 72dp height as the payment method list rows.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(72.dp)
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val theme = MaterialTheme.typography
        when (kind) {
            0 -> {
                Text(
                    text = StringKey.ProductRaffleEntryPagePaymentMethodTitle.toString(),
                    style = theme.bodyMedium.copy(fontWeight = FontWeight.Bold),
                )
                // The weighted spacer pushes the value text to the row's end.
                Spacer(modifier = Modifier.weight(1f))
                // Mapping by ordinal ties the labels to the enum's declaration order. For example,
                // ordinal 1 shows the offline label, ordinal 2 shows the literal "unknown", and
                // any ordinal above 2 throws NoWhenBranchMatchedException.
                val label = when (entry.method.ordinal) {
                    0 -> StringKey.ProductRaffleEntryPagePaymentMethodOnline.toString()
                    1 -> StringKey.ProductRaffleEntryPagePaymentMethodOffline.toString()
                    2 -> "unknown"
                    else -> throw NoWhenBranchMatchedException()
                }
                Text(
                    text = label,
                    style = theme.bodyMedium,
                )
            }
            else -> {
                Text(
                    text = StringKey.ProductRaffleEntryPageDeliveryMethodTitle.toString(),
                    style = theme.bodyMedium.copy(fontWeight = FontWeight.Bold),
                )
                Spacer(modifier = Modifier.weight(1f))
                // The same ordinal mapping is used for delivery method: 0 is shipping and 1 is
                // store pickup.
                val label = when (entry.deliveryMethod.ordinal) {
                    0 -> StringKey.ProductRaffleEntryPageDeliveryMethodShipping.toString()
                    1 -> StringKey.ProductRaffleEntryPageDeliveryMethodStorePickup.toString()
                    // As with payment, ordinal 2 shows a fixed literal rather than a string key's
                    // text.
                    2 -> "unknown"
                    else -> throw NoWhenBranchMatchedException()
                }
                Text(
                    text = label,
                    style = theme.bodyMedium,
                )
            }
        }
    }
    // The divider is drawn outside the Row, below it, for both kinds.
    HorizontalDivider()
}
