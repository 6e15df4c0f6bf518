package app.api

import mapping.FieldMapper
import schema.MutationRootFields
import schema.UpdateShopifySegmentCustomerInterestConditionInput
import inputs.InputAdapters
import json.ResponseWriter
import app.announcements.query.RootSelections
import app.graphql.adapters2.UpdateCustomerInterestConditionMutationAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import app.selections.CompiledField as Field2
import com.apollographql.apollo.api.CompiledField as Field2
import app.track.core.FieldMappers
import com.apollographql.apollo.api.Mutation

/**
 * Mutation with a single input variable; as a data class, two instances with equal input compare
 * equal.
 */
data class UpdateCustomerInterestConditionMutation(
    val input: UpdateShopifySegmentCustomerInterestConditionInput
) : Mutation {
    override fun name(): String = "UpdateCustomerInterestCondition"

    override fun operationId(): String =
        "8b7d1b00ff4edb26e6426c8623d79c493312efb4c7abe1323d03d1340298d4d4"

    override fun document(): String =
        "mutation UpdateCustomerInterestCondition(\$input: UpdateShopifySegmentCustomerInterestConditionInput!) { updateShopifySegmentCustomerInterestCondition(input: \$input) { segmentCustomerInterestCondition { id isEnabled } } }"

    /**
     * The written name must match the $input variable declared in document(), since the value is
     * bound by that name.
     */
    override fun serializeVariables(writer: ResponseWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.writeName("input")
        FieldMappers.obj(InputAdapters.updateShopifySegmentCustomerInterestConditionInput)
            .toJson(writer, customScalarAdapters, input)
    }

    override fun adapter(): FieldMapper = FieldMappers.obj(UpdateCustomerInterestConditionMutationAdapter)

    /**
     * The root field is always named "data", with no alias, condition or arguments; only the
     * selections differ between operations.
     */
    override fun rootField(): Field2 {
        // name, type, alias, condition, arguments, selections
        return Field2(
            "data",
            MutationRootFields.type,
            null,
            emptyList(),
            emptyList(),
            RootSelections.root
        )
    }

}
