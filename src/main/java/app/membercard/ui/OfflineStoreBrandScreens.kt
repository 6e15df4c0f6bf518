/*
 * Loads the offline store brands through the screen's GraphQL client and lists them, and a tap on
 * a row sends that brand's areas route on the navigator's channel. Three remembered states drive
 * the page: the fetched data, a failure flag, and an attempt counter that keys the effect. A retry
 * clears the flag and raises the counter, which runs the query again. While there is neither data
 * nor a failure, a loading indicator shows.
 */
@file:JvmName("OfflineStoreBrandScreens")

package app.membercard.ui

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
import androidx.compose.ui.unit.dp
import app.api.OfflineStoreBrandsData
import app.api.OfflineStoreBrandsQuery
import app.mypage.MyPageActions
import app.navigation.OfflineStoreAreas
import app.navigation.OfflineStoreBrands
import coil3.compose.AsyncImage
import timber.log.Timber

/**
 * The offline store brands (route OfflineStoreBrands, opened by a page banner of kind 5): each brand
 * with its image; a tap opens the brand's areas (route OfflineStoreAreas), as ActionTask kind 17 does.
 */
@Composable
fun show(navigator: MyPageActions, route: OfflineStoreBrands) {
    var data by remember { mutableStateOf<OfflineStoreBrandsData?>(null) }
    var failed by remember { mutableStateOf(false) }
    var attempt by remember { mutableIntStateOf(0) }
    // The effect restarts whenever attempt changes, so a move from 0 to 1 after a first failure
    // runs the query a second time. Any exception, including dataOrThrow's when the response has
    // no data, is logged and sets failed.
    LaunchedEffect(attempt) {
        try {
            data = navigator.client.query(OfflineStoreBrandsQuery()).execute().dataOrThrow()
        } catch (e: Exception) {
            Timber.e(e, "OfflineStoreBrands failed")
            failed = true
        }
    }
    val brands = data?.brands
    when {
        // The failure is checked first. Clearing it before raising attempt brings back the loading
        // indicator, since data is still null, while the new query runs.
        failed -> ErrorRetryView(onRetry = { failed = false; attempt++ })
        brands == null -> LoadingIndicator()
        else -> LazyColumn(Modifier.fillMaxSize()) {
            // Rows are keyed by brand id, so the ids must be unique within the list, because
            // LazyColumn rejects duplicate keys.
            items(brands, key = { it.id.value }) { brand ->
                Row(
                    Modifier.fillMaxWidth().clickable { navigator.channel.send(OfflineStoreAreas(brand.id)) }.padding(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // A brand without an image gets only its name.
                    brand.image?.let { AsyncImage(model = it.url.value, contentDescription = null, modifier = Modifier.size(48.dp)) }
                    Text(brand.name, Modifier.padding(horizontal = 8.dp))
                }
            }
        }
    }
}
