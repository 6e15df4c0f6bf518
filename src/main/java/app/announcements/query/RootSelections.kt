/*
 * Builds the compiled selection tree of the mutation that updates a customer interest condition.
 * It has one field taking the request variable input and selects the updated condition's id and
 * isEnabled.
 */
package app.announcements.query

import app.selections.SchemaHelpers
import app.selections.types.InterestConditionType
import app.selections.types.UpdateInterestConditionPayloadType
import app.type.BooleanType
import app.type.IdType
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable

/**
 * The root selections of the UpdateCustomerInterestCondition mutation, as its document reads:
 * updateShopifySegmentCustomerInterestCondition(input: $input) { segmentCustomerInterestCondition { id isEnabled } }.
 */
object RootSelections {
    /**
     * The definition is named by type, field and argument joined with dots, and is built from that
     * name alone.
     */
    val inputArgument: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("Mutation.updateShopifySegmentCustomerInterestCondition.input").build()

    /**
     * The argument's value is CompiledVariable("input"), so it refers to the request variable
     * rather than a literal. The payload and the condition are both wrapped with nullableField,
     * while id and isEnabled are plain scalar fields.
     */
    val root: List<CompiledSelection> = listOf(
        CompiledField.Builder("updateShopifySegmentCustomerInterestCondition", SchemaHelpers.nullableField(UpdateInterestConditionPayloadType.type, "updateShopifySegmentCustomerInterestCondition", "name", "type"))
            .arguments(listOf(CompiledArgument.Builder(inputArgument).value(CompiledVariable("input")).build()))
            .selections(
                listOf(
                    CompiledField.Builder("segmentCustomerInterestCondition", SchemaHelpers.nullableField(InterestConditionType.type, "segmentCustomerInterestCondition", "name", "type")).selections(
                        listOf(
                            CompiledField.Builder("id", SchemaHelpers.scalarField(IdType.type, "id", "name", "type")).build(),
                            CompiledField.Builder("isEnabled", SchemaHelpers.scalarField(BooleanType.type, "isEnabled", "name", "type")).build(),
                        )
                    ).build(),
                )
            ).build(),
    )
}
