/*
 * Renders the Home tab's design page and acts on taps. HomeScreens.show finds the design page id
 * of the HOME footer tab in the app config and passes it to DesignPageContent. DesignPageContent
 * loads that page and any header tab's page through DesignPageQuery, and loads the header's right
 * action through DesignPageHeaderQuery. It then lists the right action, the information banner,
 * the header tabs and the blocks of the page now shown. Taps go through openUrl, openBanner or the
 * navigator's channel, and some taps first report a UrlEvent to the tracker. The page's right
 * action, banner and tabs always come from the Home page itself; only the blocks follow the
 * selected tab.
 */
package app.ui

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.analytics.UrlEvent
import app.api.BannerBlock
import app.api.CarouselBannerItem
import app.api.DesignPageData
import app.api.DesignPageHeaderQuery
import app.api.DesignPageQuery
import app.api.MobileAppDesignPageCarouselBanner
import app.api.RightAction
import app.ids.AnnouncementMasterId
import app.membercard.ui.ErrorRetryView
import app.membercard.ui.LoadingIndicator
import app.membercard.ui.rememberQuery
import app.mypage.MyPageActions
import app.navigation.Announcements
import app.navigation.Cart
import app.navigation.Collection as CollectionPage
import app.navigation.EndpointPair
import app.navigation.Favorite
import app.navigation.ProductDetail
import app.navigation.ResourcePage
import app.navigation.Search
import app.navigation.WebPage
import app.schema.WebPageType
import app.ui.theme.AppColors
import app.ui.theme.appTypography
import coil3.compose.AsyncImage
import G5.vector
import java.util.Locale
import timber.log.Timber

/**
 * The Home tab: the design page that the app config's Home footer tab names, with the page
 * information banner, the header tabs and the blocks (collections, collection products, carousel
 * banners). A header tab with a design page shows that page in place; the other tabs and the taps on
 * banners and collections open their routes.
 */
object HomeScreens {
    @JvmStatic
    @Composable
    fun show(navigator: MyPageActions) {
        // The first footer tab whose page is HOME is used; later HOME tabs are ignored.
        val homeTab = EndpointPair.primary.current.footerTabs.nodes.firstOrNull { it.page == WebPageType.HOME }
        val designPageID = homeTab?.designPage?.id
        // With no such tab, or a tab without a design page, an error is logged and nothing is
        // drawn.
        if (designPageID == null) {
            Timber.e("the Home footer tab names no design page")
            return
        }
        DesignPageContent(navigator, designPageID)
    }
}

/**
 * The design page [designPageID], loaded through the app's client. Its header tabs stay while a tab's
 * design page shows below them in place of its own blocks. The header's right action, when the design
 * has one, shows above them.
 */
@Composable
fun DesignPageContent(navigator: MyPageActions, designPageID: String) {
    // Keying on designPageID makes a new Home page id reset the selection to that page.
    var shownPageID by remember(designPageID) { mutableStateOf(designPageID) }
    // The Home page's own data is fetched once per designPageID and kept across tab switches,
    // because the banner and tabs are read from it.
    var data by remember(designPageID) { mutableStateOf<DesignPageData?>(null) }
    // Keyed on shownPageID, so every tab switch starts at null and shows the loading indicator
    // until the new page arrives.
    var shownData by remember(shownPageID) { mutableStateOf<DesignPageData?>(null) }
    // Also keyed on shownPageID, so switching tabs clears an earlier failure.
    var failed by remember(shownPageID) { mutableStateOf(false) }
    // Not keyed on anything; a retry increments it only to restart the effect below.
    var attempt by remember { mutableIntStateOf(0) }
    // Runs on first composition and again whenever the shown page or the attempt count changes.
    LaunchedEffect(shownPageID, attempt) {
        try {
            // The Home page is loaded first, even when another tab is selected, and only while
            // data is null, so a retry does not fetch it again. For example, on the first run with
            // shownPageID equal to designPageID, one request fills data and shownData takes the
            // same value.
            if (data == null) data = navigator.client.query(DesignPageQuery(designPageID)).execute().dataOrThrow()
            // Returning to the Page tab reuses data without a new request; any other tab fetches
            // its own page.
            shownData = if (shownPageID == designPageID) data else navigator.client.query(DesignPageQuery(shownPageID)).execute().dataOrThrow()
        } catch (e: Exception) {
            Timber.e(e, "DesignPage failed")
            failed = true
        }
    }
    // The header query runs once per navigator. A failure gives a null action, which hides the
    // button.
    val rightAction by produceState<RightAction?>(null, navigator) {
        value = try {
            navigator.client.query(DesignPageHeaderQuery()).execute().dataOrThrow().viewer.application?.mobileApp?.design?.headerRightAction
        } catch (e: Exception) {
            Timber.e(e, "DesignPageHeader failed")
            null
        }
    }
    // Read from the Home page data, not shownData, so the banner and tabs stay the same whichever
    // tab is shown.
    val mobileApp = data?.viewer?.application?.mobileApp
    when {
        // The retry clears the flag and bumps attempt, which restarts the effect; with data
        // already set, only the shown page is fetched.
        failed -> ErrorRetryView(onRetry = { failed = false; attempt++ })
        // The list waits for the shown page, not for the right action, which may arrive later.
        shownData == null -> LoadingIndicator()
        else -> LazyColumn(Modifier.fillMaxSize()) {
            // The right action sits alone at the end of a full-width row above everything else.
            rightAction?.let { action ->
                item { Row(Modifier.fillMaxWidth(), Arrangement.End) { RightActionButton(navigator, action) } }
            }
            // The banner appears only when its text is non-null.
            mobileApp?.pageInformationBanner?.text?.let { text ->
                item { PageInformationBanner(text, mobileApp.pageInformationBanner) }
            }
            val page = mobileApp?.design?.page
            // A page without header tabs shows its blocks right after the banner.
            if (page != null && page.headerTabs.isNotEmpty()) {
                item {
                    // The Page tab returns to the Home page and a DesignPage tab swaps the shown
                    // page in place; the other kinds leave through the channel or openUrl. Each
                    // branch assumes that its typename's field is set, and a null there throws on
                    // !!.
                    HeaderTabs(page.headerTabs, shownPageID, designPageID) { tab ->
                        val content = tab.content
                        when (content.__typename) {
                            "MobileAppDesignPageHeaderTabContentPage" -> shownPageID = designPageID
                            "MobileAppDesignPageHeaderTabContentDesignPage" -> shownPageID = content.designPage!!.id
                            "MobileAppDesignPageHeaderTabContentResourcePage" ->
                                navigator.channel.send(ResourcePage(AnnouncementMasterId(content.resourcePage!!.id), true))
                            "MobileAppDesignPageHeaderTabContentWeb" ->
                                openUrl(navigator, content.url!!.value, content.isOpenExternalBrowser == true)
                            "MobileAppDesignPageHeaderTabContentCollection" ->
                                navigator.channel.send(CollectionPage(content.collectionShopifyAPIID!!, true))
                            else -> Timber.e("header tab ${content.__typename} opens nothing yet")
                        }
                    }
                }
            }
            // Blocks come from the shown page, so a DesignPage tab replaces the Home blocks while
            // the tabs above stay.
            val shownPage = shownData?.viewer?.application?.mobileApp?.design?.page
            // Blocks are keyed by id, so rows keep their state when the list changes.
            items(shownPage?.blocks.orEmpty(), key = { it.id }) { block -> Block(navigator, block) }
        }
    }
}

/** The header's right action: its icon (the image at iconImageURL when it has one), named by its page; a tap opens the page. */
@Composable
private fun RightActionButton(navigator: MyPageActions, action: RightAction) {
    // A WEB action always opens on the app's web page, never in the browser, and it needs url to
    // be set.
    IconButton(onClick = {
        when (action.page) {
            WebPageType.WEB -> openUrl(navigator, action.url!!.value, false)
            WebPageType.SEARCH -> navigator.channel.send(Search(true))
            WebPageType.FAVORITE -> navigator.channel.send(Favorite(true))
            WebPageType.CART -> navigator.channel.send(Cart(true))
            WebPageType.ANNOUNCEMENT -> navigator.channel.send(Announcements(true))
            else -> Timber.e("header right action ${action.page} opens nothing yet")
        }
    }) {
        // The page type's raw value serves as the button's content description.
        val name = action.page.rawValue
        // An image URL takes precedence over the built-in icon vector.
        if (action.iconImageURL != null) AsyncImage(action.iconImageURL.value, contentDescription = name) else Icon(action.icon.vector, contentDescription = name)
    }
}

/**
 * A colour that is missing or cannot be parsed falls back to a transparent background and an
 * unspecified text colour, so the text keeps the style's colour.
 */
@Composable
private fun PageInformationBanner(text: String, banner: DesignPageData.PageInformationBanner) {
    Text(
        text,
        Modifier.fillMaxWidth().background(parseColor(banner.backgroundColor, Color.Transparent)).padding(12.dp),
        color = parseColor(banner.fontColor, Color.Unspecified),
        style = appTypography().body,
    )
}

/** The header tabs; the one showing is bold (the Page tab while the Home page itself shows). */
@Composable
private fun HeaderTabs(
    tabs: List<DesignPageData.HeaderTab>,
    shownPageID: String,
    designPageID: String,
    onTap: (DesignPageData.HeaderTab) -> Unit,
) {
    // Only a default locale whose language is Japanese picks the Japanese title; every other
    // locale gets the English one.
    val japanese = Locale.getDefault().language == "ja"
    Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp)) {
        for (tab in tabs) {
            // Only Page and DesignPage tabs can be bold, because the other kinds never replace the
            // shown page.
            val shown = when (tab.content.__typename) {
                "MobileAppDesignPageHeaderTabContentPage" -> shownPageID == designPageID
                "MobileAppDesignPageHeaderTabContentDesignPage" -> shownPageID == tab.content.designPage?.id
                else -> false
            }
            // A tap goes to the caller's onTap, which decides whether to swap the page or
            // navigate.
            Text(
                if (japanese) tab.titleJapanese else tab.titleEnglish,
                Modifier.clickable { onTap(tab) }.padding(8.dp),
                fontWeight = if (shown) FontWeight.Bold else FontWeight.Normal,
            )
        }
    }
}

/**
 * Chooses the layout by the block's GraphQL typename; each numbered variant shares its layout with
 * the unnumbered one, and an unknown typename is logged and draws nothing.
 */
@Composable
private fun Block(navigator: MyPageActions, block: DesignPageData.Block) {
    when (block.__typename) {
        "MobileAppDesignPageBlockCarouselBanner" -> LazyRow(Modifier.fillMaxWidth()) {
            // Each banner fills the row's width, and its height comes from imageRatio. For
            // example, an imageRatio of 0.5 gives an aspectRatio of 2, a banner twice as wide as
            // it is tall; a null or non-positive ratio gives a square. The description is the
            // analyticsKey of whichever banner type it is.
            items(block.banners.orEmpty(), key = { it.id.value }) { banner ->
                AsyncImage(
                    model = banner.image.url.value,
                    contentDescription = (banner as? CarouselBannerItem)?.analyticsKey
                        ?: (banner as? MobileAppDesignPageCarouselBanner)?.analyticsKey,
                    modifier = Modifier
                        .fillParentMaxWidth()
                        // imageRatio is height over width
                        .aspectRatio(1f / (block.imageRatio?.toFloat()?.takeIf { it > 0f } ?: 1f))
                        // the banner's place shows while its image loads
                        .background(AppColors.secondary)
                        .clickable { openBanner(navigator, banner) },
                )
            }
        }
        "MobileAppDesignPageBlockCollections", "MobileAppDesignPageBlockCollections2" -> Column(Modifier.padding(8.dp)) {
            // The title needs both showsTitle set to true and a non-null title.
            if (block.showsTitle == true && block.title != null) {
                Text(block.title, fontWeight = FontWeight.Bold)
            }
            // Each collection row runs its own CollectionProductsQuery, so a block with n
            // collections sends n queries.
            for (collection in block.collections.orEmpty()) {
                // the collection's title comes from the Storefront API
                val title = rememberQuery(navigator.client, CollectionProductsQuery(collection.shopifyAPIID, 0)).data?.collection?.title
                // The row stays blank until its query returns a title.
                Text(
                    title.orEmpty(),
                    Modifier.fillMaxWidth().clickable {
                        // The block's analytics key, or an empty string when it has none, is
                        // reported before the collection opens.
                        navigator.tracker.trackEvent(UrlEvent(block.analyticsKey.orEmpty()))
                        navigator.channel.send(CollectionPage(collection.shopifyAPIID, true))
                    }.padding(vertical = 8.dp),
                )
            }
        }
        // The collection's title and its first productDisplayCount products; the title opens the collection, a product its page.
        "MobileAppDesignPageBlockCollectionProducts", "MobileAppDesignPageBlockCollectionProducts2" -> {
            // These blocks require collectionShopifyAPIID, and a missing productDisplayCount is
            // passed as 0.
            val collection = rememberQuery(navigator.client, CollectionProductsQuery(block.collectionShopifyAPIID!!, block.productDisplayCount ?: 0)).data?.collection
            Column(Modifier.padding(8.dp)) {
                Text(
                    collection?.title.orEmpty(),
                    Modifier.fillMaxWidth().clickable {
                        navigator.tracker.trackEvent(UrlEvent(block.analyticsKey.orEmpty()))
                        navigator.channel.send(CollectionPage(block.collectionShopifyAPIID, true))
                    }.padding(vertical = 8.dp),
                    fontWeight = FontWeight.Bold,
                )
                // Products scroll sideways under the title, 16dp apart.
                LazyRow(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                    // Each product shows only its title, and a tap opens its ProductDetail route.
                    items(collection?.products?.nodes.orEmpty(), key = { it.id }) { product ->
                        Text(product.title, Modifier.clickable { navigator.channel.send(ProductDetail(product.id)) }.padding(vertical = 8.dp))
                    }
                }
            }
        }
        else -> Timber.e("unknown design page block ${block.__typename}")
    }
}

/**
 * A banner tap: the route of its kind, and its analytics key reported as a UrlEvent (as the resource
 * page banner of ActionTask does). A plain banner opens nothing.
 */
private fun openBanner(navigator: MyPageActions, banner: BannerBlock) {
    // A design-page banner reports its key and is logged, but it navigates nowhere.
    if (banner is MobileAppDesignPageCarouselBanner) {
        navigator.tracker.trackEvent(UrlEvent(banner.analyticsKey))
        Timber.e("design page banner ${banner.designPage.id}: no design page route yet")
        return
    }
    // Any banner that is not a MobileAppDesignPageCarouselBanner must be a CarouselBannerItem, or
    // this cast throws.
    val item = banner as CarouselBannerItem
    // Here the analytics key is optional and is reported only when present, before the route is
    // chosen.
    item.analyticsKey?.let { navigator.tracker.trackEvent(UrlEvent(it)) }
    // Each kind opens the route named by its typename and reads a field that has to be set for it;
    // a Plain banner stops after the report.
    when (item.__typename) {
        "MobileAppDesignPageBlockCarouselBannerWeb" -> openUrl(navigator, item.url!!.value, item.isOpenExternalBrowser == true)
        "MobileAppDesignPageBlockCarouselBannerCollection" -> navigator.channel.send(CollectionPage(item.collectionShopifyAPIID!!, true))
        "MobileAppDesignPageBlockCarouselBannerResourcePage" ->
            navigator.channel.send(ResourcePage(AnnouncementMasterId(item.resourcePage!!.id), true))
        "MobileAppDesignPageBlockCarouselBannerPlain" -> Unit
        else -> Timber.e("banner ${item.__typename} opens nothing yet")
    }
}

/** A web link: in the browser when [external], else on the app's web page. */
private fun openUrl(navigator: MyPageActions, url: String, external: Boolean) {
    // The external branch starts an ACTION_VIEW intent from the navigator's context, and
    // FLAG_ACTIVITY_NEW_TASK lets that start work from a context that is not an Activity.
    if (external) {
        navigator.navigator.context.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    } else {
        // The in-app branch sends a WebPage route through the channel instead.
        navigator.channel.send(WebPage(url))
    }
}

/**
 * android.graphics.Color.parseColor accepts forms such as "#RRGGBB", "#AARRGGBB" and a few colour
 * names, and throws on anything else. runCatching turns that throw into the default, so "#FF0000"
 * gives opaque red while "FF0000", without its #, gives the default.
 */
private fun parseColor(hex: String?, default: Color): Color =
    hex?.let { runCatching { Color(android.graphics.Color.parseColor(it)) }.getOrNull() } ?: default
