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
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.analytics.UrlEvent
import app.api.FavoriteBlockRemoveModel
import app.api.ResourcePageBlockFavoriteAddMutation
import app.api.ResourcePageBlockFavoriteRemoveMutation
import app.api.ResourcePageData
import app.api.ResourcePageQuery
import app.ids.AnnouncementMasterId
import app.membercard.ui.ErrorRetryView
import app.membercard.ui.LoadingIndicator
import app.mypage.MyPageActions
import app.navigation.Collection as CollectionPage
import app.navigation.OfflineStoreAreas
import app.navigation.ResourcePage
import app.navigation.WebPage
import coil3.compose.AsyncImage
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * A resource page (RouteComposable kind 4): its name, with a back button when [route] asks for one,
 * and its blocks, each a titled link with an image to a design page, a collection, another resource
 * page, a web page or an offline store brand's areas. A block that shows its favourite mark (♥ when
 * the customer keeps it, else ♡) is added to the favourites or taken off them by a tap on the mark.
 */
@Composable
fun show(navigator: MyPageActions, route: ResourcePage) {
    var data by remember(route) { mutableStateOf<ResourcePageData?>(null) }
    var failed by remember(route) { mutableStateOf(false) }
    var attempt by remember { mutableIntStateOf(0) }
    // What the favourite mutations answered, by block id, over the page as loaded.
    var favorites by remember(route) { mutableStateOf(emptyMap<String, Boolean>()) }
    val scope = rememberCoroutineScope()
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
                    Text(block.title, Modifier.weight(1f).padding(horizontal = 8.dp))
                    if (block.isDisplayedFavorite) {
                        val isFavorite = favorites[block.id] ?: block.isFavorite
                        Text(if (isFavorite) "♥" else "♡", Modifier.clickable {
                            scope.launch {
                                try {
                                    favorites = favorites + toggleFavorite(navigator, block.id, isFavorite).favorites
                                } catch (e: Exception) {
                                    Timber.e(e, "resource page block favourite failed")
                                }
                            }
                        }.padding(horizontal = 8.dp))
                    }
                }
            }
        }
    }
}

/** Takes the block off the customer's favourites when [isFavorite], else adds it; the payload says how the page's blocks stand. */
private suspend fun toggleFavorite(navigator: MyPageActions, blockID: String, isFavorite: Boolean): FavoriteBlockRemoveModel =
    if (isFavorite) {
        navigator.client.mutation(ResourcePageBlockFavoriteRemoveMutation(blockID)).execute().dataOrThrow().mobileAppCustomerFavoriteResourcePageBlockRemove
    } else {
        navigator.client.mutation(ResourcePageBlockFavoriteAddMutation(blockID)).execute().dataOrThrow().mobileAppCustomerFavoriteResourcePageBlockAdd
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
