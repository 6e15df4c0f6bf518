/*
 * Lays out the selection tree for a rank's settings: the rank's id and name, the next rank up with
 * its threshold, the purchase price to rank up, a calculation condition and a point multiplier.
 * The five nested lists are built first inside one run block, and each goes in as the last
 * argument of the field that owns it. The condition list in turn embeds the period and rule lists,
 * so periodFields and ruleFields must be declared before conditionFields. Fields passed through
 * the helpers are wrapped by notNull, while customerRankCalculationPeriod and higherRank take
 * their type bare and so stay nullable.
 */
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
import app.selections.CompiledField
import com.apollographql.apollo.api.CompiledField

public val RankSettingsFields: List<CompiledField> = run {
    // Sub-selection of higherRank; threshold is read as FloatType2.
    val higherRankFields = listOf(
        CompiledField("id", nonNullField(IdType.type, "id", "name", "type"), null, emptyList(), emptyList(), emptyList()),
        CompiledField("name", nonNullField(StringType.type, "name", "name", "type"), null, emptyList(), emptyList(), emptyList()),
        CompiledField("threshold", nonNullField(FloatType2.type, "threshold", "name", "type"), null, emptyList(), emptyList(), emptyList()),
    )
    // Both bounds of the calculation period use DateField and are wrapped by notNull, although the
    // period field that holds them is itself nullable.
    val periodFields = listOf(
        CompiledField("startsAt", nonNullField(DateField.type, "startsAt", "name", "type"), null, emptyList(), emptyList(), emptyList()),
        CompiledField("endsAt", nonNullField(DateField.type, "endsAt", "name", "type"), null, emptyList(), emptyList(), emptyList()),
    )
    // Rule settings selected under customerRankCalculationRule: three Boolean switches, the
    // calculation method as a non-null enum, and a startMonth typed FloatType2 like the other
    // numeric fields here.
    val ruleFields = listOf(
        CompiledField("id", nonNullField(IdType.type, "id", "name", "type"), null, emptyList(), emptyList(), emptyList()),
        CompiledField("title", nonNullField(StringType.type, "title", "name", "type"), null, emptyList(), emptyList(), emptyList()),
        CompiledField("calculationMethod", nonNullEnumField(CalculationMethodEnum.type, "calculationMethod", "name", "type"), null, emptyList(), emptyList(), emptyList()),
        CompiledField("isLifetimeRankCalculationEnabled", nonNullField(BooleanType.type, "isLifetimeRankCalculationEnabled", "name", "type"), null, emptyList(), emptyList(), emptyList()),
        CompiledField("startMonth", nonNullField(FloatType2.type, "startMonth", "name", "type"), null, emptyList(), emptyList(), emptyList()),
        CompiledField("isMonthlyUpdateEnabled", nonNullField(BooleanType.type, "isMonthlyUpdateEnabled", "name", "type"), null, emptyList(), emptyList(), emptyList()),
        CompiledField("isCarryOverRankEnabled", nonNullField(BooleanType.type, "isCarryOverRankEnabled", "name", "type"), null, emptyList(), emptyList(), emptyList()),
    )
    // Unlike the condition selected in RankCustomerFields, this one selects the period and
    // purchasePrice but not earnedPoint, and its rule also carries title and the Boolean switches.
    val conditionFields = listOf(
        CompiledField("customerRankCalculationPeriod", RankCalculationPeriodTypeRef.type, null, emptyList(), emptyList(), periodFields),
        CompiledField("purchasePrice", nonNullField(FloatType2.type, "purchasePrice", "name", "type"), null, emptyList(), emptyList(), emptyList()),
        CompiledField("customerRankCalculationRule", nullableField(RankCalculationRuleTypeRef.type, "customerRankCalculationRule", "name", "type"), null, emptyList(), emptyList(), ruleFields),
    )
    // multiplier is selected as StringType, not as a numeric scalar.
    val multiplierFields = listOf(
        CompiledField("id", nonNullField(IdType.type, "id", "name", "type"), null, emptyList(), emptyList(), emptyList()),
        CompiledField("multiplier", nonNullField(StringType.type, "multiplier", "name", "type"), null, emptyList(), emptyList(), emptyList()),
    )
    // The root list. pointMultiplier and calculationCondition go through nullableField, but that
    // helper also calls notNull, so both are marked non-null.
    listOf(
        CompiledField("id", nonNullField(IdType.type, "id", "name", "type"), null, emptyList(), emptyList(), emptyList()),
        CompiledField("name", nonNullField(StringType.type, "name", "name", "type"), null, emptyList(), emptyList(), emptyList()),
        CompiledField("higherRank", HigherRankTypeRef.type, null, emptyList(), emptyList(), higherRankFields),
        CompiledField("purchasePriceToRankUp", nonNullField(FloatType2.type, "purchasePriceToRankUp", "name", "type"), null, emptyList(), emptyList(), emptyList()),
        CompiledField("calculationCondition", nullableField(CalculationConditionTypeRef.type, "calculationCondition", "name", "type"), null, emptyList(), emptyList(), conditionFields),
        CompiledField("pointMultiplier", nullableField(PointMultiplierTypeRef.type, "pointMultiplier", "name", "type"), null, emptyList(), emptyList(), multiplierFields),
    )
}
