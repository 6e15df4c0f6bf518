/*
 * fromJson reads the three keys with StringAdapter and BooleanAdapter and wraps id in
 * AnnouncementMasterId only when building the model. toJson writes the values directly with
 * writer.value, unwrapping id through .value.
 */
package app.graphql.adapters2

import app.api.OfflineStore
import app.ids.AnnouncementMasterId
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

/**
 * Reads and writes the offline store of a favourite mutation's payload, { __typename id isFavorite }.
 */
object OfflineStoreAdapter : Adapter<OfflineStore> {
    val RESPONSE_NAMES = listOf("__typename", "id", "isFavorite")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OfflineStore {
        var typename: String? = null
        var id: String? = null
        var isFavorite: Boolean? = null
        // As in the other adapters, selectName matches keys in any order, and the else branch ends
        // the loop once the object has no more names.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> isFavorite = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // All three keys are required; the id check runs inside the AnnouncementMasterId call, so
        // a missing id throws before any wrapper is made.
        return OfflineStore(
            typename ?: missingField(reader, "__typename"),
            AnnouncementMasterId(id ?: missingField(reader, "id")),
            isFavorite ?: missingField(reader, "isFavorite"),
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OfflineStore) {
        writer.name("__typename").value(value.__typename)
        writer.name("id").value(value.id.value)
        writer.name("isFavorite").value(value.isFavorite)
    }
}
