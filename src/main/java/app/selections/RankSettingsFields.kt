package app.selections

import app.type.BooleanType
import app.selections.types.CalculationConditionType as CalculationConditionTypeRef
import types.CalculationMethodEnum
import app.type.DateField
import scalars.FloatType2
import app.selections.SchemaHelpers.nonNullEnumField
import app.selections.SchemaHelpers.nonNullField
import app.selections.SchemaHelpers.nullableField
import app.type.HigherRankTypeRef
import app.type.IdType
import app.type.PointMultiplierTypeRef
import app.type.RankCalculationPeriodTypeRef
import app.selections.types.CustomerRankCalculationRuleType as RankCalculationRuleTypeRef
import app.type.StringType

/**
 * The nested lists are built first so each parent entry can pass its child fields as its last
 * argument. Nesting runs root, then calculationCondition, then customerRankCalculationRule.
 */
public val RankSettingsFields: List<T4.j_2> = run {
    // This list is the child selection of the higherRank entry. The threshold field is read as a
    // float.
    val higherRankFields = listOf(
        T4.j_2("id", nonNullField(IdType.type, "id", "name", "type"), null, emptyList(), emptyList(), emptyList()),
        T4.j_2("name", nonNullField(StringType.type, "name", "name", "type"), null, emptyList(), emptyList(), emptyList()),
        T4.j_2("threshold", nonNullField(FloatType2.type, "threshold", "name", "type"), null, emptyList(), emptyList(), emptyList()),
    )
    // These are the child fields of customerRankCalculationPeriod, nested inside
    // calculationCondition.
    val periodFields = listOf(
        T4.j_2("startsAt", nonNullField(DateField.type, "startsAt", "name", "type"), null, emptyList(), emptyList(), emptyList()),
        T4.j_2("endsAt", nonNullField(DateField.type, "endsAt", "name", "type"), null, emptyList(), emptyList(), emptyList()),
    )
    // These lists are local to this file, so editing them leaves the copy in RankCustomerFields
    // unchanged. startMonth is declared as a float, not an int.
    val ruleFields = listOf(
        T4.j_2("id", nonNullField(IdType.type, "id", "name", "type"), null, emptyList(), emptyList(), emptyList()),
        T4.j_2("title", nonNullField(StringType.type, "title", "name", "type"), null, emptyList(), emptyList(), emptyList()),
        T4.j_2("calculationMethod", nonNullEnumField(CalculationMethodEnum.type, "calculationMethod", "name", "type"), null, emptyList(), emptyList(), emptyList()),
        T4.j_2("isLifetimeRankCalculationEnabled", nonNullField(BooleanType.type, "isLifetimeRankCalculationEnabled", "name", "type"), null, emptyList(), emptyList(), emptyList()),
        T4.j_2("startMonth", nonNullField(FloatType2.type, "startMonth", "name", "type"), null, emptyList(), emptyList(), emptyList()),
        T4.j_2("isMonthlyUpdateEnabled", nonNullField(BooleanType.type, "isMonthlyUpdateEnabled", "name", "type"), null, emptyList(), emptyList(), emptyList()),
        T4.j_2("isCarryOverRankEnabled", nonNullField(BooleanType.type, "isCarryOverRankEnabled", "name", "type"), null, emptyList(), emptyList(), emptyList()),
    )
    // The period entry takes its type ref with no helper wrapper. The rule entry goes through
    // nullableField and carries ruleFields as its children.
    val conditionFields = listOf(
        T4.j_2("customerRankCalculationPeriod", RankCalculationPeriodTypeRef.type, null, emptyList(), emptyList(), periodFields),
        T4.j_2("purchasePrice", nonNullField(FloatType2.type, "purchasePrice", "name", "type"), null, emptyList(), emptyList(), emptyList()),
        T4.j_2("customerRankCalculationRule", nullableField(RankCalculationRuleTypeRef.type, "customerRankCalculationRule", "name", "type"), null, emptyList(), emptyList(), ruleFields),
    )
    val multiplierFields = listOf(
        T4.j_2("id", nonNullField(IdType.type, "id", "name", "type"), null, emptyList(), emptyList(), emptyList()),
        T4.j_2("multiplier", nonNullField(StringType.type, "multiplier", "name", "type"), null, emptyList(), emptyList(), emptyList()),
    )
    // Only higherRank at this level takes a bare type ref. Every other entry goes through
    // nonNullField or nullableField.
    listOf(
        T4.j_2("id", nonNullField(IdType.type, "id", "name", "type"), null, emptyList(), emptyList(), emptyList()),
        T4.j_2("name", nonNullField(StringType.type, "name", "name", "type"), null, emptyList(), emptyList(), emptyList()),
        T4.j_2("higherRank", HigherRankTypeRef.type, null, emptyList(), emptyList(), higherRankFields),
        T4.j_2("purchasePriceToRankUp", nonNullField(FloatType2.type, "purchasePriceToRankUp", "name", "type"), null, emptyList(), emptyList(), emptyList()),
        T4.j_2("calculationCondition", nullableField(CalculationConditionTypeRef.type, "calculationCondition", "name", "type"), null, emptyList(), emptyList(), conditionFields),
        T4.j_2("pointMultiplier", nullableField(PointMultiplierTypeRef.type, "pointMultiplier", "name", "type"), null, emptyList(), emptyList(), multiplierFields),
    )
}
