package app.selections

import app.selections.CompiledField as j_2
import com.apollographql.apollo.api.CompiledSelection as q_2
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
   * Every object level selects id. The sixth argument of each entry holds its nested entries, and
   * leaves pass an empty list. Only currentRankRule goes through SchemaHelpers.nullableField.
   * progressEarnedPoint, nextRankRule and rankDecisionPeriod pass their type objects as they are,
   * so an entry that is moved keeps its own wrapper. currentRankRule and nextRankRule both use
   * NextRankRuleType.type, but only nextRankRule selects threshold. Each scalarField call repeats
   * the entry's name as its second argument, so renaming a field means changing both strings.
   * RankPurchasePriceFields and RankFieldsWithReflection build their own copies of the shared
   * parts instead of referring to this list, so a change here reaches neither of them.
   */
  val fields: List<q_2> =
      listOf(
          j_2(
              "id",
              SchemaHelpers.scalarField(IdType.type, "id", "name", "type"),
              null,
              emptyList(),
              emptyList(),
              emptyList()),
          j_2(
              "currentRankRule",
              SchemaHelpers.nullableField(NextRankRuleType.type, "currentRankRule", "name", "type"),
              null,
              emptyList(),
              emptyList(),
              listOf(
                  j_2(
                      "id",
                      SchemaHelpers.scalarField(IdType.type, "id", "name", "type"),
                      null,
                      emptyList(),
                      emptyList(),
                      emptyList()),
                  j_2(
                      "name",
                      SchemaHelpers.scalarField(StringType.type, "name", "name", "type"),
                      null,
                      emptyList(),
                      emptyList(),
                      emptyList()),
              )),
          j_2(
              "progressEarnedPoint",
              ProgressEarnedPointType.type,
              null,
              emptyList(),
              emptyList(),
              listOf(
                  j_2(
                      "id",
                      SchemaHelpers.scalarField(IdType.type, "id", "name", "type"),
                      null,
                      emptyList(),
                      emptyList(),
                      emptyList()),
                  j_2(
                      "earnedPoint",
                      SchemaHelpers.scalarField(FloatType.type, "earnedPoint", "name", "type"),
                      null,
                      emptyList(),
                      emptyList(),
                      emptyList()),
                  j_2(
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
                  j_2(
                      "earnedPointToNextRank",
                      SchemaHelpers.scalarField(
                          FloatType.type, "earnedPointToNextRank", "name", "type"),
                      null,
                      emptyList(),
                      emptyList(),
                      emptyList()),
                  j_2(
                      "nextRankRule",
                      NextRankRuleType.type,
                      null,
                      emptyList(),
                      emptyList(),
                      listOf(
                          j_2(
                              "id",
                              SchemaHelpers.scalarField(IdType.type, "id", "name", "type"),
                              null,
                              emptyList(),
                              emptyList(),
                              emptyList()),
                          j_2(
                              "name",
                              SchemaHelpers.scalarField(StringType.type, "name", "name", "type"),
                              null,
                              emptyList(),
                              emptyList(),
                              emptyList()),
                          j_2(
                              "threshold",
                              SchemaHelpers.scalarField(
                                  FloatType.type, "threshold", "name", "type"),
                              null,
                              emptyList(),
                              emptyList(),
                              emptyList()),
                      )),
                  j_2(
                      "rankDecisionPeriod",
                      RankDecisionPeriodType.type,
                      null,
                      emptyList(),
                      emptyList(),
                      listOf(
                          j_2(
                              "id",
                              SchemaHelpers.scalarField(IdType.type, "id", "name", "type"),
                              null,
                              emptyList(),
                              emptyList(),
                              emptyList()),
                          j_2(
                              "start",
                              SchemaHelpers.scalarField(DateField.type, "start", "name", "type"),
                              null,
                              emptyList(),
                              emptyList(),
                              emptyList()),
                          j_2(
                              "end",
                              SchemaHelpers.scalarField(DateField.type, "end", "name", "type"),
                              null,
                              emptyList(),
                              emptyList(),
                              emptyList()),
                      )),
                  j_2(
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
