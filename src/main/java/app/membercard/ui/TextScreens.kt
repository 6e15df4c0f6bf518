/*
 * Loads one brand's store areas for the route's brand id and lists them. A LaunchedEffect runs the
 * query and sets either data or failed. The body then picks the error view, a loading indicator or
 * the list from those two states, in that order. Retrying clears failed and raises attempt, which
 * restarts the effect.
 */
@file:JvmName("TextScreens")

package app.membercard.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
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
import app.api.OfflineStoreAreasData
import app.api.OfflineStoreAreasQuery
import app.components.StoreLocationItem
import app.mypage.MyPageActions
import app.navigation.OfflineStoreAreas
import timber.log.Timber

/**
 * The areas of an offline store brand (ComposableRouteBuilder kind 10, route OfflineStoreAreas): the
 * brand's name with a back button, then each area's name and the brand's stores there (StoreLocationItem
 * rows, a tap opens the store).
 */
@Composable
fun show(navigator: MyPageActions, route: OfflineStoreAreas) {
    var data by remember(route) { mutableStateOf<OfflineStoreAreasData?>(null) }
    var failed by remember(route) { mutableStateOf(false) }
    // attempt is remembered without the route key and only acts as a restart trigger: each retry
    // raises it, and the effect below relaunches.
    var attempt by remember { mutableIntStateOf(0) }
    // The effect is cancelled and relaunched whenever the route or attempt changes. data is not
    // cleared on retry, but it is still null after the failure, so the loading indicator shows
    // until the new query ends.
    LaunchedEffect(route, attempt) {
        try {
            data = navigator.client.query(OfflineStoreAreasQuery(route.brandId.value)).execute().dataOrThrow()
        } catch (e: Exception) {
            Timber.e(e, "OfflineStoreAreas failed")
            failed = true
        }
    }
    val brand = data?.brand
    when {
        failed -> ErrorRetryView(onRetry = { failed = false; attempt++ })
        data == null -> LoadingIndicator()
        else -> LazyColumn(Modifier.fillMaxSize()) {
            item {
                Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                    Text("‹", Modifier.clickable { navigator.channel.goBack() }.padding(horizontal = 8.dp))
                    Text(brand?.name.orEmpty(), fontWeight = FontWeight.Bold)
                }
            }
            // A null brand or a null area list leaves only the header row. Store keys join the
            // area id and the store id, so a store listed under two areas still gets distinct
            // keys: area "a1" and store "s9" give "a1s9".
            for (area in brand?.areas.orEmpty()) {
                item(key = area.id) { Text(area.name, Modifier.padding(8.dp), fontWeight = FontWeight.Bold) }
                items(area.offlineStores, key = { area.id + it.id.value }) { store -> StoreLocationItem(navigator, store) }
            }
        }
    }
}
