/*
 * Converts design.cart.checkoutAgreement between JSON and CheckoutAgreement. It reads id, markdown
 * and isDisplay from an object its caller has already opened, as CartAdapter does through obj(),
 * and writes them back in the same order.
 */
package app.graphql.adapters2

import app.api.CheckoutAgreement
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

/**
 * Reads and writes the fields the GarrerexApp query selects on design.cart.checkoutAgreement; every
 * field is required.
 */
object CheckoutAgreementAdapter : Adapter<CheckoutAgreement> {
    val RESPONSE_NAMES = listOf("id", "markdown", "isDisplay")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CheckoutAgreement {
        var id: String? = null
        var markdown: String? = null
        var isDisplay: Boolean? = null
        // Keys may come in any order; keys outside RESPONSE_NAMES are skipped.
        while (true) {
            // The index is the position in RESPONSE_NAMES: 0 id, 1 markdown, 2 isDisplay; the end
            // of the object falls to else.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                // markdown is taken as a plain string; nothing here parses or checks the markdown
                // text.
                1 -> markdown = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> isDisplay = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If any of the three keys never arrived, missingField throws and names that key.
        return CheckoutAgreement(
            id ?: missingField(reader, "id"),
            markdown ?: missingField(reader, "markdown"),
            isDisplay ?: missingField(reader, "isDisplay"),
        )
    }

    /**
     * Writes only names and values; the surrounding braces come from the caller.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CheckoutAgreement) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("markdown")
        StringAdapter.toJson(writer, customScalarAdapters, value.markdown)
        writer.name("isDisplay")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isDisplay)
    }
}
