/*
 * Checks that routes keep their arguments through Compose navigation. The first test builds a
 * NavHost whose destinations decode their own route with toRoute() and append it to a list. It
 * then navigates to each sample route in turn and compares the route it sent with the one most
 * recently appended. The second test uses showRoutes, so a route sent on the actions' channel is
 * carried out by the NavHost. It then checks the error text that screen shows, and that back
 * returns to the start page.
 */
package com.garrerex.android

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import app.ids.AnnouncementMasterId
import app.ids.AnnouncementMasterIdSerializer
import app.navigation.AnnouncementByMasterId
import app.navigation.Cart
import app.navigation.OfflineStore
import app.navigation.ProductVariants
import app.navigation.SerializableNavType
import app.navigation.Start
import androidx.compose.material3.Text
import androidx.compose.runtime.currentComposer
import app.navigation.ComposableRouteBuilderTwo
import app.navigation.ErrorEvent
import org.junit.Assert.assertTrue
import app.product.ProductShopifyApiId
import app.product.ProductShopifyApiIdSerializer
import kotlin.reflect.typeOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Routes with id arguments and a Java class route go through a NavHost and come back by toRoute(). */
@RunWith(RobolectricTestRunner::class)
class RouteArgumentsTest {
    @Test
    fun routesSurviveNavigation() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The type maps tell Navigation how to turn the id types into route argument strings and
        // back; typed destinations whose arguments have custom types cannot be built without one.
        val ids = mapOf(typeOf<AnnouncementMasterId>() to SerializableNavType(AnnouncementMasterIdSerializer))
        val productIds = mapOf(typeOf<ProductShopifyApiId>() to SerializableNavType(ProductShopifyApiIdSerializer))
        lateinit var navController: NavHostController
        // Destinations can recompose and append again, so only the last entry is compared.
        val shown = mutableListOf<Any>()
        activity.setContent {
            navController = rememberNavController()
            NavHost(navController, startDestination = Start.INSTANCE) {
                composable<Start> {}
                composable<AnnouncementByMasterId>(typeMap = ids) { shown += it.toRoute<AnnouncementByMasterId>() }
                composable<OfflineStore>(typeMap = ids) { shown += it.toRoute<OfflineStore>() }
                composable<ProductVariants>(typeMap = productIds) { shown += it.toRoute<ProductVariants>() }
                composable<Cart> { shown += it.toRoute<Cart>() }
            }
        }
        // The arguments hold a slash, ampersand, quotes, spaces, a percent sign and colons, all of
        // which must be escaped in a route string, so equality shows that each one is encoded and
        // decoded back intact.
        val routes = listOf(
            AnnouncementByMasterId("news/1 & \"2\""),
            OfflineStore(AnnouncementMasterId("store 7%")),
            ProductVariants("gid://shopify/Product/42"),
            Cart(false),
        )
        for (route in routes) {
            // Idling first lets the NavHost compose and give the controller its graph before
            // navigate is called.
            shadowOf(Looper.getMainLooper()).idle()
            navController.navigate(route)
            // Idling after navigating composes the new destination, which appends its decoded
            // route.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(route, shown.last())
        }
    }

    /** A route sent on the screen context's channel shows, through its route builder's kind, that kind's screen. */
    @Test
    fun aRouteSentOnTheChannelShowsItsKindsScreen() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // onStart runs inside a LaunchedEffect, so the ErrorEvent is sent only after composition;
        // the channel loop in showRoutes turns it into a navigate call.
        activity.showRoutes(Start.INSTANCE, onStart = { it.channel.send(ErrorEvent("This raffle has ended")) }) { actions ->
            composable<Start> { Text("first page") }
            // The destination runs the route builder for kind 5 directly, passing this scope, the
            // back stack entry, the current composer and no changed flags.
            composable<ErrorEvent> { entry -> ComposableRouteBuilderTwo(actions, 5).invoke(this, entry, currentComposer, 0) }
        }
        // Idling lets both effects run and the navigation finish before the texts are read.
        val screen = AppScreen(activity).idle()
        assertTrue(screen.texts().toString(), "This raffle has ended" in screen.texts())
        screen.back()
        // Back pops the ErrorEvent entry, so only the start page's text remains.
        assertEquals(listOf("first page"), screen.texts())
    }
}
