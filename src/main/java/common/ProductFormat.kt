package common

import android.content.Context
import app.ui.findActivity
import com.dordavel.channel.plugin.android.ChannelIO
import java.text.NumberFormat
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Currency
import java.util.Locale
import kotlinx.datetime.Instant
import model.MoneyV2

/** An amount (a decimal string) in a currency (ISO code). */
data class Money(val amount: String, val currencyCode: String)

fun MoneyV2.toMoney(): Money = Money(amount, currencyCode)

/**
 * The amount with grouping and no fraction digits beyond the currency's: "¥4,800", or "4,800 JPY" with
 * [showCurrencyCode]. An amount that is not a number is shown as it is.
 */
fun formatPrice(money: Money, showCurrencyCode: Boolean): String {
    val currency = runCatching { Currency.getInstance(money.currencyCode) }.getOrNull()
    val number = money.amount.toBigDecimalOrNull() ?: return money.amount
    val format = NumberFormat.getNumberInstance(Locale.US).apply {
        maximumFractionDigits = currency?.defaultFractionDigits?.coerceAtLeast(0) ?: 2
    }
    return if (showCurrencyCode || currency == null) {
        "${format.format(number)} ${money.currencyCode}"
    } else {
        currency.getSymbol(Locale.US) + format.format(number)
    }
}

/** The release instant as the button shows it, in the device's time zone: "2026/12/24 10:00". */
fun formatReleaseDate(releaseAt: Instant): String =
    DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm").withZone(ZoneId.systemDefault()).format(java.time.Instant.ofEpochMilli(releaseAt.toEpochMilliseconds()))

/** Opens the shop's contact: the chat messenger, when it has been booted. */
fun openContactPage(context: Context) {
    val activity = context.findActivity() ?: return
    if (ChannelIO.isBooted()) {
        ChannelIO.showMessenger(activity)
    }
}
