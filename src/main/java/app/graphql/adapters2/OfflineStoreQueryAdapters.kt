/*
 * Three adapters share one approach. readJson turns the whole data object into nested maps and
 * lists with AnyAdapter, mobileApp walks to viewer.application.mobileApp, and the helpers below
 * cast map entries into typed models; nodes turns a missing connection into an empty list. Each
 * result keeps the raw map, and toJson writes only that map back, so the typed models never affect
 * the output.
 */
package app.graphql.adapters2

import app.api.Brands
import app.api.Image2
import app.api.OfflineStoreAreasData
import app.api.OfflineStoreBrand
import app.api.OfflineStoreBrandsData
import app.api.OfflineStoreData
import app.api.OfflineStoreNode
import app.api.StoreLocation
import app.ids.AnnouncementMasterId
import app.net.TicketDetails
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Reads the data of the OfflineStoreBrands, OfflineStoreAreas and OfflineStore queries as
 * ResourcePageDataAdapter does: the response object whole, then the models; written back as read.
 */
object OfflineStoreBrandsDataAdapter : Adapter<OfflineStoreBrandsData> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OfflineStoreBrandsData {
        val json = readJson(reader, customScalarAdapters)
        // A null mobileApp or a missing offlineStoreBrands gives nodes(null), and hence an empty
        // brand list rather than an error.
        val brands = nodes(mobileApp(json)?.get("offlineStoreBrands")).map(::brand)
        return OfflineStoreBrandsData(brands, json)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OfflineStoreBrandsData) {
        // Only value.json is written; the brands list is not consulted.
        AnyAdapter.toJson(writer, customScalarAdapters, value.json)
    }
}

object OfflineStoreAreasDataAdapter : Adapter<OfflineStoreAreasData> {
    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OfflineStoreAreasData {
        val json = readJson(reader, customScalarAdapters)
        // A missing or null offlineStoreBrand leaves the Brand slot null. When it is present, its
        // name and each area's id and name are required casts that throw on null.
        val brand = mobileApp(json)?.get("offlineStoreBrand") as Map<String, Any?>?
        return OfflineStoreAreasData(
            brand?.let {
                OfflineStoreAreasData.Brand(
                    it["name"] as String,
                    nodes(it["areas"]).map { area ->
                        OfflineStoreAreasData.Area(area["id"] as String, area["name"] as String, nodes(area["offlineStores"]).map(::storeLocation))
                    },
                )
            },
            json,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OfflineStoreAreasData) {
        AnyAdapter.toJson(writer, customScalarAdapters, value.json)
    }
}

object OfflineStoreDataAdapter : Adapter<OfflineStoreData> {
    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OfflineStoreData {
        val json = readJson(reader, customScalarAdapters)
        // One store map feeds both storeLocation and OfflineStoreNode, so __typename and id are
        // read twice, and isFavorite must be a non-null boolean; a null store leaves both results
        // null.
        val store = mobileApp(json)?.get("offlineStore") as Map<String, Any?>?
        return OfflineStoreData(
            store?.let(::storeLocation),
            store?.let { OfflineStoreNode(it["__typename"] as String, AnnouncementMasterId(it["id"] as String), it["isFavorite"] as Boolean) },
            json,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OfflineStoreData) {
        AnyAdapter.toJson(writer, customScalarAdapters, value.json)
    }
}

@Suppress("UNCHECKED_CAST")
private fun readJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
    AnyAdapter.fromJson(reader, customScalarAdapters) as Map<String, Any?>

/**
 * viewer is cast as a non-null map, so a response without viewer throws here, while a null
 * application or mobileApp only yields null.
 */
@Suppress("UNCHECKED_CAST")
private fun mobileApp(json: Map<String, Any?>) =
    (((json["viewer"] as Map<String, Any?>)["application"] as Map<String, Any?>?)?.get("mobileApp")) as Map<String, Any?>?

@Suppress("UNCHECKED_CAST")
private fun nodes(connection: Any?) = ((connection as Map<String, Any?>?)?.get("nodes") as List<Map<String, Any?>>?).orEmpty()

/**
 * A null image gives null; a present one needs both id and url as strings.
 */
@Suppress("UNCHECKED_CAST")
private fun image(json: Any?) = (json as Map<String, Any?>?)?.let { Image2(AnnouncementMasterId(it["id"] as String), TicketDetails(it["url"] as String)) }

/**
 * id and name are required, while image is optional through image().
 */
private fun brand(json: Map<String, Any?>) = OfflineStoreBrand(AnnouncementMasterId(json["id"] as String), json["name"] as String, image(json["image"]))

/** A store as ShopifyOfflineStoreBrandFields selects it. */
private fun storeLocation(json: Map<String, Any?>): StoreLocation {
    // A missing or null URL field gives null; otherwise the string is wrapped in TicketDetails.
    fun url(name: String) = (json[name] as String?)?.let(::TicketDetails)
    // __typename, id and name are required. image, phone, zip, address, officeHour and the three
    // URLs may be null, and a missing brands connection gives an empty Brands list.
    return StoreLocation(
        json["__typename"] as String,
        AnnouncementMasterId(json["id"] as String),
        json["name"] as String,
        image(json["image"]),
        Brands(nodes(json["brands"]).map(::brand)),
        json["phone"] as String?,
        json["zip"] as String?,
        json["address"] as String?,
        url("googleMapURL"),
        json["officeHour"] as String?,
        url("url1"),
        url("url2"),
    )
}
