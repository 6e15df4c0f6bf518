@file:JvmName("CheckoutScreens")

package screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.api.CheckoutQuery
import app.api.MultipassRedirectUrlCreateMutation
import app.customer.CustomerAccessTokenDao
import app.graphql.type.CheckoutCustomerAccountCondition
import app.membercard.ui.ErrorRetryView
import app.mypage.MyPageActions
import app.navigation.Checkout
import app.navigation.ShopifyCustomerLogin
import app.navigation.WebPage
import app.storefront.storefrontDataStore
import app.strings.MyPageItemKey
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy
import kotlin.coroutines.cancellation.CancellationException
import timber.log.Timber

/**
 * Checkout of the cart (RouteComposable's default case, route [Checkout]): where the checkout's customer account
 * condition is REQUIRED a guest is asked to log in; a signed-in customer goes on to the web checkout through their
 * multipass URL (signed in on the web shop, with the cart and its point discount), a guest where accounts are
 * optional to the cart's checkout page. The web checkout takes this page's place.
 */
@Composable
fun show(navigator: MyPageActions, route: Checkout) {
    var loginRequired by remember { mutableStateOf(false) }
    var failed by remember { mutableStateOf(false) }
    var attempt by remember { mutableStateOf(0) }
    LaunchedEffect(attempt) {
        try {
            val condition = navigator.client.query(CheckoutQuery()).fetchPolicy(FetchPolicy.NetworkOnly).execute().dataOrThrow()
                .viewer.application.mobileApp.checkout.setting.checkoutCustomerAccountCondition
            val token = CustomerAccessTokenDao(navigator.navigator.context.storefrontDataStore).getCustomerAccessToken()
            val url = when {
                !token.isNullOrBlank() -> navigator.client.mutation(MultipassRedirectUrlCreateMutation(route.checkoutUrl)).execute().dataOrThrow()
                    .mobileAppMultipassRedirectURLCreate.redirectURL?.value ?: route.checkoutUrl
                condition == CheckoutCustomerAccountCondition.REQUIRED -> null
                else -> route.checkoutUrl
            }
            if (url == null) {
                loginRequired = true
            } else {
                navigator.channel.goBack()
                navigator.channel.send(WebPage(url, true, false))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.e(e, "Checkout failed")
            failed = true
        }
    }
    when {
        failed -> ErrorRetryView(onRetry = { failed = false; attempt++ })
        loginRequired -> Column(
            Modifier.fillMaxSize().padding(24.dp),
            Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
            Alignment.CenterHorizontally,
        ) {
            Text(MyPageItemKey.CartPageCheckoutLoginMessage.toString())
            Button(onClick = { navigator.channel.send(ShopifyCustomerLogin.INSTANCE) }) {
                Text(MyPageItemKey.FavoritePageLogin.toString())
            }
        }
    }
}
