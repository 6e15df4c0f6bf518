/*
 * Converts the single-key favorite setting object to a ProductFavoriteSetting and back. It reads
 * the enum from its raw string with safeValueOf and writes it back through rawValue. Like the
 * other adapters here, it works inside an object the caller has already opened.
 */
package app.graphql.adapters2

import app.api.ProductFavoriteSetting
import app.schema.FavoriteType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

/**
 * Reads and writes productFavoriteSetting { favoriteType }; an unknown type reads as UNKNOWN__.
 */
object ProductFavoriteSettingAdapter : Adapter<ProductFavoriteSetting> {
    val RESPONSE_NAMES = listOf("favoriteType")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductFavoriteSetting {
        var favoriteType: FavoriteType? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The string is taken straight from the reader rather than through StringAdapter,
                // and selectName has already skipped any unknown keys.
                0 -> favoriteType = FavoriteType.safeValueOf(reader.nextString()!!)
                else -> break
            }
        }
        return ProductFavoriteSetting(favoriteType ?: missingField(reader, "favoriteType"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductFavoriteSetting) {
        // The calls chain because JsonWriter.name returns the writer.
        writer.name("favoriteType").value(value.favoriteType.rawValue)
    }
}
