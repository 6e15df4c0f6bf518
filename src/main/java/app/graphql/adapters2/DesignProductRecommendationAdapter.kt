/*
 * Maps a design product recommendation object, with an id and a title in Japanese and in English,
 * to DesignProductRecommendation and back. fromJson gathers the three strings in any key order and
 * fails through missingField if one never arrived. toJson writes them back in the order of
 * RESPONSE_NAMES and leaves the enclosing braces to the caller.
 */
package app.graphql.adapters2

import app.api.DesignProductRecommendation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

/**
 * Reads and writes the fields the GarrerexApp query selects on designProductRecommendation; every
 * field is required.
 */
object DesignProductRecommendationAdapter : Adapter<DesignProductRecommendation> {
    /**
     * These positions are what selectName returns, so "recommendationTitleEnglish" still maps to
     * branch 2 even when it arrives first.
     */
    val RESPONSE_NAMES = listOf("id", "recommendationTitleJapanese", "recommendationTitleEnglish")

    /**
     * The reader must already be inside the object. If a key repeats, its last value wins.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DesignProductRecommendation {
        var id: String? = null
        var recommendationTitleJapanese: String? = null
        var recommendationTitleEnglish: String? = null
        // Keys may come in any order; keys outside RESPONSE_NAMES are skipped.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> recommendationTitleJapanese = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> recommendationTitleEnglish = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Both titles are required even though they hold separate languages, so an object with
        // only the Japanese title fails on recommendationTitleEnglish.
        return DesignProductRecommendation(
            id ?: missingField(reader, "id"),
            recommendationTitleJapanese ?: missingField(reader, "recommendationTitleJapanese"),
            recommendationTitleEnglish ?: missingField(reader, "recommendationTitleEnglish"),
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DesignProductRecommendation) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("recommendationTitleJapanese")
        StringAdapter.toJson(writer, customScalarAdapters, value.recommendationTitleJapanese)
        writer.name("recommendationTitleEnglish")
        StringAdapter.toJson(writer, customScalarAdapters, value.recommendationTitleEnglish)
    }
}
