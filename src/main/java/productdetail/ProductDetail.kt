/*
 * Builds the product detail screen in Compose. ProductDetailScreen reads country, language,
 * customer and navigation from the AppScope context and runs the product and app-product queries.
 * A third query for associated products runs only once the product data yields IDs. When both main
 * results have arrived, it lays out the description, associated products, recommendations, an
 * optional contact section and a purchase area in one vertical scroll. PurchaseButton shows at
 * most one action button, chosen by raffle, release date, availability and tags. A successful add
 * to cart calls back into the screen, which shows a snackbar also driven by a flag on the current
 * back-stack entry's saved state. The full and compact price views share hasDiscount to choose
 * between a struck compare-at price and a plain or ranged price.
 */
package productdetail

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.common.formatPrice
import common.formatReleaseDate
import common.openContactPage
import common.rememberMutation
import common.toMoney
import components.ErrorSheet
import components.ProductRow
import components.discountPercentage
import app.membercard.ui.rememberQuery
import config.AppProductQuery
import config.AppProductResult
import config.AppifyShopifyProduct
import dimens.ButtonContentPadding
import kotlin.time.Duration.Companion.days
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import app.navigation.EndpointPair.primary as LocalAppConfig
import metafield.StorefrontMetafield
import model.CartQuery
import model.ProductQuery
import model.ProductsByIdsQuery
import model.StorefrontProduct
import model.StorefrontProductResult
import mutation.MutationError
import mutation.MutationLoading
import app.result.LoadingResult as QueryLoading
import app.ui.theme.AppColors.accent as AccentColor
import app.ui.theme.AppColors.badgeText as BadgeTextColor
import app.strings.MyPageItemKey as LocalizedString
import app.ui.theme.AppColors.onAccent as OnAccentColor
import app.ui.theme.AppColors.subText as SubTextColor
import app.mypage.MyPageActions as AppScope
import app.navigation.Cart
import app.navigation.ProductRestock
import app.navigation.ProductRaffle
import timber.log.Timber
import types.GlobalId

/**
 * Chooses and draws the single action button for the product shown on the detail screen, padded by
 * 16dp. It draws nothing when the query result has no product, or when the metafield flag applies
 * to a single-variant product. showSnackbar is passed through to the add-to-cart button and runs
 * after a successful add.
 */
context(actions: AppScope)
@Composable
fun PurchaseButton(
    appProductResult: AppProductResult,
    productResult: StorefrontProductResult,
    showSnackbar: () -> Unit,
) {
    val product = productResult.product ?: return
    // Products flagged by the metafield with a single variant have no purchase button
    if (product.hideSingleVariantMetafield?.value.toBoolean() && product.variants.nodes.size == 1) return

    // Holds the Japanese and English labels for the select-options button; PurchaseButton picks
    // one by the current locale.
    val selectOptionsButtonText = LocalAppConfig.current.designButton
    val garrerexShopifyProduct = appProductResult.data.product.detail.garrerexShopifyProduct
    // Without a customer, or with no tags, the set is empty, so the member release date can never
    // apply and the general date is used.
    val customerTags = productResult.customer?.tags?.toSet() ?: emptySet()
    val releaseSchedule = garrerexShopifyProduct.releaseSchedule
    // With no release schedule both sets stay empty and releaseAt below ends up null, so the
    // release-date branch is skipped. Example: member tags {"a","b"} and customer tags {"b"}
    // intersect in {"b"}, so the member date is used.
    val memberTags = releaseSchedule?.memberTags?.toSet() ?: emptySet()
    // Customers holding one of the member tags get the member release date
    val releaseAt = if (memberTags.intersect(customerTags).isNotEmpty()) {
        // For a customer with a member tag, this value alone decides; a null member date skips the
        // release-date gate even if a general date is set.
        releaseSchedule?.memberReleaseAt
    } else {
        releaseSchedule?.releaseAt
    }

    Box(modifier = Modifier.padding(16.dp)) {
        // Order matters: a raffle wins, then a future release date over availability, then availability, then the
        // restock tag, with SoldOutButton as the fallback. The time is compared only when this
        // recomposes; nothing here triggers a recomposition when the release instant passes.
        if (garrerexShopifyProduct.productRaffle != null) {
            RaffleButton(product.id)
        } else if (releaseAt != null && releaseAt > Clock.System.now()) {
            // The button is disabled, so before the release instant the customer only sees the
            // formatted date.
            ReleaseDateButton(formatReleaseDate(releaseAt))
        } else if (product.availableForSale) {
            // Only the language part of the current locale matters here. "en" gets the English
            // label; "ja" and every other language get the Japanese one.
            val language = Locale.current.language
            val buttonText = when (language) {
                "ja" -> selectOptionsButtonText.selectOptionsButtonNameJapanese
                "en" -> selectOptionsButtonText.selectOptionsButtonNameEnglish
                else -> selectOptionsButtonText.selectOptionsButtonNameJapanese
            }
            SelectOptionsButton(product, product.id, showSnackbar, buttonText)
        } else if (product.tags.contains("Garrerex:Restock")) {
            // The restock screen takes the typed route of the product and a variant; all are sold out here, so the first.
            RestockButton(product.id, product.variants.nodes.first().id)
        } else {
            // Reached when there is no raffle, no future release date, the product is not
            // available for sale and it lacks the restock tag.
            SoldOutButton()
        }
    }
}

/**
 * Adds the whole product to the customer's cart through the client and refetches the cart query
 * afterwards. It shows an alert instead when the product is not available for sale, and an error
 * sheet when the mutation fails.
 */
context(actions: AppScope)
@Composable
fun SelectOptionsButton(
    storefrontProduct: StorefrontProduct,
    productShopifyApiId: String,
    showSnackbar: () -> Unit,
    selectOptionsButtonText: String,
) {
    // Brings the holders, client and navController of the AppScope context into scope for the rest
    // of the body.
    with(actions) {
    val appConfig = LocalAppConfig.current
    val language = Locale.current.language
    val coroutineScope = rememberCoroutineScope()
    val customer = customerHolder.observe()
    val countryCode = countryHolder.observe()
    val languageCode = languageHolder.observe()
    val cartId = cartIdHolder.observe()
    // With no cart ID the query is skipped; GlobalId.Empty only fills the argument so the query
    // object can still be built.
    val cartState = rememberQuery(
        client,
        CartQuery(cartId ?: GlobalId.Empty, countryCode, languageCode),
        skip = cartId == null,
    )

    // Toggled by the button when the product is not available for sale, and cleared by OK or by
    // dismissing the dialog.
    var showDialog by remember { mutableStateOf(false) }
    if (showDialog) {
        AlertDialog(
            onDismissRequest = { showDialog = false },
            confirmButton = {
                TextButton(onClick = { showDialog = false }) {
                    Text(text = "OK")
                }
            },
            text = { Text(text = LocalizedString.ProductUseCaseSoldOut.toString()) },
            tonalElevation = 0.dp,
        )
    }

    // On success the cart refetch is launched in this composition's scope and is not awaited, so
    // showSnackbar runs right away, before the refreshed cart arrives. cartId may still be null
    // here; addToCart receives it as is.
    val addToCartState = rememberMutation(
        onSuccess = { _: Any? ->
            coroutineScope.launch { cartState.refetch() }
            showSnackbar()
        },
        mutation = {
            client.addToCart(cartId, storefrontProduct, customer, countryCode, languageCode)
        },
    )
    // The error sheet stays composed for as long as the mutation state remains an error.
    if (addToCartState is MutationError) {
        ErrorSheet(addToCartState.error)
    }

    // The button is disabled while the add is in flight or the cart query is loading, so a second
    // tap cannot start another add before the first finishes.
    Button(
        onClick = {
            if (!storefrontProduct.availableForSale) {
                showDialog = true
            } else {
                // Runs the mutation lambda above; its success or error then reaches this
                // composable through addToCartState.
                addToCartState.mutate()
            }
        },
        modifier = Modifier.fillMaxWidth().height(44.dp),
        enabled = addToCartState !is MutationLoading && cartState !is QueryLoading,
        contentPadding = ButtonContentPadding,
    ) {
        Text(text = selectOptionsButtonText)
    }
    }
}

/**
 * Shows a titled horizontal row of compact cards for the products linked from this product's
 * metafield. The metafield title, when present, replaces the localized default heading.
 */
context(actions: AppScope)
@Composable
fun AssociatedProducts(
    storefrontProduct: StorefrontProduct,
    associatedProductsLinks: List<StorefrontProduct>,
) {
    Column(modifier = Modifier.padding(horizontal = 16.dp)) {
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = storefrontProduct.associatedProductsTitleMetafield?.value
                ?: LocalizedString.ProductPageAssociatedProductTitle.toString(),
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Bold),
        )
        Spacer(modifier = Modifier.height(16.dp))
        ProductRow(contentPadding = 16.dp, maxItems = 12) {
            // One compact card per linked product, in the order the list arrives.
            associatedProductsLinks.forEach { associatedProduct ->
                CompactProductInfo(associatedProduct)
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
    }
}

/**
 * Disabled, no-op button showing the release date. The disabled content color is set to
 * OnAccentColor so the date keeps that color instead of the default disabled tint.
 */
@Composable
fun ReleaseDateButton(dateText: String) {
    Button(
        onClick = {},
        modifier = Modifier.height(44.dp).fillMaxWidth(),
        enabled = false,
        colors = ButtonDefaults.buttonColors(disabledContentColor = OnAccentColor),
    ) {
        Text(text = dateText)
    }
}

/**
 * Contact block with a heading, an optional description from the product design config and a
 * button that opens the contact page with the current Android context.
 */
@Composable
fun ContactSection() {
    val context = LocalContext.current
    val design = LocalAppConfig.current.design
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .padding(vertical = 28.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Text(
            text = LocalizedString.ProductPageContactTitle.toString(),
            style = MaterialTheme.typography.bodyLarge,
        )
        val productDesign = design.product
        // An empty description adds no Text, so no extra 16dp gap appears between heading and
        // button.
        if (productDesign.channelTalkDescription.isNotEmpty()) {
            Text(
                text = productDesign.channelTalkDescription,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
        Button(
            onClick = { openContactPage(context) },
            modifier = Modifier.fillMaxWidth(),
            colors = ButtonDefaults.buttonColors(containerColor = AccentColor, contentColor = Color.White),
            contentPadding = ButtonContentPadding,
        ) {
            Text(text = LocalizedString.ProductPageContactTitle.toString())
        }
    }
}

/**
 * Shows up to 200 characters of the description under a heading; its button opens a fully expanded
 * bottom sheet with the whole text.
 */
context(actions: AppScope)
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProductDescription(storefrontProduct: StorefrontProduct) {
    // skipPartiallyExpanded makes the sheet open straight to full height, so long descriptions
    // don't stop at a half-height state.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val coroutineScope = rememberCoroutineScope()
    var showSheet by remember { mutableStateOf(false) }
    if (showSheet) {
        // Swiping the sheet away or tapping the scrim only clears the flag; the sheet handles its
        // own hide animation in that case.
        ModalBottomSheet(
            onDismissRequest = { showSheet = false },
            sheetState = sheetState,
        ) {
            Column(modifier = Modifier.padding(16.dp)) {
                Text(
                    text = storefrontProduct.description,
                    style = MaterialTheme.typography.bodyMedium,
                )
                // Hides the sheet with its animation first and removes it from composition only on
                // completion. Clearing the flag at once would drop the sheet without animating.
                TextButton(
                    onClick = {
                        coroutineScope.launch { sheetState.hide() }
                            .invokeOnCompletion { showSheet = false }
                    },
                ) {
                    Text(text = "OK")
                }
            }
        }
    }

    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .padding(vertical = 28.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.Top),
    ) {
        Text(
            text = LocalizedString.ProductPageDescriptionTitle.toString(),
            style = MaterialTheme.typography.bodyLarge,
        )
        // Long descriptions are cut to 200 characters; the full text opens in the sheet
        Text(
            text = if (storefrontProduct.description.length > 200) {
                // Example: a 250-character description shows its first 200 characters plus "...",
                // 203 in all. One of exactly 200 is shown unchanged.
                storefrontProduct.description.take(200) + "..."
            } else {
                storefrontProduct.description
            },
            lineHeight = 20.sp,
            style = MaterialTheme.typography.bodyMedium,
        )
        // The button always opens the sheet, even when the description is short enough to show in
        // full.
        Button(
            onClick = { showSheet = true },
            modifier = Modifier.fillMaxWidth(),
            colors = ButtonDefaults.buttonColors(containerColor = AccentColor, contentColor = Color.White),
            contentPadding = ButtonContentPadding,
        ) {
            Text(text = LocalizedString.ProductPageDescriptionTitle.toString())
        }
    }
}

/**
 * Entry composable for the product detail route. Its content appears only after both the product
 * query and the app-product query have returned data. The associated-products query depends on the
 * product result and runs only after it.
 */
context(actions: AppScope)
@Composable
fun ProductDetailScreen(productShopifyApiId: String) {
    with(actions) {
    val snackbarHostState = remember { SnackbarHostState() }
    val design = LocalAppConfig.current.design
    val countryCode = countryHolder.observe()
    val languageCode = languageHolder.observe()
    val customer = customerHolder.observe()
    // A guest has no customer, so an empty string goes in as the access token.
    val productQuery = ProductQuery(countryCode, languageCode, productShopifyApiId, customer?.accessToken ?: "")
    val productState = rememberQuery(client, productQuery)
    // Empty until the product has loaded or when the metafield is missing or malformed, which
    // keeps the next query skipped.
    val associatedProductIds = productState.data?.product?.let { associatedProductIds(it) } ?: emptyList()
    val appProductState = rememberQuery(client, AppProductQuery(productShopifyApiId))
    // The query key includes the ID list, so when the product loads and the IDs appear, a new
    // query is remembered and run.
    val associatedProductsState = rememberQuery(
        client,
        ProductsByIdsQuery(associatedProductIds, countryCode, languageCode),
        skip = associatedProductIds.isEmpty(),
    )

    // Set by the screen that navigates back here after adding to cart
    val snackbarFlow = navController.currentBackStackEntry?.savedStateHandle
        ?.getStateFlow("isShowSnackbar", false)
    // If there is no current back-stack entry, a local false state stands in, so the effects below
    // still have a value to key on.
    val isShowSnackbarState = snackbarFlow?.collectAsState() ?: remember { mutableStateOf(false) }
    // Each time the flag's value changes, false is written back, which consumes it. A later true
    // set by another screen changes the value again and raises the snackbar once more.
    LaunchedEffect(isShowSnackbarState.value) {
        navController.currentBackStackEntry?.savedStateHandle?.set("isShowSnackbar", false)
    }

    // Seeded from the saved-state flag on first composition and turned on whenever that flag turns
    // true later; PurchaseButton's callback turns it on too.
    var isSnackbarVisible by remember { mutableStateOf(isShowSnackbarState.value) }
    // Only a change to true shows the snackbar; the reset to false written by the effect above
    // doesn't hide one already showing.
    LaunchedEffect(isShowSnackbarState.value) {
        if (isShowSnackbarState.value) {
            isSnackbarVisible = true
        }
    }
    // The strings are read during composition, so the effect below captures the values current
    // when it launched.
    val itemAddedText = LocalizedString.ProductPageItemAddedToCart.toString()
    val openCartText = LocalizedString.ProductPageOpenCartButton.toString()
    // showSnackbar suspends until the snackbar is dismissed or its action is tapped; the action
    // opens the cart. Resetting afterwards lets the next add show it again; a second true while
    // one is showing doesn't relaunch, because the key hasn't changed.
    LaunchedEffect(isSnackbarVisible) {
        if (isSnackbarVisible) {
            if (snackbarHostState.showSnackbar(message = itemAddedText, actionLabel = openCartText) == SnackbarResult.ActionPerformed) {
                // Tapping the action navigates to the cart; a plain dismissal stays on this
                // screen.
                navController.navigate(Cart(true))
            }
            isSnackbarVisible = false
        }
    }

    // The top bar reuses the compact card for the loaded product; before the data arrives it is
    // empty, and the bottom bar is always empty.
    Scaffold(
        topBar = {
            productState.data?.product?.let { CompactProductInfo(it) }
        },
        bottomBar = {},
        snackbarHost = {
            SnackbarHost(hostState = snackbarHostState) { snackbarData ->
                Snackbar(snackbarData)
            }
        },
    ) { innerPadding ->
        val productResult = productState.data
        val appProductResult = appProductState.data
        val product = productResult?.product
        // All three values must be present before any content is drawn. Associated products, by
        // contrast, are optional and simply missing until their query has data.
        if (productResult != null && appProductResult != null && product != null) {
            Column(
                modifier = Modifier
                    .padding(innerPadding)
                    .verticalScroll(rememberScrollState()),
            ) {
                ProductDescription(product)
                associatedProductsState.data?.let { AssociatedProducts(product, it) }
                ProductRecommendations(productResult)
                // Uses the same emptiness check as ContactSection, so the contact block appears
                // only when the design has a description.
                if (design.product.channelTalkDescription.isNotEmpty()) {
                    ContactSection()
                }
                // The callback only sets the local flag; the effect keyed on isSnackbarVisible
                // then shows the snackbar.
                PurchaseButton(appProductResult, productResult) { isSnackbarVisible = true }
            }
        }
    }
    }
}

/**
 * Full price view. A discounted product shows the sale price in red, optionally with the
 * struck-through compare-at price and a percentage badge. Otherwise it shows a single price, or
 * the lowest price followed by " ~" when variants differ.
 */
@Composable
fun ProductPrice(storefrontProduct: StorefrontProduct) {
    val productDesign = LocalAppConfig.current.design.product
    if (storefrontProduct.hasDiscount()) {
        Column {
            // Only the exact metafield string "true" counts as a sale; any other value or a
            // missing metafield does not.
            val isSale = storefrontProduct.saleMetafield?.value == "true"
            val priceRange = storefrontProduct.priceRange
            // Both the compare-at price and its badge require the design flag and no sale marker;
            // on sale only the red price remains.
            if (productDesign.isDisplayComparedAtPrice && !isSale) {
                val compareAtPriceRange = storefrontProduct.compareAtPriceRange
                if (productDesign.isShowDiscountPercentage) {
                    Box(
                        modifier = Modifier
                            .background(Color.Red, RoundedCornerShape(4.dp))
                            .padding(horizontal = 6.dp, vertical = 2.dp),
                    ) {
                        // The percentage comes from the highest compare-at price and the lowest
                        // sale price, formatted into the localized template.
                        Text(
                            text = LocalizedString.ProductVariantsProductVariantDiscountPercentage.toString().format(
                                discountPercentage(
                                    compareAtPriceRange.maxVariantPrice.toMoney().amount,
                                    priceRange.minVariantPrice.toMoney().amount,
                                ),
                            ),
                            style = MaterialTheme.typography.bodySmall.copy(
                                color = BadgeTextColor,
                                fontWeight = FontWeight.Bold,
                            ),
                        )
                    }
                }
                Text(
                    text = formatPrice(compareAtPriceRange.maxVariantPrice.toMoney(), false),
                    style = MaterialTheme.typography.bodyMedium.copy(textDecoration = TextDecoration.LineThrough),
                )
            }
            // The lowest variant price is drawn in red whenever hasDiscount holds, whether or not
            // the compare-at price is shown.
            Text(
                text = formatPrice(priceRange.minVariantPrice.toMoney(), false),
                color = Color.Red,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    } else {
        val priceRange = storefrontProduct.priceRange
        val minPrice = priceRange.minVariantPrice
        val maxPrice = priceRange.maxVariantPrice
        // The two amounts are compared as the values toMoney returns. Example: min 1000 and max
        // 1500 show the formatted 1000 followed by " ~", while equal amounts show one price.
        if (minPrice.toMoney().amount != maxPrice.toMoney().amount) {
            Text(
                text = formatPrice(minPrice.toMoney(), false) + " ~",
                style = MaterialTheme.typography.bodyMedium,
            )
        } else {
            Text(
                text = formatPrice(minPrice.toMoney(), false),
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}

/**
 * Titled horizontal row of compact cards for the recommendations in the product query result. The
 * title uses the same language choice as the purchase button: English only for "en", Japanese for
 * everything else.
 */
context(actions: AppScope)
@Composable
fun ProductRecommendations(storefrontProductRecommendations: StorefrontProductResult) {
    val appConfig = LocalAppConfig.current
    Column(modifier = Modifier.padding(horizontal = 16.dp)) {
        Spacer(modifier = Modifier.height(16.dp))
        val language = Locale.current.language
        Text(
            text = when (language) {
                "ja" -> appConfig.designProductRecommendation.recommendationTitleJapanese
                "en" -> appConfig.designProductRecommendation.recommendationTitleEnglish
                else -> appConfig.designProductRecommendation.recommendationTitleJapanese
            },
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Bold),
        )
        Spacer(modifier = Modifier.height(16.dp))
        ProductRow(contentPadding = 16.dp, maxItems = 12) {
            // One compact card per recommended product, in the order the query returns them.
            storefrontProductRecommendations.recommendations.forEach { recommendedProduct ->
                CompactProductInfo(recommendedProduct)
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
    }
}

/** A product that a raffle sells opens its raffle page. */
context(actions: AppScope)
@Composable
fun RaffleButton(productShopifyApiId: String) {
    Button(
        onClick = { actions.navController.navigate(ProductRaffle(productShopifyApiId)) },
        modifier = Modifier.fillMaxWidth().height(44.dp),
        colors = ButtonDefaults.buttonColors(containerColor = AccentColor, contentColor = OnAccentColor),
    ) {
        Text(text = LocalizedString.ProductRafflePageEntryButtonText.toString())
    }
}

/**
 * Shown for sold-out products carrying the restock tag. It keeps the sold-out label but stays
 * enabled and navigates to the restock route with the product and variant IDs.
 */
context(actions: AppScope)
@Composable
fun RestockButton(productShopifyApiId: String, productVariantShopifyApiId: String) {
    with(actions) {
    Button(
        onClick = { navController.navigate(ProductRestock(productShopifyApiId, productVariantShopifyApiId)) },
        modifier = Modifier.fillMaxWidth().height(44.dp),
        colors = ButtonDefaults.buttonColors(containerColor = AccentColor, contentColor = OnAccentColor),
    ) {
        Text(text = LocalizedString.ProductUseCaseSoldOut.toString())
    }
    }
}

/**
 * Compact card used in the associated and recommendation rows and in the top bar: a one-line bold
 * title, ellipsized when too long, above the compact price and the tax-included label, at 90% of
 * the available width.
 */
@Composable
fun CompactProductInfo(storefrontProduct: StorefrontProduct) {
    Column(
        modifier = Modifier.fillMaxWidth(0.9f),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = storefrontProduct.title,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold),
        )
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            CompactProductPrice(storefrontProduct)
            Text(
                text = LocalizedString.ProductPageTaxIncluded.toString(),
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}

/**
 * Disabled, no-op button with the sold-out label; the fallback when no other purchase state
 * applies.
 */
@Composable
fun SoldOutButton() {
    Button(
        onClick = {},
        modifier = Modifier.fillMaxWidth().height(44.dp),
        enabled = false,
    ) {
        Text(text = LocalizedString.ProductUseCaseSoldOut.toString())
    }
}

/**
 * Compact counterpart of ProductPrice with the same discount and sale rules. It has no percentage
 * badge and no red color, and lays the prices out in a row.
 */
@Composable
fun CompactProductPrice(storefrontProduct: StorefrontProduct) {
    val productDesign = LocalAppConfig.current.design.product
    if (storefrontProduct.hasDiscount()) {
        Row(horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.Start)) {
            val isSale = storefrontProduct.saleMetafield?.value == "true"
            if (productDesign.isDisplayComparedAtPrice && !isSale) {
                Text(
                    text = formatPrice(
                        storefrontProduct.compareAtPriceRange.maxVariantPrice.toMoney(),
                        false,
                    ),
                    style = MaterialTheme.typography.bodyMedium.copy(textDecoration = TextDecoration.LineThrough),
                )
            }
            Text(
                text = formatPrice(
                    storefrontProduct.priceRange.minVariantPrice.toMoney(),
                    false,
                ),
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    } else {
        val priceRange = storefrontProduct.priceRange
        val minPrice = priceRange.minVariantPrice
        val maxPrice = priceRange.maxVariantPrice
        if (minPrice.toMoney().amount != maxPrice.toMoney().amount) {
            Text(
                text = formatPrice(minPrice.toMoney(), false) + " ~",
                style = MaterialTheme.typography.bodyMedium,
            )
        } else {
            Text(
                text = formatPrice(minPrice.toMoney(), false),
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}

/** Reads the product IDs stored as a JSON string list in the associated-products metafield. */
fun associatedProductIds(storefrontProduct: StorefrontProduct): List<GlobalId> =
    try {
        // A missing metafield gives an empty list. A value that isn't a JSON array of strings
        // throws SerializationException, which is logged and also gives an empty list. Example: a
        // two-string array yields two GlobalIds in the same order.
        storefrontProduct.associatedProductsMetafield?.value
            ?.let { Json.decodeFromString(ListSerializer(String.serializer()), it) }
            ?.map { GlobalId(it) }
            ?: emptyList()
    } catch (e: SerializationException) {
        Timber.w(e)
        emptyList()
    }

/** True when the lowest or highest price is below the matching compare-at price. */
fun StorefrontProduct.hasDiscount(): Boolean {
    // Amounts that don't parse as numbers count as 0.0. Example: max 1200 against max compare-at
    // 1500 is a discount, even if a missing min compare-at counts as 0.0 and fails the min check.
    val maxPrice = priceRange.maxVariantPrice.toMoney().amount.toDoubleOrNull() ?: 0.0
    val maxCompareAtPrice = compareAtPriceRange.maxVariantPrice.toMoney().amount.toDoubleOrNull() ?: 0.0
    val hasMaxDiscount = maxPrice < maxCompareAtPrice
    val minPrice = priceRange.minVariantPrice.toMoney().amount.toDoubleOrNull() ?: 0.0
    val minCompareAtPrice = compareAtPriceRange.minVariantPrice.toMoney().amount.toDoubleOrNull() ?: 0.0
    val hasMinDiscount = minPrice < minCompareAtPrice
    return hasMaxDiscount || hasMinDiscount
}
