/*
 * Maps one JSON object with the keys id, limit and isEnabled to a DesignLimitCartAddProductVariant
 * and back. fromJson collects each key into a nullable local and then builds the model, failing
 * through missingField when a key never appeared. toJson writes the same three names in a fixed
 * order.
 */
package app.graphql.adapters2

import app.api.DesignLimitCartAddProductVariant
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

/**
 * Reads and writes the fields the GarrerexApp query selects on designLimitCartAddProductVariant;
 * every field is required.
 */
object DesignLimitCartAddProductVariantAdapter : Adapter<DesignLimitCartAddProductVariant> {
    /**
     * selectName returns a key's position in this list, so the when branches below depend on this
     * order: "limit" gives 1 and "isEnabled" gives 2.
     */
    val RESPONSE_NAMES = listOf("id", "limit", "isEnabled")

    /**
     * Reads the fields of an object that the caller has already opened, as obj() does. If a key
     * arrives twice, its last value wins.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DesignLimitCartAddProductVariant {
        var id: String? = null
        var limit: Int? = null
        var isEnabled: Boolean? = null
        // Keys may come in any order; keys outside RESPONSE_NAMES are skipped.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> limit = IntAdapter.fromJson(reader, customScalarAdapters)
                2 -> isEnabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return DesignLimitCartAddProductVariant(
            id ?: missingField(reader, "id"),
            limit ?: missingField(reader, "limit"),
            isEnabled ?: missingField(reader, "isEnabled"),
        )
    }

    /**
     * Writes only the names and values; the enclosing braces come from the caller.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DesignLimitCartAddProductVariant) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("limit")
        IntAdapter.toJson(writer, customScalarAdapters, value.limit)
        writer.name("isEnabled")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isEnabled)
    }
}
