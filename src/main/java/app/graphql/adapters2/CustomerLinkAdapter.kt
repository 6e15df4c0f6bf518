/*
 * Decodes and encodes a CustomerLink whose "id" is required and whose "customer" may be null or
 * absent, using the project's ResponseReader and ResponseWriter. decode loops over the two listed
 * keys until selectName returns any other index, then builds the link. encode writes id and then
 * the customer through the same FieldMappers chain that decoding uses.
 */
package app.graphql.adapters2

import app.api.CustomerLink
import app.api.CustomerRef
import app.graphql.core.ResponseReader
import app.graphql.core.ResponseWriter
import app.graphql.util.ListFactory
import app.membercard.ui.MissingFieldReporter
import app.selections.SchemaHelpers
import com.apollographql.apollo.api.CustomScalarAdapters
import app.track.core.FieldMappers
import com.apollographql.apollo.api.Adapter as ScalarAdapter

object CustomerLinkAdapter : ScalarAdapter {

    val FIELD_NAMES = ListFactory.of("id", "customer")

    override fun decode(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters): Any {
        var id: String? = null
        var customer: CustomerRef? = null
        while (true) {
            when (val index = reader.selectName(FIELD_NAMES)) {
                0 -> id = SchemaHelpers.nonNullString(reader, "reader", customScalarAdapters, "customScalarAdapters", "raw")
                // The cast is to the nullable CustomerRef? type, so a null result from the mapper
                // chain is accepted rather than failing the cast.
                1 -> customer = FieldMappers.nullable<Any>(FieldMappers.notNull<Any>(CustomerRefAdapter))
                    .decode(reader, customScalarAdapters) as CustomerRef?
                else -> {
                    if (id == null) {
                        MissingFieldReporter.missingField(reader, "id")
                        throw NullPointerException()
                    }
                    // There is no customer check, so a response without the "customer" key yields
                    // CustomerLink(id, null).
                    return CustomerLink(id, customer)
                }
            }
        }
    }

    override fun encode(writer: ResponseWriter, customScalarAdapters: CustomScalarAdapters, value: Any?) {
        val customerLink = value as CustomerLink
        writer.name("id")
        SchemaHelpers.writeStringPair(
            customerLink.id, "value",
            writer, customerLink.id, "customer"
        )
        FieldMappers.nullable<Any>(FieldMappers.notNull<Any>(CustomerRefAdapter)).encode(
            writer, customScalarAdapters, customerLink.customer
        )
    }
}
