/*
 * Builds the product raffle screen with Compose. ProductRafflePage runs the app product query and
 * a storefront raffle query together, then takes the Shopify product id from the product result to
 * start a third, dependent storefront query; all three results go into one Scaffold.
 * ProductRaffleDescription shows a column of link rows and owns a bottom sheet for the HTML
 * description. ClickableLinkRow and VariantSection are row layouts, and two extensions cast
 * serialization encoders and decoders to their JSON forms or throw.
 */
@file:JvmName("ProductRaffleComposablesKt")
package app.membercard.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.analytics.PageView
import app.analytics.trackPageView
import app.api.ProductQuery
import app.core.LocalAppTheme
import app.core.ProductRaffleArgs
import app.mypage.MyPageActions
import app.product.ProductShopifyApiId
import app.query.QuerySuccess
import app.ui.theme.AppColors
import app.resources.ProductRaffleComposableStrings
import app.storefront.ProductRaffleQuery
import app.storefront.RaffleVariant
import app.storefront.ShopifyProductQuery
import app.ui.common.ImagePlaceholders
import com.garrerex.android.R
import kotlinx.coroutines.launch
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder

context(actions: MyPageActions)
@Composable
fun ProductRafflePage(p: ProductRaffleArgs) = with(actions) {
    // The flag is held by remember, so the page view is tracked once each time this page enters
    // composition, not on every recomposition; it resets if the page leaves composition and comes
    // back.
    var wasPageViewLogged by remember { mutableStateOf(false) }
    if (!wasPageViewLogged) {
        wasPageViewLogged = true
        trackPageView(view = PageView.PRODUCT_RAFFLE_PAGE)
    }
    val theme = LocalAppTheme.current.config

    val context: Context = LocalContext.current
    val wrapper = productFormatter.current()
    val page = ProductQuery(p.productId)

    val result = rememberQuery(apiClient, page)
    val handler = countryCode.current()
    val store = languageCode.current()
    // The raffle query is keyed by product id, country code and language code, so a change in
    // either locale value builds a new query.
    val input2 = ProductRaffleQuery(p.productId, handler, store)
    val ingredients = rememberQuery(storefrontClient, input2)
    // Falls back to DEFAULT until the product is loaded; the shopify query is skipped then.
    val shopifyId = if (result is QuerySuccess) {
        // The cast assumes a success result holds ProductQuery.Data. A loaded product whose
        // merchandise or shopify part is null also gets DEFAULT, so its Shopify query stays
        // skipped.
        val shopify = (result.data as ProductQuery.Data).product.raffle.item.variant.merchandise?.shopify
        if (shopify != null) {
            ProductShopifyApiId(shopify.productId)
        } else {
            ProductShopifyApiId.DEFAULT
        }
    } else {
        ProductShopifyApiId.DEFAULT
    }
    val variant = ShopifyProductQuery(shopifyId, handler, store)
    val feed = rememberQuery(storefrontClient, variant, skip = shopifyId == ProductShopifyApiId.DEFAULT)

    // The last argument passed to the content is the PaddingValues that the Scaffold gives its
    // content lambda.
    Scaffold (
        topBar = { ProductRafflePageTopBar() },
        bottomBar = { ProductRafflePageBottomBar() },
        content = { ProductRafflePageContent(result, ingredients, feed, context, theme, p, wrapper, it) }
    )
}

/**
 * Each read runs the template again, so these getters return the current value from
 * ProductRaffleComposableStrings, not a copy taken once.
 */
private val descriptionAboutPickup: String
    get() { return "${ProductRaffleComposableStrings.ProductRafflePageAboutPickup}" }

private val descriptionAboutPickupOnline: String
    get() { return "${ProductRaffleComposableStrings.ProductRafflePageAboutPickupOnline}" }

private val descriptionAboutDescription: String
    get() { return "${ProductRaffleComposableStrings.ProductRafflePageDescriptionTitle}" }

private val descriptionRaffleRules: String
    get() { return "${ProductRaffleComposableStrings.ProductRafflePageWhatRaffleIs}" }

context(actions: MyPageActions)
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProductRaffleDescription(
    productShopifyId: String,
    descriptionHTML: String,
    isSbuPickup: Boolean
) = with(actions) {
    val rafflePageDetailedInfoURL = "${ProductRaffleComposableStrings.LinkProductRaffleExplanation}"
    val launcherOfLinks = LocalUriHandler.current
    // With skipPartiallyExpanded set to true, the sheet opens straight to full height.
    val navController = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val coroutineScope = rememberCoroutineScope()

    var isDescriptionSheetActive by remember { mutableStateOf(false) }
    // The sheet is composed only while the flag is true. The flag is cleared either by the dismiss
    // request or after the close action's hide call finishes.
    if (isDescriptionSheetActive) {
        ModalBottomSheet(
            onDismissRequest = remember { { isDescriptionSheetActive = false} },
            sheetState = navController
        ) {
            ProductRaffleDescriptionSheet(descriptionHTML) {
                // The sheet is hidden first and the flag is cleared on completion, so it slides
                // out before leaving composition. invokeOnCompletion also runs on cancellation, so
                // the flag still resets if the scope is cancelled.
                coroutineScope.launch { navController.hide() }
                    .invokeOnCompletion { isDescriptionSheetActive = false }
            }
        }
    }

    Column(Modifier.fillMaxWidth()) {
        // NOTE: Should always list "pickup aboutLink page" or "pickup online link page"
        if (isSbuPickup){
            // The remember keys rebuild the lambda when the product id or actions change, so it
            // never opens pickup with an old id.
            ClickableLinkRow(descriptionAboutPickup, remember(productShopifyId, actions) { { openPickup(productShopifyId) } })
            HorizontalDivider()
        }
        else {
            ClickableLinkRow(descriptionAboutPickupOnline, remember(actions, productShopifyId) { { openPickupOnline(productShopifyId) } })
            HorizontalDivider()
        }
        // No keys are needed here because the lambda captures only the local state setter.
        ClickableLinkRow(descriptionAboutDescription, remember { { isDescriptionSheetActive = true } })
        HorizontalDivider()
        ClickableLinkRow(descriptionRaffleRules, remember(launcherOfLinks, rafflePageDetailedInfoURL) { { launcherOfLinks.openUri(rafflePageDetailedInfoURL) } })
        HorizontalDivider()
    }
}

@Composable
fun ClickableLinkRow(
    label: String,
    onClick: () -> Unit
) {
    // The row has a fixed 56dp height. clickable comes before padding, so the touch area covers
    // the horizontal padding too.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .clickable { onClick() }
            .padding(horizontal = 16.dp)
    ) {
        // Weight 1 makes the label take the free width, which pushes the arrow icon to the end of
        // the row.
        Text(label, modifier = Modifier
            .align(Alignment.CenterVertically)
            .weight(1.0f), style = MaterialTheme.typography.bodyMedium)
        IconButtonBar(painterResource(id=R.drawable.outline_arrow_forward_ios_24pt), contentDescription = null, modifier = Modifier.align(Alignment.CenterVertically), alpha = 0.6f)
    }
}

@Composable
fun VariantSection(variant: RaffleVariant) {
    // Padding is applied before background, so the card colour is inset 16dp from each side of the
    // parent.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .height(72.dp)
            .background(AppColors.cardBackground, RoundedCornerShape(8.dp)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(Modifier.width(12.dp))
        // When the variant has no image, only the two spacers (12dp and 16dp) come before the
        // text.
        variant.image?.let {
            ImageView(Modifier.size(48.dp).clip(RoundedCornerShape(4.dp)), it.asset.url, ContentScale.Fit, ImagePlaceholders.loading)
        }
        Spacer(Modifier.width(16.dp))
        // The variant title is put into the localized template through String.format.
        Text(
            String.format("${ProductRaffleComposableStrings.ProductRafflePageAlreadyEntryButtonText}", variant.title),
            style = MaterialTheme.typography.bodyMedium
        )
    }
    // The spacer sits outside the Row, so this composable emits two children into the caller's
    // layout.
    Spacer(Modifier.height(24.dp))
}

/**
 * Calls error, which throws IllegalStateException, when the receiver is not a JsonEncoder;
 * otherwise it returns Unit.
 */
public fun Encoder.requireJsonEncoder() {
    this as? JsonEncoder ?: error("This serializer can be used only with Json format." +
        "Expected Encoder to be JsonEncoder, got ${this::class}")
}

/**
 * Casts this decoder to [JsonDecoder], throwing an [IllegalStateException] if this decoder is not a decoder for JSON.
 * This decoder can be used only with Json format and will fail otherwise.
 */
public fun Decoder.requireJsonDecoder(): JsonDecoder =
    this as? JsonDecoder ?: error("This serializer can be used only with Json format." +
        "Expected Decoder to be JsonDecoder, got ${this::class}")
