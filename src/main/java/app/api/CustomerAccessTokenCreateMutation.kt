/*
 * Sends the email and password as one input object and decodes the sign-in answer through a chain
 * of private adapters. DataAdapter reads the nullable payload. PayloadAdapter splits it into the
 * optional token and the required error list, and TokenAdapter and UserErrorAdapter each read one
 * string. A caller tells success from refusal by whether customerAccessToken is null and whether
 * customerUserErrors is empty, since nothing here enforces either. As a plain class it keeps
 * identity equality, so two instances with the same credentials are not equal.
 */
package app.api

import app.type.StringType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import okio.ByteString.Companion.encodeUtf8

/**
 * The Storefront API's sign-in: the customer's email and password give a customer access token, or
 * customerUserErrors when they match no customer.
 */
class CustomerAccessTokenCreateMutation(val email: String, val password: String) : Mutation<CustomerAccessTokenCreateMutation.Data> {
    /**
     * customerAccessTokenCreate is nullable, matching the payload field's nullable type in
     * rootField and the nullable adapter below.
     */
    data class Data(val customerAccessTokenCreate: CustomerAccessTokenCreate?) : Mutation.Data

    /**
     * customerAccessToken is null when no token is returned; customerUserErrors is always present,
     * though it may be empty.
     */
    data class CustomerAccessTokenCreate(
        val customerAccessToken: CustomerAccessToken?,
        val customerUserErrors: List<CustomerUserError>,
    )

    data class CustomerAccessToken(val accessToken: String)

    data class CustomerUserError(val message: String)

    override fun document(): String =
        "mutation CustomerAccessTokenCreate(\$input: CustomerAccessTokenCreateInput!) { customerAccessTokenCreate(input: \$input) { customerAccessToken { accessToken } customerUserErrors { message } } }"

    /**
     * The id is the SHA-256 hex digest of document(), 64 lowercase characters, so any edit to the
     * query text changes it.
     */
    override fun id(): String = document().encodeUtf8().sha256().hex()

    override fun name(): String = "CustomerAccessTokenCreate"

    /**
     * input is written as a nested object holding email and password, matching the one input
     * variable the document declares.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("input")
        writer.beginObject()
        writer.name("email")
        StringAdapter.toJson(writer, customScalarAdapters, email)
        writer.name("password")
        StringAdapter.toJson(writer, customScalarAdapters, password)
        writer.endObject()
    }

    /**
     * obj() opens the response's data object before DataAdapter reads it.
     */
    override fun adapter(): Adapter<Data> = DataAdapter.obj()

    /**
     * The tree repeats document() for the normalized cache. The payload takes the input argument
     * bound to the variable, customerAccessToken stays nullable, and customerUserErrors is a
     * non-null list of non-null objects, the same nullability the adapters enforce.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build())
        .selections(
            listOf(
                CompiledField.Builder("customerAccessTokenCreate", PAYLOAD)
                    .arguments(listOf(CompiledArgument.Builder(INPUT).value(CompiledVariable("input")).build()))
                    .selections(
                        listOf(
                            CompiledField.Builder("customerAccessToken", TOKEN)
                                .selections(listOf(CompiledField.Builder("accessToken", StringType.type.notNull()).build()))
                                .build(),
                            CompiledField.Builder("customerUserErrors", USER_ERROR.notNull().list().notNull())
                                .selections(listOf(CompiledField.Builder("message", StringType.type.notNull()).build()))
                                .build(),
                        ),
                    ).build(),
            ),
        ).build()

    private object DataAdapter : Adapter<Data> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
            var payload: CustomerAccessTokenCreate? = null
            while (true) {
                // Only customerAccessTokenCreate is read; the loop ends when selectName finds no
                // listed name.
                when (reader.selectName(listOf("customerAccessTokenCreate"))) {
                    // nullable() lets a JSON null pass as a null payload instead of opening an
                    // object.
                    0 -> payload = PayloadAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return Data(payload)
        }

        // Writes the payload back under its field name, and writes null when there is none.
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
            writer.name("customerAccessTokenCreate")
            PayloadAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.customerAccessTokenCreate)
        }
    }

    private object PayloadAdapter : Adapter<CustomerAccessTokenCreate> {
        val RESPONSE_NAMES = listOf("customerAccessToken", "customerUserErrors")

        /**
         * The two fields may arrive in either order. The token stays null when the response gives
         * null for it or leaves it out.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CustomerAccessTokenCreate {
            var token: CustomerAccessToken? = null
            var errors: List<CustomerUserError>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> token = TokenAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    // Each element of the array becomes one CustomerUserError, in response order.
                    1 -> errors = UserErrorAdapter.obj().list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A missing customerUserErrors key makes missingField throw, so the list in the result
            // is never null, though it may be empty.
            return CustomerAccessTokenCreate(token, errors ?: missingField(reader, "customerUserErrors"))
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CustomerAccessTokenCreate) {
            writer.name("customerAccessToken")
            // Token and errors are written in the order RESPONSE_NAMES lists them.
            TokenAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.customerAccessToken)
            writer.name("customerUserErrors")
            UserErrorAdapter.obj().list().toJson(writer, customScalarAdapters, value.customerUserErrors)
        }
    }

    private object TokenAdapter : Adapter<CustomerAccessToken> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CustomerAccessToken {
            var accessToken: String? = null
            while (true) {
                when (reader.selectName(listOf("accessToken"))) {
                    0 -> accessToken = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Inside a present token, accessToken is required, and missingField throws when it is
            // absent.
            return CustomerAccessToken(accessToken ?: missingField(reader, "accessToken"))
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CustomerAccessToken) {
            writer.name("accessToken")
            StringAdapter.toJson(writer, customScalarAdapters, value.accessToken)
        }
    }

    /**
     * Reads only message from each error; selectName skips any other field.
     */
    private object UserErrorAdapter : Adapter<CustomerUserError> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CustomerUserError {
            var message: String? = null
            while (true) {
                when (reader.selectName(listOf("message"))) {
                    0 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A missing message throws, so every error in the list carries text.
            return CustomerUserError(message ?: missingField(reader, "message"))
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CustomerUserError) {
            writer.name("message")
            StringAdapter.toJson(writer, customScalarAdapters, value.message)
        }
    }

    private companion object {
        /**
         * INPUT names the argument on the payload field; PAYLOAD, TOKEN and USER_ERROR give the
         * schema type names used in rootField.
         */
        val INPUT = CompiledArgumentDefinition.Builder("input").build()
        val PAYLOAD = ObjectType.Builder("CustomerAccessTokenCreatePayload").build()
        val TOKEN = ObjectType.Builder("CustomerAccessToken").build()
        val USER_ERROR = ObjectType.Builder("CustomerUserError").build()
    }
}
