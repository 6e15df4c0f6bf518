/*
 * Builds the Apollo compiled selection tree for the current rank and the progress toward the next
 * rank, measured in earned points, as one nested list created when the object is first accessed.
 * The tree has three levels. The root selects id, currentRankRule and progressEarnedPoint.
 * progressEarnedPoint selects five leaves and two objects, nextRankRule and rankDecisionPeriod,
 * whose own leaves form the third level. RankPurchasePriceFields repeats the same shape with
 * purchase-price leaves and shares no entries with this list, so edits to the rank or period parts
 * must be made in both.
 */
package app.selections

import app.selections.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import app.type.BooleanType
import app.type.DateField
import app.type.FloatType
import app.type.IdType
import app.type.NextRankRuleType
import app.type.ProgressEarnedPointType
import app.type.RankDecisionPeriodType
import app.type.StringType

/** Compiled selections for the current rank and its earned-point progress. */
object RankEarnedPointFields {
  /**
   * Each CompiledField takes the response name, a type, null, two empty lists, and then its child
   * selection list, which is empty for leaves. Only currentRankRule wraps its type in
   * SchemaHelpers.nullableField. progressEarnedPoint, nextRankRule and rankDecisionPeriod pass
   * their types bare. currentRankRule and nextRankRule both use NextRankRuleType.type, but only
   * nextRankRule also selects threshold. Traced in order, the tree reads { id currentRankRule { id
   * name } progressEarnedPoint { id earnedPoint earnedPointIncludingPending earnedPointToNextRank
   * nextRankRule { id name threshold } rankDecisionPeriod { id start end }
   * isRankDecisionPeriodMonthSpecified } }. The point fields and threshold are FloatType, start
   * and end are DateField, and the flag is BooleanType.
   */
  val fields: List<CompiledSelection> =
      listOf(
          CompiledField(
              "id",
              SchemaHelpers.scalarField(IdType.type, "id", "name", "type"),
              null,
              emptyList(),
              emptyList(),
              emptyList()),
          CompiledField(
              "currentRankRule",
              SchemaHelpers.nullableField(NextRankRuleType.type, "currentRankRule", "name", "type"),
              null,
              emptyList(),
              emptyList(),
              listOf(
                  CompiledField(
                      "id",
                      SchemaHelpers.scalarField(IdType.type, "id", "name", "type"),
                      null,
                      emptyList(),
                      emptyList(),
                      emptyList()),
                  CompiledField(
                      "name",
                      SchemaHelpers.scalarField(StringType.type, "name", "name", "type"),
                      null,
                      emptyList(),
                      emptyList(),
                      emptyList()),
              )),
          CompiledField(
              "progressEarnedPoint",
              ProgressEarnedPointType.type,
              null,
              emptyList(),
              emptyList(),
              listOf(
                  CompiledField(
                      "id",
                      SchemaHelpers.scalarField(IdType.type, "id", "name", "type"),
                      null,
                      emptyList(),
                      emptyList(),
                      emptyList()),
                  CompiledField(
                      "earnedPoint",
                      SchemaHelpers.scalarField(FloatType.type, "earnedPoint", "name", "type"),
                      null,
                      emptyList(),
                      emptyList(),
                      emptyList()),
                  CompiledField(
                      "earnedPointIncludingPending",
                      SchemaHelpers.scalarField(
                          FloatType.type,
                          "earnedPointIncludingPending",
                          "name",
                          "type"),
                      null,
                      emptyList(),
                      emptyList(),
                      emptyList()),
                  CompiledField(
                      "earnedPointToNextRank",
                      SchemaHelpers.scalarField(
                          FloatType.type, "earnedPointToNextRank", "name", "type"),
                      null,
                      emptyList(),
                      emptyList(),
                      emptyList()),
                  CompiledField(
                      "nextRankRule",
                      NextRankRuleType.type,
                      null,
                      emptyList(),
                      emptyList(),
                      listOf(
                          CompiledField(
                              "id",
                              SchemaHelpers.scalarField(IdType.type, "id", "name", "type"),
                              null,
                              emptyList(),
                              emptyList(),
                              emptyList()),
                          CompiledField(
                              "name",
                              SchemaHelpers.scalarField(StringType.type, "name", "name", "type"),
                              null,
                              emptyList(),
                              emptyList(),
                              emptyList()),
                          CompiledField(
                              "threshold",
                              SchemaHelpers.scalarField(
                                  FloatType.type, "threshold", "name", "type"),
                              null,
                              emptyList(),
                              emptyList(),
                              emptyList()),
                      )),
                  CompiledField(
                      "rankDecisionPeriod",
                      RankDecisionPeriodType.type,
                      null,
                      emptyList(),
                      emptyList(),
                      listOf(
                          CompiledField(
                              "id",
                              SchemaHelpers.scalarField(IdType.type, "id", "name", "type"),
                              null,
                              emptyList(),
                              emptyList(),
                              emptyList()),
                          CompiledField(
                              "start",
                              SchemaHelpers.scalarField(DateField.type, "start", "name", "type"),
                              null,
                              emptyList(),
                              emptyList(),
                              emptyList()),
                          CompiledField(
                              "end",
                              SchemaHelpers.scalarField(DateField.type, "end", "name", "type"),
                              null,
                              emptyList(),
                              emptyList(),
                              emptyList()),
                      )),
                  CompiledField(
                      "isRankDecisionPeriodMonthSpecified",
                      SchemaHelpers.scalarField(
                          BooleanType.type, "isRankDecisionPeriodMonthSpecified", "name", "type"),
                      null,
                      emptyList(),
                      emptyList(),
                      emptyList()),
              )),
      )
}
