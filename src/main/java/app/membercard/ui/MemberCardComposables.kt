/*
 * Composables for a member card screen. The screen runs an application query, plus a storefront
 * query that is skipped when the customer token is not valid, inside a refresh container that
 * refetches both. The content composable lays out the card items in a lazy column. The card view
 * draws the card face and opens a bottom sheet when tapped. The rank upgrade row shows progress
 * toward the next rank either by points or by purchase amount, chosen by the rank's calculation
 * rule. The content and view composables return without emitting anything when no member card is
 * configured.
 */
package app.membercard.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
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
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.unit.dp
import app.api.GarrerexApplication
import app.api.GarrerexApplicationQuery
import app.api.Rank as MemberRank
import app.common.AppLazyColumn
import app.common.AppSurface
import app.common.formatPrice
import app.common.currentCustomerToken
import app.common.isValid
import app.common.scaledSp
import app.navigation.EndpointPair.primary as LocalAppConfig
import app.graphql.CustomerQueryRoot
import app.graphql.StorefrontQuery
import app.graphql.StorefrontQueryRoot
import app.graphql.type.CurrencyCode
import app.model.Money
import app.mypage.MyPageActions as AppNavigator
import app.result.LoadingResult
import app.mypage.MyPageActions as AppScope
import app.ui.theme.AppColors
import app.strings.MyPageItemKey as AppStrings

/**
 * Gives an empty spacer custom drawing: the modifier sets its size and onDraw paints behind it, so
 * a shape can fill a slot that has no content.
 */
@Composable
fun DrawSpacer(modifier: Modifier, onDraw: DrawScope.() -> Unit) {
    Spacer(modifier.drawBehind(onDraw))
}

/**
 * Row showing how far the customer is from the next rank, with a layout that depends on the rank's
 * calculation rule. Clicking anywhere calls onClick, including the padding, because clickable
 * comes first in the modifier chain.
 */
@Composable
fun MemberRankUpgradeRow(title: String, rank: MemberRank, onClick: () -> Unit) {
    val strings = LocalAppConfig.current.design
    val language = Locale.current.language

    Row(
        modifier = Modifier
            .clickable { onClick() }
            .background(AppColors.surface, RectangleShape)
            .padding(16.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // 0: upgrade by earned points, 1: upgrade by purchase amount
        when (rank.calculationCondition.customerRankCalculationRule.calculationMethod.ordinal) {
            // Points rule: the subtitle fills the upgrade text with the points needed to rank up
            // and the configured point name. The right side shows the points already earned with
            // the unit abbreviation.
            0 -> {
                Column {
                    Text(
                        title,
                        style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Bold),
                    )
                    val pointStrings = strings.point
                    Text(
                        String.format(
                            AppStrings.CustomerMemberCardEarnPointUpgrade.toString(),
                            rank.earnedPointToRankUp,
                            pointStrings.name,
                        ),
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
                // The weighted spacer takes all leftover width, so the value and the chevron sit
                // at the right edge.
                Spacer(Modifier.weight(1f))
                val pointStrings = strings.point
                Text(
                    String.format(
                        AppStrings.MyPageApprovedPoint.toString(),
                        rank.calculationCondition.earnedPoint,
                        pointStrings.pointUnitAbbreviation,
                    ),
                    style = MaterialTheme.typography.bodyLarge.copy(fontSize = scaledSp(24)),
                )
                Spacer(Modifier.width(8.dp))
                Icon(chevronIcon(), null, Modifier.size(16.dp), tint = AppColors.iconTint)
            }
            // Purchase rule: amounts are wrapped as JPY Money from their string form, so a
            // purchasePriceToRankUp of 5000 becomes Money("5000", JPY) before formatting. Any
            // ordinal other than 0 or 1 renders an empty row.
            1 -> {
                Column {
                    Text(
                        title,
                        style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Bold),
                    )
                    val priceLabel = strings.memberCard
                    // The rank name follows the device language: the English name only for "en",
                    // and the Japanese name for "ja" and every other language.
                    Text(
                        String.format(
                            AppStrings.CustomerMemberCardPurchasePriceUpgrade.toString(),
                            if (language == "en") priceLabel.displayedCustomerRankNameEnglish
                            else if (language == "ja") priceLabel.displayedCustomerRankNameJapanese
                            else priceLabel.displayedCustomerRankNameJapanese,
                            formatPrice(Money(rank.purchasePriceToRankUp.toString(), CurrencyCode.JPY), false),
                        ),
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
                Spacer(Modifier.weight(1f))
                // Shows the purchase total counted so far, formatted the same way as the upgrade
                // amount.
                Text(
                    formatPrice(Money(rank.calculationCondition.purchasePrice.toString(), CurrencyCode.JPY), false),
                    style = MaterialTheme.typography.bodyLarge.copy(fontSize = scaledSp(24)),
                )
                Spacer(Modifier.width(8.dp))
                Icon(chevronIcon(), null, Modifier.size(16.dp), tint = AppColors.iconTint)
            }
            else -> {}
        }
    }
}

context(scope: AppScope)
@Composable
fun MemberCardContent(
    storefrontQueryRoot: StorefrontQueryRoot,
    garrerexApplication: GarrerexApplication,
    navigator: AppNavigator?,
    onRefresh: () -> Unit,
) {
    val language = Locale.current.language
    val strings = LocalAppConfig.current.design
    val memberSettings = garrerexApplication.memberSettings
    // Nothing is shown without a member card configuration
    val memberCard = memberSettings.memberCard ?: return
    // Null when the application has no customer; it is passed on unchanged to memberCardItems.
    val rankSettings = garrerexApplication.customer?.erpAppCustomerRank
    val context = LocalContext.current

    // The whole list sits on the background colour and fills the available space; its items come
    // from memberCardItems, built from the values gathered above.
    AppLazyColumn(
        modifier = Modifier
            .background(AppColors.background, RectangleShape)
            .fillMaxSize(),
    ) {
        memberCardItems(
            navigator,
            strings,
            storefrontQueryRoot,
            garrerexApplication,
            onRefresh,
            rankSettings,
            context,
            language,
            memberCard,
        )
    }
}

context(scope: AppScope)
@Composable
fun MemberCardScreen(modifier: Modifier = Modifier) {
    var pageViewLogged by remember { mutableStateOf(false) }
    if (!pageViewLogged) {
        pageViewLogged = true
    }

    val accessToken = currentCustomerToken()
    val token = accessToken?.value ?: ""
    val country = Locale.current.region
    val language = Locale.current.language

    // The application query does not depend on the token. The storefront query below is keyed on
    // the token and on the current locale's region and language.
    val appResult = rememberQuery(scope.client, GarrerexApplicationQuery())
    // The storefront query needs a valid customer token
    val skipStorefront = !isValid(accessToken)
    val storefrontResult = rememberQuery(
        scope.client,
        StorefrontQuery(token, country, language),
        skip = skipStorefront,
    )

    // The refresh indicator stays on while either result is still loading.
    val isRefreshing = appResult is LoadingResult || storefrontResult is LoadingResult

    // A refresh refetches both queries, so the application settings and the storefront data are
    // reloaded together.
    RefreshContainer(
        modifier,
        isRefreshing,
        onRefresh = {
            appResult.refetch()
            storefrontResult.refetch()
        },
    ) {
        MemberCardResults(appResult, storefrontResult, accessToken)
    }
}

context(scope: AppScope)
@Composable
fun MemberCardPage() {
    // Wraps the screen in the app surface, using the screen's default modifier.
    AppSurface {
        MemberCardScreen()
    }
}

context(scope: AppScope)
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MemberCardView(
    customerQueryRoot: CustomerQueryRoot,
    garrerexApplication: GarrerexApplication,
    onRefresh: () -> Unit,
) {
    val strings = LocalAppConfig.current.design
    // Without a member card configuration the view emits nothing, not even the card.
    val memberCard = garrerexApplication.memberSettings.memberCard ?: return

    // Skipping the partially expanded state makes the sheet open straight to full height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val coroutineScope = rememberCoroutineScope()
    // Only a card tap sets this flag. A dismiss request or the sheet content's onDismiss clears
    // it, which removes the sheet from composition.
    var showSheet by remember { mutableStateOf(false) }

    if (showSheet) {
        ModalBottomSheet(
            onDismissRequest = { showSheet = false },
            sheetState = sheetState,
        ) {
            MemberCardSheetContent(coroutineScope, sheetState, onDismiss = { showSheet = false })
        }
    }

    // Padding comes before clickable, so the 16dp margin around the card does not react to taps.
    Card(
        modifier = Modifier
            .padding(16.dp)
            .clickable { showSheet = true },
        border = colorBorder(AppColors.background, 1),
    ) {
        MemberCardFace(garrerexApplication, strings, memberCard, customerQueryRoot, onRefresh)
    }
}
