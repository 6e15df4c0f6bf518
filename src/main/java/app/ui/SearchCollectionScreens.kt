/*
 * Draws one collection group's page from the route's groupId. A single query for that group feeds
 * both the title bar and the list, which sits between the top and bottom bars.
 */
@file:JvmName("MyPageComposables")
@file:JvmMultifileClass
package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.mypage.MyPageActions
import app.api.MobileApp2
import app.api.SearchCollectionGroupRequest
import app.membercard.ui.rememberQuery
import app.navigation.EndpointPair
import app.navigation.SearchCollection as PageRoute
import app.strings.MyPageItemKey

@Composable
fun MyPageActions.SearchCollectionScreen(p: PageRoute) {
    var searchRequested by remember { mutableStateOf(false) }
    if (!searchRequested) {
        searchRequested = true
    }
    // The same result object goes to the top bar and the content, so the title and the rows come
    // from one response and a retry from the content reloads both.
    val s = rememberQuery(client, SearchCollectionGroupRequest(p.groupId))

    // The content receives the scaffold's padding so it is not hidden under the top and bottom
    // bars.
    Scaffold(
        topBar = {
            SearchCollectionTopBar(s)
        },
        bottomBar = {
            SearchCollectionBottomBar()
        },
    ) { padding ->
        SearchCollectionContent(s, padding)
    }
}
