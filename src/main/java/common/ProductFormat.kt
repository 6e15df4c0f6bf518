package common

import android.content.Context
import app.model.Money
import app.settings.SettingsContextAction
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlinx.datetime.Instant

/** The Storefront amount as the app formats it (app.common.formatPrice). */
fun models.Money.toMoney(): Money = Money(amount, currencyCode)

/** The release instant as the button shows it, in the device's time zone: "2026/12/24 10:00". */
fun formatReleaseDate(releaseAt: Instant): String =
    DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm").withZone(ZoneId.systemDefault()).format(java.time.Instant.ofEpochMilli(releaseAt.toEpochMilliseconds()))

/** Opens the shop's contact: the chat messenger (SettingsContextAction kind 2), when it has been booted. */
fun openContactPage(context: Context) {
    SettingsContextAction(context, 2)()
}
