/*
 * Draws the parts of a raffle product page: headers and dividers, the banner link, the customer's
 * raffle status, the entry window, the entry button, the entry form and a winner's pickup. Every
 * label is a MyPageItemKey turned into text through a string template, which uses its toString.
 * RaffleEntryForm keeps only which list is open as local state; each choice is written straight
 * into the EntryForm it is given. Several rows are lambda classes that are invoked directly with
 * currentComposer. The submit is handed to RaffleEntryScreenLambda kind 3.
 */
package app.raffle

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.account.Account
import app.api.MemberCardStyle
import app.api.OfflinePaymentWinnerPickup
import app.api.RaffleBanner
import app.api.RaffleDeliveryMethod
import app.api.RaffleProduct
import app.navigation.actions.RaffleDeliveryMethodRow
import app.navigation.actions.RafflePickupStatus
import app.navigation.actions.RaffleTotalRow
import app.navigation.actions.RaffleVariantRow
import app.data.EntryRepository
import app.form.EntryForm
import app.product.PaymentMethodItem
import app.product.SectionData
import app.storefront.RaffleVariant
import app.strings.MyPageItemKey
import app.ui.formatDate
import kotlinx.coroutines.CoroutineScope
import kotlin.time.Instant
import n1.W_2

/** The design's payment method settings: the app config selects none, so logos show wherever a method has one. */
internal val MemberCardStyle.settings get() = PaymentSettings(PaymentLogos(enabled = true))

/**
 * Carries only the logo flag. The settings extension above always builds it with enabled = true,
 * whatever the theme.
 */
internal class PaymentSettings(val paymentLogos: PaymentLogos)

internal class PaymentLogos(val enabled: Boolean)

/** The payment method list's title; a tap closes the list. */
@Composable
fun PaymentMethodListHeader(onClick: () -> Unit) {
    // clickable comes before padding, so the padded area is part of the tap target.
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp)) {
        Text("${MyPageItemKey.ProductRaffleEntryPagePaymentMethodTitle}", style = MaterialTheme.typography.titleMedium)
    }
    // Separates the title from the list items that RaffleEntryScreenLambda adds below it.
    HorizontalDivider()
}

@Composable
fun PaymentMethodListFooter() {
    // Leaves room after the last payment method.
    Spacer(Modifier.height(24.dp))
}

/** Stands where a payment method's logo is while it loads. */
@Composable
fun LogoPlaceholder() {
    // A fixed 48dp light grey square, so the row keeps its size until the logo is shown.
    Box(Modifier.size(48.dp).background(Color(0xFFE0E0E0)))
}

/** The page's banner; with a link, a tap opens it. */
@Composable
fun RaffleLinks(account: Account, banner: RaffleBanner) {
    // The handler is read during composition; the tap lambda only uses it.
    val uriHandler = androidx.compose.ui.platform.LocalUriHandler.current
    val url = banner.url
    // The tap is turned off when the banner has no url. The url?.let inside the tap is a second
    // guard, so a null url never reaches openUri.
    Text(
        banner.text,
        Modifier.fillMaxWidth().clickable(enabled = url != null) { url?.let { uriHandler.openUri(it) } }.padding(16.dp),
        style = MaterialTheme.typography.bodyMedium,
    )
}

@Composable
fun RaffleSpacer() {
    Spacer(Modifier.height(16.dp))
}

@Composable
fun RaffleDivider() {
    HorizontalDivider()
}

@Composable
fun RaffleHeader(section: SectionData) {
    // The title is the only part of the section shown here; the banner is drawn by RaffleLinks.
    Text(section.title, Modifier.padding(16.dp), style = MaterialTheme.typography.titleLarge)
}

@Composable
fun RaffleSectionDivider() {
    // An 8dp light grey band, heavier than RaffleDivider, that splits the page into sections.
    HorizontalDivider(thickness = 8.dp, color = Color(0xFFF2F2F2))
}

/** Where the raffle stands for the customer: entries open or closed, waiting for the draw, won or not selected. */
@Composable
fun RaffleEntryContent(raffleProduct: RaffleProduct, handler: W_2) {
    val raffle = raffleProduct.raffle
    val applicant = raffle.applicant
    // The order decides the state. Either kind of win comes first, then a loss, then any applicant
    // (waiting). Only when there is no applicant does a closed window count. For example, an
    // applicant with a loserResult after the window closed shows Lose, not Closed.
    val state = when {
        applicant?.winnerResult != null || applicant?.offlinePaymentWinnerResult != null -> MyPageItemKey.ProductRafflePageResultWin
        applicant?.loserResult != null -> MyPageItemKey.ProductRafflePageResultLose
        applicant != null -> MyPageItemKey.ProductRafflePageResultWaiting
        !raffle.isEntryWindowOpen -> MyPageItemKey.ProductRafflePageEntryClosed
        else -> null
    }
    // With no applicant and an open window, nothing is drawn and the entry button speaks for
    // itself.
    if (state != null) {
        Text("$state", Modifier.padding(16.dp), style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Bold))
    }
}

/** The entry window. */
@Composable
fun RaffleEntryHeader(raffleProduct: RaffleProduct) {
    val raffle = raffleProduct.raffle
    // The key's text is a format string with two placeholders, for the open date and the close
    // date. Both dates are parsed with Instant.parse as ISO-8601 instants, and text it cannot
    // parse throws while composing.
    Text(
        String.format("${MyPageItemKey.ProductRafflePageEntryWindow}", formatDate(Instant.parse(raffle.entryWindowOpenDate)),
            formatDate(Instant.parse(raffle.entryWindowCloseDate))),
        Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        style = MaterialTheme.typography.bodyMedium,
    )
}

/** The entry button, while the window is open and the customer has not entered. */
@Composable
fun RaffleLinksAction(raffleProduct: RaffleProduct, onSelect: (Any?) -> Unit) {
    val raffle = raffleProduct.raffle
    // Both conditions must hold: a customer who has entered, or a closed window, gets no button.
    if (raffle.isEntryWindowOpen && !raffle.isApplied) {
        // The raffle product itself is handed back as the selection.
        Button(onClick = { onSelect(raffleProduct) }, modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            Text("${MyPageItemKey.ProductRafflePageEntryButtonText}")
        }
    }
}

/**
 * The entry: the variant, the payment method (RaffleEntryScreenLambda's list) and the delivery method chosen, the message
 * of a refused entry, and the button that sends it (RaffleEntryScreenLambda's submit).
 */
@Composable
fun RaffleEntryForm(
    form: EntryForm,
    account: Account,
    repository: EntryRepository,
    paymentMethods: List<PaymentMethodItem>,
    variants: List<RaffleVariant>,
    theme: MemberCardStyle,
    scope: CoroutineScope,
) {
    // The keyboard controller is passed on to the submit lambda.
    val keyboard = LocalSoftwareKeyboardController.current
    // The remembered flag lasts only while this form stays in composition.
    var isPaymentListOpen by remember { mutableStateOf(false) }
    // While the payment list is open it replaces the whole form, and the return skips everything
    // below. close resets the flag, and select writes the chosen method into the form.
    if (isPaymentListOpen) {
        val close = { isPaymentListOpen = false }
        val select: (PaymentMethodItem) -> Unit = { form.paymentMethod = it }
        // The list is capped at 480dp tall. It gets a copy of the payment methods, and kind 0 is
        // the list-building variant of the lambda.
        LazyColumn(Modifier.heightIn(max = 480.dp)) { RaffleEntryScreenLambda(ArrayList(paymentMethods), close, select, theme, form, 0).invoke(this) }
        return
    }
    Column(Modifier.fillMaxWidth()) {
        // The variant row (ScreenContentLambda kind 21): its tap opens the variant list, a choice closes it.
        val isVariantListOpen = remember { mutableStateOf(false) }
        RaffleVariantRow(isVariantListOpen, form.variant).invoke(null, currentComposer, 0)
        // The variant choices appear inline under the row. Unavailable variants are still listed
        // but disabled. Picking one sets form.variant and closes the list.
        if (isVariantListOpen.value) for (variant in variants) {
            ChoiceRow(variant.title, form.variant == variant, enabled = variant.availableForSale) { form.variant = variant; isVariantListOpen.value = false }
        }
        // A tap opens the payment list. The right side shows the chosen method's label, or the
        // select prompt when there is none.
        Row(Modifier.fillMaxWidth().clickable { isPaymentListOpen = true }.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            Text("${MyPageItemKey.ProductRaffleEntryPagePaymentMethodTitle}", style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold))
            Spacer(Modifier.weight(1f))
            Text(form.paymentMethod?.label ?: "${MyPageItemKey.ProductRaffleEntryPageSelect}", style = MaterialTheme.typography.bodyMedium)
        }
        HorizontalDivider()
        Text("${MyPageItemKey.ProductRaffleEntryPageDeliveryMethodTitle}", Modifier.padding(16.dp), style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold))
        // The two delivery methods are radio rows; the one equal to form.deliveryMethod is shown
        // as selected.
        ChoiceRow("${MyPageItemKey.ProductRaffleEntryPageDeliveryMethodShipping}", form.deliveryMethod == RaffleDeliveryMethod.SHIPPING) {
            form.deliveryMethod = RaffleDeliveryMethod.SHIPPING
        }
        ChoiceRow("${MyPageItemKey.ProductRaffleEntryPageDeliveryMethodStorePickup}", form.deliveryMethod == RaffleDeliveryMethod.STORE_PICKUP) {
            form.deliveryMethod = RaffleDeliveryMethod.STORE_PICKUP
        }
        // The total (ScreenContentLambda kind 22): the chosen variant's price.
        RaffleTotalRow(form.variant, theme).invoke(null, currentComposer, 0)
        // A refused entry's message appears in the error colour only while form.message is set.
        form.message?.let { Text(it, Modifier.padding(16.dp), color = MaterialTheme.colorScheme.error) }
        // A new kind-3 lambda is built on each tap. The button is disabled while
        // form.isSubmitting, so a second tap during a send does nothing.
        Button(
            onClick = { RaffleEntryScreenLambda(keyboard, scope, form, account, repository, 3).invoke(null) },
            enabled = !form.isSubmitting,
            modifier = Modifier.fillMaxWidth().padding(16.dp),
        ) {
            Text("${MyPageItemKey.ProductRaffleEntryPageEntryButton}")
        }
    }
}

@Composable
private fun ChoiceRow(label: String, selected: Boolean, enabled: Boolean = true, onClick: () -> Unit) {
    // The row and its radio button share onClick and enabled, so tapping either one selects the
    // same way, and a disabled choice ignores both.
    Row(Modifier.fillMaxWidth().clickable(enabled = enabled, onClick = onClick).padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
        RadioButton(selected = selected, onClick = onClick, enabled = enabled)
        Text(label, style = MaterialTheme.typography.bodyMedium)
    }
}

/** An offline-paying winner's pickup: the delivery method with the store's pickup window, and the pickup button (RafflePickupStatus). */
@Composable
fun RafflePickup(result: OfflinePaymentWinnerPickup, uriHandler: W_2, onPickup: () -> Unit) {
    // The delivery method row with the pickup window: ScreenContentLambda kind 26.
    RaffleDeliveryMethodRow(result, uriHandler).invoke(null, currentComposer, 0)
    // The pickup button: ScreenContentLambda kind 27.
    RafflePickupStatus(result) { _: Any? -> onPickup() }.invoke(null, currentComposer, 0)
}
