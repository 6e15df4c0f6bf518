/*
 * Builds, once when the object is first used, a fixed tree of compiled GraphQL selections listing
 * which fields of a customer rank are requested. Leaf fields get their type from the scalar or
 * enum helpers. Object fields receive a child list as their last constructor argument. The tree is
 * therefore assembled bottom-up: the child lists are declared first, and the parent fields that
 * reference them come after. Nothing is changed after construction, and the single public list is
 * the root of the tree.
 */
package app.selections

import app.selections.CompiledField
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import app.selections.SchemaHelpers as SelectionTypes
import app.type.BooleanType
import app.selections.types.CalculationConditionType as CalculationConditionTypeRef
import types.CalculationMethodEnum
import app.type.DateField
import scalars.FloatType2
import app.type.HigherRankTypeRef
import app.type.IdType
import app.type.PointMultiplierTypeRef
import app.type.RankCalculationPeriodTypeRef
import app.selections.types.CustomerRankCalculationRuleType as RankCalculationRuleTypeRef
import app.type.StringType

/** Compiled GraphQL selections of a customer rank. */
object CustomerRankFragment {
  /**
   * Holds six root selections: id, name, higherRank, earnedPointToRankUp, calculationCondition and
   * pointMultiplier. The run block runs once during object initialization, so every reader gets
   * the same list instance.
   */
  val customerRankSelections: List<CompiledSelection> = run {
    // Three leaf children of higherRank (id, name, threshold). This must be declared before
    // higherRank below, because a Kotlin local cannot be referenced ahead of its declaration.
    val higherRankRes = listOf(
      CompiledField(
        "id",
        SelectionTypes.scalarFieldType(IdType.type, "id", "name", "type"),
        null,
        emptyList(),
        emptyList(),
        emptyList(),
      ),
      CompiledField(
        "name",
        SelectionTypes.scalarFieldType(StringType.type, "name", "name", "type"),
        null,
        emptyList(),
        emptyList(),
        emptyList(),
      ),
      CompiledField(
        "threshold",
        SelectionTypes.scalarFieldType(FloatType2.Companion.type, "threshold", "name", "type"),
        null,
        emptyList(),
        emptyList(),
        emptyList(),
      ),
    )

    // Two date leaves that become the children of customerRankCalculationPeriod inside
    // calculationConditionRes.
    val calculationPeriodRes = listOf(
      CompiledField(
        "startsAt",
        SelectionTypes.scalarFieldType(DateField.Companion.type, "startsAt", "name", "type"),
        null,
        emptyList(),
        emptyList(),
        emptyList(),
      ),
      CompiledField(
        "endsAt",
        SelectionTypes.scalarFieldType(DateField.Companion.type, "endsAt", "name", "type"),
        null,
        emptyList(),
        emptyList(),
        emptyList(),
      ),
    )

    // Seven leaf fields nested two levels down: calculationCondition, then
    // customerRankCalculationRule, then these. calculationMethod is the only one built with
    // enumFieldType; the other six use scalarFieldType.
    val rankRuleRes = listOf(
      CompiledField(
        "id",
        SelectionTypes.scalarFieldType(IdType.type, "id", "name", "type"),
        null,
        emptyList(),
        emptyList(),
        emptyList(),
      ),
      CompiledField(
        "title",
        SelectionTypes.scalarFieldType(StringType.type, "title", "name", "type"),
        null,
        emptyList(),
        emptyList(),
        emptyList(),
      ),
      CompiledField(
        "calculationMethod",
        SelectionTypes.enumFieldType(CalculationMethodEnum.type, "calculationMethod", "name", "type"),
        null,
        emptyList(),
        emptyList(),
        emptyList(),
      ),
      CompiledField(
        "isLifetimeRankCalculationEnabled",
        SelectionTypes.scalarFieldType(BooleanType.type, "isLifetimeRankCalculationEnabled", "name", "type"),
        null,
        emptyList(),
        emptyList(),
        emptyList(),
      ),
      CompiledField(
        "startMonth",
        SelectionTypes.scalarFieldType(FloatType2.Companion.type, "startMonth", "name", "type"),
        null,
        emptyList(),
        emptyList(),
        emptyList(),
      ),
      CompiledField(
        "isMonthlyUpdateEnabled",
        SelectionTypes.scalarFieldType(BooleanType.type, "isMonthlyUpdateEnabled", "name", "type"),
        null,
        emptyList(),
        emptyList(),
        emptyList(),
      ),
      CompiledField(
        "isCarryOverRankEnabled",
        SelectionTypes.scalarFieldType(BooleanType.type, "isCarryOverRankEnabled", "name", "type"),
        null,
        emptyList(),
        emptyList(),
        emptyList(),
      ),
    )

    // The calculation period is a nullable field, so its type is used unwrapped.
    val calculationConditionRes = run {
      // Unlike the objectFieldType fields in this file, this field passes
      // RankCalculationPeriodTypeRef.type straight in, with calculationPeriodRes as its children.
      val customerRankCalculationPeriod = CompiledField(
        "customerRankCalculationPeriod",
        RankCalculationPeriodTypeRef.type,
        null,
        emptyList(),
        emptyList(),
        calculationPeriodRes,
      )
      // In every helper call the second argument repeats the field's own name, so renaming a field
      // means changing both strings together.
      val earnedPoint = CompiledField(
        "earnedPoint",
        SelectionTypes.scalarFieldType(FloatType2.Companion.type, "earnedPoint", "name", "type"),
        null,
        emptyList(),
        emptyList(),
        emptyList(),
      )
      // The rule field's type is computed apart from its CompiledField and then used inline in the
      // list below. Its last two arguments are the same "name" and "type" literals passed to every
      // helper call in this file.
      val ruleType = SelectionTypes.objectFieldType(
        RankCalculationRuleTypeRef.type,
        "customerRankCalculationRule",
        "name",
        "type",
      )
      // The order is period, earnedPoint, rule, and this three-element list becomes the children
      // of calculationCondition.
      listOf(
        customerRankCalculationPeriod,
        earnedPoint,
        CompiledField(
          "customerRankCalculationRule",
          ruleType,
          null,
          emptyList(),
          emptyList(),
          rankRuleRes,
        ),
      )
    }

    // Two leaves, id and multiplier, which are attached as children of the pointMultiplier field
    // in the root list.
    val pointMultiplierRes = listOf(
      CompiledField(
        "id",
        SelectionTypes.scalarFieldType(IdType.type, "id", "name", "type"),
        null,
        emptyList(),
        emptyList(),
        emptyList(),
      ),
      CompiledField(
        "multiplier",
        SelectionTypes.scalarFieldType(StringType.type, "multiplier", "name", "type"),
        null,
        emptyList(),
        emptyList(),
        emptyList(),
      ),
    )

    // The root id is its own CompiledField, separate from the identical-looking id fields built
    // inside higherRankRes, rankRuleRes and pointMultiplierRes.
    val id = CompiledField(
      "id",
      SelectionTypes.scalarFieldType(IdType.type, "id", "name", "type"),
      null,
      emptyList(),
      emptyList(),
      emptyList(),
    )
    val name = CompiledField(
      "name",
      SelectionTypes.scalarFieldType(StringType.type, "name", "name", "type"),
      null,
      emptyList(),
      emptyList(),
      emptyList(),
    )
    // The higher rank is a nullable field, so its type is used unwrapped.
    val higherRank = CompiledField(
      "higherRank",
      HigherRankTypeRef.type,
      null,
      emptyList(),
      emptyList(),
      higherRankRes,
    )
    // A root leaf typed by FloatType2, the same type used for threshold, startMonth and
    // earnedPoint.
    val earnedPointToRankUp = CompiledField(
      "earnedPointToRankUp",
      SelectionTypes.scalarFieldType(FloatType2.Companion.type, "earnedPointToRankUp", "name", "type"),
      null,
      emptyList(),
      emptyList(),
      emptyList(),
    )
    // Wraps the three-element calculationConditionRes through objectFieldType. Its two branches
    // give the deepest paths in this tree: root, then calculationCondition, then either
    // customerRankCalculationRule or customerRankCalculationPeriod, then their leaves.
    val calculationCondition = CompiledField(
      "calculationCondition",
      SelectionTypes.objectFieldType(CalculationConditionTypeRef.type, "calculationCondition", "name", "type"),
      null,
      emptyList(),
      emptyList(),
      calculationConditionRes,
    )
    // Like ruleType above, this type is computed before the final list and is used only by the
    // pointMultiplier field built inline there.
    val pointMultiplierType = SelectionTypes.objectFieldType(
      PointMultiplierTypeRef.type,
      "pointMultiplier",
      "name",
      "type",
    )

    // The six root fields appear in this order in the result. A new root field has to be declared
    // above and also added here.
    listOf<CompiledSelection>(
      id,
      name,
      higherRank,
      earnedPointToRankUp,
      calculationCondition,
      CompiledField(
        "pointMultiplier",
        pointMultiplierType,
        null,
        emptyList(),
        emptyList(),
        pointMultiplierRes,
      ),
    )
  }
}
