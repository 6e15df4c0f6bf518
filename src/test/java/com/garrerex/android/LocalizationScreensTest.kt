/*
 * Checks the language screen: opened from the settings page as a guest, it lists both languages,
 * and choosing one returns to settings and stores the code.
 */
package com.garrerex.android

import app.product.ProductNavigator
import app.storefront.LanguageCodeCollector
import app.storefront.LanguageCodeRepository
import app.storefront.storefrontDataStore
import com.garrerex.stub.BackendServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The language screen (route Localization), reached from the settings page: the chosen language is stored where LanguageCodeRepository reads it. */
@RunWith(RobolectricTestRunner::class)
class LocalizationScreensTest {
    /**
     * Started with each test instance and stopped after each test.
     */
    private val server = BackendServer().start()

    @After
    fun stop() = server.stop()

    @Test
    fun choosingALanguageStoresIt() {
        val screen = openSettings(server.url, null).tap("My page language and currency")
        assertTrue(screen.texts().toString(), screen.texts().containsAll(listOf("日本語", "English")))

        screen.tap("日本語")

        // back on the settings page
        assertTrue(screen.texts().toString(), "Terms of use" in screen.texts())

        // A fresh repository over the activity's DataStore reads JA, so the choice was written to
        // storage and not just held by the screen.
        val repository = LanguageCodeRepository(screen.activity.storefrontDataStore, ProductNavigator.EN)
        assertEquals(ProductNavigator.JA, runBlocking { LanguageCodeCollector(repository).collect() })
    }
}
