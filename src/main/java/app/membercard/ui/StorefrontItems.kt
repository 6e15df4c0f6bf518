package app.membercard.ui

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.intl.Locale
import app.api.ApplicationWithAsset
import app.api.GarrerexApplication
import app.api.GarrerexApplicationQuery
import app.api.MemberCard
import app.api.MemberCardStyle
import app.api.MemberSettings
import app.api.RankSummary
import app.common.currentCustomerToken
import app.common.isValid
import app.graphql.CustomerQueryRoot
import app.graphql.StorefrontQuery
import app.graphql.StorefrontQueryRoot
import app.mypage.MyPageActions
import app.navigation.ShopifyPointLog
import app.result.QueryResult
import app.ui.myPageRows
import customer.CustomerToken
import kotlinx.coroutines.CoroutineScope

// The parts of the storefront page (storefrontScreen) that its file calls and does not hold.

/**
 * The storefront page's rows: the card with the customer's points (pointHistorySection), the rank rows of
 * [selectedMemberCard] (memberCardSection, which open the point history), then the my page's rows of a signed-in
 * customer. [page] is the screen context the rows navigate with.
 */
context(actions: MyPageActions)
fun LazyListScope.storefrontItems(
    page: MyPageActions?,
    labels: MemberCardStyle,
    storefrontQueryRoot: StorefrontQueryRoot,
    garrerexApplication: ApplicationWithAsset,
    onRefresh: () -> Unit,
    style: MemberSettings,
    context: Context,
    language: String,
    memberCard: MemberCard,
    selectedMemberCard: MemberCard?,
) {
    val navigator = page ?: actions
    item { pointHistorySection(navigator, storefrontQueryRoot.customer, garrerexApplication, onRefresh) }
    val rank = garrerexApplication.mobileApp.customer?.erpAppCustomerRank
    if (selectedMemberCard != null && rank != null) {
        item { memberCardSection(rank.name, selectedMemberCard) { navigator.channel.send(ShopifyPointLog.INSTANCE) } }
    }
    myPageRows(navigator, true, garrerexApplication.mobileApp)
}

/** The point history card's sheet: the member card's sheet, which closes by its button. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun pointHistorySheet(actions: MyPageActions, scope: CoroutineScope, sheetState: SheetState, onClose: () -> Unit) =
    MemberCardSheetContent(scope, sheetState, onClose)

/** The point history card's face: the member card's face for the storefront customer (none before it is in). */
@Composable
fun pointHistoryCard(
    garrerexApplication: ApplicationWithAsset,
    labels: MemberCardStyle,
    memberCard: MemberCard,
    pointHistoryQueryRoot: CustomerQueryRoot?,
    onRefresh: () -> Unit,
) {
    MemberCardFace(garrerexApplication.mobileApp, labels, memberCard, pointHistoryQueryRoot ?: return, onRefresh)
}

/** The rows' forward arrow, the member card's chevron. */
fun forwardIcon(): ImageVector = chevronIcon()

/** The card's settings with the customer's rank progress, when the card shows the rank and the customer has one. */
fun selectedMemberCard(application: GarrerexApplication): MemberCard? {
    val rank = application.customer?.erpAppCustomerRank ?: return null
    if (!application.memberCard.isDisplayedCustomerRank) return null
    return application.memberCard.copy(rankSummary = RankSummary.of(rank))
}

/**
 * The storefront page of a signed-in customer once the application and the Storefront customer are in (pull or the
 * card's refresh loads both again); false, drawing nothing, for a guest or until then.
 */
context(actions: MyPageActions)
@Composable
fun storefrontScreen(
    applicationResult: QueryResult<GarrerexApplicationQuery.Data>,
    storefrontResult: QueryResult<StorefrontQueryRoot>,
    customerToken: CustomerToken?,
): Boolean {
    val root = storefrontResult.data
    val data = applicationResult.data
    if (!isValid(customerToken) || root?.customer == null || data == null) return false
    storefrontScreen(root, data.viewer.application, actions, selectedMemberCard(data.application)) {
        applicationResult.refetch()
        storefrontResult.refetch()
    }
    return true
}

/** The storefront page with its own queries, as MyPageLambda kind 17 draws it in a scaffold's padding. */
context(actions: MyPageActions)
@Composable
fun storefrontScreen(modifier: Modifier) {
    val customerToken = currentCustomerToken()
    val applicationResult = rememberQuery(actions.client, GarrerexApplicationQuery())
    val storefrontResult = rememberQuery(
        actions.client,
        StorefrontQuery(customerToken?.value ?: "", Locale.current.region, Locale.current.language),
        skip = !isValid(customerToken),
    )
    Box(modifier) { storefrontScreen(applicationResult, storefrontResult, customerToken) }
}
