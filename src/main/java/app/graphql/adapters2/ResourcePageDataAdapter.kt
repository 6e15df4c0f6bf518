/*
 * Turns the ResourcePage response into ResourcePageData by reading the whole object into a generic
 * map with AnyAdapter and walking it with casts, rather than streaming field by field. The page
 * and its blocks come from nested maps. The raw map is kept in the result as json, and toJson
 * writes that map back.
 */
package app.graphql.adapters2

import app.api.NodeShopifyApi
import app.api.PageRef
import app.api.ResourcePageData
import app.net.TicketDetails
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Reads the data of the ResourcePage query as DesignPageDataAdapter does: the response object whole,
 * then the models; written back as it was read.
 */
object ResourcePageDataAdapter : Adapter<ResourcePageData> {
    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ResourcePageData {
        // Consumes the entire response object; a top level that is not an object fails this cast
        // with ClassCastException.
        val json = AnyAdapter.fromJson(reader, customScalarAdapters) as Map<String, Any?>
        // viewer is cast with no null check, so a missing viewer throws; a null application or
        // mobileApp leaves the page null instead.
        val mobileApp = (((json["viewer"] as Map<String, Any?>)["application"] as Map<String, Any?>?)?.get("mobileApp")) as Map<String, Any?>?
        val page = mobileApp?.get("resourcePage") as Map<String, Any?>?
        return ResourcePageData(
            page?.let {
                // id and name are required strings; when blocks or its nodes list is absent,
                // orEmpty gives an empty block list.
                ResourcePageData.Page(
                    it["id"] as String,
                    it["name"] as String,
                    ((it["blocks"] as Map<String, Any?>?)?.get("nodes") as List<Map<String, Any?>>?).orEmpty().map(::block),
                )
            },
            json,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ResourcePageData) {
        // Writes the stored map, so any change made to page after reading is not written.
        AnyAdapter.toJson(writer, customScalarAdapters, value.json)
    }

    @Suppress("UNCHECKED_CAST")
    private fun block(json: Map<String, Any?>): ResourcePageData.Block {
        // Null when the named field is absent or null; otherwise a PageRef of that object's id,
        // which must be a string.
        fun ref(name: String) = (json[name] as Map<String, Any?>?)?.let { PageRef(it["id"] as String) }
        // Arguments are positional in Block's order; image.url and url become TicketDetails only
        // when present, and a present collectionWithoutStorefrontAPI needs both id and
        // shopifyAPIID.
        return ResourcePageData.Block(
            json["__typename"] as String,
            json["id"] as String,
            json["title"] as String,
            ((json["image"] as Map<String, Any?>?)?.get("url") as String?)?.let(::TicketDetails),
            json["isDisplayedFavorite"] as Boolean,
            json["analyticsKey"] as String,
            json["isFavorite"] as Boolean,
            ref("designPage"),
            (json["collectionWithoutStorefrontAPI"] as Map<String, Any?>?)?.let { NodeShopifyApi(it["id"] as String, it["shopifyAPIID"] as String) },
            ref("resourcePage"),
            (json["url"] as String?)?.let(::TicketDetails),
            ref("brand"),
            ref("area"),
        )
    }
}
