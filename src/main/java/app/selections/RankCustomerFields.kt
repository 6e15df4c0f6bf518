/*
 * Describes a fixed tree of compiled fields selected for a customer's rank: the customer id, then
 * the rank with its thresholds, and a calculation condition that in turn holds the calculation
 * rule. The leaf lists are built first inside one run block and passed upward as the last
 * constructor argument of their parent field, so each val must stay above the list that uses it.
 * Every field passed through nonNullField, nonNullEnumField or nullableField comes out wrapped by
 * notNull.
 */
package app.selections

import app.selections.types.CalculationConditionType as CalculationConditionTypeRef
import types.CalculationMethodEnum
import app.selections.types.ErpAppCustomerRankType as ErpAppCustomerRankTypeRef
import scalars.FloatType2
import app.selections.SchemaHelpers.nonNullEnumField
import app.selections.SchemaHelpers.nonNullField
import app.selections.SchemaHelpers.nullableField
import app.type.IdType
import app.selections.types.CustomerRankCalculationRuleType as RankCalculationRuleTypeRef
import app.selections.CompiledField
import com.apollographql.apollo.api.CompiledField

public val RankCustomerFields: List<CompiledField> = run {
    // Deepest level, selected under customerRankCalculationRule.
    val ruleFields = listOf(
        CompiledField("id", nonNullField(IdType.type, "id", "name", "type"), null, emptyList(), emptyList(), emptyList()),
        CompiledField("calculationMethod", nonNullEnumField(CalculationMethodEnum.type, "calculationMethod", "name", "type"), null, emptyList(), emptyList(), emptyList()),
    )
    val conditionFields = listOf(
        CompiledField("earnedPoint", nonNullField(FloatType2.type, "earnedPoint", "name", "type"), null, emptyList(), emptyList(), emptyList()),
        CompiledField("purchasePrice", nonNullField(FloatType2.type, "purchasePrice", "name", "type"), null, emptyList(), emptyList(), emptyList()),
        CompiledField("customerRankCalculationRule", nullableField(RankCalculationRuleTypeRef.type, "customerRankCalculationRule", "name", "type"), null, emptyList(), emptyList(), ruleFields),
    )
    // Selected under erpAppCustomerRank; calculationCondition carries conditionFields, which
    // carries ruleFields, giving three nested levels below the root.
    val rankFields = listOf(
        CompiledField("id", nonNullField(IdType.type, "id", "name", "type"), null, emptyList(), emptyList(), emptyList()),
        CompiledField("earnedPointToRankUp", nonNullField(FloatType2.type, "earnedPointToRankUp", "name", "type"), null, emptyList(), emptyList(), emptyList()),
        CompiledField("purchasePriceToRankUp", nonNullField(FloatType2.type, "purchasePriceToRankUp", "name", "type"), null, emptyList(), emptyList(), emptyList()),
        CompiledField("calculationCondition", nullableField(CalculationConditionTypeRef.type, "calculationCondition", "name", "type"), null, emptyList(), emptyList(), conditionFields),
    )
    // erpAppCustomerRank takes its type bare, without notNull, so unlike the other fields in this
    // tree it stays nullable.
    listOf(
        CompiledField("id", nonNullField(IdType.type, "id", "name", "type"), null, emptyList(), emptyList(), emptyList()),
        CompiledField("erpAppCustomerRank", ErpAppCustomerRankTypeRef.type, null, emptyList(), emptyList(), rankFields),
    )
}
