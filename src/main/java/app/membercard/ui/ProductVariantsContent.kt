package app.membercard.ui

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.IconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.toRoute
import api.ProductVariantsData
import app.api.DesignLimitCartAddProductVariant
import app.api.MobileApp2
import app.api.ProductVariantSetting
import app.graphql.type.CurrencyCode
import app.mypage.MyPageActions
import app.mypage2.ProductRestockAction
import app.navigation.EndpointPair.primary as LocalMobileApp
import app.navigation.ProductVariants
import app.navigation.ShopifyCustomerLogin
import app.product.VariantSelectionItem
import app.product.options.ProductOption
import app.result.QueryResult
import app.strings.MyPageItemKey
import app.ui.theme.AppColors
import common.toMoney
import customer.CustomerToken
import graphql.ProductVariantSelectedOption
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import mutation.MutationLoading
import mutation.MutationState
import mutation.MutationSuccess
import productdetail.customerTokenState
import storefront.CartData
import storefront.StorefrontProduct
import util.formatPrice

// The parts of the variants page (ProductVariantsKt) that the code calls and does not hold.

// The app config's settings under the names the variants page reads them by.
val MobileApp2.sales: MobileApp2 get() = this
val MobileApp2.shop: MobileApp2 get() = this

/** The shop sells in yen. */
val MobileApp2.currency: CurrencyCode get() = CurrencyCode.JPY

/** The variants are shown as rows (with their images) rather than chosen by option. */
val MobileApp2.variantDisplay: ProductVariantSetting get() = design.product.productVariant
val ProductVariantSetting.enabled: Boolean get() = isDisplayImage

/** How many of one variant the cart may hold. */
val MobileApp2.limit: DesignLimitCartAddProductVariant get() = designLimitCartAddProductVariant
val DesignLimitCartAddProductVariant.enabled: Boolean get() = isEnabled
val DesignLimitCartAddProductVariant.value: Int get() = limit

@Composable
fun DialogCloseButton(showDialog: MutableState<Boolean>) {
    TextButton(onClick = { showDialog.value = false }) { Text(MyPageItemKey.Ok.toString()) }
}

/** The cart alert: the cart may hold no more of this variant. */
@Composable
fun AddedToCartDialogText() {
    Text(String.format(MyPageItemKey.ProductVariantsCartLimitAlert.toString(), LocalMobileApp.current.limit.value))
}

/** The cart changed: its query is read again. */
fun handleAddToCartResult(
    coroutineScope: CoroutineScope,
    selectedProductVariant: VariantSelectionItem,
    quantity: Int,
    cartQueryState: QueryResult<CartData>,
    result: Any?,
) {
    coroutineScope.launch { cartQueryState.refetch() }
}

/** Adds to the cart unless that would put more of the variant in it than the shop's limit, which the cart alert tells. */
fun onAddToCartClick(
    mobileApp: MobileApp2,
    cartQueryState: QueryResult<CartData>,
    coroutineScope: CoroutineScope,
    selectedProductVariant: VariantSelectionItem,
    quantity: Int,
    showDialog: MutableState<Boolean>,
    addToCartState: MutationState,
    onComplete: () -> Unit,
) {
    val inCart = cartQueryState.data?.customer?.cart?.lines?.nodes
        ?.filter { it.merchandise.id == selectedProductVariant.id }?.sumOf { it.quantity } ?: 0
    if (mobileApp.limit.enabled && inCart + quantity > mobileApp.limit.value) {
        showDialog.value = true
    } else {
        addToCartState.mutate()
    }
}

/** The shop's add-to-cart title; once added, that the item is in the cart. */
@Composable
fun AddToCartButtonLabel(addToCartState: MutationState, language: String, mobileApp: MobileApp2) {
    if (addToCartState is MutationSuccess) {
        Text(MyPageItemKey.ProductPageItemAddedToCart.toString())
    } else {
        CartButtonLabel(language, mobileApp)
    }
}

@Composable
fun CartButtonLabel(language: String, mobileApp: MobileApp2) {
    val button = mobileApp.designButton
    Text(if (language == "en") button.addToCartButtonTitleEnglish else button.addToCartButtonTitleJapanese)
}

@Composable
fun RestockButtonLabel() {
    Text(MyPageItemKey.ProductVariantsRestockButton.toString())
}

@Composable
fun UnavailableButtonLabel() {
    Text(MyPageItemKey.ProductUseCaseSoldOut.toString())
}

fun sizeChartIcon(): ImageVector = Icons.Filled.KeyboardArrowUp

fun dropdownIcon(): ImageVector = Icons.Filled.ArrowDropDown

@Composable
fun VariantOptionMenuItems(
    variantsProductOption: ProductOption,
    onItemClick: (ProductVariantSelectedOption) -> Unit,
    setExpanded: (Boolean) -> Unit,
) {
    variantsProductOption.values.forEach { value ->
        DropdownMenuItem(
            text = { Text(value.value, color = if (value.available) MaterialTheme.colorScheme.onSurface else AppColors.subText) },
            onClick = {
                onItemClick(ProductVariantSelectedOption(variantsProductOption.name, value.value))
                setExpanded(false)
            },
        )
    }
}

/** The quantity with - and + buttons, between 1 and [maxQuantity]. */
@Composable
fun QuantityStepper(quantity: Int, maxQuantity: Int, enabled: Boolean, setQuantity: (Int) -> Unit) {
    Row {
        IconButton(onClick = { setQuantity(quantity - 1) }, enabled = enabled && quantity > 1) { Text("-") }
        IconButton(onClick = { setQuantity(quantity + 1) }, enabled = enabled && quantity < maxQuantity) { Text("+") }
    }
}

@Composable
fun ProductVariantsTopBar(modifier: Modifier, product: StorefrontProduct, maxPrice: String, minPrice: String) {
    Column(modifier.padding(16.dp)) {
        Text(product.title, style = MaterialTheme.typography.titleMedium)
        Text(if (minPrice == maxPrice) minPrice else "$minPrice ~ $maxPrice", style = MaterialTheme.typography.bodyMedium)
    }
}

context(actions: MyPageActions)
@Composable
fun ProductVariantsBottomBar() {
    TextButton(onClick = { actions.channel.goBack() }, modifier = Modifier.fillMaxWidth()) { Text(MyPageItemKey.Close.toString()) }
}

/**
 * Asks for the restock notice of [variantId] of the product on screen; a guest is sent to log in first, and
 * without a variant [message] tells to choose one.
 */
context(actions: MyPageActions)
fun registerRestockAlert(customerToken: CustomerToken?, variantId: String?, context: Context, message: String) {
    if (customerToken == null) {
        if (variantId == null) Toast.makeText(context, message, Toast.LENGTH_SHORT).show() else actions.channel.send(ShopifyCustomerLogin.INSTANCE)
        return
    }
    val productId = actions.navController.currentBackStackEntry?.toRoute<ProductVariants>()?.productShopifyApiId ?: return
    ProductRestockAction(variantId, actions, productId, context, message)()
}

/** The variants as rows to choose from (those the app's backend knows), then the purchase part. */
context(actions: MyPageActions)
@Composable
fun VariantSelectionContent(
    innerPadding: PaddingValues,
    product: StorefrontProduct,
    variantsState: QueryResult<ProductVariantsData>,
    isRestockEnabled: Boolean,
    setSelectedVariant: (VariantSelectionItem?) -> Unit,
    selectedVariant: VariantSelectionItem?,
    sales: MobileApp2,
    quantity: Int,
    setQuantity: (Int) -> Unit,
    resultPopBack: (Any?) -> Unit,
    productShopifyApiId: String,
) {
    val appVariants = variantsState.data?.productVariants ?: emptyList()
    // Back from the restock page: the app's variants are read again, so a request made there shows.
    val current by actions.navController.currentBackStackEntryAsState()
    var away by remember { mutableStateOf(false) }
    LaunchedEffect(current) {
        val here = current?.destination?.hasRoute<ProductVariants>() == true
        if (here && away) variantsState.refetch()
        away = !here
    }
    Column(Modifier.padding(innerPadding).verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(
            MyPageItemKey.ProductVariantSelectPageSelectProductVariants.toString(),
            modifier = Modifier.padding(horizontal = 16.dp),
            style = MaterialTheme.typography.bodyLarge,
        )
        product.variants.nodes.filter { node -> appVariants.any { it.shopifyAPIID == node.id } }.forEach { variant ->
            Row(
                Modifier.padding(horizontal = 16.dp).fillMaxWidth()
                    .border(if (variant == selectedVariant) 2.dp else 1.dp, if (variant == selectedVariant) AppColors.primary else AppColors.border, MaterialTheme.shapes.extraSmall)
                    .clickable { setSelectedVariant(variant) }
                    .padding(12.dp),
            ) {
                Text(variant.title, fontWeight = if (variant == selectedVariant) FontWeight.Bold else FontWeight.Normal)
                Spacer(Modifier.weight(1f))
                Text(if (variant.available) variant.price.toMoney().formatPrice(sales.shop.currency) else MyPageItemKey.ProductUseCaseSoldOut.toString())
            }
        }
        val requested = appVariants.any { it.shopifyAPIID == selectedVariant?.id && it.isProductRestockPushNotificationRequested }
        VariantPurchaseSection(selectedVariant, isRestockEnabled, requested, quantity, setQuantity, resultPopBack)
    }
}

/** A dropdown for each option; the variant of the chosen options, then the purchase part. */
context(actions: MyPageActions)
@Composable
fun VariantOptionsContent(
    innerPadding: PaddingValues,
    product: StorefrontProduct,
    selectedOptions: List<ProductVariantSelectedOption>,
    setSelectedOptions: (List<ProductVariantSelectedOption>) -> Unit,
    quantity: Int,
    setQuantity: (Int) -> Unit,
    resultPopBack: (Any?) -> Unit,
    isRestockEnabled: Boolean,
    productShopifyApiId: String,
) {
    Column(Modifier.padding(innerPadding).verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Column(Modifier.padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            VariantOptionsList(product, selectedOptions, setSelectedOptions)
        }
        VariantPurchaseSection(product.variantBySelectedOptions, isRestockEnabled, false, quantity, setQuantity, resultPopBack)
    }
}

/**
 * The low-stock alert, the quantity and the button: add to cart for a variant for sale, the restock notice (or
 * that it is requested) for a sold-out one of a product that takes restock notices, else sold out; with no
 * variant chosen the button asks to choose one.
 */
context(actions: MyPageActions)
@Composable
private fun VariantPurchaseSection(
    selected: VariantSelectionItem?,
    isRestockEnabled: Boolean,
    restockRequested: Boolean,
    quantity: Int,
    setQuantity: (Int) -> Unit,
    resultPopBack: (Any?) -> Unit,
) {
    val productDesign = LocalMobileApp.current.design.product
    val stock = selected?.maxQuantity
    if (productDesign.isDisplayLowStockAlert && selected != null && selected.available && stock != null && stock <= productDesign.lowStockThreshold) {
        Text(
            String.format(MyPageItemKey.ProductVariantsLowStockAlert.toString(), stock),
            modifier = Modifier.padding(horizontal = 16.dp),
            color = AppColors.primary,
        )
    }
    VariantQuantityRow(selected, quantity, setQuantity)
    when {
        selected == null -> CartAlertDialog()
        selected.available -> VariantSelectionSheet(selected, "", quantity) { resultPopBack(true) }
        isRestockEnabled && restockRequested -> Text(MyPageItemKey.ProductVariantsRestockRequested.toString(), modifier = Modifier.padding(horizontal = 16.dp))
        isRestockEnabled -> RestockCautionNotice(selected.id, actions.customerTokenState.current())
        else -> VariantsPlaceholder()
    }
}
