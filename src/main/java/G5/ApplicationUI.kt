/*
 * Builds the whole Compose UI of the app from one activity. ApplicationUI creates a navigation
 * controller and a MyPageActions around it, then turns that object's requests into navigate or
 * popBackStack calls for as long as it stays composed. Alongside this it loads the mobile app
 * config once per attempt. It shows a start screen while loading and a retry view after a failure.
 * Once loaded, it shows a Scaffold with a FooterBar drawn from the config and a NavHost that maps
 * each route type to its screen. The private type maps at the end tell navigation how to carry
 * route arguments that are not plain primitives.
 */
package G5

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountBox
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Person
import app.membercard.ui.Search
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import app.api.FooterTab
import app.api.GarrerexAppQuery
import app.api.MobileApp2
import app.customer.CustomerAccessTokenDao
import app.device.MobileAppInstallationIdDao
import app.device.settingsDataStore
import app.membercard.ui.ErrorRetryView
import app.membercard.ui.createApiClient
import app.mypage.MyPageActions
import app.mypage2.FooterTabAction
import app.navigation.Account
import app.navigation.CustomerTickets
import app.navigation.ErpAppCustomerPointChangeActivities
import app.navigation.CustomerProgram
import app.navigation.TicketData
import app.navigation.PointLogEvent
import app.navigation.ErpAppCustomerProgram
import app.navigation.EndpointPair
import app.navigation.ProductPage
import app.membercard.ui.ProductPage as ProductDetailPage
import app.navigation.ProductDetail
import app.navigation.ProductRestock
import app.navigation.ProductVariants
import app.navigation.ProductVendor
import app.product.ProductShopifyApiId
import app.product.ProductShopifyApiIdSerializer
import app.navigation.ErpAccount
import app.navigation.AccountEvent
import app.navigation.ErrorEvent
import app.navigation.ComposableRouteBuilderTwo
import app.navigation.RouteComposable
import app.navigation.ComposableRouteBuilder
import app.navigation.CustomerRecord
import app.navigation.OrderSummary
import app.navigation.NoteEvent
import app.navigation.CustomerProfile
import app.navigation.ShopifyCustomerOrders
import app.navigation.CustomAddress
import app.navigation.CustomAddressCreate
import app.navigation.ShowEvent
import app.navigation.CartPageUsePoint
import app.navigation.ListHolder
import app.navigation.Storefront
import app.navigation.NamedValue
import app.navigation.Customer
import app.navigation.TextValue
import app.navigation.ProductSection
import app.navigation.MoreMenu
import screens.StartScreen
import app.navigation.ShopifyCustomerLogin
import app.navigation.ShopifyCustomerSignUp
import app.navigation.PhoneNumberCountryPicker
import app.ids.AnnouncementMasterId
import app.ids.AnnouncementMasterIdSerializer
import app.navigation.AnnouncementByMasterId
import app.navigation.AnnouncementText
import app.navigation.Announcements
import app.navigation.SerializableNavType
import androidx.navigation.navDeepLink
import kotlin.reflect.typeOf
import app.ui.SearchCategoryScreen
import app.navigation.SearchCategory
import app.navigation.Categories
import app.navigation.Collection as CollectionPage
import app.navigation.Favorite
import app.navigation.Home
import app.navigation.Coupon
import app.navigation.LinkEvent
import app.navigation.MemberCard
import app.navigation.OfflineCoupon
import app.navigation.ShopifyPointLog
import app.navigation.Start
import app.navigation.WebPage
import app.storefront.storefrontDataStore
import app.navigation.Localization
import app.navigation.NotificationSetting
import app.navigation.Setting
import app.navigation.CustomerQRCodeScanPage
import app.navigation.ResourcePage
import app.navigation.OfflineStore
import app.navigation.OfflineStoreAreas
import app.navigation.OfflineStoreBrands
import app.ui.theme.AppTheme
import app.navigation.Cart
import app.navigation.CartNoshi
import app.navigation.CartNote
import app.navigation.CartReceipt
import app.navigation.ErpCartPageUsePoint
import app.navigation.Checkout
import app.ui3.TabRouteNavigator
import types.IconType
import kotlinx.serialization.builtins.serializer
import timber.log.Timber
import app.navigation.Search
import app.navigation.SearchEvent
import app.navigation.SearchCollection
import app.screen.ContentSource
import app.navigation.StaffStart
import app.navigation.ProductRaffle
import app.support.ChatSupport
import com.dordavel.channel.plugin.android.BootConfig
import com.dordavel.channel.plugin.android.ChannelIO

/**
 * The root of the app's UI: the theme, the NavController, the screen context that every route
 * builder receives, the app config (GarrerexApp query) provided to the screens, and the NavHost with
 * the app's destinations, which starts at Home once the config has loaded.
 */
@Composable
fun ApplicationUI(activity: ComponentActivity) {
    // Remembered across recompositions, so the back stack and everything built from this
    // controller stay the same between redraws.
    val navController = rememberNavController()
    // Keyed on the controller, so the API client and MyPageActions are built once and rebuilt only
    // if a new controller instance appears. Every screen therefore shares one client and one
    // request stream.
    val actions = remember(navController) {
        // The client gets the installation id store from the settings data store and the customer
        // token store from the storefront data store, both reached through the activity.
        val client = createApiClient(
            MobileAppInstallationIdDao(activity.settingsDataStore),
            CustomerAccessTokenDao(activity.storefrontDataStore),
        )
        MyPageActions(navController, client)
    }
    // Keyed on actions, so the loop restarts only when actions is rebuilt, and leaving composition
    // cancels it.
    LaunchedEffect(actions) {
        // Requests are handled one at a time, in the order the loop receives them, so two quick
        // taps lead to two navigations in sequence.
        for (request in actions.channel.requests) {
            // A route whose destination is not in the NavHost yet is logged and dropped.
            try {
                // Back is compared by identity, so only that exact instance pops the stack. Any
                // other request goes to navigate as a typed route, for example a Cart route pushes
                // the Cart destination registered below.
                if (request === MyPageActions.Back) navController.popBackStack() else navController.navigate(request)
            } catch (e: IllegalArgumentException) {
                Timber.e(e, "no destination for $request")
            }
        }
    }
    // The chat boots with the plugin key setting (App has initialized the SDK); with no key it stays unbooted.
    LaunchedEffect(Unit) { ChannelIO.boot(BootConfig.create(ChatSupport.pluginKey)) }
    // Stays null until the query succeeds. The when below decides the whole screen from it.
    var mobileApp by remember { mutableStateOf<MobileApp2?>(null) }
    // Raised only by a failed query and lowered only by the retry button.
    var failed by remember { mutableStateOf(false) }
    // Bumping this counter is the only way to rerun the query, because the effect below is keyed
    // on it.
    var attempt by remember { mutableIntStateOf(0) }
    // Runs at first composition with attempt 0 and again whenever attempt changes. A success
    // stores the config, which replaces the start screen with the app.
    LaunchedEffect(attempt) {
        try {
            // Any Exception from this call chain, including one thrown by dataOrThrow, lands in
            // the catch. On success the config is read from viewer.application.mobileApp.
            mobileApp = actions.client.query(GarrerexAppQuery()).execute().dataOrThrow().viewer.application.mobileApp
        } catch (e: Exception) {
            Timber.e(e, "GarrerexApp failed")
            // mobileApp stays null here. Because the when below checks mobileApp first, a loaded
            // config always wins over this flag.
            failed = true
        }
    }
    AppTheme {
        // Copied into a local because a delegated state property cannot be smart-cast. The null
        // check in the first branch then makes app non-null inside it.
        val app = mobileApp
        // Order matters. If the config is loaded the app shows; if the query failed the retry view
        // shows; otherwise the start screen shows. For example, after a failed attempt 0 the retry
        // view is shown; a tap clears failed and sets attempt to 1, so the start screen shows
        // while the query reruns.
        when {
            // The provider exists only after loading, so no screen under the NavHost composes
            // before the config is there. Screens read the config from EndpointPair.primary.
            app != null -> CompositionLocalProvider(EndpointPair.primary provides app) {
                // The first footer tab starts selected, and the choice resets whenever a new
                // config object arrives. first throws NoSuchElementException if the config lists
                // no footer tabs.
                val selected = remember(app) { mutableStateOf(app.footerTabs.nodes.first()) }
                // A web page shows the footer only when its route asks for it.
                val entry by navController.currentBackStackEntryAsState()
                // With no entry yet, or on any destination other than WebPage, the inner
                // expression is null and the elvis gives true. On a WebPage it is that route's
                // showsFooter. So a WebPage opened with showsFooter false hides the bar, and going
                // back to Home shows it again.
                val showsFooter = entry?.let { if (it.destination.hasRoute<WebPage>()) it.toRoute<WebPage>().showsFooter else null } ?: true
                // The snackbar host shows messages posted to the state held by actions. The
                // Scaffold's padding is passed to the NavHost so its content stays clear of the
                // footer bar.
                Scaffold(bottomBar = { if (showsFooter) FooterBar(app, actions, selected) }, snackbarHost = { SnackbarHost(actions.snackbarHostState) }) { padding ->
                    NavHost(navController, startDestination = Home.INSTANCE, Modifier.padding(padding)) {
                        // Most registrations follow one pattern. A builder class is made with
                        // actions and a number, then invoked with the NavGraphBuilder scope, the
                        // back stack entry, the current composer and 0 as its changed flags. The
                        // route type on the left and the class and number on the right go
                        // together, so change them as a pair.
                        composable<Start> { entry -> RouteComposable(actions, 25).invoke(this, entry, currentComposer, 0) }
                        composable<ShopifyCustomerLogin> { entry -> RouteComposable(actions, 22).invoke(this, entry, currentComposer, 0) }
                        composable<ShopifyCustomerSignUp> { entry -> RouteComposable(actions, 23).invoke(this, entry, currentComposer, 0) }
                        // ComposableRouteBuilderTwo is called the same way but has its own
                        // numbering, so its 0 is not RouteComposable's 0.
                        composable<PhoneNumberCountryPicker> { entry -> ComposableRouteBuilderTwo(actions, 0).invoke(this, entry, currentComposer, 0) }
                        composable<AccountEvent> { entry -> ComposableRouteBuilderTwo(actions, 1).invoke(this, entry, currentComposer, 0) }
                        composable<Account> { entry -> RouteComposable(actions, 8).invoke(this, entry, currentComposer, 0) }
                        // ComposableRouteBuilder also has its own numbering, separate from the
                        // other two builder classes.
                        composable<ErpAccount> { entry -> ComposableRouteBuilder(actions, 0).invoke(this, entry, currentComposer, 0) }
                        composable<Announcements> { entry -> RouteComposable(actions, 1).invoke(this, entry, currentComposer, 0) }
                        // The route and its deep link use the same type map. An id opened from a
                        // link therefore decodes exactly as one passed through navigate does.
                        composable<AnnouncementByMasterId>(
                            typeMap = announcementMasterIdType,
                            deepLinks = listOf(navDeepLink<AnnouncementByMasterId>(basePath = "com.garrerex.android://announcement", typeMap = announcementMasterIdType)),
                        ) { entry -> RouteComposable(actions, 2).invoke(this, entry, currentComposer, 0) }
                        composable<AnnouncementText> { entry -> RouteComposable(actions, 7).invoke(this, entry, currentComposer, 0) }
                        // Home is the NavHost's start destination, so this builder gives the first
                        // screen shown after the config loads.
                        composable<Home> { entry -> ComposableRouteBuilder(actions, 1).invoke(this, entry, currentComposer, 0) }
                        composable<Setting> { entry -> ComposableRouteBuilder(actions, 7).invoke(this, entry, currentComposer, 0) }
                        composable<NotificationSetting> { entry -> ComposableRouteBuilderTwo(actions, 4).invoke(this, entry, currentComposer, 0) }
                        composable<ErrorEvent> { entry -> ComposableRouteBuilderTwo(actions, 5).invoke(this, entry, currentComposer, 0) }
                        composable<Localization> { entry -> RouteComposable(actions, 10).invoke(this, entry, currentComposer, 0) }
                        composable<MemberCard> { entry -> RouteComposable(actions, 18).invoke(this, entry, currentComposer, 0) }
                        composable<ShopifyPointLog> { entry -> ComposableRouteBuilder(actions, 3).invoke(this, entry, currentComposer, 0) }
                        composable<Coupon> { entry -> ComposableRouteBuilder(actions, 21).invoke(this, entry, currentComposer, 0) }
                        // The type map is built inline here but has the same content as
                        // announcementMasterIdType. Every route whose class holds an
                        // AnnouncementMasterId needs such a map, because type-safe navigation
                        // cannot register a custom argument type without a NavType for it.
                        composable<OfflineCoupon>(typeMap = mapOf(typeOf<AnnouncementMasterId>() to SerializableNavType(AnnouncementMasterIdSerializer))) { entry -> ComposableRouteBuilder(actions, 2).invoke(this, entry, currentComposer, 0) }
                        composable<WebPage> { entry -> ComposableRouteBuilder(actions, 9).invoke(this, entry, currentComposer, 0) }
                        composable<LinkEvent> { entry -> ComposableRouteBuilderTwo(actions, 6).invoke(this, entry, currentComposer, 0) }
                        // This route also holds an AnnouncementMasterId, so it takes the same
                        // inline map.
                        composable<ResourcePage>(typeMap = mapOf(typeOf<AnnouncementMasterId>() to SerializableNavType(AnnouncementMasterIdSerializer))) { entry -> RouteComposable(actions, 4).invoke(this, entry, currentComposer, 0) }
                        composable<OfflineStoreBrands> { entry -> RouteComposable(actions, 5).invoke(this, entry, currentComposer, 0) }
                        // Same inline AnnouncementMasterId map as OfflineCoupon.
                        composable<OfflineStoreAreas>(typeMap = mapOf(typeOf<AnnouncementMasterId>() to SerializableNavType(AnnouncementMasterIdSerializer))) { entry -> ComposableRouteBuilder(actions, 10).invoke(this, entry, currentComposer, 0) }
                        // Same inline AnnouncementMasterId map as OfflineCoupon.
                        composable<OfflineStore>(typeMap = mapOf(typeOf<AnnouncementMasterId>() to SerializableNavType(AnnouncementMasterIdSerializer))) { entry -> ComposableRouteBuilder(actions, 12).invoke(this, entry, currentComposer, 0) }
                        composable<Favorite> { entry -> RouteComposable(actions, 6).invoke(this, entry, currentComposer, 0) }
                        composable<Search> { entry -> RouteComposable(actions, 12).invoke(this, entry, currentComposer, 0) }
                        // SearchEvent carries a ContentSource, so it takes contentSourceType.
                        // ShowEvent below takes the same map.
                        composable<SearchEvent>(typeMap = contentSourceType) { entry -> ComposableRouteBuilderTwo(actions, 3).invoke(this, entry, currentComposer, 0) }
                        composable<SearchCollection> { entry -> RouteComposable(actions, 13).invoke(this, entry, currentComposer, 0) }
                        // The collection's deep link carries its id JSON-quoted, as the product's does.
                        composable<CollectionPage>(
                            typeMap = productIdType,
                            deepLinks = listOf(navDeepLink<CollectionPage>(basePath = "com.garrerex.android://collection", typeMap = productIdType)),
                        ) { entry -> RouteComposable(actions, 28).invoke(this, entry, currentComposer, 0) }
                        composable<SearchCategory> { entry -> ComposableRouteBuilder(actions, 26).invoke(this, entry, currentComposer, 0) }
                        // One of two routes decoded in place rather than by a builder;
                        // ProductDetail is the other. toRoute reads backButtonEnabled from the
                        // entry's arguments, and SearchCategoryScreen runs with actions as its
                        // receiver.
                        composable<Categories> { entry -> with(actions) { SearchCategoryScreen(entry.toRoute<Categories>().backButtonEnabled) } }
                        composable<Cart> { entry -> RouteComposable(actions, 11).invoke(this, entry, currentComposer, 0) }
                        composable<ErpCartPageUsePoint> { entry -> ComposableRouteBuilder(actions, 18).invoke(this, entry, currentComposer, 0) }
                        composable<CartNote> { entry -> ComposableRouteBuilder(actions, 22).invoke(this, entry, currentComposer, 0) }
                        composable<CartNoshi> { entry -> ComposableRouteBuilderTwo(actions, 2).invoke(this, entry, currentComposer, 0) }
                        composable<CartReceipt> { entry -> ComposableRouteBuilder(actions, 6).invoke(this, entry, currentComposer, 0) }
                        // Checkout uses RouteComposable number 29, which is not the same as
                        // ComposableRouteBuilder 29 further down.
                        composable<Checkout> { entry -> RouteComposable(actions, 29).invoke(this, entry, currentComposer, 0) }
                        composable<CustomerQRCodeScanPage> { entry -> ComposableRouteBuilder(actions, 16).invoke(this, entry, currentComposer, 0) }
                        // The product's page, which no builder decodes. The deep link (DeepLinkHandler) carries the id
                        // JSON-quoted, so the String id is carried as JSON.
                        composable<ProductDetail>(
                            typeMap = productIdType,
                            deepLinks = listOf(navDeepLink<ProductDetail>(basePath = "com.garrerex.android://product", typeMap = productIdType)),
                        ) { entry -> ProductDetailPage.Content(actions, entry.toRoute<ProductDetail>().productShopifyAPIID) }
                        // RouteComposable 14: the product's images (ContentSectionKt.ProductPageContent).
                        composable<ProductPage>(typeMap = productIdType) { entry -> RouteComposable(actions, 14).invoke(this, entry, currentComposer, 0) }
                        // ProductVariants needs a NavType for its product id argument, built the
                        // same way as the announcement id's map.
                        composable<ProductVariants>(typeMap = mapOf(typeOf<ProductShopifyApiId>() to SerializableNavType(ProductShopifyApiIdSerializer))) { entry -> RouteComposable(actions, 15).invoke(this, entry, currentComposer, 0) }
                        composable<ProductVendor> { entry -> ComposableRouteBuilder(actions, 24).invoke(this, entry, currentComposer, 0) }
                        composable<ProductRestock> { entry -> ComposableRouteBuilder(actions, 23).invoke(this, entry, currentComposer, 0) }
                        composable<CustomerTickets> { entry -> ComposableRouteBuilder(actions, 17).invoke(this, entry, currentComposer, 0) }
                        // ComposableRouteBuilder 29 belongs to this route. RouteComposable 29
                        // above belongs to Checkout.
                        composable<ErpAppCustomerPointChangeActivities> { entry -> ComposableRouteBuilder(actions, 29).invoke(this, entry, currentComposer, 0) }
                        composable<CustomerProgram> { entry -> ComposableRouteBuilder(actions, 8).invoke(this, entry, currentComposer, 0) }
                        composable<TicketData> { entry -> RouteComposable(actions, 3).invoke(this, entry, currentComposer, 0) }
                        composable<PointLogEvent> { entry -> ComposableRouteBuilder(actions, 15).invoke(this, entry, currentComposer, 0) }
                        composable<ErpAppCustomerProgram> { entry -> RouteComposable(actions, 9).invoke(this, entry, currentComposer, 0) }
                        composable<StaffStart> { entry -> ComposableRouteBuilder(actions, 19).invoke(this, entry, currentComposer, 0) }
                        composable<ProductRaffle> { entry -> RouteComposable(actions, 16).invoke(this, entry, currentComposer, 0) }
                        composable<ListHolder> { entry -> RouteComposable(actions, 0).invoke(this, entry, currentComposer, 0) }
                        composable<Storefront> { entry -> RouteComposable(actions, 17).invoke(this, entry, currentComposer, 0) }
                        composable<NamedValue> { entry -> RouteComposable(actions, 19).invoke(this, entry, currentComposer, 0) }
                        composable<Customer> { entry -> RouteComposable(actions, 20).invoke(this, entry, currentComposer, 0) }
                        composable<TextValue> { entry -> RouteComposable(actions, 21).invoke(this, entry, currentComposer, 0) }
                        composable<CartPageUsePoint> { entry -> RouteComposable(actions, 24).invoke(this, entry, currentComposer, 0) }
                        composable<ProductSection> { entry -> RouteComposable(actions, 26).invoke(this, entry, currentComposer, 0) }
                        composable<MoreMenu> { entry -> RouteComposable(actions, 27).invoke(this, entry, currentComposer, 0) }
                        composable<CustomerRecord> { entry -> ComposableRouteBuilder(actions, 4).invoke(this, entry, currentComposer, 0) }
                        composable<OrderSummary> { entry -> ComposableRouteBuilder(actions, 5).invoke(this, entry, currentComposer, 0) }
                        composable<NoteEvent> { entry -> ComposableRouteBuilder(actions, 11).invoke(this, entry, currentComposer, 0) }
                        composable<CustomerProfile> { entry -> ComposableRouteBuilder(actions, 13).invoke(this, entry, currentComposer, 0) }
                        composable<ShopifyCustomerOrders> { entry -> ComposableRouteBuilder(actions, 14).invoke(this, entry, currentComposer, 0) }
                        composable<CustomAddress> { entry -> ComposableRouteBuilder(actions, 25).invoke(this, entry, currentComposer, 0) }
                        composable<CustomAddressCreate> { entry -> ComposableRouteBuilder(actions, 27).invoke(this, entry, currentComposer, 0) }
                        // Shares contentSourceType with SearchEvent.
                        composable<ShowEvent>(typeMap = contentSourceType) { entry -> ComposableRouteBuilder(actions, 28).invoke(this, entry, currentComposer, 0) }
                    }
                }
            }
            // Clearing failed first moves the when to the start screen. Incrementing attempt
            // relaunches the query effect, so one tap gives exactly one new try.
            failed -> ErrorRetryView(onRetry = { failed = false; attempt++ })
            else -> StartScreen()
        }
    }
}

/**
 * Keyed by typeOf String, so it covers every String property of a route that uses it, not only the
 * id. Each such value is written and read through the String serializer as JSON, so an id abc
 * travels with its surrounding quotes.
 */
private val productIdType = mapOf(typeOf<String>() to SerializableNavType(String.serializer()))

/**
 * The footer tabs of the app config, in their colours; a tap selects the tab and, through
 * FooterTabAction and TabRouteNavigator, opens its page.
 */
@Composable
private fun FooterBar(app: MobileApp2, actions: MyPageActions, selected: MutableState<FooterTab>) {
    // Read here because the click handler runs outside composition and cannot read a composition
    // local itself.
    val context = LocalContext.current
    // Built once per pair of actions and config, and shared by the click handler of every tab.
    val navigate = remember(actions, app) { TabRouteNavigator(actions, app) }
    // parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws IllegalArgumentException on
    // anything else. For example, #FF0000 gives opaque red, which Color then wraps as an ARGB int.
    val iconColor = Color(android.graphics.Color.parseColor(app.footerColor.iconColor))
    // The bar's background comes from the same footer colour settings, parsed the same way.
    NavigationBar(containerColor = Color(android.graphics.Color.parseColor(app.footerColor.backgroundColor))) {
        // Tabs appear in the config's order, so reordering them in the config reorders the bar.
        for (tab in app.footerTabs.nodes) {
            // Selection is decided by equality with selected.value. Only the unselected icon and
            // text colours are overridden, so the selected item keeps the NavigationBarItem
            // default colours.
            NavigationBarItem(
                selected = tab == selected.value,
                onClick = FooterTabAction(tab, context, null, navigate, selected),
                icon = { Icon(tab.icon.vector, contentDescription = null) },
                label = { Text(tab.titleEnglish, maxLines = 1) },
                colors = NavigationBarItemDefaults.colors(unselectedIconColor = iconColor, unselectedTextColor = iconColor),
            )
        }
    }
}

/**
 * The when has no else branch, so adding a value to IconType fails compilation until it is mapped
 * here.
 */
internal val IconType.vector
    get() = when (this) {
        IconType.HOME -> Icons.Filled.Home
        IconType.SEARCH -> Icons.Filled.Search
        IconType.FAVORITE -> Icons.Filled.Favorite
        IconType.CART -> Icons.Filled.ShoppingCart
        IconType.ANNOUNCEMENT -> Icons.Filled.Notifications
        IconType.MY_PAGE -> Icons.Filled.Person
        IconType.MEMBER_CARD -> Icons.Filled.AccountBox
        // The catch-all value UNKNOWN__ gets the star, so a tab with an unlisted icon still shows
        // something.
        IconType.UNKNOWN__ -> Icons.Filled.Star
    }

/** The route argument of type AnnouncementMasterId, carried as JSON. */
private val announcementMasterIdType = mapOf(typeOf<AnnouncementMasterId>() to SerializableNavType(AnnouncementMasterIdSerializer))


/** The search conditions of a route, carried as JSON. */
private val contentSourceType = mapOf(typeOf<ContentSource>() to SerializableNavType(ContentSource.serializer()))
