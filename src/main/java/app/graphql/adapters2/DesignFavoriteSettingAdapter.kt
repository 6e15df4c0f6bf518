/*
 * Converts designFavoriteSetting between JSON and DesignFavoriteSetting: four Boolean display
 * switches, plus Japanese and English titles for product favorites, offline store favorites and
 * resource pages. fromJson collects all eleven keys from an object the caller has opened into
 * nullable locals and builds the model only when every one was seen. toJson writes the same eleven
 * names in list order. The two methods and RESPONSE_NAMES form one mapping, so a field added or
 * moved has to change all three in step.
 */
package app.graphql.adapters2

import app.api.DesignFavoriteSetting
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

/**
 * Reads and writes the fields the GarrerexApp query selects on designFavoriteSetting; every field
 * is required.
 */
object DesignFavoriteSettingAdapter : Adapter<DesignFavoriteSetting> {
    /**
     * Eleven names indexed 0 to 10: 0 is id, 1 to 4 are the Booleans, and 5 to 10 are the titles
     * in product, offline store, resource page order, with Japan before English for each.
     */
    val RESPONSE_NAMES = listOf("id", "isDisplayProductFavorite", "isDisplayProductFavoriteCount", "isDisplayOfflineStoreFavorite", "isDisplayResourcePage", "productFavoriteDisplayTitleJapan", "productFavoriteDisplayTitleEnglish", "offlineStoreFavoriteDisplayTitleJapan", "offlineStoreFavoriteDisplayTitleEnglish", "resourcePageDisplayTitleJapan", "resourcePageDisplayTitleEnglish")

    /**
     * Each local starts as null so that fromJson can tell a key that never arrived from one that
     * did.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DesignFavoriteSetting {
        var id: String? = null
        var isDisplayProductFavorite: Boolean? = null
        var isDisplayProductFavoriteCount: Boolean? = null
        var isDisplayOfflineStoreFavorite: Boolean? = null
        var isDisplayResourcePage: Boolean? = null
        var productFavoriteDisplayTitleJapan: String? = null
        var productFavoriteDisplayTitleEnglish: String? = null
        var offlineStoreFavoriteDisplayTitleJapan: String? = null
        var offlineStoreFavoriteDisplayTitleEnglish: String? = null
        var resourcePageDisplayTitleJapan: String? = null
        var resourcePageDisplayTitleEnglish: String? = null
        // Keys may come in any order; keys outside RESPONSE_NAMES are skipped.
        while (true) {
            // Each index maps to one local; resourcePageDisplayTitleEnglish, last in the list,
            // comes back as 10, and -1 at the end of the object breaks out.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                // The Boolean switches and the title strings are read independently: a switch set
                // to false does not excuse its titles, which must still arrive.
                1 -> isDisplayProductFavorite = BooleanAdapter.fromJson(reader, customScalarAdapters)
                2 -> isDisplayProductFavoriteCount = BooleanAdapter.fromJson(reader, customScalarAdapters)
                3 -> isDisplayOfflineStoreFavorite = BooleanAdapter.fromJson(reader, customScalarAdapters)
                4 -> isDisplayResourcePage = BooleanAdapter.fromJson(reader, customScalarAdapters)
                // Titles are stored as given, with no trimming or language check.
                5 -> productFavoriteDisplayTitleJapan = StringAdapter.fromJson(reader, customScalarAdapters)
                6 -> productFavoriteDisplayTitleEnglish = StringAdapter.fromJson(reader, customScalarAdapters)
                7 -> offlineStoreFavoriteDisplayTitleJapan = StringAdapter.fromJson(reader, customScalarAdapters)
                8 -> offlineStoreFavoriteDisplayTitleEnglish = StringAdapter.fromJson(reader, customScalarAdapters)
                9 -> resourcePageDisplayTitleJapan = StringAdapter.fromJson(reader, customScalarAdapters)
                10 -> resourcePageDisplayTitleEnglish = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Arguments go in constructor order, which matches RESPONSE_NAMES, and Kotlin evaluates
        // them left to right. missingField throws on the first absent key in this list, so a body
        // missing both isDisplayResourcePage and the titles reports isDisplayResourcePage.
        return DesignFavoriteSetting(
            id ?: missingField(reader, "id"),
            isDisplayProductFavorite ?: missingField(reader, "isDisplayProductFavorite"),
            isDisplayProductFavoriteCount ?: missingField(reader, "isDisplayProductFavoriteCount"),
            isDisplayOfflineStoreFavorite ?: missingField(reader, "isDisplayOfflineStoreFavorite"),
            isDisplayResourcePage ?: missingField(reader, "isDisplayResourcePage"),
            productFavoriteDisplayTitleJapan ?: missingField(reader, "productFavoriteDisplayTitleJapan"),
            productFavoriteDisplayTitleEnglish ?: missingField(reader, "productFavoriteDisplayTitleEnglish"),
            offlineStoreFavoriteDisplayTitleJapan ?: missingField(reader, "offlineStoreFavoriteDisplayTitleJapan"),
            offlineStoreFavoriteDisplayTitleEnglish ?: missingField(reader, "offlineStoreFavoriteDisplayTitleEnglish"),
            resourcePageDisplayTitleJapan ?: missingField(reader, "resourcePageDisplayTitleJapan"),
            resourcePageDisplayTitleEnglish ?: missingField(reader, "resourcePageDisplayTitleEnglish"),
        )
    }

    /**
     * Assumes the writer is inside an object the caller began, as obj() does.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DesignFavoriteSetting) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("isDisplayProductFavorite")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isDisplayProductFavorite)
        writer.name("isDisplayProductFavoriteCount")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isDisplayProductFavoriteCount)
        writer.name("isDisplayOfflineStoreFavorite")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isDisplayOfflineStoreFavorite)
        writer.name("isDisplayResourcePage")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isDisplayResourcePage)
        // Titles are written in the same Japan-then-English pairs as the list, though the reader
        // accepts them in any order.
        writer.name("productFavoriteDisplayTitleJapan")
        StringAdapter.toJson(writer, customScalarAdapters, value.productFavoriteDisplayTitleJapan)
        writer.name("productFavoriteDisplayTitleEnglish")
        StringAdapter.toJson(writer, customScalarAdapters, value.productFavoriteDisplayTitleEnglish)
        writer.name("offlineStoreFavoriteDisplayTitleJapan")
        StringAdapter.toJson(writer, customScalarAdapters, value.offlineStoreFavoriteDisplayTitleJapan)
        writer.name("offlineStoreFavoriteDisplayTitleEnglish")
        StringAdapter.toJson(writer, customScalarAdapters, value.offlineStoreFavoriteDisplayTitleEnglish)
        writer.name("resourcePageDisplayTitleJapan")
        StringAdapter.toJson(writer, customScalarAdapters, value.resourcePageDisplayTitleJapan)
        writer.name("resourcePageDisplayTitleEnglish")
        StringAdapter.toJson(writer, customScalarAdapters, value.resourcePageDisplayTitleEnglish)
    }
}
