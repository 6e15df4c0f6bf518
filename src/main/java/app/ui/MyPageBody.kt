@file:OptIn(ExperimentalMaterial3Api::class)

package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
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
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.unit.dp
import app.api.DesignFavoriteSetting
import app.api.FavoriteCustomer
import app.api.FavoriteListData
import app.api.FavoriteListQuery
import app.api.FavoriteOfflineStore
import app.api.FavoritePageQuery
import app.api.FavoriteProduct
import app.api.FavoriteResourcePageBlock
import app.api.RemoveShopifyCustomerFavoriteOfflineStoreMutation
import app.api.ResourcePageBlockFavoriteRemoveMutation
import app.membercard.ui.ErrorRetryView
import app.mypage.MyPageActions
import app.navigation.EndpointPair
import app.navigation.Favorite
import app.navigation.ShopifyCustomerLogin
import app.schema.FavoriteType
import app.strings.MyPageItemKey
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy
import kotlinx.coroutines.launch
import schema.RemoveShopifyCustomerFavoriteOfflineStoreInput
import timber.log.Timber

/** The favourites page; RouteComposable calls show with an explicit Composer. */
object MyPageBody {
    /** MyPageBody.Content in a scaffold's padding (MyPageLambda's last kind): nothing in the code says what it shows. */
    fun Content(actions: MyPageActions, modifier: Modifier?, composer: androidx.compose.runtime.Composer, changed: Int, default: Int) = Unit

    /**
     * The favourites page (route Favorite): one tab for the favourite products (or product variants,
     * as the GarrerexFavoritePage query's favoriteType says), one for the favourite offline stores and
     * one for the favourite resource page blocks, each shown and titled as the design's favourite
     * setting says. The lists are the signed-in customer's; a guest is asked to log in. The back
     * button shows only when the route asks for it (the footer tab opens the page without).
     */
    @JvmStatic
    @Composable
    fun show(navigator: MyPageActions, route: Favorite) {
        val setting = EndpointPair.primary.current.designFavoriteSetting
        var data by remember { mutableStateOf<FavoriteListData?>(null) }
        var favoriteType by remember { mutableStateOf(FavoriteType.PRODUCT) }
        var failed by remember { mutableStateOf(false) }
        // Bumped to load the lists again: after a retry and after a store was removed.
        var attempt by remember { mutableIntStateOf(0) }
        LaunchedEffect(attempt) {
            try {
                // Always from the backend: the favourites change on other pages.
                val page = navigator.client.query(FavoritePageQuery()).fetchPolicy(FetchPolicy.NetworkOnly).execute().dataOrThrow()
                favoriteType = page.productFavoriteSetting?.favoriteType ?: FavoriteType.PRODUCT
                data = navigator.client.query(FavoriteListQuery()).fetchPolicy(FetchPolicy.NetworkOnly).execute().dataOrThrow()
            } catch (e: Exception) {
                Timber.e(e, "The favourites page failed to load")
                failed = true
            }
        }
        Column(Modifier.fillMaxSize()) {
            TopAppBar(
                title = { Text(MyPageItemKey.MyPageItemFavoriteProducts.toString()) },
                navigationIcon = {
                    if (route.backButtonEnabled) {
                        IconButton(onClick = { navigator.channel.goBack() }) {
                            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                        }
                    }
                },
            )
            val loaded = data
            when {
                failed -> ErrorRetryView(onRetry = { failed = false; attempt++ })
                loaded == null -> Unit
                loaded.customer == null -> LoginPrompt(navigator)
                else -> FavoriteTabs(navigator, setting, favoriteType, loaded.customer, onChanged = { attempt++ }, onError = { failed = true })
            }
        }
    }
}

/** Asks a guest to log in; the button opens the login page. */
@Composable
private fun LoginPrompt(navigator: MyPageActions) {
    Column(
        Modifier.fillMaxSize().padding(24.dp),
        Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        Alignment.CenterHorizontally,
    ) {
        Text(MyPageItemKey.FavoritePageLoginMessage.toString())
        Button(onClick = { navigator.channel.send(ShopifyCustomerLogin.INSTANCE) }) {
            Text(MyPageItemKey.FavoritePageLogin.toString())
        }
    }
}

/**
 * The tabs the setting turns on, in the order products, stores, resource pages. Titles are the
 * setting's Japanese ones unless the language is English.
 */
@Composable
private fun FavoriteTabs(
    navigator: MyPageActions,
    setting: DesignFavoriteSetting,
    favoriteType: FavoriteType,
    customer: FavoriteCustomer,
    onChanged: () -> Unit,
    onError: () -> Unit,
) {
    val english = Locale.current.language == "en"
    // Each tab: its title and its list.
    val tabs = buildList<Pair<String, @Composable () -> Unit>> {
        if (setting.isDisplayProductFavorite) {
            add((if (english) setting.productFavoriteDisplayTitleEnglish else setting.productFavoriteDisplayTitleJapan) to {
                // The shop's product favourite setting says whether customers mark products or variants.
                val products = if (favoriteType == FavoriteType.PRODUCT_VARIANT) customer.favoriteProductVariants.nodes else customer.favoriteProducts
                FavoriteProductList(setting, products)
            })
        }
        if (setting.isDisplayOfflineStoreFavorite) {
            add((if (english) setting.offlineStoreFavoriteDisplayTitleEnglish else setting.offlineStoreFavoriteDisplayTitleJapan) to {
                FavoriteStoreList(navigator, customer.favoriteOfflineStores, onChanged, onError)
            })
        }
        if (setting.isDisplayResourcePage) {
            add((if (english) setting.resourcePageDisplayTitleEnglish else setting.resourcePageDisplayTitleJapan) to {
                FavoriteResourcePageBlockList(navigator, customer.favoriteResourcePageBlocks, onChanged, onError)
            })
        }
    }
    if (tabs.isEmpty()) return
    var selected by remember { mutableIntStateOf(0) }
    // A single list shows without tabs.
    if (tabs.size > 1) {
        TabRow(selectedTabIndex = selected) {
            tabs.forEachIndexed { index, (title, _) ->
                Tab(selected = selected == index, onClick = { selected = index }, text = { Text(title) })
            }
        }
    }
    tabs[selected.coerceAtMost(tabs.lastIndex)].second()
}

/** The favourite products or variants; with isDisplayProductFavoriteCount, each with how many customers marked it. */
@Composable
private fun FavoriteProductList(setting: DesignFavoriteSetting, products: List<FavoriteProduct>) {
    if (products.isEmpty()) {
        EmptyFavorites()
        return
    }
    LazyColumn(Modifier.fillMaxSize()) {
        items(products, key = { it.id }) { product ->
            Row(Modifier.fillMaxWidth().padding(16.dp), Arrangement.SpaceBetween, Alignment.CenterVertically) {
                Text(product.title, Modifier.weight(1f))
                if (setting.isDisplayProductFavoriteCount) {
                    Text(product.customerFavoriteCount.toString())
                }
            }
            HorizontalDivider()
        }
    }
}

/** The favourite offline stores; removing one takes it off the customer's favourites and reloads the lists. */
@Composable
private fun FavoriteStoreList(
    navigator: MyPageActions,
    stores: List<FavoriteOfflineStore>,
    onChanged: () -> Unit,
    onError: () -> Unit,
) {
    if (stores.isEmpty()) {
        EmptyFavorites()
        return
    }
    val scope = rememberCoroutineScope()
    LazyColumn(Modifier.fillMaxSize()) {
        items(stores, key = { it.id.value }) { store ->
            Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), Arrangement.SpaceBetween, Alignment.CenterVertically) {
                Text(store.name, Modifier.weight(1f))
                TextButton(onClick = {
                    scope.launch {
                        try {
                            val input = RemoveShopifyCustomerFavoriteOfflineStoreInput(store.id)
                            navigator.client.mutation(RemoveShopifyCustomerFavoriteOfflineStoreMutation(input)).execute().dataOrThrow()
                            onChanged()
                        } catch (e: Exception) {
                            Timber.e(e, "RemoveShopifyCustomerFavoriteOfflineStore failed")
                            onError()
                        }
                    }
                }) {
                    Text(MyPageItemKey.FavoritePageRemove.toString())
                }
            }
            HorizontalDivider()
        }
    }
}

/** The favourite resource page blocks, by their titles; removing one takes it off the customer's favourites and reloads the lists. */
@Composable
private fun FavoriteResourcePageBlockList(
    navigator: MyPageActions,
    blocks: List<FavoriteResourcePageBlock>,
    onChanged: () -> Unit,
    onError: () -> Unit,
) {
    if (blocks.isEmpty()) {
        EmptyFavorites()
        return
    }
    val scope = rememberCoroutineScope()
    LazyColumn(Modifier.fillMaxSize()) {
        items(blocks, key = { it.id }) { block ->
            Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), Arrangement.SpaceBetween, Alignment.CenterVertically) {
                Text(block.title, Modifier.weight(1f))
                TextButton(onClick = {
                    scope.launch {
                        try {
                            navigator.client.mutation(ResourcePageBlockFavoriteRemoveMutation(block.id)).execute().dataOrThrow()
                            onChanged()
                        } catch (e: Exception) {
                            Timber.e(e, "ResourcePageBlockFavoriteRemove failed")
                            onError()
                        }
                    }
                }) {
                    Text(MyPageItemKey.FavoritePageRemove.toString())
                }
            }
            HorizontalDivider()
        }
    }
}

@Composable
private fun EmptyFavorites() {
    Text(MyPageItemKey.FavoritePageEmpty.toString(), Modifier.fillMaxWidth().padding(24.dp))
}
