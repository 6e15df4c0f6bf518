/*
 * Reads and writes a CustomerNode whose "id" is required and whose "customer" object may be null.
 * The customer passes through CustomerAdapter wrapped in obj() and nullable(). fromJson gathers
 * keys until the reader reports no more listed names, then returns. toJson writes id and then the
 * customer value, which may be JSON null. Neither method opens the enclosing object.
 */
package app.graphql.adapters2

import app.api.Customer
import app.api.CustomerNode
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql.util.ListFactory
import app.membercard.ui.MissingFieldReporter
import app.selections.SchemaHelpers
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.Adapter

object CustomerNodeAdapter : Adapter<Any> {

    val FIELD_NAMES = ListFactory.of("id", "customer")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any {
        var id: String? = null
        var customer: Customer? = null
        while (true) {
            // Keys may arrive in any order. selectName skips unknown keys and returns -1 at the
            // end of the object, which leads to the else branch.
            when (val index = reader.selectName(FIELD_NAMES)) {
                0 -> id = SchemaHelpers.nonNullString(reader, "reader", customScalarAdapters, "customScalarAdapters", "raw")
                // The nullable wrapper lets a JSON null through as null, while a present object
                // must still decode fully through obj().
                1 -> customer = CustomerAdapter.obj().nullable()
                    .fromJson(reader, customScalarAdapters)
                else -> {
                    if (id == null) {
                        MissingFieldReporter.missingField(reader, "id")
                        throw NullPointerException()
                    }
                    // An absent "customer" key and a JSON null both leave customer null at this
                    // point, and either way the node is built.
                    return CustomerNode(id, customer)
                }
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
        val customerNode = value as CustomerNode
        writer.name("id")
        SchemaHelpers.writeStringPair(
            customerNode.id, "value",
            writer, customerNode.id, "customer"
        )
        CustomerAdapter.obj().nullable().toJson(
            writer, customScalarAdapters, customerNode.customer
        )
    }
}
