package app.mypage

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import app.customer.CustomerAccessTokenDao
import app.product.ProductNavigator
import app.storefront.storefrontDataStore
import kotlinx.coroutines.flow.map
import app.common.currentCustomerToken
import app.ui.AddressRegion
import customer.CustomerToken
import java.util.Locale

/** The signed-in customer as the profile screen reads them: [customerId] is the access token the Storefront API knows them by. */
data class SignedInCustomer(val customerId: String)

/** The customer signed in on this device (the stored access token); null for a guest. */
class UserSession(private val context: Context) {
    @Composable
    fun currentUser(): SignedInCustomer? {
        val dataStore = context.storefrontDataStore
        val token by remember(dataStore) { dataStore.data.map { it[CustomerAccessTokenDao.CUSTOMER_ACCESS_TOKEN_KEY] } }.collectAsState(null)
        return token?.let(::SignedInCustomer)
    }
}

/** The signed-in customer's access token, as the address screens read it. */
class TokenStore {
    @Composable
    fun currentToken(): CustomerToken? = currentCustomerToken()
}

/** The customer's country as an address region, as the address screens read it. */
class HolderProvider(private val read: @Composable () -> String) {
    @Composable
    fun rememberHolder(): AddressRegion = read().let { code -> remember(code) { AddressRegion(code, Locale("", code).displayCountry) } }
}

/** The language the app is shown in, as the address screens read it. */
class NavigatorProvider(private val read: @Composable () -> ProductNavigator) {
    @Composable
    fun rememberNavigator(): ProductNavigator = read()
}

/** The customer's country for the Storefront API, as the profile screen reads it. */
class StateHolder(private val read: @Composable () -> String) {
    @Composable
    fun currentState(): String = read()
}

/** The language the app is shown in, as the profile screen reads it. */
class NavigatorHolder(private val read: @Composable () -> ProductNavigator) {
    @Composable
    fun currentNavigator(): ProductNavigator = read()
}
