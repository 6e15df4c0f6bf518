/*
 * Reads and writes an IdValue as a JSON object with id and value strings. fromJson puts each field
 * into a nullable local as selectName reports it, then builds the model. toJson calls writer.name
 * only for id. SchemaHelpers.writeStringPair receives value.id together with the literal "value",
 * and StringAdapter then writes value.value.
 */
package app.graphql.adapters

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.membercard.ui.MissingFieldReporter as ErrorHelper
import app.selections.SchemaHelpers
import models.IdValue

/**
 * Both fields are required. They are read in any order and checked once selectName reports no further
 * listed field.
 */
object IdValueAdapter : Adapter<IdValue> {

    /**
     * selectName returns a field's index in this list, so 0 maps to id and 1 to value in the when
     * below. Reordering the list means renumbering those branches.
     */
    val keys = listOf(
        "id",
        "value"
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): IdValue {
        var id: String? = null
        var value: String? = null

        while (true) {
            when (reader.selectName(keys)) {
                // If the object repeats id, each read overwrites the last, and only the final one
                // reaches IdValue.
                0 -> id = SchemaHelpers.validatedString(
                    reader,
                    "reader",
                    customScalarAdapters,
                    "customScalarAdapters"
                )

                1 -> value = StringAdapter.fromJson(
                    reader = reader,
                    customScalarAdapters = customScalarAdapters
                )

                else -> {
                    // id is checked before value, so when both are absent the report for id comes
                    // first.
                    if (id == null) {
                        ErrorHelper.missingField(reader, "id")
                    }
                    if (value == null) {
                        ErrorHelper.missingField(reader, "value")
                    }
                    return IdValue(
                        id = id,
                        value = value
                    )
                }
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: IdValue
    ) {
        writer.name("id")
        SchemaHelpers.writeStringPair(
            value.id,
            "value",
            writer,
            value.id,
            "value"
        )

        StringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
}
