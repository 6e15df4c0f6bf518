package app.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.platform.LocalContext
import app.customer.CustomerAccessTokenDao
import app.storefront.storefrontDataStore
import customer.CustomerToken

/** The signed-in customer's token as stored by CustomerAccessTokenDao; null for a guest and until it is read. */
@Composable
fun currentCustomerToken(): CustomerToken? {
    val context = LocalContext.current
    val token by produceState<CustomerToken?>(null, context) {
        value = CustomerAccessTokenDao(context.storefrontDataStore).getCustomerAccessToken()?.let { CustomerToken(it) }
    }
    return token
}
