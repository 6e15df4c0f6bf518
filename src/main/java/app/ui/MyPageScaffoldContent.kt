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
import app.customer.CustomerAccessTokenDao
import app.mypage.MyPageActions
import app.navigation.actions.NavigationCallback
import app.storefront.storefrontDataStore
import app.strings.MyPageItemKey
import kotlinx.coroutines.flow.map

/**
 * The my-page list inside its scaffold: a signed-in customer (one with an access token) gets the QR
 * scan, ticket, point change, programme and logout rows, a guest the row that opens the login.
 */
@Composable
fun MyPageScaffoldContent(actions: MyPageActions, modifier: Modifier = Modifier) {
    val dataStore = actions.navigator.context.storefrontDataStore
    val token by remember(dataStore) { dataStore.data.map { it[CustomerAccessTokenDao.CUSTOMER_ACCESS_TOKEN_KEY] } }.collectAsState(null)
    LazyColumn(modifier) {
        if (token != null) {
            // the QR scan row (MyPageLambda kind 10), for the signed-in customer whose points a shop's QR code adds to
            item {
                Box(Modifier.fillMaxWidth().clickable(onClick = NavigationCallback(actions, 25)).padding(16.dp)) {
                    Text(MyPageItemKey.MyPageItemScan.toString(), style = MaterialTheme.typography.bodyMedium)
                }
            }
            // the ticket row (MyPageLambda kind 9), which opens the customer's tickets
            item {
                Box(Modifier.fillMaxWidth().clickable(onClick = NavigationCallback(actions, 24)).padding(16.dp)) {
                    Text(MyPageItemKey.MyPageItemTicket.toString(), style = MaterialTheme.typography.bodyMedium)
                }
            }
            // the customer's point changes (NavigationCallback 28) and member programme (NavigationCallback 23)
            item {
                Box(Modifier.fillMaxWidth().clickable(onClick = NavigationCallback(actions, 28)).padding(16.dp)) {
                    Text(MyPageItemKey.MyPageItemPointChangeActivities.toString(), style = MaterialTheme.typography.bodyMedium)
                }
            }
            item {
                Box(Modifier.fillMaxWidth().clickable(onClick = NavigationCallback(actions, 23)).padding(16.dp)) {
                    Text(MyPageItemKey.MyPageItemCustomerProgram.toString(), style = MaterialTheme.typography.bodyMedium)
                }
            }
            item { actions.LogoutItem() }
        } else {
            item {
                Box(Modifier.fillMaxWidth().clickable(onClick = NavigationCallback(actions, 10)).padding(16.dp)) {
                    Text(MyPageItemKey.MyPageItemLogin.toString(), style = MaterialTheme.typography.bodyMedium)
                }
            }
        }
    }
}
