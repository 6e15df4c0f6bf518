/*
 * Converts design.login to LoginSettings and back. fromJson fills an id string and a boolean by
 * their index in RESPONSE_NAMES, then requires both through missingField; toJson writes them under
 * the same names.
 */
package app.graphql.adapters2

import app.api.LoginSettings
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

/**
 * Reads and writes the fields the GarrerexApp query selects on design.login; both are required.
 */
object LoginSettingsAdapter : Adapter<LoginSettings> {
    /**
     * Index 0 feeds id and index 1 feeds isDisplaySocialLogin in fromJson, so this order and the
     * when branches must change together.
     */
    val RESPONSE_NAMES = listOf("id", "isDisplaySocialLogin")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LoginSettings {
        var id: String? = null
        var isDisplaySocialLogin: Boolean? = null
        // Keys may come in any order; keys outside RESPONSE_NAMES are skipped.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> isDisplaySocialLogin = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing key in either slot makes missingField throw instead of producing a model with
        // a default value.
        return LoginSettings(
            id ?: missingField(reader, "id"),
            isDisplaySocialLogin ?: missingField(reader, "isDisplaySocialLogin"),
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LoginSettings) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("isDisplaySocialLogin")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isDisplaySocialLogin)
    }
}
