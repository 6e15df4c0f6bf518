package app.common

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import app.model.Money
import customer.CustomerToken
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

/**
 * [money] with its currency's symbol and grouping (¥3,000); with [withCurrencyCode] the code
 * follows (¥3,000 JPY).
 */
fun formatPrice(money: Money, withCurrencyCode: Boolean): String {
    val format = NumberFormat.getCurrencyInstance(Locale.JAPAN)
    format.currency = Currency.getInstance(money.currencyCode.name)
    val text = format.format(BigDecimal(money.amount))
    return if (withCurrencyCode) "$text ${money.currencyCode.name}" else text
}

/** A customer token can be sent when there is one and it is not blank. */
fun isValid(token: CustomerToken?): Boolean = token != null && token.value.isNotBlank()

/** [size] in sp, so it follows the user's font scale. */
fun scaledSp(size: Int): TextUnit = size.sp
