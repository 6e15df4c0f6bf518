/*
 * Sends a scanned QR code promotion's code as the readQRCodePromotion mutation and reads back the
 * message the server returns. serializeVariables writes the input through TextValueAdapter.
 * adapter() decodes the response by passing it from DataAdapter to PayloadAdapter. rootField()
 * describes the same data → readQRCodePromotion(input) → message tree for Apollo. The adapters
 * hold no state, so each call reads or writes one JSON object on its own.
 */
package app.api

import app.input.TextValue
import app.selections.SchemaHelpers
import app.selections.types.ReadQRCodePromotionPayloadType
import app.type.StringType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import schema.MutationRootFields

/**
 * Hands the code of a shop's QR code (a QR code promotion) to the backend for the signed-in
 * customer. The server applies the promotion and answers with the message that the scan screen's
 * result dialog shows.
 */
data class ScanInputState(
    val input: TextValue,
) : Mutation<ScanInputState.Data> {
    /**
     * The variable is declared as $input of the non-null ReadQRCodePromotionInput type. Only
     * message is selected, and that is the one field Payload holds.
     */
    override fun document(): String =
        "mutation ReadQRCodePromotion(\$input: ReadQRCodePromotionInput!) { readQRCodePromotion(input: \$input) { message } }"

    /**
     * A fixed operation id, unlike name(). It is a literal and is not computed from document(), so
     * editing the document leaves it as it is.
     */
    override fun id(): String = "3848d51687d6db732bffb7cd0ef2e416da278c8e9db8d3652434c30b0ca30676"

    override fun name(): String = "ReadQRCodePromotion"

    /**
     * Apollo's obj() wraps TextValueAdapter in beginObject/endObject, so a code "abc" goes out as
     * "input": {"code": "abc"}. withDefaultValues is not used, because the input has no optional
     * fields.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("input")
        TextValueAdapter.obj().toJson(writer, customScalarAdapters, input)
    }

    override fun adapter(): Adapter<Data> = DataAdapter.obj()

    /**
     * Mirrors the document for Apollo's compiled tree. The argument is bound to the variable named
     * "input", which is the same name serializeVariables writes.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", MutationRootFields.type).selections(
        listOf(
            CompiledField.Builder("readQRCodePromotion", SchemaHelpers.nullableField(ReadQRCodePromotionPayloadType.type, "readQRCodePromotion", "name", "type"))
                .arguments(listOf(CompiledArgument.Builder(inputArgument).value(CompiledVariable("input")).build()))
                .selections(listOf(CompiledField.Builder("message", SchemaHelpers.scalarField(StringType.type, "message", "name", "type")).build()))
                .build(),
        )
    ).build()

    data class Data(val readQRCodePromotion: Payload) : Mutation.Data

    data class Payload(val message: String)

    /** Writes the input object; inputs are only sent, never read back. */
    object TextValueAdapter : Adapter<TextValue> {
        /**
         * Input objects are only written as variables. Reading one from a response is a state
         * error and throws.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TextValue =
            throw IllegalStateException("Input type used in output position")

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TextValue) {
            writer.name("code")
            StringAdapter.toJson(writer, customScalarAdapters, value.code)
        }
    }

    /** Reads readQRCodePromotion { message }; all of it is required. */
    object DataAdapter : Adapter<Data> {
        val RESPONSE_NAMES = listOf("readQRCodePromotion")

        /**
         * The loop reads names until selectName gives an index other than 0, meaning a name
         * outside RESPONSE_NAMES or no more names. A repeated readQRCodePromotion overwrites the
         * earlier one.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
            var payload: Payload? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> payload = PayloadAdapter.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // If the payload never appeared, missingField throws instead of returning a Data
            // without a payload.
            return Data(payload ?: missingField(reader, "readQRCodePromotion"))
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
            writer.name("readQRCodePromotion")
            PayloadAdapter.obj().toJson(writer, customScalarAdapters, value.readQRCodePromotion)
        }
    }

    /**
     * Follows the same select loop as DataAdapter, for the single field message.
     */
    object PayloadAdapter : Adapter<Payload> {
        val RESPONSE_NAMES = listOf("message")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Payload {
            var message: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // message is required. An absent message throws through missingField, so the result
            // dialog always gets a string.
            return Payload(message ?: missingField(reader, "message"))
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Payload) {
            writer.name("message")
            StringAdapter.toJson(writer, customScalarAdapters, value.message)
        }
    }

    companion object {
        /**
         * The argument definition that rootField attaches to readQRCodePromotion. It is keyed by
         * the parent type, field and argument name.
         */
        val inputArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("Mutation.readQRCodePromotion.input").build()
    }
}
