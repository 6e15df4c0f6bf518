package app.membercard.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.api.MemberCardStyle
import app.mypage.MyPageActions
import app.result.QueryResult
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Query
import config.AppProductResult
import model.ProductsByIds
import model.StorefrontProductResult
import productdetail.AssociatedProducts
import productdetail.CompactProductInfo
import productdetail.ContactSection
import productdetail.ProductDescription
import productdetail.ProductRecommendations
import productdetail.countryHolder
import productdetail.customerHolder
import productdetail.storefrontLanguage

// What the product page (ProductPage.Content) reads from its screen context: the Storefront country, language
// and customer (as the product detail reads them), the clients of the product ([fetcher]) and of its app
// product ([configFetcher]), and the back stack entry whose "isShowSnackbar" flag the variants page sets.
val MyPageActions.listenerHolder get() = countryHolder
val MyPageActions.sessionToken get() = customerHolder
val MyPageActions.fetcher get() = client
val MyPageActions.configFetcher get() = client
val MyPageActions.screenContext: NavController get() = navController

/** NavController.getCurrentBackStackEntry under its obfuscated name. */
fun NavController.f(): NavBackStackEntry? = currentBackStackEntry

/** The Storefront language, as the product page reads it from its NavController. */
@Composable
fun NavHostController.currentNavigator(): String = storefrontLanguage.observe()

/** Runs [request] on [repository] as [rememberQuery] does; with [noFetchWhen] nothing is sent. */
@Composable
fun <D : Query.Data> rememberQueryState(repository: ApolloClient, request: Query<D>, noFetchWhen: Boolean = false): QueryResult<D> =
    rememberQuery(repository, request, noFetchWhen)

/**
 * The product page's content (ProductPage.Content places it), once the product and its app product have loaded:
 * ProductDetail's parts as ProductDetailScreen places them, the product's name and price (a tap opens its images,
 * route ProductPage), description, associated products ([itemsState]), recommendations, and the contact section
 * where the design has a text.
 */
@Composable
fun ProductPageContents(
    productState: QueryResult<StorefrontProductResult>,
    configState: QueryResult<AppProductResult>,
    itemsState: QueryResult<ProductsByIds>,
    actions: MyPageActions,
    productShopifyApiId: String,
    design: MemberCardStyle,
) {
    with(actions) {
        val productResult = productState.data
        val product = productResult?.product
        if (productResult != null && configState.data != null && product != null) {
            Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                Box(Modifier.clickable { channel.send(app.navigation.ProductPage(productShopifyApiId)) }) { CompactProductInfo(product) }
                ProductDescription(product)
                itemsState.data?.let { AssociatedProducts(product, it) }
                ProductRecommendations(productResult)
                if (design.product.channelTalkDescription.isNotEmpty()) {
                    ContactSection()
                }
            }
        }
    }
}
