/*
 * Sends the app-config query through the client that createApiClient builds, to a JDK HttpServer
 * on a free local port. That server answers every /graphql request with one fixed JSON document.
 * The handler records two headers per request, the customer access token and the installation id,
 * so the test can check what the client sends and can count how many requests reached the server.
 * The parsed data is then compared field by field with the JSON. ApiSettings.endpoint is shared,
 * so it points at this server only inside the try and is set back in finally.
 */
package com.garrerex.android

import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.api.ApiSettings
import app.api.GarrerexAppQuery
import app.customer.CustomerAccessTokenDao
import app.device.MobileAppInstallationIdDao
import app.device.settingsDataStore
import app.membercard.ui.createApiClient
import app.schema.WebPageType
import app.storefront.storefrontDataStore
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app-config query through the app's client against a local server that answers GarrerexApp. */
@RunWith(RobolectricTestRunner::class)
class AppConfigQueryTest {
    @Test
    fun readsDesignAndFooterTabs() = runBlocking {
        val headers = mutableListOf<String?>()
        // Port 0 lets the system pick a free port, which the endpoint below reads from
        // server.address after start.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // The request body is never read, so every request gets the same document whatever it
        // asks.
        server.createContext("/graphql") { exchange ->
            headers += exchange.requestHeaders.getFirst("X-Customer-Access-Token")
            headers += exchange.requestHeaders.getFirst("X-Mobile-App-Installation-Id")
            // The declared length is the UTF-8 byte count, not the string length, since each
            // Japanese character in the titles takes three bytes.
            val body = RESPONSE.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            ApiSettings.endpoint = "http://127.0.0.1:${server.address.port}/graphql"
            val context = ApplicationProvider.getApplicationContext<App>()
            // The token is written before the client is built, and headers[0] shows that it
            // reached the request.
            context.storefrontDataStore.edit { it[CustomerAccessTokenDao.CUSTOMER_ACCESS_TOKEN_KEY] = "token-1" }
            val client = createApiClient(
                MobileAppInstallationIdDao(context.settingsDataStore),
                CustomerAccessTokenDao(context.storefrontDataStore),
            )

            // dataOrThrow fails the test at once if the response parses to errors instead of data.
            val data = client.query(GarrerexAppQuery()).execute().dataOrThrow()
            // the second run is answered from the normalized cache, through the query's root selections
            assertEquals(data, client.query(GarrerexAppQuery()).execute().dataOrThrow())
            // Each request adds two entries, so 2 means exactly one request; had the second query
            // gone to the network, this would be 4.
            assertEquals(2, headers.size)
            val app = data.viewer.application.mobileApp

            assertNotNull(app)
            // After the !!, app is smart-cast to non-null for the lines that follow.
            app!!
            // The document's only Points value is pointUnitName, and its isDisplayNameKana is
            // true, so these two checks read those fields through the model's own names.
            assertEquals("Points", app.design.point.name)
            assertEquals(true, app.design.customerProfile.showKana)
            assertEquals(listOf("Home", "Web"), app.footerTabs.nodes.map { it.titleEnglish })
            assertEquals(listOf(WebPageType.HOME, WebPageType.WEB), app.footerTabs.nodes.map { it.page })
            // url is a wrapper type, and value holds its string.
            assertEquals("https://shop.example/news", app.footerTabs.nodes[1].webNavigationBarItems!!.nodes[0].url.value)
            assertEquals("token-1", headers[0])
            // The test writes no installation id, so only its presence is checked.
            assertNotNull(headers[1])
        } finally {
            server.stop(0)
            // Reset even when an assertion fails, so the shared setting does not keep the address
            // of a server that has stopped.
            ApiSettings.endpoint = "https://api.backend.example/graphql"
        }
    }

    private companion object {
        /**
         * One document answers every request. Of its two footer tabs, only the second, Web, has
         * navigation items, which is why the assertions read nodes[1] and its first item.
         */
        val RESPONSE = """
            {"data":{"viewer":{"id":"v1","application":{"id":"a1","mobileApp":{"__typename":"ShopifyMobileApp","id":"m1",
            "mode":"PRODUCTION","isInstalled":true,"customer":null,
            "footerTabs":{"nodes":[
              {"__typename":"ShopifyDesignFooterTab","id":"t1","titleEnglish":"Home","titleJapanese":"ホーム","page":"HOME",
               "webNavigationBarItems":null,"designPage":null,"resourcePage":null,"collection":null,"product":null,"icon":"HOME","iconImageURL":null},
              {"__typename":"ShopifyDesignFooterTab","id":"t2","titleEnglish":"Web","titleJapanese":"ウェブ","page":"WEB",
               "webNavigationBarItems":{"nodes":[{"id":"w1","title":"News","url":"https://shop.example/news"}]},
               "designPage":null,"resourcePage":null,"collection":null,"product":null,"icon":"HOME","iconImageURL":null}]},
            "design":{"id":"d1","color":{"primaryColor":"#1E3A5F"},
              "product":{"id":"p1","taxesIncluded":true,"isDisplayVendor":true,"isDisplayChannelTalk":false,
                "isShowFavoriteButtonAtProductListPage":true,"isDisplayComparedAtPrice":true,"isDisplayLowStockAlert":true,
                "isShowDiscountPercentage":true,"lowStockThreshold":3,"imageRatio":1.0,"imageRatioWidth":1,"imageRatioHeight":1,
                "channelTalkDescription":"","productVariant":{"id":"pv1","isDisplayImage":true}},
              "memberCard":{"id":"mc1","memberIDProviderKind":"SHOPIFY","displayMessage":"","isDisplayed":true,
                "isDisplayedCustomerPoint":true,"isDisplayedExpiresPoint":true,"isDisplayedCustomerRank":true,
                "isDisplayedCustomerPointMultiplier":false,"isDisplayedFavorite":true,
                "displayedCustomerRankNameEnglish":"Rank","displayedCustomerRankNameJapanese":"ランク"},
              "point":{"id":"pt1","pointUnitName":"Points","pointUnitAbbreviation":"pt","pointSystemProviderKind":"VIP_APP"},
              "customerProfile":{"id":"cp1","isDisplayNameKana":true,"isDisplayBirthdate":true,"isDisplayGender":false,"isDisplayPhone":true},
              "merchantSection":{"id":"ms1","items":{"nodes":[]}},
              "cart":{"id":"c1","isDisplayEstimatedOrderPointEnabled":true,"isDisplayReceipt":false,"isDisplayNoshi":false,
                "isDisplayNote":true,"checkoutAgreement":{"id":"ca1","markdown":"","isDisplay":false}},
              "login":{"id":"l1","isDisplaySocialLogin":false},
              "uiConfiguration":{"id":"u1","orderReturnExternalURL":null,"isAvailableCountriesSelectEnabled":false,
                "isSearchBarDisplayed":true,"searchTypes":["PRODUCT"]}},
            "designButton":{"id":"b1","selectOptionsButtonNameJapanese":"選択","selectOptionsButtonNameEnglish":"Select",
              "addToCartButtonTitleJapanese":"カートに追加","addToCartButtonTitleEnglish":"Add to cart"},
            "designProductRecommendation":{"id":"r1","recommendationTitleJapanese":"おすすめ","recommendationTitleEnglish":"Recommended"},
            "designSignup":{"id":"s1","webSignupURL":"https://shop.example/signup"},
            "designLimitCartAddProductVariant":{"id":"lc1","limit":5,"isEnabled":false},
            "designFavoriteSetting":{"id":"f1","isDisplayProductFavorite":true,"isDisplayProductFavoriteCount":false,
              "isDisplayOfflineStoreFavorite":true,"isDisplayResourcePage":false,"productFavoriteDisplayTitleJapan":"商品",
              "productFavoriteDisplayTitleEnglish":"Products","offlineStoreFavoriteDisplayTitleJapan":"店舗",
              "offlineStoreFavoriteDisplayTitleEnglish":"Stores","resourcePageDisplayTitleJapan":"記事","resourcePageDisplayTitleEnglish":"Articles"},
            "footerColor":{"backgroundColor":"#FFFFFF","iconColor":"#1E3A5F"},
            "header":{"backgroundColor":"#FFFFFF","contentColor":"#222222","isColoredIcon":false}}}}}}
        """.trimIndent()
    }
}
