package G5

import androidx.activity.ComponentActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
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
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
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
import app.membercard.ui.show as showRestock
import app.mypage.MyPageActions
import app.mypage2.FooterTabAction
import app.navigation.Account
import app.navigation.CustomerTickets
import app.navigation.ErpAppCustomerPointChangeActivities
import app.navigation.CustomerProgram
import app.navigation.TicketData
import app.navigation.PointLogEvent
import app.showcase.ShowcaseScreens
import app.membercard.ui.TicketIconProvider
import app.navigation.ErpAppCustomerProgram
import app.navigation.EndpointPair
import app.navigation.ProductPage
import app.navigation.ProductRestock
import app.navigation.ProductVariants
import app.navigation.ProductVendor
import app.membercard.ui.show as showVendor
import app.product.ProductShopifyApiId
import app.product.ProductShopifyApiIdSerializer
import app.membercard.ui.ProductVariantsRoute
import app.navigation.ErpAccount
import app.navigation.MyPage
import app.navigation.ShopifyCustomerLogin
import app.ui.CustomerLoginForm
import app.ui.CustomerSignUpContent
import app.navigation.ShopifyCustomerSignUp
import app.navigation.PhoneNumberCountryPicker
import app.ui.PhoneNumberCountryPickerScreen
import app.navigation.CustomerProfile
import app.ui.ProfileScreen
import app.navigation.CustomAddress
import app.navigation.CustomAddressCreate
import app.ui.CustomAddressScreen
import app.ui.AddressFormContent
import app.navigation.ShopifyCustomerOrders
import app.navigation.OrderSummary
import app.ui.CustomerOrdersScreen
import app.ui.OrderDetailScreens
import app.ui.showCustomerTickets
import app.ui.showPointChangeActivities
import app.ui.showCustomerProgram
import app.ui.showErpAppCustomerProgram
import app.membercard.ui.pointsHeader
import app.ids.AnnouncementMasterId
import app.ids.AnnouncementMasterIdSerializer
import app.navigation.AnnouncementByMasterId
import app.navigation.AnnouncementText
import app.navigation.Announcements
import app.navigation.SerializableNavType
import androidx.navigation.navDeepLink
import kotlin.reflect.typeOf
import app.ui.show as showAnnouncements
import app.ui.showCollection
import app.ui.SearchCategoryScreen
import app.navigation.SearchCategory
import app.navigation.Categories
import app.navigation.CollectionPage
import screens.show as showAnnouncement
import app.navigation.Favorite
import app.navigation.Home
import app.navigation.Coupon
import app.navigation.LinkEvent
import app.navigation.MemberCard
import app.navigation.OfflineCoupon
import app.navigation.ShopifyPointLog
import app.navigation.Start
import app.navigation.WebPage
import app.membercard.ui.show as showWebPage
import app.storefront.storefrontDataStore
import app.ui.showPointLogPage
import app.ui.HomeScreens
import app.ui.MyPageBody
import app.navigation.Localization
import app.navigation.NotificationSetting
import app.navigation.Setting
import app.navigation.CustomerQRCodeScanPage
import app.ui.QrScanScreen
import app.ui.LocalizationScreens
import app.ui.NotificationScreens
import app.ui.SettingsScreens
import app.navigation.ResourcePage
import screens.show as showResourcePage
import app.navigation.OfflineStore
import app.navigation.OfflineStoreAreas
import app.navigation.OfflineStoreBrands
import app.membercard.ui.show as showOfflineStore
import app.ui.theme.AppTheme
import app.navigation.Cart
import app.navigation.CartNoshi
import app.navigation.CartNote
import app.navigation.CartReceipt
import app.navigation.ErpCartPageUsePoint
import app.membercard.ui.CartUsePointPage
import app.membercard.ui.NoteScreens
import app.ui.ReceiptScreens
import screens.CartNoshiPage
import screens.show as showCart
import app.navigation.Checkout
import screens.show as showCheckout
import app.ui3.TabRouteNavigator
import com.garrerex.android.R
import pages.show as showMemberCard
import app.membercard.ui.CouponScreens
import app.ui.FormScreens
import types.IconType
import kotlinx.serialization.builtins.serializer
import productdetail.ProductDetailScreen
import timber.log.Timber
import app.navigation.Search
import app.navigation.SearchEvent
import app.navigation.SearchCollection
import app.ui.SearchCollectionScreen
import app.screen.ContentSource
import app.ui.SearchPageContent
import app.ui.SearchResultsComposable
import app.navigation.StaffStart
import app.snapplay.ui.StaffStartScreen
import app.navigation.ProductRaffle
import app.membercard.ui.ProductRafflePage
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
    val navController = rememberNavController()
    val actions = remember(navController) {
        val client = createApiClient(
            MobileAppInstallationIdDao(activity.settingsDataStore),
            CustomerAccessTokenDao(activity.storefrontDataStore),
        )
        MyPageActions(navController, client)
    }
    LaunchedEffect(actions) {
        for (request in actions.channel.requests) {
            // A route whose destination is not in the NavHost yet is logged and dropped.
            try {
                if (request === MyPageActions.Back) navController.popBackStack() else navController.navigate(request)
            } catch (e: IllegalArgumentException) {
                Timber.e(e, "no destination for $request")
            }
        }
    }
    // The chat boots with the plugin key setting (App has initialized the SDK); with no key it stays unbooted.
    LaunchedEffect(Unit) { ChannelIO.boot(BootConfig.create(ChatSupport.pluginKey)) }
    var mobileApp by remember { mutableStateOf<MobileApp2?>(null) }
    var failed by remember { mutableStateOf(false) }
    var attempt by remember { mutableIntStateOf(0) }
    LaunchedEffect(attempt) {
        try {
            mobileApp = actions.client.query(GarrerexAppQuery()).execute().dataOrThrow().viewer.application.mobileApp
        } catch (e: Exception) {
            Timber.e(e, "GarrerexApp failed")
            failed = true
        }
    }
    AppTheme {
        val app = mobileApp
        when {
            app != null -> CompositionLocalProvider(EndpointPair.primary provides app) {
                val selected = remember(app) { mutableStateOf(app.footerTabs.nodes.first()) }
                // A web page shows the footer only when its route asks for it.
                val entry by navController.currentBackStackEntryAsState()
                val showsFooter = entry?.let { if (it.destination.hasRoute<WebPage>()) it.toRoute<WebPage>().showsFooter else null } ?: true
                Scaffold(bottomBar = { if (showsFooter) FooterBar(app, actions, selected) }) { padding ->
                    NavHost(navController, startDestination = Home.INSTANCE, Modifier.padding(padding)) {
                        composable<Start> { StartScreen() }
                        composable<ShopifyCustomerLogin> { with(actions) { CustomerLoginForm() } }
                        composable<ShopifyCustomerSignUp> { with(actions) { CustomerSignUpContent() } }
                        composable<PhoneNumberCountryPicker> { with(actions) { PhoneNumberCountryPickerScreen() } }
                        composable<CustomerProfile> { with(actions) { ProfileScreen() } }
                        composable<CustomAddress> { CustomAddressScreen(actions) }
                        composable<CustomAddressCreate> { AddressFormContent(actions) }
                        composable<ShopifyCustomerOrders> { CustomerOrdersScreen(actions) }
                        composable<OrderSummary> { entry -> OrderDetailScreens.show(actions, entry.toRoute<OrderSummary>()) }
                        composable<MyPage> { with(actions) { pointsHeader() } }
                        composable<Account> { with(actions) { pointsHeader() } }
                        composable<ErpAccount> { with(actions) { pointsHeader() } }
                        composable<Announcements> { entry -> showAnnouncements(actions, entry.toRoute<Announcements>()) }
                        composable<AnnouncementByMasterId>(
                            typeMap = announcementMasterIdType,
                            deepLinks = listOf(navDeepLink<AnnouncementByMasterId>(basePath = "com.garrerex.android://announcement", typeMap = announcementMasterIdType)),
                        ) { entry -> showAnnouncement(actions, entry.toRoute<AnnouncementByMasterId>()) }
                        composable<AnnouncementText> { entry -> showAnnouncement(actions, entry.toRoute<AnnouncementText>()) }
                        composable<Home> { HomeScreens.show(actions) }
                        composable<Setting> { SettingsScreens.show(actions) }
                        composable<NotificationSetting> { NotificationScreens.show(actions) }
                        composable<Localization> { LocalizationScreens.show(actions) }
                        composable<MemberCard> { entry -> showMemberCard(actions, entry.toRoute<MemberCard>()) }
                        composable<ShopifyPointLog> { showPointLogPage(actions, currentComposer, 0) }
                        composable<Coupon> { CouponScreens.show(actions) }
                        composable<OfflineCoupon>(typeMap = mapOf(typeOf<AnnouncementMasterId>() to SerializableNavType(AnnouncementMasterIdSerializer))) { entry ->
                            FormScreens.show(actions, entry.toRoute<OfflineCoupon>())
                        }
                        composable<WebPage> { entry -> showWebPage(actions, entry.toRoute<WebPage>()) }
                        composable<LinkEvent> { entry -> showWebPage(actions, entry.toRoute<LinkEvent>()) }
                        composable<ResourcePage>(typeMap = mapOf(typeOf<AnnouncementMasterId>() to SerializableNavType(AnnouncementMasterIdSerializer))) { entry ->
                            showResourcePage(actions, entry.toRoute<ResourcePage>())
                        }
                        composable<OfflineStoreBrands> { showOfflineStore(actions, OfflineStoreBrands.INSTANCE) }
                        composable<OfflineStoreAreas>(typeMap = mapOf(typeOf<AnnouncementMasterId>() to SerializableNavType(AnnouncementMasterIdSerializer))) { entry ->
                            showOfflineStore(actions, entry.toRoute<OfflineStoreAreas>())
                        }
                        composable<OfflineStore>(typeMap = mapOf(typeOf<AnnouncementMasterId>() to SerializableNavType(AnnouncementMasterIdSerializer))) { entry ->
                            showOfflineStore(actions, entry.toRoute<OfflineStore>())
                        }
                        composable<Favorite> { entry -> MyPageBody.show(actions, entry.toRoute<Favorite>()) }
                        composable<Search> { entry -> with(actions) { SearchPageContent(entry.toRoute<Search>()) } }
                        composable<SearchEvent>(typeMap = contentSourceType) { entry -> with(actions) { SearchResultsComposable(entry.toRoute<SearchEvent>()) } }
                        composable<SearchCollection> { entry -> actions.SearchCollectionScreen(entry.toRoute<SearchCollection>()) }
                        composable<CollectionPage> { entry -> showCollection(actions, entry.toRoute<CollectionPage>()) }
                        composable<SearchCategory> { with(actions) { SearchCategoryScreen(true) } }
                        composable<Categories> { entry -> with(actions) { SearchCategoryScreen(entry.toRoute<Categories>().backButtonEnabled) } }
                        composable<Cart> { entry -> showCart(actions, entry.toRoute<Cart>()) }
                        composable<ErpCartPageUsePoint> { with(actions) { CartUsePointPage() } }
                        composable<CartNote> { NoteScreens.show(actions) }
                        composable<CartNoshi> { CartNoshiPage(actions) }
                        composable<CartReceipt> { ReceiptScreens.show(actions) }
                        composable<Checkout> { entry -> showCheckout(actions, entry.toRoute<Checkout>()) }
                        composable<CustomerQRCodeScanPage> { with(actions) { QrScanScreen() } }
                        // RouteComposable 14 (its gallery ProductPageContent is still out): the product's detail. The
                        // deep link (DeepLinkHandler) carries the id JSON-quoted, so the String id is carried as JSON.
                        composable<ProductPage>(
                            typeMap = productIdType,
                            deepLinks = listOf(navDeepLink<ProductPage>(basePath = "com.garrerex.android://product", typeMap = productIdType)),
                        ) { entry -> with(actions) { ProductDetailScreen(entry.toRoute<ProductPage>().productShopifyAPIID) } }
                        composable<ProductVariants>(typeMap = mapOf(typeOf<ProductShopifyApiId>() to SerializableNavType(ProductShopifyApiIdSerializer))) { entry -> with(actions) { ProductVariantsRoute(entry.toRoute<ProductVariants>()) } }
                        composable<ProductVendor> { entry -> showVendor(actions, entry.toRoute<ProductVendor>()) }
                        composable<ProductRestock> { entry -> showRestock(actions, entry.toRoute<ProductRestock>()) }
                        composable<CustomerTickets> { showCustomerTickets(actions) }
                        composable<ErpAppCustomerPointChangeActivities> { showPointChangeActivities(actions) }
                        composable<CustomerProgram> { showCustomerProgram(actions) }
                        composable<TicketData> { entry -> TicketIconProvider.show(actions, entry.toRoute<TicketData>()) }
                        composable<PointLogEvent> { entry -> ShowcaseScreens.show(actions, entry.toRoute<PointLogEvent>()) }
                        composable<ErpAppCustomerProgram> { showErpAppCustomerProgram(actions) }
                        composable<StaffStart> { StaffStartScreen() }
                        composable<ProductRaffle> { entry -> with(actions) { ProductRafflePage(entry.toRoute<ProductRaffle>()) } }
                    }
                }
            }
            failed -> ErrorRetryView(onRetry = { failed = false; attempt++ })
            else -> StartScreen()
        }
    }
}

private val productIdType = mapOf(typeOf<String>() to SerializableNavType(String.serializer()))

/**
 * The footer tabs of the app config, in their colours; a tap selects the tab and, through
 * FooterTabAction and TabRouteNavigator, opens its page.
 */
@Composable
private fun FooterBar(app: MobileApp2, actions: MyPageActions, selected: MutableState<FooterTab>) {
    val context = LocalContext.current
    val navigate = remember(actions, app) { TabRouteNavigator(actions, app) }
    val iconColor = Color(android.graphics.Color.parseColor(app.footerColor.iconColor))
    NavigationBar(containerColor = Color(android.graphics.Color.parseColor(app.footerColor.backgroundColor))) {
        for (tab in app.footerTabs.nodes) {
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

internal val IconType.vector
    get() = when (this) {
        IconType.HOME -> Icons.Filled.Home
        IconType.SEARCH -> Icons.Filled.Search
        IconType.FAVORITE -> Icons.Filled.Favorite
        IconType.CART -> Icons.Filled.ShoppingCart
        IconType.ANNOUNCEMENT -> Icons.Filled.Notifications
        IconType.MY_PAGE -> Icons.Filled.Person
        IconType.MEMBER_CARD -> Icons.Filled.AccountBox
        IconType.UNKNOWN__ -> Icons.Filled.Star
    }

/** The route argument of type AnnouncementMasterId, carried as JSON. */
private val announcementMasterIdType = mapOf(typeOf<AnnouncementMasterId>() to SerializableNavType(AnnouncementMasterIdSerializer))

/** Shown while the app starts: the logo and the app's name. */
@Composable
private fun StartScreen() {
    Column(Modifier.fillMaxSize(), Arrangement.Center, Alignment.CenterHorizontally) {
        Image(painterResource(R.drawable.logofront), contentDescription = null)
        Text(stringResource(R.string.app_name))
    }
}

/** The search conditions of a route, carried as JSON. */
private val contentSourceType = mapOf(typeOf<ContentSource>() to SerializableNavType(ContentSource.serializer()))
