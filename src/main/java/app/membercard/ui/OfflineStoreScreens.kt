/*
 * Shows one offline store, fetched by its id from the network rather than the normalized cache,
 * and lets the customer toggle it as a favourite. The data and failure flag are remembered per
 * route, so opening another store starts from the loading state. The attempt counter keys the
 * effect together with the route, and a retry bumps it. The favourite button runs an add or remove
 * mutation and reports the server's answer back; the page copies that answer into its data, so the
 * label follows it. Store links open through the platform URI handler.
 */
@file:JvmName("OfflineStoreScreens")

package app.membercard.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.OutlinedButton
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
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.api.AddShopifyCustomerFavoriteOfflineStoreMutation
import app.api.OfflineStoreData
import app.api.OfflineStoreQuery
import app.api.RemoveShopifyCustomerFavoriteOfflineStoreMutation
import app.ids.AnnouncementMasterId
import app.mypage.MyPageActions
import app.navigation.OfflineStore
import coil3.compose.AsyncImage
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy
import app.strings.MyPageItemKey
import kotlinx.coroutines.launch
import schema.AddShopifyCustomerFavoriteOfflineStoreInput
import schema.RemoveShopifyCustomerFavoriteOfflineStoreInput
import timber.log.Timber

/**
 * One offline store (ComposableRouteBuilder kind 12, route OfflineStore): its name with a back button,
 * image, brands, postcode and address, phone, office hours and links (map, url1, url2, opened in the
 * browser), and its favourite button (OfflineStoreFavoriteButtonFragment).
 */
@Composable
fun show(navigator: MyPageActions, route: OfflineStore) {
    var data by remember(route) { mutableStateOf<OfflineStoreData?>(null) }
    var failed by remember(route) { mutableStateOf(false) }
    var attempt by remember { mutableIntStateOf(0) }
    // Keyed by both route and attempt, so the query runs on entering, on a new route and on each
    // retry.
    LaunchedEffect(route, attempt) {
        try {
            // With NetworkOnly, each load asks the server and never answers from a cached copy.
            data = navigator.client.query(OfflineStoreQuery(route.offlineStoreId.value)).fetchPolicy(FetchPolicy.NetworkOnly).execute().dataOrThrow()
        } catch (e: Exception) {
            Timber.e(e, "OfflineStore failed")
            failed = true
        }
    }
    val store = data?.offlineStore
    val uriHandler = LocalUriHandler.current
    when {
        failed -> ErrorRetryView(onRetry = { failed = false; attempt++ })
        // The loading check is on data, not store. A response whose offlineStore is null still
        // draws the header, with an empty name and the favourite button, but no details.
        data == null -> LoadingIndicator()
        else -> Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
            Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                Text("‹", Modifier.clickable { navigator.channel.goBack() }.padding(horizontal = 8.dp))
                // weight(1f) gives the name the row's spare width, which pushes the favourite
                // button to the end.
                Text(store?.name.orEmpty(), Modifier.weight(1f), fontWeight = FontWeight.Bold)
                // The callback copies the favourite fragment with the new flag into data. That
                // recomposes the button with the new isFavorite and leaves the store part as it
                // was.
                data?.favorite?.let { favorite ->
                    FavoriteButton(navigator, favorite.id, favorite.isFavorite) { isFavorite -> data = data?.copy(favorite = favorite.copy(isFavorite = isFavorite)) }
                }
            }
            if (store != null) {
                store.image?.let { AsyncImage(model = it.url.value, contentDescription = null, modifier = Modifier.fillMaxWidth().height(200.dp)) }
                Column(Modifier.padding(8.dp)) {
                    Text(store.brands.nodes.joinToString(" / ") { it.name })
                    // The zip gets the postal mark and is joined to the address with a space: zip
                    // 123 and address A give "〒123 A". If both are null, the line is empty.
                    Text(listOfNotNull(store.zip?.let { "〒$it" }, store.address).joinToString(" "))
                    store.phone?.let { Text(it) }
                    store.officeHour?.let { Text(it) }
                    // Null links are skipped, keeping the order map, url1, url2. Each link shows
                    // its raw value and opens it on tap.
                    for (link in listOfNotNull(store.googleMapURL, store.url1, store.url2)) {
                        Text(link.value, Modifier.clickable { uriHandler.openUri(link.value) }.padding(vertical = 4.dp))
                    }
                }
            }
        }
    }
}

/**
 * Adds the store to the customer's favourites, or takes it off them when it is one, and hands on
 * what the server answers; a failed mutation (a guest's, say) leaves the button as it was.
 */
@Composable
private fun FavoriteButton(navigator: MyPageActions, id: AnnouncementMasterId, isFavorite: Boolean, onChanged: (Boolean) -> Unit) {
    // This scope is tied to the composition, so a mutation still in flight is cancelled when the
    // button leaves it.
    val scope = rememberCoroutineScope()
    OutlinedButton(onClick = {
        scope.launch {
            try {
                // The current isFavorite picks the mutation: true removes the store, false adds
                // it. Both branches read isFavorite from the returned store, so onChanged gets the
                // server's value rather than a local flip.
                val offlineStore = if (isFavorite) {
                    val input = RemoveShopifyCustomerFavoriteOfflineStoreInput(id)
                    navigator.client.mutation(RemoveShopifyCustomerFavoriteOfflineStoreMutation(input)).execute().dataOrThrow()
                        .removeShopifyCustomerFavoriteOfflineStore.offlineStore
                } else {
                    val input = AddShopifyCustomerFavoriteOfflineStoreInput(id)
                    navigator.client.mutation(AddShopifyCustomerFavoriteOfflineStoreMutation(input)).execute().dataOrThrow()
                        .addShopifyCustomerFavoriteOfflineStore.offlineStore
                }
                onChanged(offlineStore.isFavorite)
            } catch (e: Exception) {
                Timber.e(e, "offline store favourite failed")
            }
        }
    }) {
        // The label key follows the current state and becomes text through toString.
        Text((if (isFavorite) MyPageItemKey.OfflineStorePageFavorite else MyPageItemKey.OfflineStorePageAddFavorite).toString())
    }
}
