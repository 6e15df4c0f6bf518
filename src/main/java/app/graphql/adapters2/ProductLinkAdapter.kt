/*
 * Maps a ProductLink to and from an object with a required "id" and a required "product", the
 * product going through ProductRefAdapter wrapped in FieldMappers.notNull. decode records the keys
 * as they arrive. Once selectName returns an index other than 0 or 1, it checks id first and
 * product second before constructing the link. encode writes id and then the product.
 */
package app.graphql.adapters2

import app.api.ProductLink
import app.api.ProductRef
import app.graphql.core.ResponseReader
import app.graphql.core.ResponseWriter
import app.graphql.util.ListFactory
import app.membercard.ui.MissingFieldReporter
import app.selections.SchemaHelpers
import com.apollographql.apollo.api.CustomScalarAdapters
import app.track.core.FieldMappers
import com.apollographql.apollo.api.Adapter as ScalarAdapter

object ProductLinkAdapter : ScalarAdapter {

    val FIELD_NAMES = ListFactory.of("id", "product")

    override fun decode(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters): Any {
        var id: String? = null
        var product: ProductRef? = null
        while (true) {
            when (val index = reader.selectName(FIELD_NAMES)) {
                0 -> id = SchemaHelpers.nonNullString(reader, "reader", customScalarAdapters, "customScalarAdapters", "raw")
                // The non-null cast to ProductRef rejects a null result at this point, so the
                // product check below fires only when the key is missing.
                1 -> product = FieldMappers.notNull<Any>(ProductRefAdapter)
                    .decode(reader, customScalarAdapters) as ProductRef
                else -> {
                    if (id == null) {
                        MissingFieldReporter.missingField(reader, "id")
                        throw NullPointerException()
                    }
                    if (product == null) {
                        MissingFieldReporter.missingField(reader, "product")
                        throw NullPointerException()
                    }
                    return ProductLink(id, product)
                }
            }
        }
    }

    override fun encode(writer: ResponseWriter, customScalarAdapters: CustomScalarAdapters, value: Any?) {
        val productLink = value as ProductLink
        writer.name("id")
        SchemaHelpers.writeStringPair(
            productLink.id, "value",
            writer, productLink.id, "product"
        )
        // This uses the same notNull(ProductRefAdapter) chain as decode. The "product" key name
        // was already passed to writeStringPair above.
        FieldMappers.notNull<Any>(ProductRefAdapter).encode(
            writer, customScalarAdapters, productLink.product
        )
    }
}
