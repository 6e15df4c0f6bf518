/*
 * Sends a variable-free mutation that asks for the signed-in customer's deletion and reads back
 * the stored request's id. DataAdapter reads the payload level and hands the request object to
 * PayloadAdapter. PayloadAdapter in turn uses the settings page's DeleteRequest adapter, so both
 * screens decode the request the same way. The class holds no state, so equals and hashCode treat
 * every instance as the same.
 */
package app.api

import app.adapters.SettingPageDataAdapter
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

    /**
     * A fixed hex id, not computed from document(), so editing the document leaves it unchanged.
     */
    override fun id(): String = "5d3cf68baa74c675006b09670312f1c363c493600af68f73b6fa5686e0a5904d"

    override fun name(): String = "RequestDeleteShopifyCustomer"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        // no variables
    }

    override fun adapter(): Adapter<Data> = DataAdapter.obj()

    /**
     * The tree mirrors the document: the payload, then customerDeleteRequest, then its id.
     */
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

    /**
     * Any two instances are equal, since the mutation carries no fields; comparing javaClass keeps
     * subclasses out.
     */
    override fun equals(other: Any?): Boolean = other != null && other.javaClass == RequestDeleteShopifyCustomerMutation::class.java

    /**
     * One hash for every instance, in step with equals.
     */
    override fun hashCode(): Int = RequestDeleteShopifyCustomerMutation::class.hashCode()

    /**
     * Both levels are required: Data holds the payload and Payload holds the request, and neither
     * is nullable.
     */
    data class Data(val requestDeleteShopifyCustomer: Payload) : Mutation.Data

    data class Payload(val customerDeleteRequest: CustomerDeleteRequest)

    /** Reads requestDeleteShopifyCustomer { customerDeleteRequest { id } }; all of it is required. */
    object DataAdapter : Adapter<Data> {
        val RESPONSE_NAMES = listOf("requestDeleteShopifyCustomer")

        /**
         * selectName skips unknown fields and returns -1 at the end of the object, ending the
         * loop; an absent payload makes missingField throw.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
            var payload: Payload? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj() lets PayloadAdapter read the payload's own object.
                    0 -> payload = PayloadAdapter.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return Data(payload ?: missingField(reader, "requestDeleteShopifyCustomer"))
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
            writer.name("requestDeleteShopifyCustomer")
            PayloadAdapter.obj().toJson(writer, customScalarAdapters, value.requestDeleteShopifyCustomer)
        }
    }

    object PayloadAdapter : Adapter<Payload> {
        val RESPONSE_NAMES = listOf("customerDeleteRequest")

        /**
         * Same loop as DataAdapter, one level down; an absent request makes missingField throw.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Payload {
            var request: CustomerDeleteRequest? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Decoding the request is delegated to the settings page's adapter, so a
                    // CustomerDeleteRequest here has the same shape as there.
                    0 -> request = SettingPageDataAdapter.DeleteRequest.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return Payload(request ?: missingField(reader, "customerDeleteRequest"))
        }

        /**
         * toJson writes the key and nests the request with the same adapter it was read with.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Payload) {
            writer.name("customerDeleteRequest")
            SettingPageDataAdapter.DeleteRequest.obj().toJson(writer, customScalarAdapters, value.customerDeleteRequest)
        }
    }
}
