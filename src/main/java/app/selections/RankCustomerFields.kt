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

/**
 * This is kept apart from RankSettingsFields. Its rule selection holds only id and
 * calculationMethod, and its condition adds earnedPoint.
 */
public val RankCustomerFields: List<T4.j_2> = run {
    val ruleFields = listOf(
        T4.j_2("id", nonNullField(IdType.type, "id", "name", "type"), null, emptyList(), emptyList(), emptyList()),
        T4.j_2("calculationMethod", nonNullEnumField(CalculationMethodEnum.type, "calculationMethod", "name", "type"), null, emptyList(), emptyList(), emptyList()),
    )
    // earnedPoint and purchasePrice sit beside the nested rule, which takes ruleFields as its
    // children.
    val conditionFields = listOf(
        T4.j_2("earnedPoint", nonNullField(FloatType2.type, "earnedPoint", "name", "type"), null, emptyList(), emptyList(), emptyList()),
        T4.j_2("purchasePrice", nonNullField(FloatType2.type, "purchasePrice", "name", "type"), null, emptyList(), emptyList(), emptyList()),
        T4.j_2("customerRankCalculationRule", nullableField(RankCalculationRuleTypeRef.type, "customerRankCalculationRule", "name", "type"), null, emptyList(), emptyList(), ruleFields),
    )
    // These are the child fields of erpAppCustomerRank, reached through its bare type ref at the
    // root.
    val rankFields = listOf(
        T4.j_2("id", nonNullField(IdType.type, "id", "name", "type"), null, emptyList(), emptyList(), emptyList()),
        T4.j_2("earnedPointToRankUp", nonNullField(FloatType2.type, "earnedPointToRankUp", "name", "type"), null, emptyList(), emptyList(), emptyList()),
        T4.j_2("purchasePriceToRankUp", nonNullField(FloatType2.type, "purchasePriceToRankUp", "name", "type"), null, emptyList(), emptyList(), emptyList()),
        T4.j_2("calculationCondition", nullableField(CalculationConditionTypeRef.type, "calculationCondition", "name", "type"), null, emptyList(), emptyList(), conditionFields),
    )
    listOf(
        T4.j_2("id", nonNullField(IdType.type, "id", "name", "type"), null, emptyList(), emptyList(), emptyList()),
        T4.j_2("erpAppCustomerRank", ErpAppCustomerRankTypeRef.type, null, emptyList(), emptyList(), rankFields),
    )
}
