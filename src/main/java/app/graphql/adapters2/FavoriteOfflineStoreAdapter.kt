/*
 * Maps a favourite offline store object to FavoriteOfflineStore and back. It reads id, name and
 * isFavorite in any order and writes them straight to the writer in a fixed order.
 */
package app.graphql.adapters2

import app.api.FavoriteOfflineStore
import app.ids.AnnouncementMasterId
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

/**
 * Reads and writes a favourite offline store node; every field is required.
 */
object FavoriteOfflineStoreAdapter : Adapter<FavoriteOfflineStore> {
    /**
     * selectName returns positions in this list, so "isFavorite" picks branch 2.
     */
    val RESPONSE_NAMES = listOf("id", "name", "isFavorite")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FavoriteOfflineStore {
        var id: String? = null
        var name: String? = null
        var isFavorite: Boolean? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> isFavorite = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The id string is wrapped in AnnouncementMasterId before the model is built. A missing
        // key for any of the three fields fails through missingField.
        return FavoriteOfflineStore(
            AnnouncementMasterId(id ?: missingField(reader, "id")),
            name ?: missingField(reader, "name"),
            isFavorite ?: missingField(reader, "isFavorite"),
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FavoriteOfflineStore) {
        // value.id.value unwraps the same id wrapper, so a store read with id "a" is written back
        // with the plain string "a".
        writer.name("id").value(value.id.value)
        writer.name("name").value(value.name)
        writer.name("isFavorite").value(value.isFavorite)
    }
}
