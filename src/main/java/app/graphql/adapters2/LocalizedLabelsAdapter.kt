/*
 * Converts the designButton object of a response to LocalizedLabels and back. fromJson keeps one
 * nullable slot per field and fills a slot when selectName reports that field's index. When the
 * object ends, it builds the model, and missingField fails for any slot still empty. toJson writes
 * the five strings back under the same names in RESPONSE_NAMES order.
 */
package app.graphql.adapters2

import app.api.LocalizedLabels
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

/**
 * Reads and writes the fields the GarrerexApp query selects on designButton; every field is
 * required.
 */
object LocalizedLabelsAdapter : Adapter<LocalizedLabels> {
    /**
     * Each name's index is a branch number in fromJson, so adding or reordering names means
     * renumbering the when branches; index 3, for example, routes to addToCartButtonTitleJapanese.
     */
    val RESPONSE_NAMES = listOf("id", "selectOptionsButtonNameJapanese", "selectOptionsButtonNameEnglish", "addToCartButtonTitleJapanese", "addToCartButtonTitleEnglish")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocalizedLabels {
        // Null here means the key has not been seen yet; if a key repeats, the later value
        // overwrites the earlier one.
        var id: String? = null
        var selectOptionsButtonNameJapanese: String? = null
        var selectOptionsButtonNameEnglish: String? = null
        var addToCartButtonTitleJapanese: String? = null
        var addToCartButtonTitleEnglish: String? = null
        // Keys may come in any order; keys outside RESPONSE_NAMES are skipped.
        while (true) {
            // The else branch takes whatever selectName returns outside 0 to 4, which ends the
            // loop once the object has no further names.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> selectOptionsButtonNameJapanese = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> selectOptionsButtonNameEnglish = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> addToCartButtonTitleJapanese = StringAdapter.fromJson(reader, customScalarAdapters)
                4 -> addToCartButtonTitleEnglish = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return LocalizedLabels(
            id ?: missingField(reader, "id"),
            selectOptionsButtonNameJapanese ?: missingField(reader, "selectOptionsButtonNameJapanese"),
            selectOptionsButtonNameEnglish ?: missingField(reader, "selectOptionsButtonNameEnglish"),
            addToCartButtonTitleJapanese ?: missingField(reader, "addToCartButtonTitleJapanese"),
            addToCartButtonTitleEnglish ?: missingField(reader, "addToCartButtonTitleEnglish"),
        )
    }

    /**
     * Only names and values are written; the obj() wrapper that MobileApp2Adapter puts around this
     * adapter opens and closes the enclosing object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LocalizedLabels) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("selectOptionsButtonNameJapanese")
        StringAdapter.toJson(writer, customScalarAdapters, value.selectOptionsButtonNameJapanese)
        writer.name("selectOptionsButtonNameEnglish")
        StringAdapter.toJson(writer, customScalarAdapters, value.selectOptionsButtonNameEnglish)
        writer.name("addToCartButtonTitleJapanese")
        StringAdapter.toJson(writer, customScalarAdapters, value.addToCartButtonTitleJapanese)
        writer.name("addToCartButtonTitleEnglish")
        StringAdapter.toJson(writer, customScalarAdapters, value.addToCartButtonTitleEnglish)
    }
}
