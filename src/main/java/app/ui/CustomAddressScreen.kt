/*
 * Shows the signed-in customer's addresses in a scrolling list, with a title bar and back arrow
 * above and an Add address button below. The current access token, the remembered country and the
 * language feed CustomerAddressesQuery. The query state drives the body: its error first, then
 * each address's formatted lines in a block followed by a divider. The add button navigates to
 * CustomAddressCreate.
 */
package app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.membercard.ui.ErrorView
import app.membercard.ui.rememberQuery
import app.mypage.MyPageActions
import app.navigation.CustomAddressCreate
import app.navigation.actions.NavigationCallback
import app.strings.MyPageItemKey

/** The signed-in customer's addresses (route CustomAddress), the default one first; Add address opens the address form. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CustomAddressScreen(actions: MyPageActions) {
    val token = actions.tokenStore.currentToken()?.token
    // Country and language come from the holder and navigator providers, the same pair the address
    // operations take.
    val query = CustomerAddressesQuery(token.orEmpty(), actions.holderProvider.rememberHolder(), actions.navigatorProvider.rememberNavigator())
    // skip is true when no token is stored. The query is then built with an empty string as its
    // token.
    val state = rememberQuery(actions.stateHolder, query, skip = token == null)
    Scaffold(
        topBar = {
            CenterAlignedTopAppBar(
                title = { Text(MyPageItemKey.CustomAddressPageTitle.toString()) },
                navigationIcon = { IconButton(onClick = NavigationCallback(actions, 0)) { Icon(Icons.Filled.ArrowBack, contentDescription = null) } },
            )
        },
        bottomBar = {
            Button(onClick = { actions.navigator.navigate(CustomAddressCreate.INSTANCE) }, modifier = Modifier.fillMaxWidth().padding(16.dp)) {
                Text(MyPageItemKey.CustomAddressPageAdd.toString())
            }
        },
    ) { padding ->
        Column(Modifier.padding(padding).verticalScroll(rememberScrollState())) {
            // Before data arrives, or on failure, data is null and no addresses show; any error is
            // shown above the list.
            state.error?.let { ErrorView(actions, it) }
            // The addresses already arrive with the default first, since CustomerAddressesQuery's
            // adapter sorts them that way.
            state.data?.addresses.orEmpty().forEach { address ->
                Column(Modifier.fillMaxWidth().padding(16.dp)) { address.formatted.forEach { Text(it) } }
                // A divider follows every address, including the last.
                HorizontalDivider()
            }
        }
    }
}
