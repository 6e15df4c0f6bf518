/*
 * Converts the object holding a page's point unit name, abbreviation and provider kind into a
 * PageConfig and back. fromJson starts inside the object, so a caller must open it first or wrap
 * this adapter with obj(). It fills one nullable local per key and, once the object's keys run
 * out, builds PageConfig, throwing through missingField for any key that never arrived. toJson
 * writes the same four names in RESPONSE_NAMES order and leaves opening and closing the object to
 * the caller.
 */
package app.graphql.adapters2

import app.api.PageConfig
import app.selections.types.PointSystemProviderKindType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

/**
 * Reads and writes the fields the GarrerexApp query selects on design.point; every field is
 * required.
 */
object PageConfigAdapter : Adapter<PageConfig> {
    /**
     * Order matters: selectName returns a position in this list, and the when branches in fromJson
     * expect id at 0, pointUnitName at 1, pointUnitAbbreviation at 2 and pointSystemProviderKind
     * at 3.
     */
    val RESPONSE_NAMES = listOf("id", "pointUnitName", "pointUnitAbbreviation", "pointSystemProviderKind")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageConfig {
        var id: String? = null
        var name: String? = null
        var pointUnitAbbreviation: String? = null
        var pointSystemProviderKind: PointSystemProviderKindType? = null
        // Keys may come in any order; keys outside RESPONSE_NAMES are skipped.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> pointUnitAbbreviation = StringAdapter.fromJson(reader, customScalarAdapters)
                // The kind arrives as a plain string and is turned into the enum with safeValueOf;
                // toJson turns it back into a string with rawValue.
                3 -> pointSystemProviderKind = PointSystemProviderKindType.safeValueOf(StringAdapter.fromJson(reader, customScalarAdapters))
                else -> break
            }
        }
        // The JSON key pointUnitName fills the PageConfig property name, so the label passed to
        // missingField is the JSON key, not the property name.
        return PageConfig(
            id ?: missingField(reader, "id"),
            name ?: missingField(reader, "pointUnitName"),
            pointUnitAbbreviation ?: missingField(reader, "pointUnitAbbreviation"),
            pointSystemProviderKind ?: missingField(reader, "pointSystemProviderKind"),
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PageConfig) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("pointUnitName")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("pointUnitAbbreviation")
        StringAdapter.toJson(writer, customScalarAdapters, value.pointUnitAbbreviation)
        writer.name("pointSystemProviderKind")
        StringAdapter.toJson(writer, customScalarAdapters, value.pointSystemProviderKind.rawValue)
    }
}
