/*
 * Maps a favourite resource page block to FavoriteResourcePageBlock and back, keeping __typename
 * as a plain string next to id and title.
 */
package app.graphql.adapters2

import app.api.FavoriteResourcePageBlock
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

/**
 * Reads and writes a favourite resource page block; every block kind selects the same id and title.
 */
object FavoriteResourcePageBlockAdapter : Adapter<FavoriteResourcePageBlock> {
    /**
     * __typename comes first, so selectName returns 0 for it and 2 for title.
     */
    val RESPONSE_NAMES = listOf("__typename", "id", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FavoriteResourcePageBlock {
        var typename: String? = null
        var id: String? = null
        var title: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The type name is stored but not used to pick fields. All three keys are required, and a
        // missing one fails through missingField.
        return FavoriteResourcePageBlock(
            typename ?: missingField(reader, "__typename"),
            id ?: missingField(reader, "id"),
            title ?: missingField(reader, "title"),
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FavoriteResourcePageBlock) {
        // Writes the stored __typename unchanged, so a block read with one type name is written
        // back under the same name.
        writer.name("__typename").value(value.__typename)
        writer.name("id").value(value.id)
        writer.name("title").value(value.title)
    }
}
