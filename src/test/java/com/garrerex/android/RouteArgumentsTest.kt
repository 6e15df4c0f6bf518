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
        val ids = mapOf(typeOf<AnnouncementMasterId>() to SerializableNavType(AnnouncementMasterIdSerializer))
        val productIds = mapOf(typeOf<ProductShopifyApiId>() to SerializableNavType(ProductShopifyApiIdSerializer))
        lateinit var navController: NavHostController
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
        val routes = listOf(
            AnnouncementByMasterId("news/1 & \"2\""),
            OfflineStore(AnnouncementMasterId("store 7%")),
            ProductVariants("gid://shopify/Product/42"),
            Cart(false),
        )
        for (route in routes) {
            shadowOf(Looper.getMainLooper()).idle()
            navController.navigate(route)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(route, shown.last())
        }
    }
}
