package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.api.GarrerexApplicationQuery
import app.customer.CustomerAccessTokenDao
import app.membercard.ui.rememberQuery
import app.mypage.MyPageActions
import app.navigation.actions.NavigationCallback
import app.navigation.CustomerProfile
import app.navigation.CustomAddress
import app.navigation.ShopifyCustomerOrders
import app.storefront.storefrontDataStore
import app.strings.MyPageItemKey
import kotlinx.coroutines.flow.map

/**
 * The my-page list inside its scaffold, in MyPageLambda's row order: a signed-in customer (one with an access
 * token) gets the ticket and QR scan rows, each only while the app's addon for it is installed, and the point change
 * and programme rows, then everyone the favourites row, the signed-in customer the logout row and a guest the row
 * that opens the login, then everyone the language and notification settings rows.
 */
@Composable
fun MyPageScaffoldContent(actions: MyPageActions, modifier: Modifier = Modifier) {
    val dataStore = actions.navigator.context.storefrontDataStore
    val token by remember(dataStore) { dataStore.data.map { it[CustomerAccessTokenDao.CUSTOMER_ACCESS_TOKEN_KEY] } }.collectAsState(null)
    val addon = rememberQuery(actions.client, GarrerexApplicationQuery()).data?.application?.addon
    LazyColumn(modifier) {
        if (token != null) {
            // the ticket row (MyPageLambda kind 9), which opens the customer's tickets
            if (addon?.isTicketInstalled == true) item { MyPageRow(MyPageItemKey.MyPageItemTicket, NavigationCallback(actions, 24)) }
            // the QR scan row (kind 10), for the signed-in customer whose points a shop's QR code adds to
            if (addon?.isQRCodePromotionInstalled == true) item { MyPageRow(MyPageItemKey.MyPageItemScan, NavigationCallback(actions, 25)) }
            // the customer's point changes (NavigationCallback 28) and member programme (NavigationCallback 23)
            item { MyPageRow(MyPageItemKey.MyPageItemPointChangeActivities, NavigationCallback(actions, 28)) }
            item { MyPageRow(MyPageItemKey.MyPageItemCustomerProgram, NavigationCallback(actions, 23)) }
            // the customer's profile (the header's edit button, MyPageLambda kind 7)
            item { MyPageRow(MyPageItemKey.MyPageItemCustomerProfile) { actions.navigator.navigate(CustomerProfile.INSTANCE) } }
            // the customer's addresses
            item { MyPageRow(MyPageItemKey.CustomAddressPageTitle) { actions.navigator.navigate(CustomAddress.INSTANCE) } }
            // the customer's orders
            item { MyPageRow(MyPageItemKey.MyPageItemOrders) { actions.navigator.navigate(ShopifyCustomerOrders.INSTANCE) } }
        }
        // favourite products (kind 11)
        item { MyPageRow(MyPageItemKey.MyPageItemFavoriteProducts, NavigationCallback(actions, 26)) }
        if (token != null) {
            item { actions.LogoutItem() }
        } else {
            item { MyPageRow(MyPageItemKey.MyPageItemLogin, NavigationCallback(actions, 10)) }
        }
        // language and currency (kind 12), announcements' notification settings (kind 2)
        item { MyPageRow(MyPageItemKey.MyPageLanguageAndCurrency, NavigationCallback(actions, 27)) }
        item { MyPageRow(MyPageItemKey.MyPageItemAnnouncementsSetting, NavigationCallback(actions, 4)) }
    }
}

@Composable
private fun MyPageRow(title: MyPageItemKey, onClick: () -> Unit) {
    Box(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp)) {
        Text(title.toString(), style = MaterialTheme.typography.bodyMedium)
    }
}
