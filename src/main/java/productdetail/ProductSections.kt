/*
 * Draws the product page's sections from a StorefrontProduct and its metafields. The summary shows
 * the vendor, the title, and then either the sold-out text or the price row, followed by labels
 * and a notice; the other sections show a link, the shipping policy, a size chart and the shipping
 * vendor. Metafield values holding JSON are decoded with kotlinx Json; a failed decode is logged
 * with Timber and its part is not drawn. Taps on the link and size chart sections only set a
 * remembered flag, and composition acts on it: it either opens the URL or shows the bottom sheet.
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
import common.formatPrice
import common.formatReleaseDate
import common.formatSaleDate
import common.openContactPage
import common.rememberMutation
import common.toMoney
import components.ErrorSheet
import components.ExpandableSection
import components.FavoriteButton
import components.ProductLabel
import components.ProductRow
import components.discountPercentage
import components.rememberQuery
import config.AppProductQuery
import config.AppProductResult
import config.AppifyShopifyProduct
import dimens.ButtonContentPadding
import favorite.FavoriteType
import kotlin.time.Duration.Companion.days
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import local.LocalAppConfig
import metafield.StorefrontMetafield
import model.CartQuery
import model.ProductQuery
import model.ProductsByIdsQuery
import model.StorefrontProduct
import model.StorefrontProductResult
import mutation.MutationError
import mutation.MutationLoading
import notice.NoticeContainer
import query.QueryLoading
import app.ui.theme.AppColors.accent as AccentColor
import app.ui.theme.AppColors.badgeText as BadgeTextColor
import resources.LocalizedString
import app.ui.theme.AppColors.onAccent as OnAccentColor
import app.ui.theme.AppColors.subText as SubTextColor
import scope.AppScope
import timber.log.Timber
import types.GlobalId

/**
 * ProductSummary, MetafieldLinkSection and ShippingVendorSection can only be called where an
 * AppScope is in context.
 */
context(AppScope)
@Composable
fun ProductSummary(
    garrerexShopifyProduct: AppifyShopifyProduct,
    storefrontProduct: StorefrontProduct,
    favoriteType: FavoriteType,
) {
    // The app's design config decides here only whether the vendor line is drawn.
    val design = LocalAppConfig.current.design
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp),
    ) {
        // The text column gets weight 1f, so it takes all the width the favorite button leaves.
        Row(
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(2.dp),
            ) {
                // With showVendor off, the title becomes the first line of the column.
                if (design.product.showVendor) {
                    Text(
                        text = storefrontProduct.vendor,
                        textAlign = TextAlign.Start,
                        style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold),
                    )
                }
                // Titles longer than two lines are cut at the second line.
                Text(
                    text = storefrontProduct.title,
                    textAlign = TextAlign.Start,
                    maxLines = 2,
                    style = MaterialTheme.typography.bodyMedium,
                )
                // With the Garrerex:DisableSoldOutUI tag, an unavailable product shows its price row
                // instead of the sold-out text.
                if (!storefrontProduct.availableForSale &&
                    !storefrontProduct.tags.contains("Garrerex:DisableSoldOutUI")
                ) {
                    Text(
                        text = LocalizedString.ProductUseCaseSoldOut.toString(),
                        color = SubTextColor,
                        textAlign = TextAlign.Start,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                } else {
                    // Bottom alignment lines up the badge, the price, the tax note and the
                    // sale-start text along their bottom edges.
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalAlignment = Alignment.Bottom,
                    ) {
                        // Only the exact string "true" turns on the sale badge, unlike the
                        // case-insensitive toBoolean check in PurchaseButton. Both branches draw
                        // the same price and tax text.
                        if (storefrontProduct.saleMetafield?.value == "true") {
                            // The badge is a red rounded box with bold badge-colored text, drawn
                            // just before the price.
                            Box(
                                modifier = Modifier
                                    .background(Color.Red, RoundedCornerShape(4.dp))
                                    .padding(horizontal = 6.dp, vertical = 2.dp),
                            ) {
                                Text(
                                    text = LocalizedString.ProductUseCaseSaleBadge.toString(),
                                    style = MaterialTheme.typography.bodySmall.copy(
                                        color = BadgeTextColor,
                                        fontWeight = FontWeight.Bold,
                                    ),
                                )
                            }
                            // ProductPrice draws the price; the summary adds only the tax-included
                            // note beside it.
                            ProductPrice(storefrontProduct)
                            Text(
                                text = LocalizedString.ProductPageTaxIncluded.toString(),
                                style = MaterialTheme.typography.bodyMedium.copy(color = SubTextColor),
                            )
                        } else {
                            ProductPrice(storefrontProduct)
                            Text(
                                text = LocalizedString.ProductPageTaxIncluded.toString(),
                                style = MaterialTheme.typography.bodyMedium.copy(color = SubTextColor),
                            )
                        }
                        // The metafield should hold an ISO-8601 instant; any other value draws no
                        // line. The date shown is one day after the stored instant.
                        storefrontProduct.saleStartMetafield
                            ?.let { runCatching { Instant.parse(it.value) }.getOrNull() }
                            ?.let { saleStart ->
                            Text(
                                text = LocalizedString.ProductPageSaleStartedAt.toString().format(
                                    formatSaleDate(saleStart.plus(1.days)),
                                ),
                                style = MaterialTheme.typography.bodyMedium,
                            )
                        }
                    }
                }
            }
            // The favorite button gets the app's product and the Storefront product together with
            // the favorite type, so it can identify the product either way.
            FavoriteButton(
                garrerexShopifyProduct = garrerexShopifyProduct,
                storefrontProduct = storefrontProduct,
                favoriteType = favoriteType,
            )
        }

        // A product with no labels metafield, or one with a null value, draws no label row and
        // logs nothing.
        val labels = storefrontProduct.labelsMetafield?.value
        if (labels != null) {
            // The labels metafield must be a JSON array of strings. Anything else is logged and no
            // label row is drawn; an empty array draws an empty row.
            runCatching {
                // For example, a value of ["New","Limited"] gives two labels, while a plain string
                // such as New fails to decode.
                Json.decodeFromString(ListSerializer(String.serializer()), labels)
            }.onSuccess { labelList ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .horizontalScroll(rememberScrollState()),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                ) {
                    // All labels share one color code and one outline flag. The flag is null when
                    // the outline metafield is missing and false for any value other than "true".
                    labelList.forEach { label ->
                        ProductLabel(
                            text = label,
                            colorCode = storefrontProduct.labelColorMetafield?.value,
                            isOutlined = storefrontProduct.labelOutlinedMetafield?.let { it.value == "true" },
                        )
                    }
                }
            }.onFailure {
                // Only the failure is logged; the rest of the summary still draws.
                Timber.e(it)
            }
        }

        // A notice that is missing, null or an empty string draws no container, and the accent
        // background appears only with text in it.
        storefrontProduct.noticeMetafield?.value?.let { notice ->
            if (notice.isNotEmpty()) {
                NoticeContainer(
                    modifier = Modifier
                        .background(AccentColor, RoundedCornerShape(4.dp))
                        .padding(16.dp),
                ) {
                    Text(text = notice)
                }
            }
        }
    }
}

/**
 * The AppScope context is required of callers even though the body reads nothing from it directly.
 */
context(AppScope)
@Composable
fun MetafieldLinkSection(storefrontMetafield: StorefrontMetafield) {
    // The URI handler is read here in composition, because a CompositionLocal can't be read inside
    // the onClick lambda.
    val uriHandler = LocalUriHandler.current
    // A value that isn't valid link JSON is logged, and the whole section, divider included, is
    // skipped.
    val link = try {
        // The whole value must decode as a MetafieldLink; only SerializationException is caught,
        // and it is turned into null.
        Json.decodeFromString(MetafieldLink.serializer(), storefrontMetafield.value)
    } catch (e: SerializationException) {
        Timber.e(e)
        null
    } ?: return

    // Opening happens during composition. The flag is cleared right after opening, so each tap
    // opens the link once; with a null url the tap opens nothing.
    var shouldOpenUrl by remember { mutableStateOf(false) }
    // The flag survives recomposition through remember, so the open happens on the composition
    // that follows the tap.
    if (shouldOpenUrl) {
        val url = link.url
        if (url != null) {
            uriHandler.openUri(url)
            shouldOpenUrl = false
        }
    }
    // The link's title serves as both the section header and the button text.
    ExpandableSection(title = link.title) {
        TextButton(onClick = { shouldOpenUrl = true }) {
            Text(text = link.title)
        }
    }
    // The divider belongs to this section alone; the other sections here draw none.
    HorizontalDivider()
}

/**
 * Here the tap opens the URL right away in onClick, with no flag, and the URL itself is shown as
 * the button text.
 */
@Composable
fun ShippingPolicySection(url: String) {
    val uriHandler = LocalUriHandler.current
    ExpandableSection(title = LocalizedString.ProductPageShippingPolicyTitle.toString()) {
        TextButton(onClick = { uriHandler.openUri(url) }) {
            Text(text = url)
        }
    }
}

/**
 * ModalBottomSheet and its state are experimental Material 3 APIs, hence the opt-in.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SizeChartSection(htmlString: String) {
    // With skipPartiallyExpanded, the sheet opens fully expanded rather than stopping at half
    // height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    var showSheet by remember { mutableStateOf(false) }
    if (showSheet) {
        // Dismissing the sheet by swipe or scrim tap clears the flag, which removes the sheet from
        // composition until the next tap.
        ModalBottomSheet(
            onDismissRequest = { showSheet = false },
            sheetState = sheetState,
        ) {
            // fromHtml turns the HTML markup into styled text, and the result is drawn as plain
            // Compose text.
            Text(
                text = AnnotatedString.fromHtml(htmlString),
                modifier = Modifier.padding(16.dp),
            )
        }
    }
    // The localized size chart title is used for both the section header and the button.
    ExpandableSection(title = LocalizedString.ProductPageSizeChartTitle.toString()) {
        TextButton(onClick = { showSheet = true }) {
            Text(text = LocalizedString.ProductPageSizeChartTitle.toString())
        }
    }
}

context(AppScope)
@Composable
fun ShippingVendorSection(storefrontProduct: StorefrontProduct) {
    // The section shows only the vendor string and draws no divider.
    ExpandableSection(title = LocalizedString.ProductPageShippingVendorTitle.toString()) {
        Text(text = storefrontProduct.vendor)
    }
}
