/*
 * Maps a footer tab object to FooterTab and back. fromJson matches each key by its position in
 * RESPONSE_NAMES and turns page and icon from strings into WebPageType and IconType through their
 * safeValueOf. It reads the linked objects through nested adapters wrapped in obj().nullable() and
 * wraps iconImageURL in TicketDetails. toJson reverses each step, writing rawValue for the two
 * enum types and the unwrapped string for the URL, and it always emits all twelve keys.
 */
package app.graphql.adapters2

import app.api.FooterTab
import app.api.NodeShopifyApi
import app.api.PageRef
import app.api.WebNavigationBarItems
import app.net.TicketDetails
import app.schema.WebPageType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import types.IconType

/**
 * Reads and writes the fields the GarrerexApp query selects on a footer tab; webNavigationBarItems,
 * designPage, resourcePage, collection, product and iconImageURL may be null.
 */
object FooterTabAdapter : Adapter<FooterTab> {
    /**
     * There are twelve names, and their positions are the branch numbers below: "collection" is 8
     * and "iconImageURL" is 11. Inserting a name shifts every later branch.
     */
    val RESPONSE_NAMES = listOf("__typename", "id", "titleEnglish", "titleJapanese", "page", "webNavigationBarItems", "designPage", "resourcePage", "collection", "product", "icon", "iconImageURL")

    /**
     * Reads from inside an object that the caller has opened. A repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FooterTab {
        var __typename: String? = null
        var id: String? = null
        var titleEnglish: String? = null
        var titleJapanese: String? = null
        var page: WebPageType? = null
        var webNavigationBarItems: WebNavigationBarItems? = null
        var designPage: PageRef? = null
        var resourcePage: PageRef? = null
        var collection: NodeShopifyApi? = null
        var product: NodeShopifyApi? = null
        var icon: IconType? = null
        var iconImageURL: TicketDetails? = null
        // Keys may come in any order; keys outside RESPONSE_NAMES are skipped.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> titleEnglish = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> titleJapanese = StringAdapter.fromJson(reader, customScalarAdapters)
                // page arrives as a required string and is converted at once. A missing key leaves
                // page null, so the read fails after the loop.
                4 -> page = WebPageType.safeValueOf(StringAdapter.fromJson(reader, customScalarAdapters))
                // nullable() passes a JSON null through as null, and obj() opens the nested object
                // otherwise. An absent key leaves the same null, so absent and null are not told
                // apart.
                5 -> webNavigationBarItems = WebNavigationBarItemsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                6 -> designPage = PageRefAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                7 -> resourcePage = PageRefAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                8 -> collection = NodeShopifyApiAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                9 -> product = NodeShopifyApiAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                10 -> icon = IconType.safeValueOf(StringAdapter.fromJson(reader, customScalarAdapters))
                // A JSON null or an absent key leaves iconImageURL null; any string that is
                // present is wrapped.
                11 -> iconImageURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)?.let(::TicketDetails)
                else -> break
            }
        }
        // Six values are required: __typename, id, both titles, page and icon. The five linked
        // objects and iconImageURL stay null when absent.
        return FooterTab(
            __typename ?: missingField(reader, "__typename"),
            id ?: missingField(reader, "id"),
            titleEnglish ?: missingField(reader, "titleEnglish"),
            titleJapanese ?: missingField(reader, "titleJapanese"),
            page ?: missingField(reader, "page"),
            webNavigationBarItems,
            designPage,
            resourcePage,
            collection,
            product,
            icon ?: missingField(reader, "icon"),
            iconImageURL,
        )
    }

    /**
     * Every key is written, nulls included, so a tab read without designPage is written back with
     * "designPage": null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FooterTab) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("titleEnglish")
        StringAdapter.toJson(writer, customScalarAdapters, value.titleEnglish)
        writer.name("titleJapanese")
        StringAdapter.toJson(writer, customScalarAdapters, value.titleJapanese)
        writer.name("page")
        // The enum values are written through rawValue as plain strings, the same shape that page
        // and icon are read from.
        StringAdapter.toJson(writer, customScalarAdapters, value.page.rawValue)
        writer.name("webNavigationBarItems")
        WebNavigationBarItemsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.webNavigationBarItems)
        writer.name("designPage")
        PageRefAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.designPage)
        writer.name("resourcePage")
        PageRefAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.resourcePage)
        writer.name("collection")
        NodeShopifyApiAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.collection)
        writer.name("product")
        NodeShopifyApiAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.product)
        writer.name("icon")
        StringAdapter.toJson(writer, customScalarAdapters, value.icon.rawValue)
        writer.name("iconImageURL")
        // value.iconImageURL?.value unwraps TicketDetails and writes null when there is no URL.
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.iconImageURL?.value)
    }
}
