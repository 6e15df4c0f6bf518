/*
 * Builds the Apollo operation that sends one UpdatePushSettingInput and reads the customer back.
 * serializeVariables writes the input under the variable name that document() declares. adapter()
 * hands the response's data object to DataAdapter, which passes the nested customer to
 * NotificationSettingDataAdapter.PushSettingOwner. rootField() gives Apollo the same shape as a
 * field tree, so the names in document(), DataAdapter and rootField() have to match.
 */
package app.api

import app.adapters.NotificationSettingDataAdapter
import app.selections.PushSettingSelections
import app.selections.SchemaHelpers
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import inputs.InputAdapters
import schema.MutationRootFields
import schema.UpdatePushSettingInput
import types.CustomerType

/**
 * Switches the customer's push notifications on or off; the answer is the customer with the stored
 * setting (PushSettingSelections), read into UpdatePushSettingData.
 */
data class UpdatePushSettingMutation(
    val input: UpdatePushSettingInput,
) : Mutation<UpdatePushSettingData> {
    override fun document(): String =
        "mutation UpdatePushSetting(\$input: UpdatePushSettingInput!) { updatePushSetting(input: \$input) { id pushSetting { id isEnabled } } }"

    /**
     * Apollo can send this fixed id to identify the operation instead of its text, so it stays
     * tied to the exact text of document().
     */
    override fun id(): String = "176eab60546685c4129d67b5521f668d652c5d0b4b210fffe25b0872a5f39c49"

    override fun name(): String = "UpdatePushSetting"

    /**
     * The written name must match the $input variable declared in document().
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("input")
        // obj() wraps the input adapter so its fields go inside their own JSON object, giving
        // {"input": {...}}.
        InputAdapters.updatePushSettingInput.obj().toJson(writer, customScalarAdapters, input)
    }

    override fun adapter(): Adapter<UpdatePushSettingData> = DataAdapter.obj()

    /**
     * Only updatePushSetting sits under data: its input argument comes from the $input variable
     * and its fields from PushSettingSelections.root.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", MutationRootFields.type).selections(
        listOf(
            CompiledField.Builder("updatePushSetting", SchemaHelpers.nullableField(CustomerType.type, "updatePushSetting", "name", "type"))
                .arguments(listOf(CompiledArgument.Builder(inputArgument).value(CompiledVariable("input")).build()))
                .selections(PushSettingSelections.root).build(),
        )
    ).build()

    /** Reads updatePushSetting, which is required. */
    object DataAdapter : Adapter<UpdatePushSettingData> {
        // selectName answers with an index into this list, so branch 0 in fromJson means
        // updatePushSetting.
        val RESPONSE_NAMES = listOf("updatePushSetting")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdatePushSettingData {
            var updatePushSetting: PushSettingModel? = null
            while (true) {
                // Any result other than 0 breaks out of the loop.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> updatePushSetting = NotificationSettingDataAdapter.PushSettingOwner.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // If the name never came, missingField throws, so UpdatePushSettingData is only built
            // with a customer.
            return UpdatePushSettingData(updatePushSetting ?: missingField(reader, "updatePushSetting"))
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdatePushSettingData) {
            writer.name("updatePushSetting")
            // The reverse of fromJson writes one field under the same name through the same
            // adapter, so the output reads back.
            NotificationSettingDataAdapter.PushSettingOwner.obj().toJson(writer, customScalarAdapters, value.updatePushSetting)
        }
    }

    companion object {
        /**
         * This is built once, and rootField() uses it to bind the updatePushSetting argument to
         * the input variable.
         */
        val inputArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("Mutation.updatePushSetting.input").build()
    }
}
