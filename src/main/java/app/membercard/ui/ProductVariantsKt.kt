/*
 * Compose UI for picking a product variant and quantity, adding it to the cart, and showing
 * size-chart, restock and option-dropdown pieces. ProductVariantsRoute logs a page view, then
 * picks one of two screens based on a shop setting. One screen loads the storefront product and
 * then the app's variant data for that product's variant ids. The other loads storefront options
 * using the current selections. Both screens keep a quantity state that starts at 1 and receive a
 * callback that pops back with a result. Functions declared with the ScreenContext context
 * parameter reach the cart, customer and query helpers through it, so callers must supply one.
 */
@file:JvmName("ProductVariantsKt")
package app.membercard.ui

import mutation.MutationError as ActionFailed
import mutation.MutationLoading as ActionRunning
import app.analytics.PageView
import app.analytics.trackPageView as trackScreenView
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import api.ProductVariantsQuery
import dimens.ButtonContentPadding
import components.ErrorSheet as ShowError
import customer.CustomerToken
import graphql.ProductVariantSelectedOption
import app.navigation.EndpointPair.primary as LocalMobileApp
import app.navigation.ProductVariants
import app.product.VariantSelectionItem as ProductVariant
import app.result.ErrorResult as QueryFailed
import app.result.SkippedResult as QueryIdle
import app.result.LoadingResult as QueryLoading
import app.result.SuccessResult as QuerySuccess
import app.ui.theme.AppColors
import app.membercard.ui.HtmlWebView as HtmlContent
import app.strings.MyPageItemKey as Strings
import app.mypage.MyPageActions as ScreenContext
import storefront.CartQuery
import productdetail.addToCart
import productdetail.appApi
import productdetail.countryState
import productdetail.customerState
import productdetail.customerTokenState
import productdetail.languageState
import productdetail.popBackWithResult
import productdetail.storefrontApi
import storefront.ProductOptionsQuery
import storefront.ProductQuery
import storefront.StorefrontProduct
import util.formatPrice
import util.rememberAsyncAction
import common.toMoney
import app.product.options.ProductOption as VariantsProductOption
import app.product.options.ProductOptionValue as VariantsProductOptionValue

/**
 * Add-to-cart button for the selected variant, with a confirmation dialog after adding.
 */
context(actions: ScreenContext)
/**
 * Gathers the customer, token, country and language once per composition and uses the same values
 * for the cart query and the add-to-cart action, so both describe one cart.
 */
@Composable
fun VariantSelectionSheet(
    selectedProductVariant: ProductVariant,
    deliveryGroup: String,
    quantity: Int,
    onComplete: () -> Unit
) {
    with(actions) {
    val language = Locale.current.language
    val mobileApp = LocalMobileApp.current
    val customer = customerState.observe()
    val customerToken = customerTokenState.current()
    val country = countryState.current()
    val languageCode = languageState.resolve()
    val coroutineScope = rememberCoroutineScope()

    // With no customer token, CustomerToken.Default fills the query, and the third argument below
    // is true, so the query is flagged for the signed-out case instead of running with a real
    // token.
    val cartQuery = CartQuery(customerToken ?: CustomerToken.Default, country, languageCode)
    val cartQueryState = rememberQuery(storefrontApi, cartQuery, customerToken == null)

    // Set to true elsewhere (the state is handed to onAddToCartClick). The dialog's dismiss and
    // close button both reset it to false.
    val showDialog = remember { mutableStateOf(value = false) }
    if (showDialog.value) {
        AlertDialog(
            onDismissRequest = { showDialog.value = false },
            confirmButton = { DialogCloseButton(showDialog) },
            text = { AddedToCartDialogText() },
            tonalElevation = 0.dp
        )
    }

    // On success, the cart result is handled first and onComplete runs after it. The action
    // receives the values captured above, so a later recomposition does not change an in-flight
    // request.
    val addToCartState = rememberAsyncAction(
        onSuccess = { result ->
            handleAddToCartResult(coroutineScope, selectedProductVariant, quantity, cartQueryState, result)
            onComplete()
        },
        action = {
            addToCart(selectedProductVariant, deliveryGroup, quantity, customer, customerToken, country, languageCode)
        }
    )
    // A failed add-to-cart shows the error sheet, but the button stays usable, so the user can
    // retry.
    if (addToCartState is ActionFailed) {
        ShowError(addToCartState.error)
    }

    val rmbTag = Modifier
        .fillMaxWidth()
        .height(44.dp)
        .padding(horizontal = 16.dp)

    // The button is disabled only while the action is running. This blocks double submissions;
    // idle, success and failure states all leave it enabled.
    Button(
        onClick = {
            onAddToCartClick(
                mobileApp,
                cartQueryState,
                coroutineScope,
                selectedProductVariant,
                quantity,
                showDialog,
                addToCartState,
                onComplete
            )
        },
        modifier = rmbTag,
        enabled = addToCartState !is ActionRunning,
        contentPadding = ButtonContentPadding,
        content = {
            AddToCartButtonLabel(addToCartState, language, mobileApp)
        }
    )
    }
}

/**
 * Add-to-cart button shown while no variant is selected; tapping it explains that a variant must be chosen.
 */
context(actions: ScreenContext)
/**
 * Despite the name, no dialog is drawn. The button only raises a short toast that asks for a
 * variant to be selected first.
 */
@Composable
fun CartAlertDialog() {
    with(actions) {
    val language = Locale.current.language
    val mobileApp = LocalMobileApp.current
    val context = LocalContext.current
    // Resolved during composition so the click handler only needs the ready string and the context
    // captured here.
    val variantWarningMessage = Strings.ProductVariantsSelectVariantCartAlertMessage.toString()

    val rmbTag = Modifier
        .fillMaxWidth()
        .height(44.dp)
        .padding(horizontal = 16.dp)

    Button(
        onClick = {
            Toast.makeText(
                context,
                variantWarningMessage,
                Toast.LENGTH_SHORT
            ).show()
        },
        modifier = rmbTag,
        contentPadding = ButtonContentPadding,
        content = {
            CartButtonLabel(language, mobileApp)
        }
    )
    }
}

/**
 * Size chart row that opens the given HTML in a bottom sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SizeChartContent(htmlString: String) {
    // skipPartiallyExpanded makes the sheet open fully on the first show instead of stopping at
    // half height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    var showSizeChart by remember { mutableStateOf(value = false) }

    Column {
        HorizontalDivider()
        // clickable comes before padding in the modifier chain, so the whole padded row, not just
        // the text, opens the sheet.
        Row(
            modifier = Modifier
                .clickable(onClick = { showSizeChart = true })
                .background(AppColors.background, RectangleShape)
                .padding(16.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = Strings.ProductVariantsSizeChartButton.toString(),
                style = MaterialTheme.typography.bodyMedium
            )
            Spacer(Modifier.weight(1f))
            Icon(
                imageVector = sizeChartIcon(),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = AppColors.subText
            )
        }
        HorizontalDivider()
    }

    // The sheet lives outside the Column and exists only while the flag is true. Dismissing it
    // removes it from composition until the row is tapped again.
    if (showSizeChart) {
        ModalBottomSheet(
            onDismissRequest = { showSizeChart = false },
            sheetState = sheetState
        ) {
            HtmlContent(htmlString)
        }
    }
}

/**
 * Variant selection screen that merges the storefront product with the app's variant data.
 */
context(actions: ScreenContext)
/**
 * The work runs in two stages: the storefront product first, then the app's variant data for that
 * product's variant ids.
 */
@Composable
fun VariantSelectionStep(
    modifier: Modifier = Modifier,
    productShopifyApiId: String,
    resultPopBack: (Any?) -> Unit
) {
    with(actions) {
    val sales = LocalMobileApp.current.sales
    // Destructured state: quantity reads the current value and setQuantity replaces it. Both are
    // passed down so the content can change the count.
    val (quantity, setQuantity) = remember { mutableStateOf(1) }
    val country = countryState.current()
    val languageCode = languageState.resolve()

    val productQuery = ProductQuery(productShopifyApiId, country, languageCode)
    val productState = rememberQuery(storefrontApi, productQuery)

    // Until the product query succeeds, the id list is empty. It is also empty when the product or
    // its variants are null, so the second query never sees partial ids.
    val variantIds = if (productState is QuerySuccess) {
        productState.valueOrNull()?.product?.variants?.nodes?.map { it.id } ?: emptyList()
    } else {
        emptyList()
    }
    val variantsQuery = ProductVariantsQuery(variantIds)
    // The third argument is true whenever there are no ids. Example: while the product query
    // loads, variantIds is empty, so the variants query gets true.
    val variantsState = rememberQuery(appApi, variantsQuery, variantIds.isEmpty())

    val (selectedVariant, setSelectedVariant) = remember { mutableStateOf<ProductVariant?>(null) }

    when {
        // Branch order matters. A variants load hides a product error, and a variants error is
        // shown before a product error. If the product has no variants and the variants state is
        // neither loading, failed nor a success, the else branch draws nothing.
        productState is QueryIdle -> Unit
        variantsState is QueryLoading -> Unit
        productState is QueryLoading -> Unit
        variantsState is QueryFailed -> ShowError(variantsState.error)
        productState is QueryFailed -> ShowError(productState.error)
        productState is QuerySuccess && variantsState is QuerySuccess -> {
            // A missing product returns from the whole composable and draws nothing, with no error
            // sheet.
            val product = productState.data.product ?: return
            // Restock mode depends only on whether the product carries this exact tag string.
            val isRestockEnabled = product.tags.contains("Garrerex:Restock")
            val priceRange = product.priceRange
            // Both ends of the price range are formatted in the shop's configured currency, not a
            // currency read from the product.
            val currency = sales.shop.currency
            val maxPrice = priceRange.maxVariantPrice.toMoney().formatPrice(currency)
            val minPrice = priceRange.minVariantPrice.toMoney().formatPrice(currency)
            Scaffold(
                topBar = { ProductVariantsTopBar(modifier, product, maxPrice, minPrice) },
                bottomBar = { ProductVariantsBottomBar() }
            ) { innerPadding ->
                VariantSelectionContent(
                    innerPadding,
                    product,
                    variantsState,
                    isRestockEnabled,
                    setSelectedVariant,
                    selectedVariant,
                    sales,
                    quantity,
                    setQuantity,
                    resultPopBack,
                    productShopifyApiId
                )
            }
        }
        else -> Unit
    }
    }
}

/**
 * Variant selection screen driven by the storefront product options.
 */
context(actions: ScreenContext)
/**
 * Needs only one query, because availability comes from the storefront options fetched with the
 * current selections.
 */
@Composable
fun VariantAvailabilityScreen(
    modifier: Modifier = Modifier,
    productShopifyApiId: String,
    resultPopBack: (Any?) -> Unit
) {
    with(actions) {
    val sales = LocalMobileApp.current.sales
    val (quantity, setQuantity) = remember { mutableStateOf(1) }
    // Starts empty and is replaced whole by the dropdowns. Each change produces a different
    // ProductOptionsQuery value below.
    val (selectedOptions, setSelectedOptions) =
        remember { mutableStateOf<List<ProductVariantSelectedOption>>(emptyList()) }
    val country = countryState.current()
    val languageCode = languageState.resolve()

    val productQuery = ProductOptionsQuery(country, languageCode, productShopifyApiId, selectedOptions)
    val productState = rememberQuery(storefrontApi, productQuery, onResult = { _ -> })

    // Idle and loading draw nothing, so the screen is blank while a query built from a new
    // selection is in flight.
    when (productState) {
        is QueryIdle -> Unit
        is QueryLoading -> Unit
        is QueryFailed -> ShowError(productState.error)
        is QuerySuccess -> {
            // As in VariantSelectionStep, a null product returns and draws nothing.
            val product = productState.data.product ?: return
            val isRestockEnabled = product.tags.contains("Garrerex:Restock")
            val priceRange = product.priceRange
            val currency = sales.shop.currency
            val maxPrice = priceRange.maxVariantPrice.toMoney().formatPrice(currency)
            val minPrice = priceRange.minVariantPrice.toMoney().formatPrice(currency)
            Scaffold(
                topBar = { ProductVariantsTopBar(modifier, product, maxPrice, minPrice) },
                bottomBar = { ProductVariantsBottomBar() }
            ) { innerPadding ->
                VariantOptionsContent(
                    innerPadding,
                    product,
                    selectedOptions,
                    setSelectedOptions,
                    quantity,
                    setQuantity,
                    resultPopBack,
                    isRestockEnabled,
                    productShopifyApiId
                )
            }
        }
    }
    }
}

/**
 * Entry point of the product variants page.
 */
context(actions: ScreenContext)
/**
 * Both branches get the same product id and the same pop-back callback, so only the shop setting
 * decides which screen appears.
 */
@Composable
fun ProductVariantsRoute(p: ProductVariants) {
    with(actions) {
    // Held in remembered state, so the page view is logged once while this route stays in
    // composition. A recomposition does not log it again, but leaving and re-entering the route
    // does.
    var viewLogged by remember { mutableStateOf(value = false) }

    // Record the page view once per composition
    if (!viewLogged) {
        trackScreenView(PageView.PRODUCT_VARIANTS_PAGE)
        viewLogged = true
    }

    // When enabled, the two-query screen built on the app's variant data is used. Otherwise the
    // options-driven screen is used.
    if (LocalMobileApp.current.sales.shop.variantDisplay.enabled) {
        VariantSelectionStep(
            productShopifyApiId = p.productShopifyApiId,
            resultPopBack = { result -> popBackWithResult(result) }
        )
    } else {
        VariantAvailabilityScreen(
            productShopifyApiId = p.productShopifyApiId,
            resultPopBack = { result -> popBackWithResult(result) }
        )
    }
    }
}

/**
 * Restock caution text followed by a button to register a restock alert.
 */
context(actions: ScreenContext)
/**
 * Both parameters may be null. They are passed as they are to registerRestockAlert together with
 * the context and the warning string.
 */
@Composable
fun RestockCautionNotice(
    variantId: String?,
    customerToken: CustomerToken?
) {
    with(actions) {
    val context = LocalContext.current
    // Read during composition so the click handler can hand a finished message to
    // registerRestockAlert.
    val variantWarningMessage = Strings.ProductVariantsSelectVariantRestockAlertMessage.toString()

    Text(
        text = Strings.ProductVariantsProductVariantRestockCaution.toString(),
        modifier = Modifier.padding(horizontal = 16.dp),
        color = AppColors.subText,
        style = MaterialTheme.typography.labelMedium
    )
    // The button always shows and always uses the primary color with white content. It is never
    // disabled here, whatever the variant or token.
    Button(
        onClick = {
            registerRestockAlert(customerToken, variantId, context, variantWarningMessage)
        },
        modifier = Modifier
            .fillMaxWidth()
            .height(44.dp)
            .padding(horizontal = 16.dp),
        colors = ButtonDefaults.buttonColors(containerColor = AppColors.primary, contentColor = Color.White),
        contentPadding = ButtonContentPadding
    ) {
        RestockButtonLabel()
    }
    }
}

/**
 * A row showing the shopping quantity with -/+ buttons.
 */
@Composable
fun VariantQuantityRow(
    selectedProductVariant: ProductVariant?,
    quantity: Int,
    setQuantity: (Int) -> Unit
) {
    // Supplies the app-wide quantity limit used below.
    val appConfig = LocalMobileApp.current

    // The row is dimmed to 0.4 when no variant is selected or the selected one is unavailable. The
    // stepper's enabled flag below uses the same condition.
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .alpha(if (selectedProductVariant != null && selectedProductVariant.available) 1.0f else 0.4f),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The string is used as a format pattern with the quantity as its one argument.
        val quantityFormat = Strings.ProductVariantsQuantity.toString()
        Text(
            text = String.format(quantityFormat, quantity),
            style = MaterialTheme.typography.bodyLarge
        )
        Spacer(Modifier.weight(1f))
        val limit = appConfig.limit
        // An enabled app limit wins over the variant's own maximum. Example: limit enabled with
        // value 5 gives 5 even if the variant allows 20. With the limit off and no variant
        // selected, the cap is 100.
        val maxQuantity = if (limit.enabled) {
            limit.value
        } else {
            selectedProductVariant?.maxQuantity ?: 100
        }
        // Gets the current count, the cap and whether changes are allowed, and reports new values
        // through setQuantity.
        QuantityStepper(
            quantity,
            maxQuantity,
            selectedProductVariant != null && selectedProductVariant.available,
            setQuantity
        )
    }
}

/**
 * Disabled full-width button.
 */
@Composable
fun VariantsPlaceholder() {
    // onClick is empty and enabled is false, so the button only fills the slot with its label.
    Button(
        onClick = {},
        modifier = Modifier
            .fillMaxWidth()
            .height(44.dp)
            .padding(horizontal = 16.dp),
        enabled = false,
        contentPadding = ButtonContentPadding
    ) {
        UnavailableButtonLabel()
    }
}

/**
 * Dropdown for one variant option; shows the selected value or a placeholder,
 * struck through when the selected value is unavailable.
 */
@Composable
fun VariantOptionDropdown(
    variantsProductOption: VariantsProductOption,
    selectedOptions: List<ProductVariantSelectedOption>,
    onItemClick: (ProductVariantSelectedOption) -> Unit
) {
    // Open state is local to each dropdown, so opening one does not affect the others.
    val (expanded, setExpanded) = remember { mutableStateOf(false) }

    // Matching is by option name. Example: with selections [Color=Red, Size=M], the Size dropdown
    // finds Size=M.
    val selectedOption = selectedOptions.firstOrNull { it.name == variantsProductOption.name }
    // Null when nothing is selected for this option, or when the selected value is not among this
    // option's values.
    val selectedValue: VariantsProductOptionValue? =
        variantsProductOption.values.firstOrNull { it.value == selectedOption?.value }
    // The strike-through applies only when a selected value was found and is marked unavailable.
    // With no selection, the text is never struck.
    val isUnavailable = selectedValue != null && !selectedValue.available

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .border(1.dp, AppColors.border.copy(alpha = 0.6f), MaterialTheme.shapes.extraSmall)
            .clickable(onClick = { setExpanded(true) })
    ) {
        Row(
            modifier = Modifier
                .padding(12.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With no selection, the placeholder pattern is filled with the option name. Otherwise
            // the raw selected value is shown, in bold below.
            val text = selectedOption?.value ?: String.format(
                Strings.ProductVariantsProductSelectProductOptionPlaceholder.toString(),
                variantsProductOption.name
            )
            Text(
                text = text,
                style = MaterialTheme.typography.bodyMedium.copy(
                    fontWeight = if (selectedOption != null) FontWeight.Bold else FontWeight.Normal,
                    textDecoration = if (isUnavailable) TextDecoration.LineThrough else null
                )
            )
            Spacer(Modifier.weight(1f))
            Icon(dropdownIcon(), contentDescription = null)
        }
        // Filled by VariantOptionMenuItems, which receives setExpanded so a pick can close the
        // menu.
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { setExpanded(false) },
            modifier = Modifier.fillMaxWidth(0.8f)
        ) {
            VariantOptionMenuItems(variantsProductOption, onItemClick, setExpanded)
        }
    }
}

/**
 * One dropdown per product option. Each option's values are marked available
 * against the variants that match the other selected options.
 */
@Composable
fun VariantOptionsList(
    storefrontProduct: StorefrontProduct,
    selectedOptions: List<ProductVariantSelectedOption>,
    setSelectedOptions: (List<ProductVariantSelectedOption>) -> Unit
) {
    // Availability is worked out from these storefront variants and each variant's own selected
    // options.
    val variants = storefrontProduct.variants.nodes
    val options = storefrontProduct.options

    // Each option starts with every value marked unavailable. markAvailableValues then uses the
    // variants passed to it to decide which values to mark.
    val variantsProductOptions = options.map { option ->
        val productOption = VariantsProductOption(
            option.name,
            option.optionValues.map { VariantsProductOptionValue(it.name, false) }
        )
        if (selectedOptions.isEmpty()) {
            markAvailableValues(productOption, variants)
        } else {
            // An option's own selection is ignored when filtering, so the user can still see its
            // alternatives. Example: with Color=Red and Size=M selected, Size values are checked
            // against red variants and Color values against size-M variants.
            val matchingVariants = variants.filter { variant ->
                selectedOptions
                    .filter { it.name != productOption.name }
                    .all { selected ->
                        variant.selectedOptions.any { it.name == selected.name && it.value == selected.value }
                    }
            }
            markAvailableValues(productOption, matchingVariants)
        }
    }

    // Picking a value removes any earlier entry with the same name and appends the new one.
    // Example: [Color=Red, Size=M] plus Color=Blue becomes [Size=M, Color=Blue], so there is at
    // most one entry per option name.
    variantsProductOptions.forEach { variantsProductOption ->
        VariantOptionDropdown(
            variantsProductOption = variantsProductOption,
            selectedOptions = selectedOptions,
            onItemClick = { option ->
                setSelectedOptions(selectedOptions.filter { it.name != option.name } + option)
            }
        )
    }
}
