package app.graphql.adapters2

import app.api.VariantId
import app.graphql.core.ResponseReader
import app.graphql.core.ResponseWriter
import app.graphql.util.ListFactory
import app.membercard.ui.MissingFieldReporter
import app.selections.SchemaHelpers
import com.apollographql.apollo.api.CustomScalarAdapters
import app.track.core.FieldMappers
import com.apollographql.apollo.api.Adapter as ScalarAdapter

/**
 * Reads a VariantId made of two strings, both required.
 */
object VariantIdAdapter : ScalarAdapter {

    val FIELD_NAMES = ListFactory.of("id", "productVariantShopifyAPIID")

    override fun decode(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters): Any {
        var id: String? = null
        var productVariantShopifyAPIID: String? = null
        while (true) {
            when (val index = reader.selectName(FIELD_NAMES)) {
                0 -> id = SchemaHelpers.nonNullString(reader, "reader", customScalarAdapters, "customScalarAdapters", "raw")
                // The decoded value is cast to non-null String at once, so a JSON null here fails
                // at the cast rather than at the missing-field report below.
                1 -> productVariantShopifyAPIID =
                    FieldMappers.stringAdapter.decode(reader, customScalarAdapters) as String
                else -> {
                    if (id == null) {
                        MissingFieldReporter.missingField(reader, "id")
                        throw NullPointerException()
                    }
                    // Reached only when "productVariantShopifyAPIID" was absent altogether.
                    if (productVariantShopifyAPIID == null) {
                        MissingFieldReporter.missingField(reader, "productVariantShopifyAPIID")
                        throw NullPointerException()
                    }
                    return VariantId(id, productVariantShopifyAPIID)
                }
            }
        }
    }

    override fun encode(writer: ResponseWriter, customScalarAdapters: CustomScalarAdapters, value: Any?) {
        val variantId = value as VariantId
        writer.name("id")
        SchemaHelpers.writeStringPair(
            variantId.id, "value",
            writer, variantId.id, "productVariantShopifyAPIID"
        )
        FieldMappers.stringAdapter.encode(
            writer, customScalarAdapters, variantId.productVariantShopifyAPIID
        )
    }
}
