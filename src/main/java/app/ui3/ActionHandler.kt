/*
 * Dispatches on a kind fixed at construction to one of many unrelated one-argument behaviors:
 * mapping a gender choice to a localized key string, reading stored preference values, converting
 * product query results into product lists through ProductMapper, registering JSON element names
 * on a builder, setting fetch policies, configuring a client's pipelines, or just casting the
 * argument and returning Unit. The argument's required type depends on kind, and a wrong type
 * throws ClassCastException. Kinds outside 0 to 28 return Unit.
 */
package app.ui3

import android.content.Context
import android.os.Bundle
import android.webkit.CookieManager
import android.webkit.WebView
import app.fragment.ProductFragment
import app.graphql.CollectionProductsData
import app.graphql.FavoriteProductsData
import app.graphql.RecommendedProductsData
import app.graphql.SearchProductsData
import app.layout.ItemChoice
import app.localization.MyPageItemKey
import app.mapper.ProductMapper
import app.navigation.ValueProvider
import app.storage.PreferenceStore
import com.dordavel.channel.plugin.android.util.Utils
import io.channel.plugin.android.model.api.ChannelOperation

class ActionHandler(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // A null or unmatched choice falls to the empty string; ItemChoice.Woman, for example,
            // yields the text of the Woman sign-up key.
            0 -> when (p1 as ItemChoice?) {
                ItemChoice.Man -> MyPageItemKey.ShopifyCustomerSignUpPageGenderMan.toString()
                ItemChoice.Woman -> MyPageItemKey.ShopifyCustomerSignUpPageGenderWoman.toString()
                ItemChoice.Other -> MyPageItemKey.ShopifyCustomerSignUpPageGenderOther.toString()
                else -> ""
            }
            1 -> {
                // The cast only checks that the argument is a String, throwing otherwise; the
                // result is Unit.
                p1 as String
                Unit
            }
            2 -> {
                p1 as String
                Unit
            }
            3 -> PageStateRestore()(p1)
            4 -> {
                p1 as WebView
                Unit
            }
            5 -> {
                p1 as WebView
                Unit
            }
            6 -> WebViewSetup()(p1)
            7 -> (p1 as ChannelOperation).getDefaultOperation()
            8 -> {
                // Registers five names, each paired with a ValueProvider of kinds 9 through 13 in
                // order, an empty list and false.
                val builder = p1 as pg.a_2
                builder.a("JsonPrimitive", sg.q_2(ValueProvider(9)), emptyList(), false)
                builder.a("JsonNull", sg.q_2(ValueProvider(10)), emptyList(), false)
                builder.a("JsonLiteral", sg.q_2(ValueProvider(11)), emptyList(), false)
                builder.a("JsonObject", sg.q_2(ValueProvider(12)), emptyList(), false)
                builder.a("JsonArray", sg.q_2(ValueProvider(13)), emptyList(), false)
                Unit
            }
            9 -> (p1 as Map.Entry<*, *>).let { (key, value) ->
                buildString {
                    // Writes the key quoted into this builder.
                    tg.F_2.a(key as String, this)
                    append(':')
                    // A null value is appended as the text null; an entry with key a gives the
                    // quoted key, a colon and then the value's text.
                    append(value as sg.n_2?)
                }
            }
            // Kinds 15, 16 and 17 follow the same shape, each reading a different preference key
            // from the Context.
            10 -> ie.o_2.c(PreferenceStore.read(p1 as Context, "garrerex-use-erp-point"))
            11 -> {
                // Null data, products or nodes give a null list; nodes that are not
                // ProductFragment become null entries. Kinds 13, 14 and 18 do the same for search,
                // recommendation and favorite results.
                val list = (p1 as CollectionProductsData?)?.products?.nodes?.map { it as? ProductFragment }
                ProductMapper.toProducts(list)
            }
            12 -> {
                p1 as String
                Unit
            }
            13 -> {
                val list = (p1 as SearchProductsData?)?.products?.nodes?.map { it as? ProductFragment }
                ProductMapper.toProducts(list)
            }
            14 -> {
                val list = (p1 as RecommendedProductsData?)?.recommendations?.items?.map { it as? ProductFragment }
                ProductMapper.toProducts(list)
            }
            15 -> ie.o_2.c(PreferenceStore.read(p1 as Context, "storefront-cart-id"))
            16 -> ie.o_2.c(PreferenceStore.read(p1 as Context, "storefront-localization-country"))
            17 -> ie.o_2.c(PreferenceStore.read(p1 as Context, "storefront-data"))
            18 -> {
                val list = (p1 as FavoriteProductsData?)?.products?.nodes?.map { it as? ProductFragment }
                ProductMapper.toProducts(list)
            }
            19 -> Unit
            20 -> {
                p1 as Throwable
                Unit
            }
            21 -> {
                Utils.getHtmlFormattedText(p1 as String?)
            }
            22 -> {
                // Kinds 22 and 23 both request NetworkOnly, while kind 26 requests
                // CacheAndNetwork.
                Z4.q_2.e(p1 as S4.b_2, Z4.i_2.NetworkOnly)
                Unit
            }
            23 -> {
                Z4.q_2.e(p1 as S4.b_2, Z4.i_2.NetworkOnly)
                Unit
            }
            24 -> {
                // Returns the argument itself after the cast; null passes through.
                p1 as y4.g_2?
            }
            25 -> {
                p1 as app.layout.Q_2?
                Unit
            }
            26 -> {
                Z4.q_2.e(p1 as S4.b_2, Z4.i_2.CacheAndNetwork)
                Unit
            }
            27 -> {
                val client = p1 as yd.b_2
                client.e.f(Md.f_2.i, Ed.l(3, null, 0))
                val phase = Nd.g_2.g
                val responsePipeline = client.f
                // Both handlers go to the same phase of the response pipeline, the client-bound
                // one first.
                responsePipeline.f(phase, Ed.n_2(client, null))
                responsePipeline.f(phase, Ed.l(3, null, 1))
                Unit
            }
            28 -> {
                p1 as Cd.b_2
                Unit
            }
            else -> Unit
        }
    }
}
