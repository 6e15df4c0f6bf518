@file:JvmName("DetailScreens")

package app.membercard.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.actions.WebBackAction
import app.mypage.MyPageActions
import app.navigation.EndpointPair.primary as LocalMobileApp
import app.navigation.WebPage
import app.ui.theme.appTypography
import app.ui3.PageStateDefault
import app.ui3.PageStateHolder
import app.ui3.PageStateSaver
import app.ui3.PageWebView
import app.ui3.WebViewSetup

/**
 * The web page screen (route WebPage, which ComposableRouteBuilder kinds 9 and 20 decode as
 * ListState): the page at the route's url in a WebView with cookies, JavaScript and DOM storage on.
 * A back button and the page title when the route asks for the button; the titled links of the
 * footer tab whose navigation bar holds the url above the page, a tap loads its link. Back goes
 * back in the page's history while it can.
 */
@Composable
fun show(navigator: MyPageActions, route: WebPage) {
    val state = rememberSaveable(saver = PageStateSaver) { PageStateHolder(PageStateDefault) }
    val app = LocalMobileApp.current
    val links = remember(app, route.url) {
        app.footerTabs.nodes.mapNotNull { it.webNavigationBarItems?.nodes }
            .firstOrNull { nodes -> nodes.any { it.url.value == route.url } }.orEmpty()
    }
    BackHandler(state.canGoBack.value) { WebBackAction(state, state)() }
    Column(Modifier.fillMaxSize()) {
        if (route.backButtonEnabled) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = { navigator.channel.goBack() }) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
                Text(state.pageTitle.value.orEmpty(), style = appTypography().body)
            }
        }
        if (links.isNotEmpty()) {
            Row(Modifier.fillMaxWidth().horizontalScroll(rememberScrollState())) {
                for (link in links) {
                    TextButton(onClick = { state.webView.value?.loadUrl(link.url.value) }) { Text(link.title) }
                }
            }
        }
        PageWebView(state, route.url, Modifier.weight(1f), WebViewSetup())
    }
}
