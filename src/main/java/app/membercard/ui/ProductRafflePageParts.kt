/*
 * Builds the raffle product page from three query results passed in: the product with its raffle
 * and applicant, the storefront product with its variants and description, and a storefront
 * product whose minimum price is shown. The content shows either the retry view, the entry form or
 * the page list. It switches on a remembered flag that the entry button sets and the form's
 * entered state clears. An entered form, or a pickup done by a winner, refetches the product query
 * so the page redraws from the backend's state. The top bar goes back through the navigator's
 * channel.
 */
package app.membercard.ui

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.unit.dp
import app.account.Account
import app.api.MemberCardStyle
import app.api.ProductQuery
import app.api.RaffleEntry
import app.core.ProductRaffleArgs
import app.data.EntryRepository
import app.form.EntryForm
import app.model.Money
import app.mypage.MyPageActions
import app.product.SectionData
import app.raffle.RaffleEntryForm
import app.raffle.RaffleEntryScreenLambda
import app.raffle.RaffleMethodItem
import app.raffle.RafflePickup
import app.result.ErrorResult
import app.result.QueryResult
import app.storefront.ProductRaffleQuery
import app.strings.MyPageItemKey
import common.toMoney
import kotlinx.coroutines.launch
import model.StorefrontProductResult
import productdetail.customerHolder

/** The raffle page's top bar: back. */
context(actions: MyPageActions)
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProductRafflePageTopBar() {
    CenterAlignedTopAppBar(
        title = {},
        navigationIcon = {
            IconButton(onClick = { actions.channel.goBack() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
        },
    )
}

/** The raffle page's bottom bar: the room the navigation bar takes. */
@Composable
fun ProductRafflePageBottomBar() {
    // A Spacer with only navigationBarsPadding takes the inset's height and draws nothing, so the
    // page content ends above the system navigation bar.
    Spacer(Modifier.navigationBarsPadding())
}

/**
 * The raffle page: its head and state (RaffleEntryScreenLambda's sections), the variant entered for with the methods chosen,
 * the price of what the raffle sells, an offline-paying winner's pickup and the description rows; the entry form opens
 * from the entry button in the page's place.
 */
context(actions: MyPageActions)
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProductRafflePageContent(
    result: QueryResult<ProductQuery.Data>,
    ingredients: QueryResult<ProductRaffleQuery.Data>,
    feed: QueryResult<StorefrontProductResult>,
    context: Context,
    theme: MemberCardStyle,
    p: ProductRaffleArgs,
    wrapper: (Money) -> String,
    padding: PaddingValues,
) = with(actions) {
    val data = result.data
    // Without data, a failed query offers a retry that refetches, and one still loading draws
    // nothing.
    if (data == null) {
        if (result is ErrorResult) ErrorRetryView(onRetry = { result.refetch() })
        return@with
    }
    val product = data.product
    val raffle = product.raffle
    // The token is null when the customer holder has no customer.
    val account = Account(customerHolder.observe()?.accessToken)
    val uriHandler = LocalUriHandler.current
    val scope = rememberCoroutineScope()
    // There is one repository per navigator. The form is keyed by the raffle args, so a new
    // product gets a fresh form.
    val repository = remember(actions) { EntryRepository(apiClient) }
    val form = remember(p) { EntryForm(p.productId) }
    var isEntryOpen by remember { mutableStateOf(false) }
    // The entry taken, the page shows the raffle again as the backend has it.
    LaunchedEffect(form.isEntered) {
        if (form.isEntered) {
            isEntryOpen = false
            result.refetch()
        }
    }
    val storefrontProduct = ingredients.data?.product
    val variants = storefrontProduct?.variants?.nodes.orEmpty()
    // If the storefront product is missing, the section's title falls back to the product query's
    // title.
    val section = SectionData(storefrontProduct?.title ?: product.title, data.viewer.application.mobileApp.pageInformationBanner)
    val applicant = raffle.applicant
    // While open, the form replaces the list entirely; the early return skips everything below.
    if (isEntryOpen) {
        Column(Modifier.padding(padding)) {
            RaffleEntryForm(form, account, repository, raffle.paymentMethodSettings, variants, theme, scope)
        }
        return@with
    }
    LazyColumn(Modifier.padding(padding)) {
        // RaffleEntryScreenLambda yields items for this LazyListScope and is invoked on it. Its
        // callback is what opens the entry form.
        RaffleEntryScreenLambda(section, account, product, uriHandler) { isEntryOpen = true }.invoke(this)
        if (applicant != null) {
            // The applicant's variant is matched by id among the storefront variants; with no
            // match, no variant section is added.
            variants.firstOrNull { it.id == applicant.productVariantShopifyAPIID }?.let { item { VariantSection(it) } }
            // The entry holds the applicant's payment method kind and delivery method, and the two
            // items below take it with indices 0 and 1.
            val entry = RaffleEntry(applicant.paymentMethodSetting.kind, applicant.deliveryMethod)
            item { RaffleMethodItem(entry, 0) }
            item { RaffleMethodItem(entry, 1) }
        }
        applicant?.offlinePaymentWinnerResult?.let { pickup ->
            item {
                RafflePickup(pickup, uriHandler) {
                    // Inside the launched coroutine the pickup call comes first and the refetch
                    // second, so the page reloads only after the repository call returns.
                    scope.launch {
                        repository.pickup(pickup.id)
                        result.refetch()
                    }
                }
            }
        }
        feed.data?.product?.let { item ->
            item {
                Text(
                    "${MyPageItemKey.ProductRaffleEntryPageTotalPrice} ${wrapper(item.priceRange.minVariantPrice.toMoney())}",
                    Modifier.padding(16.dp),
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        }
        // Without the storefront product, the description is an empty string.
        item { ProductRaffleDescription(p.productId, storefrontProduct?.description ?: "", raffle.isSbuPickup) }
    }
}

/** The raffle's description sheet: the product's description and a close button. */
@Composable
fun ProductRaffleDescriptionSheet(descriptionHTML: String, onClose: () -> Unit) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text("${MyPageItemKey.ProductRafflePageDescriptionTitle}", style = MaterialTheme.typography.titleMedium)
        // The description is shown as plain text.
        Text(descriptionHTML, Modifier.padding(vertical = 16.dp), style = MaterialTheme.typography.bodyMedium)
        TextButton(onClick = onClose) { Text("${MyPageItemKey.Close}") }
    }
}

/** An icon of a row, drawn at [alpha]. */
@Composable
fun IconButtonBar(painter: Painter, contentDescription: String?, modifier: Modifier, alpha: Float) {
    // The alpha is applied on top of the modifier the caller passes.
    Icon(painter, contentDescription, modifier.alpha(alpha))
}
