package app.ui

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.AccountBox
import androidx.compose.material.icons.filled.Person
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import G5.vector
import app.api.GarrerexApplication
import app.notify.CustomerActionLambda
import java.util.Locale
import app.api.GarrerexApplicationQuery
import app.customer.CustomerAccessTokenDao
import app.dispatch.asComposable
import app.dispatch.call
import app.membercard.ui.MyPageRow
import app.membercard.ui.rememberQuery
import app.mypage.MyPageActions
import app.mypage.MyPageLambda
import app.mypage2.deleteCacheItem
import app.mypage2.userIdItem
import androidx.lifecycle.lifecycleScope
import app.navigation.actions.NavigationCallback
import app.navigation.CustomerProfile
import app.navigation.CustomAddress
import app.navigation.ShopifyCustomerOrders
import app.storefront.storefrontDataStore
import app.strings.MyPageItemKey
import kotlinx.coroutines.flow.map

/**
 * The my-page list inside its scaffold, its rows drawn by MyPageLambda: a signed-in customer (one with an access
 * token) gets the ticket and QR scan rows (kinds 9, 10), each only while the app's addon for it is installed, and
 * the point change and programme rows, then everyone the favourites row (kind 11), the signed-in customer the logout
 * row (kind 1) and a guest the row that opens the login, then everyone the language (kind 12) and notification
 * settings (kind 2) rows.
 */
@Composable
fun MyPageScaffoldContent(actions: MyPageActions, modifier: Modifier = Modifier) {
    val dataStore = actions.navigator.context.storefrontDataStore
    val token by remember(dataStore) { dataStore.data.map { it[CustomerAccessTokenDao.CUSTOMER_ACCESS_TOKEN_KEY] } }.collectAsState(null)
    val application = rememberQuery(actions.client, GarrerexApplicationQuery()).data?.application
    LazyColumn(modifier) { myPageRows(actions, token != null, application) }
}

/**
 * The my page's rows of MyPageScaffoldContent, for a [signedIn] customer or a guest, after the app's customer actions
 * ([application]'s myPageCustomerActions, each opening what its action names, ActionLambda kind 17); the storefront
 * page lists them under its card.
 */
fun LazyListScope.myPageRows(actions: MyPageActions, signedIn: Boolean, application: GarrerexApplication?) {
    val addon = application?.addon
    for (action in application?.myPageCustomerActions.orEmpty()) {
        val title = if (Locale.getDefault().language == "ja") action.titleJapanese else action.titleEnglish
        item { MyPageRow(action.icon.vector, title, CustomerActionLambda(17, actions, action)) }
    }
    if (signedIn) {
        if (addon?.isTicketInstalled == true) item(content = MyPageLambda(actions, 9).asComposable())
        if (addon?.isQRCodePromotionInstalled == true) item(content = MyPageLambda(actions, 10).asComposable())
        // the customer's point changes (NavigationCallback 28) and member programme (NavigationCallback 23)
        item { MyPageRow(Icons.Filled.DateRange, MyPageItemKey.MyPageItemPointChangeActivities.toString(), NavigationCallback(actions, 28)) }
        item { MyPageRow(Icons.Filled.AccountBox, MyPageItemKey.MyPageItemCustomerProgram.toString(), NavigationCallback(actions, 23)) }
        // the customer's profile (the header's edit button, MyPageLambda kind 7)
        item { MyPageRow(Icons.Filled.Person, MyPageItemKey.MyPageItemCustomerProfile.toString()) { actions.navigator.navigate(CustomerProfile.INSTANCE) } }
        // the customer's addresses
        item { MyPageRow(Icons.Filled.Person, MyPageItemKey.CustomAddressPageTitle.toString()) { actions.navigator.navigate(CustomAddress.INSTANCE) } }
        // the customer's orders
        item { MyPageRow(Icons.Filled.Person, MyPageItemKey.MyPageItemOrders.toString()) { actions.navigator.navigate(ShopifyCustomerOrders.INSTANCE) } }
    }
    item(content = MyPageLambda(actions, 11).asComposable())
    if (signedIn) {
        item(content = MyPageLambda(actions, 1).asComposable())
    } else {
        item { MyPageRow(Icons.Filled.Person, MyPageItemKey.MyPageItemLogin.toString(), NavigationCallback(actions, 10)) }
    }
    item(content = MyPageLambda(actions, 12).asComposable())
    item(content = MyPageLambda(actions, 2).asComposable())
    // the member id (copied) and the delete-cache rows, their messages in the app's snackbar while the page is open
    val scope = actions.navigator.currentBackStackEntry!!.lifecycleScope
    if (signedIn) userIdItem(actions, scope, actions.snackbarHostState)
    deleteCacheItem(scope, actions, actions.snackbarHostState)
}

/** MyPageScaffoldContent as MyPageLambda kind 0 calls it, with an explicit composer. */
@JvmName("MyPageScaffoldContentCall")
fun MyPageScaffoldContent(actions: MyPageActions, modifier: Modifier?, composer: Composer, changed: Int, default: Int) =
    composer.call { MyPageScaffoldContent(actions, if (default and 2 != 0) Modifier else modifier!!) }
