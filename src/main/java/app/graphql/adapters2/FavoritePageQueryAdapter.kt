/*
 * Wraps ProductFavoriteSettingAdapter so that the favourite page query's data reads and writes as
 * one productFavoriteSetting field, through a single shared field adapter.
 */
package app.graphql.adapters2

import app.api.FavoritePageData
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

/**
 * Reads and writes the data of the GarrerexFavoritePage query.
 */
object FavoritePageQueryAdapter : Adapter<FavoritePageData> {
    /**
     * obj() opens and closes the setting object around ProductFavoriteSettingAdapter's reads and
     * writes. The same instance serves both fromJson and toJson, so both use the name given here.
     */
    private val setting = MobileAppFieldAdapter("productFavoriteSetting", ProductFavoriteSettingAdapter.obj())

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FavoritePageData =
        FavoritePageData(setting.fromJson(reader, customScalarAdapters))

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FavoritePageData) {
        setting.toJson(writer, customScalarAdapters, value.productFavoriteSetting)
    }
}
