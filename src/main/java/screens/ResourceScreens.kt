@file:JvmName("ResourceScreens")

package screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.analytics.UrlEvent
import app.api.ResourcePageData
import app.api.ResourcePageQuery
import app.ids.AnnouncementMasterId
import app.membercard.ui.ErrorRetryView
import app.membercard.ui.LoadingIndicator
import app.mypage.MyPageActions
import app.navigation.CollectionPage
import app.navigation.OfflineStoreAreas
import app.navigation.ResourcePage
import app.navigation.WebPage
import coil3.compose.AsyncImage
import timber.log.Timber

/**
 * A resource page (RouteComposable kind 4): its name, with a back button when [route] asks for one,
 * and its blocks, each a titled link with an image to a design page, a collection, another resource
 * page, a web page or an offline store brand's areas.
 */
@Composable
fun show(navigator: MyPageActions, route: ResourcePage) {
    var data by remember(route) { mutableStateOf<ResourcePageData?>(null) }
    var failed by remember(route) { mutableStateOf(false) }
    var attempt by remember { mutableIntStateOf(0) }
    LaunchedEffect(route, attempt) {
        try {
            data = navigator.client.query(ResourcePageQuery(route.resourcePageID.value)).execute().dataOrThrow()
        } catch (e: Exception) {
            Timber.e(e, "ResourcePage failed")
            failed = true
        }
    }
    val page = data?.resourcePage
    when {
        failed -> ErrorRetryView(onRetry = { failed = false; attempt++ })
        data == null -> LoadingIndicator()
        else -> LazyColumn(Modifier.fillMaxSize()) {
            item {
                Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                    if (route.backButtonEnabled) {
                        Text("‹", Modifier.clickable { navigator.channel.goBack() }.padding(horizontal = 8.dp))
                    }
                    Text(page?.name.orEmpty(), fontWeight = FontWeight.Bold)
                }
            }
            items(page?.blocks.orEmpty(), key = { it.id }) { block ->
                Row(
                    Modifier.fillMaxWidth().clickable { open(navigator, block) }.padding(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    block.image?.let { AsyncImage(model = it.value, contentDescription = null, modifier = Modifier.size(48.dp)) }
                    Text(block.title, Modifier.padding(horizontal = 8.dp))
                }
            }
        }
    }
}

/** A block tap: the route of its link, with its analytics key reported as a UrlEvent. */
private fun open(navigator: MyPageActions, block: ResourcePageData.Block) {
    navigator.tracker.trackEvent(UrlEvent(block.analyticsKey))
    when (block.__typename) {
        "MobileAppResourcePageBlockShopifyCollection" -> navigator.channel.send(CollectionPage(block.collection!!.shopifyAPIID, true))
        "MobileAppResourcePageBlockResourcePage" ->
            navigator.channel.send(ResourcePage(AnnouncementMasterId(block.resourcePage!!.id), true))
        "MobileAppResourcePageBlockWeb" -> navigator.channel.send(WebPage(block.url!!.value))
        "MobileAppResourcePageBlockOfflineStore" -> navigator.channel.send(OfflineStoreAreas(AnnouncementMasterId(block.brand!!.id)))
        else -> Timber.e("resource page block ${block.__typename} opens nothing yet")
    }
}
