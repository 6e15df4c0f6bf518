/*
 * Builds the member-card part of a my-page screen in Jetpack Compose. storefrontScreen reads the
 * locale, the design from LocalPageConfig and the app's member card once, then passes them as
 * plain values to storefrontItems inside a full-size lazy column. memberCardSection stacks
 * progress rows for points and purchase amounts, taken from the rank summary and from the rank
 * detail, and every row calls the same click callback. pointHistorySection shows an outlined card
 * that opens a modal bottom sheet; whether the sheet is open is kept in remembered state.
 */
@file:JvmName("MyPageScreensKt")
@file:JvmMultifileClass

package app.membercard.ui

import android.content.Context
import app.analytics.trackPageView
import app.analytics.PageView
import app.api.ApplicationWithAsset
import app.api.GarrerexApplicationQuery
import app.api.MemberCard
import app.api.RankDetail
import app.api.RankSummary
import app.graphql.type.CurrencyCode
import app.model.Money
import app.mypage.MyPageActions
import app.result.LoadingResult
import app.mypage.MyPageActions as StorefrontPage
import app.graphql.CustomerQueryRoot as PointHistoryQueryRoot
import app.graphql.StorefrontQuery
import app.graphql.StorefrontQueryRoot
import app.common.AppSurface as ScreenBackground
import app.common.AppLazyColumn as ScreenLazyColumn
import app.common.formatPrice
import app.common.scaledSp as nonScaledSp
import app.ui.theme.AppColors
import app.strings.MyPageItemKey as LocalizedText
import app.navigation.EndpointPair.primary as LocalPageConfig
import androidx.compose.foundation.BorderStroke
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
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedCard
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.unit.dp

/**
 * Callers must have a MyPageActions in context. The body never names it, but it stays in scope for
 * the calls made inside, including those in the lazy column's content lambda.
 */
context(actions: MyPageActions)
@Composable
fun storefrontScreen(
    storefrontQueryRoot: StorefrontQueryRoot,
    garrerexApplication: ApplicationWithAsset,
    page: StorefrontPage?,
    selectedMemberCard: MemberCard?,
    onRefresh: () -> Unit,
) {
    // This is the locale's language code, such as "en" or "ja". It is read once here and handed
    // down rather than read again by each item.
    val language = Locale.current.language
    val labels = LocalPageConfig.current.design
    val mobileApp = garrerexApplication.mobileApp
    // When the mobile app has no member card, the screen emits nothing at all, not even the
    // background column.
    val memberCard = mobileApp.memberCard ?: return
    val style = mobileApp.design
    // Composition locals are resolved here, in composable scope, so that storefrontItems gets the
    // context as an ordinary argument.
    val context: Context = LocalContext.current
    ScreenLazyColumn(
        modifier = Modifier.background(AppColors.secondary).fillMaxSize(),
    ) {
        storefrontItems(
            page = page,
            labels = labels,
            storefrontQueryRoot = storefrontQueryRoot,
            garrerexApplication = garrerexApplication,
            onRefresh = onRefresh,
            style = style,
            context = context,
            language = language,
            memberCard = memberCard,
            selectedMemberCard = selectedMemberCard,
        )
    }
}

/**
 * Emits up to four rows in this fixed order: earn points from the summary, earn points from the
 * detail, purchase price from the summary, purchase price from the detail. Each row also returns
 * early when its own field is null. For example, a card whose summary has only earnPoints and
 * which has no detail shows exactly one row.
 */
@Composable fun memberCardSection(
    title: String,
    memberCard: MemberCard,
    onClick: () -> Unit,
) {
    val rankSummary = memberCard.rankSummary
    if (rankSummary != null) {
        earnPointsSummary(title, rankSummary, onClick = { onClick() })
    }
    val rankDetail = memberCard.rankDetail
    if (rankDetail != null) {
        earnPointsDetail(title, rankDetail, onClick = { onClick() })
    }
    // The summary is read again here so that its purchase row is placed after both earn-points
    // rows. The order of the four calls is the vertical order on screen.
    val summaryAgain = memberCard.rankSummary
    if (summaryAgain != null) {
        purchasePriceSummary(title, summaryAgain, onClick = { onClick() })
    }
    if (rankDetail != null) {
        purchasePriceDetail(title, rankDetail, onClick = { onClick() })
    }
}

/**
 * Shows the title and the points still needed on the left, and the approved points with a forward
 * arrow on the right. Nothing is emitted when the summary has no earnPoints.
 */
@Composable private fun earnPointsSummary(
    title: String,
    rankSummary: RankSummary,
    onClick: () -> Unit,
) {
    val labels = LocalPageConfig.current.design
    val earnPoints = rankSummary.earnPoints ?: return
    // clickable comes first so the touch area includes the 16dp padding. background comes before
    // padding so the colour fills the padded area.
    Row(
        modifier = Modifier
            .clickable { onClick() }
            .background(AppColors.cardBackground)
            .padding(16.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column {
            Text(title, style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Bold))
            // The template is the key's toString(). It receives the remaining points and the point
            // name, in that order. With a template such as "%s %s left", 120 and "pt" give "120 pt
            // left". String.format uses the device's default locale.
            Text(
                String.format(
                    LocalizedText.CustomerMemberCardEarnPointUpgrade.toString(),
                    earnPoints.remainingPoints,
                    labels.point.name,
                ),
                style = MaterialTheme.typography.bodySmall,
            )
        }
        // The weighted spacer takes all the free width, which pushes the approved points and the
        // icon to the right edge.
        Spacer(Modifier.weight(1f))
        // The approved points and the unit abbreviation fill the MyPageApprovedPoint template in
        // that order, shown in large type.
        Text(
            String.format(
                LocalizedText.MyPageApprovedPoint.toString(),
                earnPoints.approvedPoints,
                labels.point.pointUnitAbbreviation,
            ),
            style = MaterialTheme.typography.bodyLarge.copy(fontSize = nonScaledSp(24)),
        )
        Spacer(Modifier.width(8.dp))
        // A null content description marks the arrow as decorative, so accessibility services skip
        // it.
        Icon(forwardIcon(), null, Modifier.size(16.dp), tint = AppColors.iconTint)
    }
}

/**
 * Same layout and formatting as earnPointsSummary, but fed from RankDetail. When both the summary
 * and the detail carry earnPoints, both rows appear.
 */
@Composable private fun earnPointsDetail(
    title: String,
    rankDetail: RankDetail,
    onClick: () -> Unit,
) {
    val labels = LocalPageConfig.current.design
    val earnPoints = rankDetail.earnPoints ?: return
    Row(
        modifier = Modifier
            .clickable { onClick() }
            .background(AppColors.cardBackground)
            .padding(16.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column {
            Text(title, style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Bold))
            Text(
                String.format(
                    LocalizedText.CustomerMemberCardEarnPointUpgrade.toString(),
                    earnPoints.remainingPoints,
                    labels.point.name,
                ),
                style = MaterialTheme.typography.bodySmall,
            )
        }
        Spacer(Modifier.weight(1f))
        Text(
            String.format(
                LocalizedText.MyPageApprovedPoint.toString(),
                earnPoints.approvedPoints,
                labels.point.pointUnitAbbreviation,
            ),
            style = MaterialTheme.typography.bodyLarge.copy(fontSize = nonScaledSp(24)),
        )
        Spacer(Modifier.width(8.dp))
        Icon(forwardIcon(), null, Modifier.size(16.dp), tint = AppColors.iconTint)
    }
}

/**
 * Shows how much more must be spent to reach the rank named in the design, and how much has been
 * purchased. It returns without output when purchasePrice is null.
 */
@Composable private fun purchasePriceSummary(
    title: String,
    rankSummary: RankSummary,
    onClick: () -> Unit,
) {
    val labels = LocalPageConfig.current.design
    val language = Locale.current.language
    val purchasePrice = rankSummary.purchasePrice ?: return
    Row(
        modifier = Modifier
            .clickable { onClick() }
            .background(AppColors.cardBackground)
            .padding(16.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column {
            Text(title, style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Bold))
            // Only an exact "en" selects the English rank name. Every other code, "ja" included,
            // yields the Japanese one.
            val isEnglish = language == "en"
            val priceLabels = labels.memberCard
            // Japanese label is also the fallback for other languages
            val priceLabel = if (isEnglish) {
                priceLabels.displayedCustomerRankNameEnglish
            } else if (language == "ja") {
                priceLabels.displayedCustomerRankNameJapanese
            } else {
                priceLabels.displayedCustomerRankNameJapanese
            }
            // The remaining amount is turned into a string and wrapped as JPY whatever the locale.
            // For example, a remainingAmount of 5000 becomes Money("5000", JPY), and its formatted
            // text is the second template argument after the rank name.
            Text(
                String.format(
                    LocalizedText.CustomerMemberCardPurchasePriceUpgrade.toString(),
                    priceLabel,
                    formatPrice(Money(purchasePrice.remainingAmount.toString(), CurrencyCode.JPY), false),
                ),
                style = MaterialTheme.typography.bodySmall,
            )
        }
        Spacer(Modifier.weight(1f))
        // The purchased amount goes through the same JPY formatting and is shown in large type on
        // the right.
        Text(
            formatPrice(Money(purchasePrice.purchasedAmount.toString(), CurrencyCode.JPY), false),
            style = MaterialTheme.typography.bodyLarge.copy(fontSize = nonScaledSp(24)),
        )
        Spacer(Modifier.width(8.dp))
        Icon(forwardIcon(), null, Modifier.size(16.dp), tint = AppColors.iconTint)
    }
}

/**
 * Same layout and rank-name selection as purchasePriceSummary, but fed from RankDetail. It is
 * skipped when the detail has no purchasePrice.
 */
@Composable private fun purchasePriceDetail(
    title: String,
    rankDetail: RankDetail,
    onClick: () -> Unit,
) {
    val labels = LocalPageConfig.current.design
    val language = Locale.current.language
    val purchasePrice = rankDetail.purchasePrice ?: return
    Row(
        modifier = Modifier
            .clickable { onClick() }
            .background(AppColors.cardBackground)
            .padding(16.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column {
            Text(title, style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Bold))
            val isEnglish = language == "en"
            val priceLabels = labels.memberCard
            // Japanese label is also the fallback for other languages
            val priceLabel = if (isEnglish) {
                priceLabels.displayedCustomerRankNameEnglish
            } else if (language == "ja") {
                priceLabels.displayedCustomerRankNameJapanese
            } else {
                priceLabels.displayedCustomerRankNameJapanese
            }
            Text(
                String.format(
                    LocalizedText.CustomerMemberCardPurchasePriceUpgrade.toString(),
                    priceLabel,
                    formatPrice(Money(purchasePrice.remainingAmount.toString(), CurrencyCode.JPY), false),
                ),
                style = MaterialTheme.typography.bodySmall,
            )
        }
        Spacer(Modifier.weight(1f))
        Text(
            formatPrice(Money(purchasePrice.purchasedAmount.toString(), CurrencyCode.JPY), false),
            style = MaterialTheme.typography.bodyLarge.copy(fontSize = nonScaledSp(24)),
        )
        Spacer(Modifier.width(8.dp))
        Icon(forwardIcon(), null, Modifier.size(16.dp), tint = AppColors.iconTint)
    }
}

/**
 * Wraps the colour in a SolidColor brush because BorderStroke takes a Brush. It is used for the
 * outlined card's border.
 */
private fun solidBorder(label: Color, width: androidx.compose.ui.unit.Dp): BorderStroke {
    return BorderStroke(width, SolidColor(label))
}

/**
 * Unlike storefrontScreen, this takes the actions as an ordinary parameter and passes them on to
 * the sheet. Nothing is shown when the app has no member card. skipPartiallyExpanded makes the
 * sheet open straight to full height.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable fun pointHistorySection(
    actions: MyPageActions,
    pointHistoryQueryRoot: PointHistoryQueryRoot?,
    garrerexApplication: ApplicationWithAsset,
    onRefresh: () -> Unit,
) {
    val labels = LocalPageConfig.current.design
    val memberCard = garrerexApplication.mobileApp.memberCard ?: return
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()
    // The flag is the only switch for the sheet. A tap on the card sets it, and either a dismiss
    // request or the sheet's own close callback clears it.
    var showSheet by remember { mutableStateOf(false) }
    // The bottom sheet exists in composition only while the flag is true, so clearing the flag
    // removes it.
    if (showSheet) {
        ModalBottomSheet(
            onDismissRequest = { showSheet = false },
            sheetState = sheetState,
        ) {
            // The coroutine scope and sheet state go to pointHistorySheet along with a close
            // callback that clears the same flag used for dismiss.
            pointHistorySheet(actions, scope, sheetState, onClose = { showSheet = false })
        }
    }
    // padding is applied before clickable, so the outer 16dp margin is not part of the tap target.
    OutlinedCard(
        modifier = Modifier.padding(16.dp).clickable { showSheet = true },
        border = solidBorder(AppColors.secondary, 1.dp),
    ) {
        // The card body gets the application, design, member card, an optional point-history query
        // root (which may be null) and the refresh callback.
        pointHistoryCard(garrerexApplication, labels, memberCard, pointHistoryQueryRoot, onRefresh)
    }
}
