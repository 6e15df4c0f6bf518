/*
 * Builds the Storefront sign-up mutation and reads its answer back into three nested data classes.
 * serializeVariables writes the form values as the `input` object plus the country and language
 * that the document passes to @inContext. adapter() turns the response into Data through
 * DataAdapter, which hands the payload to PayloadAdapter. rootField() gives the normalized cache
 * the same selection tree as document(). The `encodeUtf8`/`sha256` pair makes the operation id
 * depend only on the document text.
 */
package app.api

import app.type.StringType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import okio.ByteString.Companion.encodeUtf8

/**
 * The Storefront API's sign-up: a new customer with the given names, email, password, phone and
 * marketing consent, in the customer's country and language; customerUserErrors when it is refused.
 */
class CustomerCreateMutation(
    val firstName: String,
    val lastName: String,
    val email: String,
    val password: String,
    val phone: String?,
    val acceptsMarketing: Boolean,
    val country: String,
    val language: String,
) : Mutation<CustomerCreateMutation.Data> {
    /**
     * customerCreate is null when the response has no payload or a JSON null there, since
     * DataAdapter reads it through nullable().
     */
    data class Data(val customerCreate: CustomerCreate?) : Mutation.Data

    /**
     * customerUserErrors holds only the message of each error, in response order; it is empty when
     * the array is empty or missing.
     */
    data class CustomerCreate(val customer: Customer?, val customerUserErrors: List<String>)

    data class Customer(val id: String)

    override fun document(): String =
        "mutation CustomerCreate(\$input: CustomerCreateInput!, \$country: CountryCode, \$language: LanguageCode) @inContext(country: \$country, language: \$language) { customerCreate(input: \$input) { customer { id } customerUserErrors { message } } }"

    /**
     * The SHA-256 of the UTF-8 document as lowercase hex, so always 64 characters; any change to
     * document() changes the id.
     */
    override fun id(): String = document().encodeUtf8().sha256().hex()

    override fun name(): String = "CustomerCreate"

    /**
     * Names are written with no beginObject, so the enclosing variables object is opened outside.
     * A null phone goes out as JSON null, not as an absent key.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("input")
        writer.beginObject()
        writer.name("firstName").value(firstName)
        writer.name("lastName").value(lastName)
        writer.name("email").value(email)
        writer.name("password").value(password)
        writer.name("phone")
        NullableStringAdapter.toJson(writer, customScalarAdapters, phone)
        writer.name("acceptsMarketing")
        BooleanAdapter.toJson(writer, customScalarAdapters, acceptsMarketing)
        // country and language are written after the input object closes, as top-level variables,
        // matching $country and $language in the document.
        writer.endObject()
        writer.name("country").value(country)
        writer.name("language").value(language)
    }

    override fun adapter(): Adapter<Data> = DataAdapter.obj()

    /**
     * Mirrors document(): customer { id } and customerUserErrors { message }, with the errors
     * typed as a non-null list of non-null CustomerUserError.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build())
        .selections(
            listOf(
                CompiledField.Builder("customerCreate", ObjectType.Builder("CustomerCreatePayload").build())
                    .arguments(listOf(CompiledArgument.Builder(CompiledArgumentDefinition.Builder("input").build()).value(CompiledVariable("input")).build()))
                    .selections(
                        listOf(
                            CompiledField.Builder("customer", ObjectType.Builder("Customer").build())
                                .selections(listOf(CompiledField.Builder("id", StringType.type.notNull()).build())).build(),
                            CompiledField.Builder("customerUserErrors", USER_ERROR.notNull().list().notNull())
                                .selections(listOf(CompiledField.Builder("message", StringType.type.notNull()).build())).build(),
                        ),
                    ).build(),
            ),
        ).build()

    /**
     * Called through obj(), which opens and closes the surrounding object, so fromJson sees only
     * its fields. The loop reads until selectName gives no index in the one-name list.
     */
    private object DataAdapter : Adapter<Data> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
            var payload: CustomerCreate? = null
            while (true) {
                when (reader.selectName(listOf("customerCreate"))) {
                    0 -> payload = PayloadAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return Data(payload)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
            writer.name("customerCreate")
            PayloadAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.customerCreate)
        }
    }

    /**
     * Keeps the customer and, from each error object, only its message; every other key inside an
     * error is skipped.
     */
    private object PayloadAdapter : Adapter<CustomerCreate> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CustomerCreate {
            var customer: Customer? = null
            val errors = mutableListOf<String>()
            while (true) {
                when (reader.selectName(listOf("customer", "customerUserErrors"))) {
                    0 -> customer = readCustomer(reader)
                    1 -> {
                        reader.beginArray()
                        while (reader.hasNext()) {
                            reader.beginObject()
                            // A missing message adds nothing, so the list can hold fewer entries
                            // than the array. A null message fails on `!!`.
                            while (reader.hasNext()) if (reader.nextName() == "message") errors += reader.nextString()!! else reader.skipValue()
                            reader.endObject()
                        }
                        reader.endArray()
                    }
                    else -> break
                }
            }
            return CustomerCreate(customer, errors)
        }

        private fun readCustomer(reader: JsonReader): Customer? {
            // A JSON null is consumed and gives a null Customer, as the nullable customer field
            // allows.
            if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull().let { null }
            var id = ""
            reader.beginObject()
            // id stays "" when the object has no id key; other keys are skipped.
            while (reader.hasNext()) if (reader.nextName() == "id") id = reader.nextString()!! else reader.skipValue()
            reader.endObject()
            return Customer(id)
        }

        /**
         * Writes the shape fromJson reads, so a payload survives the round trip; for example,
         * errors ["x"] become [{"message":"x"}].
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CustomerCreate) {
            writer.name("customer")
            if (value.customer == null) writer.nullValue() else writer.beginObject().name("id").value(value.customer.id).endObject()
            writer.name("customerUserErrors").beginArray()
            value.customerUserErrors.forEach { writer.beginObject().name("message").value(it).endObject() }
            writer.endArray()
        }
    }

    private companion object {
        val USER_ERROR = ObjectType.Builder("CustomerUserError").build()
    }
}
