/*
 * Draws the sign-up page's centered top bar, with a title and a back arrow. Every call needs a
 * MyPageActions context in scope, because tapping the arrow calls goBack on that context's
 * channel.
 */
package app.signup

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.mypage.MyPageActions
import app.strings.MyPageItemKey

/** The sign-up page's title bar; the arrow goes back. */
@OptIn(ExperimentalMaterial3Api::class)
context(actions: MyPageActions)
@Composable
fun SignUpTopBar() {
    // The arrow icon has a null content description, so it carries no spoken label.
    CenterAlignedTopAppBar(
        title = { Text(MyPageItemKey.ShopifyCustomerSignUpPageTitle.toString()) },
        navigationIcon = {
            IconButton(onClick = { actions.channel.goBack() }) { Icon(Icons.Filled.ArrowBack, contentDescription = null) }
        },
    )
}
