package app.ui

import android.webkit.CookieManager
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.datastore.preferences.core.edit
import app.api.MemberCardStyle
import app.customer.CustomerAccessTokenDao
import app.mypage.MyPageActions
import app.navigation.Account.INSTANCE as Account
import app.navigation.ErpAccount.INSTANCE as ErpAccount
import app.storefront.storefrontDataStore
import app.strings.MyPageItemKey
import com.apollographql.apollo.cache.normalized.apolloStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The logout dialog's question. */
@Composable
fun LogoutDialogTitle() {
    Text(MyPageItemKey.MyPageItemLogout.toString())
}

@Composable
fun LogoutDismissButton(onDismiss: () -> Unit) {
    TextButton(onClick = onDismiss) { Text(MyPageItemKey.Cancel.toString()) }
}

/**
 * Logs out: the customer's token, the cookies and the cached answers are cleared, then the account
 * page of the app's point system opens, now as a guest's.
 */
context(actions: MyPageActions)
@Composable
fun LogoutConfirmButton(scope: CoroutineScope, app: MemberCardStyle) {
    TextButton(onClick = { scope.launch { logout(app) } }) { Text(MyPageItemKey.Ok.toString()) }
}

context(actions: MyPageActions)
suspend fun logout(app: MemberCardStyle) {
    actions.navigator.context.storefrontDataStore.edit { it.remove(CustomerAccessTokenDao.CUSTOMER_ACCESS_TOKEN_KEY) }
    CookieManager.getInstance().removeAllCookies(null)
    actions.client.apolloStore.clearAll()
    // As the code's logout branch has it: point system 0 opens ErpAccount, 1 Account.
    when (app.point.pointSystemProviderKind.ordinal) {
        0 -> actions.channel.send(ErpAccount)
        1 -> actions.channel.send(Account)
        2 -> Unit
        else -> throw NoWhenBranchMatchedException()
    }
}
