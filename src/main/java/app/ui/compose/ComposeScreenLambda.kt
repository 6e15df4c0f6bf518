/*
 * Builds factory functions that capture screen data and callbacks and return a composable lambda
 * for the caller to invoke later inside a composition. Calling a factory runs nothing; state reads
 * and remember calls happen only when the returned lambda is composed. Click handlers are wrapped
 * in remember, keyed on the captured objects, so one handler instance is reused across
 * recompositions until a key changes. State is shared only through MutableState arguments such as
 * canGoBack and showVariantPicker, and through the composition locals that raffleEntryScreen
 * provides. Several groups repeat one shape: four sheetTopBar overloads, two submit overlays, two
 * close icons and two option icons.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package app.ui.compose

import account.AccountField
import account.Member
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.ui.Alignment as _unusedAlignmentGuard
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import browser.PageController
import catalog.ProductDetail
import catalog.ProductVariant
import checkout.CheckoutModel
import common.OptionGroupView
import common.appColorScheme
import common.appTypography
import common.displayName
import common.formatCardNumber
import components.Barcode
import components.CartItemRow
import components.CheckoutFooter
import components.ChevronRightIcon
import components.CloseIcon
import components.ErrorScreen
import components.ProductListItem
import components.ProgressOverlay
import components.RaffleEntryClosed
import components.RemoteImage
import components.RemoteImageWithContext
import components.collectUiState
import components.formatPrice
import components.iconFor
import components.insetsPadding
import components.outlineBorder
import components.rememberInsets
import components.soldOutLabel
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import model.BottomSheetModel
import model.CartItem
import model.DeliveryOption
import model.DialogHeader
import model.DialogModel
import model.PageHeader
import model.PaymentOption
import model.PointApproval
import model.PointSettings
import model.PointUsage
import model.Price
import model.ProductItemState
import model.RaffleEntryResponse
import model.SectionHeader
import model.SheetHeader
import navigation.Navigator
import options.OptionGroup
import raffle.LocalRaffle
import raffle.LocalSelectedVariant
import raffle.RaffleCheckoutState
import raffle.RaffleEntryState
import raffle.RaffleSummary
import app.ui.theme.AppColors
import resources.LocalizedString
import routing.Router
import shared.ButtonContentPadding
import shared.ScreenTitle
import shop.Announcement
import shop.CatalogItem
import shop.ListedProduct
import shop.MembershipCard
import shop.ProductCollection
import shop.SectionInfo
import state.Failure
import state.Initial
import state.Loading
import state.Success
import timber.log.Timber

/**
 * onClose goes straight to CloseButton without remember, so whatever function the caller passed
 * runs on each tap.
 */
internal fun productDetailTopBar(product: ProductDetail, onClose: () -> Unit): @Composable () -> Unit = {
    TopAppBar(
        title = { TopBarTitle(product) },
        modifier = Modifier.padding(horizontal = 16.dp),
        actions = { CloseButton(onClick = onClose) },
    )
}

/**
 * The third argument of OptionGroupView is always null here, and each selection reaches onSelected
 * as the String the view reports.
 */
internal fun optionGroupContent(group: OptionGroup, onSelected: (String) -> Unit): @Composable () -> Unit = {
    OptionGroupView(group, onSelected, null)
}

/**
 * canGoBack.value is read when the lambda is composed, so writing that state from outside
 * recomposes the button and toggles enabled. Keying remember on controller gives a new handler
 * when the controller changes.
 */
internal fun backNavigationButton(controller: PageController, canGoBack: MutableState<Boolean>): @Composable () -> Unit = {
    val onClick = remember(controller) { { controller.goBack() } }
    IconButton(
        onClick = onClick,
        enabled = canGoBack.value,
    ) {
        BackIcon()
    }
}

/**
 * Emits the progress overlay only while state.isSubmitting is true; otherwise the lambda draws
 * nothing.
 */
internal fun raffleEntryOverlay(state: RaffleEntryState, navigator: Navigator): @Composable () -> Unit = {
    if (state.isSubmitting) {
        ProgressOverlay(navigator)
    }
}

/**
 * The four sheetTopBar overloads share one body and differ only in the header type passed to
 * TopBarTitle. Each uses a transparent container so the surface behind the bar shows through, and
 * a layout change to one should be repeated in the other three.
 */
internal fun sheetTopBar(header: SheetHeader, onClose: () -> Unit): @Composable () -> Unit = {
    TopAppBar(
        title = { TopBarTitle(header) },
        modifier = Modifier.padding(horizontal = 16.dp),
        actions = { CloseButton(onClick = onClose) },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent),
    )
}

internal fun sheetTopBar(header: DialogHeader, onClose: () -> Unit): @Composable () -> Unit = {
    TopAppBar(
        title = { TopBarTitle(header) },
        modifier = Modifier.padding(horizontal = 16.dp),
        actions = { CloseButton(onClick = onClose) },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent),
    )
}

internal fun sheetTopBar(header: PageHeader, onClose: () -> Unit): @Composable () -> Unit = {
    TopAppBar(
        title = { TopBarTitle(header) },
        modifier = Modifier.padding(horizontal = 16.dp),
        actions = { CloseButton(onClick = onClose) },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent),
    )
}

internal fun sheetTopBar(header: SectionHeader, onClose: () -> Unit): @Composable () -> Unit = {
    TopAppBar(
        title = { TopBarTitle(header) },
        modifier = Modifier.padding(horizontal = 16.dp),
        actions = { CloseButton(onClick = onClose) },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent),
    )
}

/**
 * Stacks a full-width 44 dp checkout button above the checkout footer.
 */
internal fun checkoutActions(model: CheckoutModel, navigator: Navigator): @Composable () -> Unit = {
    Column {
        // Keyed on both model and navigator, so the handler calls onCheckout with the current pair
        // after either changes.
        val onClick = remember(model, navigator) { { model.onCheckout(navigator) } }
        Button(
            onClick = onClick,
            modifier = Modifier.padding(16.dp).fillMaxWidth().height(44.dp),
            contentPadding = ButtonContentPadding,
        ) {
            CheckoutButtonLabel()
        }
        CheckoutFooter(navigator)
    }
}

/** Product image, dimmed with a centred label while [ProductItemState.isSoldOut] is set. */
internal fun productImage(item: CatalogItem, itemState: ProductItemState): @Composable () -> Unit = {
    RemoteImage(
        Modifier.fillMaxWidth(),
        item.image?.url.toString(),
        ContentScale.FillWidth,
        { CircularProgressIndicator() },
    )
    if (itemState.isSoldOut) {
        // The scrim fills the box with the onBackground colour at 0.25 alpha, so the image stays
        // visible but dimmed.
        Box(
            modifier = Modifier.fillMaxSize().background(appColorScheme().onBackground.copy(alpha = 0.25f)),
            contentAlignment = Alignment.Center,
        ) {
            // The onPrimary colour and bold weight keep the sold-out label readable over the
            // scrim.
            Text(
                text = soldOutLabel(item),
                color = appColorScheme().onPrimary,
                textAlign = TextAlign.Center,
                style = appTypography().bodyMedium.copy(fontWeight = FontWeight.Bold),
            )
        }
    }
}

internal fun priceLabel(price: Price, currencyCode: String): @Composable () -> Unit = {
    Text(formatPrice(price, currencyCode))
}

/**
 * Emits one ProductListItem per entry, in iteration order. Each entry must be non-null, because a
 * null entry throws NullPointerException during composition.
 */
internal fun productList(products: Iterable<ListedProduct?>, navigator: Navigator): @Composable () -> Unit = {
    for (product in products) {
        ProductListItem(navigator, product!!)
    }
}

/**
 * Lists the collection's products. A product carrying a JSON tag list is only shown when it
 * shares a tag with the collection's filter; one without tags is always shown.
 */
internal fun filteredProductList(collection: ProductCollection, navigator: Navigator): @Composable () -> Unit = {
    for (product in collection.products ?: emptyList()) {
        // A null products list counts as empty. A null metadata or null tagsJson sends the product
        // to the unconditional branch.
        val tagsJson = product.metadata?.tagsJson
        if (tagsJson == null) {
            ProductListItem(navigator, product)
        } else {
            // Decoding runs on every recomposition. Text that is not a JSON array of strings
            // fails, the error is logged through Timber, and the product is left out.
            runCatching { Json.decodeFromString(ListSerializer(String.serializer()), tagsJson) }
                .onSuccess { tags ->
                    val filter = collection.filter
                    // A tagged product needs a non-null filter and is hidden without one. Example:
                    // tags ["a","b"] and filter tags {"b","c"} intersect in {"b"}, so the product
                    // is shown; with filter {"c"} the intersection is empty and it is skipped.
                    if (filter != null && filter.tags.intersect(tags.toSet()).isNotEmpty()) {
                        ProductListItem(navigator, product)
                    }
                }
                .onFailure { Timber.e(it) }
        }
    }
}

internal fun externalLinkButton(router: Router, url: String): @Composable () -> Unit = {
    Column {
        // Keyed on router and url, so a new url rebuilds the handler instead of opening the
        // previous address.
        val onClick = remember(router, url) { { router.openUrl(url) } }
        OutlinedButton(
            onClick = onClick,
            modifier = Modifier.fillMaxWidth(),
            border = outlineBorder(Color.Black, 1),
        ) {
            LinkButtonLabel()
        }
        // The 28 dp spacer belongs to this column, so it always follows the link button.
        Spacer(Modifier.height(28.dp))
    }
}

internal fun announcementSection(announcement: Announcement, navigator: Navigator): @Composable () -> Unit = {
    Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
        // The body text and the button are separated by the column's 16 dp spacing.
        Text(
            text = announcement.body,
            style = MaterialTheme.typography.bodySmall.copy(fontWeight = FontWeight.SemiBold),
        )
        // Keyed on navigator and announcement, so a tap opens the announcement currently shown.
        val onClick = remember(navigator, announcement) { { navigator.open(announcement) } }
        Button(
            onClick = onClick,
            modifier = Modifier.fillMaxWidth(),
            colors = ButtonDefaults.buttonColors(containerColor = AppColors.Primary, contentColor = Color.Black),
            contentPadding = ButtonContentPadding,
        ) {
            AnnouncementButtonLabel()
        }
    }
}

/**
 * Same shape as screenTopBar and differs only in the title type; BackButton receives the navigator
 * for its own handling.
 */
internal fun raffleTopBar(summary: RaffleSummary, navigator: Navigator): @Composable () -> Unit = {
    CenterAlignedTopAppBar(
        title = { TopBarTitle(summary) },
        navigationIcon = { BackButton(navigator) },
    )
}

/**
 * The click handler sits on the icon itself, so only the icon's bounds are tappable. The tint is a
 * fixed colour rather than a theme colour, and dialogCloseIcon uses the same one.
 */
internal fun sheetCloseIcon(sheet: BottomSheetModel, router: Router): @Composable () -> Unit = {
    val onClick = remember(sheet, router) { { sheet.dismiss(router) } }
    Icon(
        imageVector = CloseIcon,
        contentDescription = null,
        modifier = Modifier.clickable(onClick = onClick),
        tint = Color(0xFF2C6ECB),
    )
}

/** Bottom bar row that opens the variant picker and shows the chosen variant. */
internal fun variantSelectorRow(showVariantPicker: MutableState<Boolean>, variant: ProductVariant?): @Composable () -> Unit = {
    Column(
        modifier = Modifier.fillMaxWidth().background(Color.White).insetsPadding(rememberInsets()),
    ) {
        // Dividers above and below frame the row against the content around it.
        HorizontalDivider()
        // An unkeyed remember keeps the handler from the first composition. It only ever sets
        // showVariantPicker to true, and nothing here sets it back to false.
        val onClick = remember { { showVariantPicker.value = true } }
        Row(
            modifier = Modifier
                .clickable(onClick = onClick)
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 24.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = LocalizedString.ShopifyRaffleCheckoutBeforePageEntrySelectProductVariant.toString(),
                style = MaterialTheme.typography.bodyMedium,
            )
            // The weighted spacer takes the free width and pushes the variant title and chevron to
            // the row's end.
            Spacer(Modifier.weight(1f))
            // With no variant yet, only the prompt and the chevron appear.
            if (variant != null) {
                Text(variant.title, style = MaterialTheme.typography.bodyMedium)
            }
            Spacer(Modifier.width(12.dp))
            Icon(
                imageVector = ChevronRightIcon,
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = Color.Gray,
            )
        }
        HorizontalDivider()
    }
}

internal fun sectionHeader(info: SectionInfo, subtitle: String): @Composable () -> Unit = {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Both lines are centred horizontally. The title is bold, and the subtitle uses the
        // secondary text colour.
        Text(
            text = info.title,
            style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold),
        )
        Text(
            text = subtitle,
            color = AppColors.TextSecondary,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}

/**
 * Works like sheetCloseIcon, but dismisses the dialog through the router instead of a sheet.
 */
internal fun dialogCloseIcon(dialog: DialogModel, router: Router): @Composable () -> Unit = {
    val onClick = remember(dialog, router) { { dialog.dismiss(router) } }
    Icon(
        imageVector = CloseIcon,
        contentDescription = null,
        modifier = Modifier.clickable(onClick = onClick),
        tint = Color(0xFF2C6ECB),
    )
}

/**
 * Works like raffleEntryOverlay, but reads the checkout state's isSubmitting flag.
 */
internal fun raffleCheckoutOverlay(state: RaffleCheckoutState, navigator: Navigator): @Composable () -> Unit = {
    if (state.isSubmitting) {
        ProgressOverlay(navigator)
    }
}

/** Raffle entry screen; the content depends on the loaded raffle's status. */
internal fun raffleEntryScreen(navigator: Navigator, checkoutUrl: String): @Composable () -> Unit = {
    when (val state = collectUiState<RaffleEntryResponse>(navigator.store)) {
        is Initial -> Unit
        is Loading -> Unit
        is Failure -> ErrorScreen(navigator, state.error)
        is Success -> {
            // Only Success reaches here. Initial and Loading emit nothing, so the screen stays
            // blank until data arrives, and Failure passes the error to ErrorScreen.
            val response = state.data
            // Branches on the status's position in its enum: 0 may show checkout, 1 shows the
            // closed screen, 2 shows nothing, and any other ordinal throws
            // NoWhenBranchMatchedException. Reordering the enum's constants changes which branch
            // runs.
            when (response.result.entry.raffle.status.ordinal) {
                0 -> {
                    val raffle = response.result.entry.raffle
                    // When canEnter is false, the open raffle renders nothing.
                    if (raffle.canEnter) {
                        // An unkeyed remember starts the selection at the first variant and keeps
                        // later choices across recompositions. first() throws
                        // NoSuchElementException when the product has no variants.
                        val selectedVariant = remember {
                            mutableStateOf(response.result.entry.raffle.product.variants.first())
                        }
                        // Provides the raffle and the mutable selection, so composables under this
                        // provider can read them without parameters.
                        CompositionLocalProvider(
                            LocalRaffle provides raffle,
                            LocalSelectedVariant provides selectedVariant,
                        ) {
                            RaffleCheckoutContent(navigator, state, checkoutUrl)
                        }
                    }
                }
                1 -> RaffleEntryClosed(navigator)
                2 -> Unit
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}

/** Member name, card number with its barcode and, when present, the card's extra code. */
internal fun membershipCard(member: Member, card: MembershipCard): @Composable () -> Unit = {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null display name gives an empty text line, so the spacing below stays the same.
        val name = displayName(member)
        Text(name ?: "")
        Spacer(Modifier.height(16.dp))
        Text(formatCardNumber(card.number), style = MaterialTheme.typography.bodyLarge)
        Spacer(Modifier.height(16.dp))
        // The barcode encodes the same formatted number shown above it, at a fixed 240 by 48 dp
        // size.
        Barcode(formatCardNumber(card.number), Modifier.size(240.dp, 48.dp))
        Spacer(Modifier.height(16.dp))
        // This section appears only when both extraCode and its value are non-null. Its barcode
        // spans the full width instead of the fixed card width.
        val extraCode = card.extraCode?.value
        if (extraCode != null) {
            Text(extraCode, style = MaterialTheme.typography.bodyLarge)
            Spacer(Modifier.height(16.dp))
            Barcode(extraCode, Modifier.fillMaxWidth().height(48.dp))
        }
    }
}

internal fun cartItemRow(item: CartItem, navigator: Navigator): @Composable () -> Unit = {
    CartItemRow(navigator, item)
}

/**
 * The label text comes entirely from labelOf, so the caller decides the wording for each field.
 */
internal fun accountFieldLabel(labelOf: (AccountField) -> String, field: AccountField): @Composable () -> Unit = {
    Text(labelOf(field))
}

/**
 * Same shape as raffleTopBar and differs only in the title type given to TopBarTitle.
 */
internal fun screenTopBar(title: ScreenTitle, navigator: Navigator): @Composable () -> Unit = {
    CenterAlignedTopAppBar(
        title = { TopBarTitle(title) },
        navigationIcon = { BackButton(navigator) },
    )
}

/** Remote logo of the option, or the icon of its type when it has no logo. */
internal fun paymentOptionIcon(option: PaymentOption, context: Context): @Composable () -> Unit = {
    if (option.logoUrl != null) {
        // Both branches are 32 dp, so the slot keeps one size with or without a logo. The spinner
        // shows while the remote logo loads.
        RemoteImageWithContext(
            modifier = Modifier.size(32.dp),
            context = context,
            url = option.logoUrl.toString(),
            placeholder = { CircularProgressIndicator() },
        )
    } else {
        // Without a logo, iconFor picks the icon from the option's type.
        Icon(iconFor(option.type), contentDescription = null, modifier = Modifier.size(32.dp))
    }
}

/** Remote logo of the option, or the icon of its type when it has no logo. */
internal fun deliveryOptionIcon(option: DeliveryOption, context: Context): @Composable () -> Unit = {
    if (option.logoUrl != null) {
        // Mirrors paymentOptionIcon for delivery options. The logo URL is passed as its toString()
        // text.
        RemoteImageWithContext(
            modifier = Modifier.size(32.dp),
            context = context,
            url = option.logoUrl.toString(),
            placeholder = { CircularProgressIndicator() },
        )
    } else {
        // The fallback matches the payment version: iconFor on the option's type at 32 dp.
        Icon(iconFor(option.type), contentDescription = null, modifier = Modifier.size(32.dp))
    }
}
