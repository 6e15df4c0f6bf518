@file:JvmName("MyPageScreensKt")
@file:JvmMultifileClass

package app.membercard.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.unit.dp
import app.analytics.PageView
import app.analytics.trackPageView
import app.api.GarrerexApplicationQuery
import app.common.AppSurface as ScreenBackground
import customer.CustomerToken
import app.common.currentCustomerToken
import app.common.isValid
import app.graphql.StorefrontQuery
import app.graphql.StorefrontQueryRoot
import app.mypage.MyPageActions
import app.navigation.EndpointPair
import app.result.LoadingResult
import app.result.QueryResult
import app.strings.MyPageItemKey
import app.ui.MyPageScaffoldContent

/** Account page: loads the application and, for signed-in customers, the storefront data. */
context(actions: MyPageActions)
@Composable
fun accountPage(
    modifier: Modifier = Modifier,
) {
    // The flag is remembered, so recompositions do not log the page view again; a fresh entry into
    // composition logs it once more.
    var reported by remember { mutableStateOf(false) }
    if (!reported) {
        trackPageView(PageView.ACCOUNT_PAGE)
        reported = true
    }
    val customerToken = currentCustomerToken()
    // A missing token becomes an empty string only so StorefrontQuery can be built; the skip
    // flag, not this value, decides whether the query runs.
    val accessToken = customerToken?.value ?: ""
    val country = Locale.current.region
    val language = Locale.current.language
    val applicationResult = rememberQuery(actions.client, GarrerexApplicationQuery())
    // The storefront query only runs for signed-in customers
    val storefrontResult = rememberQuery(
        actions.client,
        StorefrontQuery(accessToken, country, language),
        skip = !isValid(customerToken),
    )
    // Loading and data follow only the application query; the storefront result goes to the
    // content unchecked, so it may still be loading or disabled there.
    QueryResultScaffold(
        modifier = modifier,
        isLoading = applicationResult is LoadingResult,
        data = applicationResult.data,
    ) {
        accountPageContent(applicationResult, storefrontResult, customerToken)
    }
}

context(actions: MyPageActions)
@Composable
fun pointsHeader() {
    ScreenBackground {
        accountPage()
    }
}

/** While [isLoading] the loading indicator; then [content] once there is [data] (nothing without it). */
@Composable
fun <D> QueryResultScaffold(
    modifier: Modifier,
    isLoading: Boolean,
    data: D?,
    content: @Composable () -> Unit,
) {
    Column(modifier.fillMaxSize()) {
        if (isLoading) LoadingIndicator() else if (data != null) content()
    }
}

/**
 * The account page under its header: a signed-in customer's storefront page (the card, rank rows and my-page
 * rows), else (a guest, or until the customer's data is in) the my-page list.
 */
context(actions: MyPageActions)
@Composable
fun accountPageContent(
    applicationResult: QueryResult<GarrerexApplicationQuery.Data>,
    storefrontResult: QueryResult<StorefrontQueryRoot>,
    customerToken: CustomerToken?,
) {
    if (!storefrontScreen(applicationResult, storefrontResult, customerToken)) MyPageScaffoldContent(actions)
}
