/*
 * Registers a push token through one GraphQL mutation. registerToken runs
 * RegisterPushTokenMutation, which writes the token as its only variable and reads a single
 * Boolean back through a hand-written adapter. Its id is the SHA-256 of the document text, and its
 * root field spells out the selection and the argument bound to the token variable.
 */
package app.api

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.CustomScalarAdapters
import app.type.BooleanType
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.obj
import okio.ByteString.Companion.encodeUtf8

/** Registers this installation's push token with the app backend, so pushes reach it. */
suspend fun registerToken(client: ApolloClient, token: String) {
    // dataOrThrow throws when the response has no data, so a failed call reaches the caller; the
    // returned Boolean itself is ignored.
    client.mutation(RegisterPushTokenMutation(token)).execute().dataOrThrow()
}

/** The push-token registration; data is whether the backend holds the token. */
class RegisterPushTokenMutation(val token: String) : Mutation<RegisterPushTokenMutation.Data> {
    data class Data(val registerPushNotificationToken: Boolean) : Mutation.Data

    override fun document(): String =
        "mutation RegisterPushToken(\$token: String!) { registerPushNotificationToken(token: \$token) }"

    /**
     * The id is the hex SHA-256 of the exact document string, so any edit to document() changes
     * the id too.
     */
    override fun id(): String = document().encodeUtf8().sha256().hex()

    override fun name(): String = "RegisterPushToken"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        // Written as a top-level variable named token, matching $token in the document.
        writer.name("token")
        StringAdapter.toJson(writer, customScalarAdapters, token)
    }

    /**
     * obj() wraps the adapter so that it is handed the inside of the data object.
     */
    override fun adapter(): Adapter<Data> = DataAdapter.obj()

    /**
     * The compiled tree mirrors the document: one non-null Boolean field whose token argument
     * refers to the variable token.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build())
        .selections(
            listOf(
                CompiledField.Builder("registerPushNotificationToken", BooleanType.type.notNull())
                    .arguments(listOf(CompiledArgument.Builder(TOKEN).value(CompiledVariable("token")).build()))
                    .build(),
            ),
        ).build()

    private object DataAdapter : Adapter<Data> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
            var registered: Boolean? = null
            // selectName skips fields not in the list and returns -1 at the end of the object,
            // which breaks the loop.
            while (true) {
                when (reader.selectName(listOf("registerPushNotificationToken"))) {
                    0 -> registered = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // If the field never came, missingField throws instead of returning Data.
            return Data(registered ?: missingField(reader, "registerPushNotificationToken"))
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
            writer.name("registerPushNotificationToken")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.registerPushNotificationToken)
        }
    }

    private companion object {
        val TOKEN = CompiledArgumentDefinition.Builder("token").build()
    }
}
