/*
 * Draws a full-width label/value row with a divider beneath it, and turns an amount into
 * whole-unit currency text for the default locale. formatAmount combines the amount's low words
 * and multiplies them by amount.b.k(). It then divides by the ya.c_2.h entry picked by a computed
 * scale, or parses the amount's string form when no entry fits.
 */
package app.ui

import android.graphics.Typeface
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import java.text.NumberFormat
import java.util.Currency
import ya.a
import ya.b
import ya.c
import ya.h
import ya.k

abstract class CurrencyInfoRow {
    companion object {
        @Composable
        fun InfoRow(label: String, value: String) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = label,
                    style = MaterialTheme.typography.bodyLarge
                )
                // Weight 1f makes the spacer take all leftover width, so the label sits at the
                // start of the row and the value at the end.
                Spacer(modifier = Modifier.wrapContentWidth().weight(1f))
                Text(
                    text = value,
                    style = MaterialTheme.typography.bodyLarge
                )
            }
            HorizontalDivider()
        }

        fun formatAmount(amount: ya.c_2, currencyCode: String): String {
            // With zero fraction digits, NumberFormat rounds HALF_EVEN by default, so 12.5 prints
            // as 12 units and 13.5 as 14. An unknown currency code makes Currency.getInstance
            // throw.
            val fmt = NumberFormat.getCurrencyInstance()
            fmt.maximumFractionDigits = 0
            fmt.currency = Currency.getInstance(currencyCode)
            // For example, a = 5 and c = 2 give scale 2, which selects h[2] below.
            val scale = amount.a - 1L - amount.c
            // The magnitude is stored in 63-bit words; only the two lowest are combined here
            val words = amount.b.a
            val magnitude = if (words.size > 1) {
                words[0].toLong() or (words[1].toLong() shl 63)
            } else {
                words[0].toLong()
            }
            val mantissa = magnitude * amount.b.k()
            val value = if (scale >= 0L && scale < ya.c_2.h.size) {
                mantissa / ya.c_2.h[scale.toInt()]
            } else {
                amount.toString().toFloat()
            }
            return fmt.format(value)
        }
    }

    abstract fun setTextSize(i: Int)
    abstract fun applyTypeface(tf: Typeface, bold: Boolean)
}
