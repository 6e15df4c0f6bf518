/*
 * Describes a GraphQL mutation that sends one segment customer interest condition input and reads
 * back the updated condition's id and enabled flag. serializeVariables writes the input under the
 * variable name used in document(). adapter() and rootField() then let the Apollo client parse the
 * reply into UpdateCustomerInterestConditionData.
 */
package app.api

import com.apollographql.apollo.api.Adapter
import schema.MutationRootFields
import schema.UpdateShopifySegmentCustomerInterestConditionInput
import inputs.InputAdapters
import com.apollographql.apollo.api.json.JsonWriter
import app.announcements.query.RootSelections
import app.graphql.adapters2.UpdateCustomerInterestConditionMutationAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import app.selections.CompiledField
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.Mutation

/**
 * As a data class, instances with equal input are equal.
 */
data class UpdateCustomerInterestConditionMutation(
    val input: UpdateShopifySegmentCustomerInterestConditionInput
) : Mutation<UpdateCustomerInterestConditionData> {
    override fun name(): String = "UpdateCustomerInterestCondition"

    override fun id(): String =
        "8b7d1b00ff4edb26e6426c8623d79c493312efb4c7abe1323d03d1340298d4d4"

    override fun document(): String =
        "mutation UpdateCustomerInterestCondition(\$input: UpdateShopifySegmentCustomerInterestConditionInput!) { updateShopifySegmentCustomerInterestCondition(input: \$input) { segmentCustomerInterestCondition { id isEnabled } } }"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        // The "input" name must match $input in document(); the value is written through the input
        // object's adapter, passing the custom scalar adapters along.
        writer.name("input")
        InputAdapters.updateShopifySegmentCustomerInterestConditionInput.obj()
            .toJson(writer, customScalarAdapters, input)
    }

    override fun adapter(): Adapter<UpdateCustomerInterestConditionData> = UpdateCustomerInterestConditionMutationAdapter.obj()

    /**
     * The root field named "data" on the mutation root type carries no alias, condition or
     * arguments.
     */
    override fun rootField(): CompiledField {
        // name, type, alias, condition, arguments, selections
        return CompiledField(
            "data",
            MutationRootFields.type,
            null,
            emptyList(),
            emptyList(),
            RootSelections.root
        )
    }

}
