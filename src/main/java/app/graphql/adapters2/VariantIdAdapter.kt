/*
 * Reads and writes a VariantId from an object with two required string keys, "id" and
 * "productVariantShopifyAPIID". fromJson stores each key as Apollo's selectName finds it and skips
 * other keys. When selectName returns -1 at the end of the object, it checks id and then the
 * variant ID before building the result. toJson writes the two keys in that order. The caller
 * opens and closes the enclosing object.
 */
package app.graphql.adapters2

import app.api.VariantId
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql.util.ListFactory
import app.membercard.ui.MissingFieldReporter
import app.selections.SchemaHelpers
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.Adapter

object VariantIdAdapter : Adapter<Any> {

    val FIELD_NAMES = ListFactory.of("id", "productVariantShopifyAPIID")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any {
        var id: String? = null
        var productVariantShopifyAPIID: String? = null
        while (true) {
            when (val index = reader.selectName(FIELD_NAMES)) {
                0 -> id = SchemaHelpers.nonNullString(reader, "reader", customScalarAdapters, "customScalarAdapters", "raw")
                // StringAdapter gives a non-null String, so a JSON null here fails at once rather
                // than at the missing-field report below.
                1 -> productVariantShopifyAPIID =
                    StringAdapter.fromJson(reader, customScalarAdapters)
                else -> {
                    if (id == null) {
                        MissingFieldReporter.missingField(reader, "id")
                        throw NullPointerException()
                    }
                    // Because this check comes after the id check, an object missing both keys is
                    // reported as missing "id".
                    if (productVariantShopifyAPIID == null) {
                        MissingFieldReporter.missingField(reader, "productVariantShopifyAPIID")
                        throw NullPointerException()
                    }
                    return VariantId(id, productVariantShopifyAPIID)
                }
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
        val variantId = value as VariantId
        writer.name("id")
        // The second key's name goes in as the last argument of writeStringPair, and StringAdapter
        // then writes its value directly. No writer.name call for that key appears here.
        SchemaHelpers.writeStringPair(
            variantId.id, "value",
            writer, variantId.id, "productVariantShopifyAPIID"
        )
        StringAdapter.toJson(
            writer, customScalarAdapters, variantId.productVariantShopifyAPIID
        )
    }
}
