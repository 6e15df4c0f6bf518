/*
 * Converts design.merchantSection to MerchantSection and back: an id string plus an items object,
 * whose reading and writing is handed to MerchantSectionItemsAdapter. Both fields are required
 * through missingField.
 */
package app.graphql.adapters2

import app.api.MerchantSection
import app.api.MerchantSectionItems
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

/**
 * Reads and writes the fields the GarrerexApp query selects on design.merchantSection; both are
 * required.
 */
object MerchantSectionAdapter : Adapter<MerchantSection> {
    /**
     * Index 0 is id and index 1 is items in fromJson's when branches.
     */
    val RESPONSE_NAMES = listOf("id", "items")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MerchantSection {
        var id: String? = null
        var items: MerchantSectionItems? = null
        // Keys may come in any order; keys outside RESPONSE_NAMES are skipped.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                // obj() makes the nested adapter open and close the items object itself, so
                // MerchantSectionItemsAdapter only deals with the names inside it.
                1 -> items = MerchantSectionItemsAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return MerchantSection(
            id ?: missingField(reader, "id"),
            items ?: missingField(reader, "items"),
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MerchantSection) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("items")
        // Mirrors the read: the same obj() wrapping writes items as a nested object.
        MerchantSectionItemsAdapter.obj().toJson(writer, customScalarAdapters, value.items)
    }
}
