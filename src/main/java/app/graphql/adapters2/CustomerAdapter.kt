/*
 * Converts the customer object between JSON and Customer, reading id and legacyResourceID as
 * strings from an object its caller has opened and writing them back in that order.
 */
package app.graphql.adapters2

import app.api.Customer
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

/**
 * Reads and writes the fields the GarrerexApp query selects on the customer; both are required.
 */
object CustomerAdapter : Adapter<Customer> {
    val RESPONSE_NAMES = listOf("id", "legacyResourceID")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Customer {
        var id: String? = null
        var legacyResourceID: String? = null
        // Keys may come in any order; keys outside RESPONSE_NAMES are skipped.
        while (true) {
            // A repeated key overwrites the earlier value; the end of the object gives -1 and
            // leaves the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> legacyResourceID = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Both ids are required, so a response with only id makes missingField throw for
        // legacyResourceID.
        return Customer(
            id ?: missingField(reader, "id"),
            legacyResourceID ?: missingField(reader, "legacyResourceID"),
        )
    }

    /**
     * The enclosing object must already be begun on the writer.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Customer) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("legacyResourceID")
        StringAdapter.toJson(writer, customScalarAdapters, value.legacyResourceID)
    }
}
