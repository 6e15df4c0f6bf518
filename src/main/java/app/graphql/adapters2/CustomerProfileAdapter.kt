/*
 * Converts design.customerProfile between JSON and CustomerProfile, whose Boolean properties carry
 * different names from the JSON keys they hold. fromJson reads each key into a local named after
 * its property, and toJson writes each property back under its JSON key. Both directions must keep
 * the same pairing.
 */
package app.graphql.adapters2

import app.api.CustomerProfile
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

/**
 * Reads and writes the fields the GarrerexApp query selects on design.customerProfile; every field
 * is required.
 */
object CustomerProfileAdapter : Adapter<CustomerProfile> {
    /**
     * Pairing used by both methods: isDisplayNameKana to showKana, isDisplayBirthdate to
     * showBirthday, isDisplayGender to requireGender, isDisplayPhone to validatePhone.
     */
    val RESPONSE_NAMES = listOf("id", "isDisplayNameKana", "isDisplayBirthdate", "isDisplayGender", "isDisplayPhone")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CustomerProfile {
        var id: String? = null
        var showKana: Boolean? = null
        var showBirthday: Boolean? = null
        var requireGender: Boolean? = null
        var validatePhone: Boolean? = null
        // Keys may come in any order; keys outside RESPONSE_NAMES are skipped.
        while (true) {
            // Index 3, the isDisplayGender key, fills requireGender, and index 4 fills
            // validatePhone; the branch number, not the local's name, decides the key.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> showKana = BooleanAdapter.fromJson(reader, customScalarAdapters)
                2 -> showBirthday = BooleanAdapter.fromJson(reader, customScalarAdapters)
                3 -> requireGender = BooleanAdapter.fromJson(reader, customScalarAdapters)
                4 -> validatePhone = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // missingField gets the JSON key, so an error names isDisplayGender rather than
        // requireGender.
        return CustomerProfile(
            id ?: missingField(reader, "id"),
            showKana ?: missingField(reader, "isDisplayNameKana"),
            showBirthday ?: missingField(reader, "isDisplayBirthdate"),
            requireGender ?: missingField(reader, "isDisplayGender"),
            validatePhone ?: missingField(reader, "isDisplayPhone"),
        )
    }

    /**
     * Each property goes back under the key it was read from, so a read followed by a write yields
     * the same keys and values.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CustomerProfile) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("isDisplayNameKana")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.showKana)
        writer.name("isDisplayBirthdate")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.showBirthday)
        writer.name("isDisplayGender")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.requireGender)
        writer.name("isDisplayPhone")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.validatePhone)
    }
}
