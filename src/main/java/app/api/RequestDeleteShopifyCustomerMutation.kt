package app.api

import app.selections.SchemaHelpers
import app.selections.types.RequestDeleteCustomerPayloadType
import app.type.CustomerDeleteRequestType
import app.type.IdType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import schema.MutationRootFields

/**
 * Asks for the signed-in customer's account to be deleted. The server stores the request and
 * returns it; the settings page reads it back as the customer's customerDeleteRequest.
 */
class RequestDeleteShopifyCustomerMutation : Mutation<RequestDeleteShopifyCustomerMutation.Data> {
    override fun document(): String =
        "mutation RequestDeleteShopifyCustomer { requestDeleteShopifyCustomer { customerDeleteRequest { id } } }"

    override fun id(): String = "5d3cf68baa74c675006b09670312f1c363c493600af68f73b6fa5686e0a5904d"

    override fun name(): String = "RequestDeleteShopifyCustomer"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        // no variables
    }

    override fun adapter(): Adapter<Data> = DataAdapter.obj()

    override fun rootField(): CompiledField = CompiledField.Builder("data", MutationRootFields.type).selections(
        listOf(
            CompiledField.Builder("requestDeleteShopifyCustomer", SchemaHelpers.nullableField(RequestDeleteCustomerPayloadType.type, "requestDeleteShopifyCustomer", "name", "type")).selections(
                listOf(
                    CompiledField.Builder("customerDeleteRequest", SchemaHelpers.nullableField(CustomerDeleteRequestType.type, "customerDeleteRequest", "name", "type")).selections(
                        listOf(CompiledField.Builder("id", SchemaHelpers.scalarField(IdType.type, "id", "name", "type")).build())
                    ).build(),
                )
            ).build(),
        )
    ).build()

    override fun equals(other: Any?): Boolean = other != null && other.javaClass == RequestDeleteShopifyCustomerMutation::class.java

    override fun hashCode(): Int = RequestDeleteShopifyCustomerMutation::class.hashCode()

    data class Data(val requestDeleteShopifyCustomer: Payload) : Mutation.Data

    data class Payload(val customerDeleteRequest: CustomerDeleteRequest)

    /** Reads the payload's customerDeleteRequest { id }; all of it is required. */
    object DataAdapter : Adapter<Data> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
            var id: String? = null
            // data { requestDeleteShopifyCustomer { customerDeleteRequest { id } } }: one key per level
            reader.nextName()
            reader.beginObject()
            reader.nextName()
            reader.beginObject()
            while (reader.hasNext()) {
                if (reader.nextName() == "id") id = reader.nextString() else reader.skipValue()
            }
            reader.endObject()
            reader.endObject()
            return Data(Payload(CustomerDeleteRequest(id ?: missingField(reader, "id"))))
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
            writer.name("requestDeleteShopifyCustomer").beginObject()
            writer.name("customerDeleteRequest").beginObject()
            writer.name("id").value(value.requestDeleteShopifyCustomer.customerDeleteRequest.id)
            writer.endObject()
            writer.endObject()
        }
    }
}
