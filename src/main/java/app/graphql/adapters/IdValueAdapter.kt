package app.graphql.adapters

import com.apollographql.apollo.api.Adapter as a_2
import T4.c_2
import com.apollographql.apollo.api.CustomScalarAdapters as t_2
import com.apollographql.apollo.api.json.JsonReader as e_2
import com.apollographql.apollo.api.json.JsonWriter as f_2
import app.membercard.ui.ErrorHelper
import app.selections.SchemaHelpers
import models.IdValue

/**
 * Both fields are required. They are read in any order and checked once h0 reports no further
 * listed field.
 */
object IdValueAdapter : a_2<IdValue> {

    val keys = listOf(
        "id",
        "value"
    )

    override fun s(
        reader: e_2,
        customScalarAdapters: t_2
    ): IdValue {
        var id: String? = null
        var value: String? = null

        while (true) {
            when (reader.h0(keys)) {
                // id goes through the validating string reader, while value uses the plain string
                // adapter.
                0 -> id = SchemaHelpers.validatedString(
                    reader,
                    "reader",
                    customScalarAdapters,
                    "customScalarAdapters"
                )

                1 -> value = c_2.a.s(
                    reader = reader,
                    customScalarAdapters = customScalarAdapters
                )

                else -> {
                    // Checked after the loop, since either field may arrive last.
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

    override fun v(
        writer: f_2,
        customScalarAdapters: t_2,
        value: IdValue
    ) {
        writer.n0("id")
        SchemaHelpers.writeValidatedString(
            value.id,
            "value",
            writer,
            value.id,
            "value"
        )

        c_2.a.v(writer, customScalarAdapters, value.value)
    }
}
