package app.selections

import app.selections.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import app.type.DateField
import app.type.FloatType
import app.type.IdType
import app.type.NextRankRuleType
import app.type.RankDecisionPeriodType
import app.type.ProgressEarnedPointType as RankReflectionProgressType
import app.type.StringType
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull

/**
 * Compiled selections for the current rank and its earned-point progress, including the
 * reached rank and the date the rank is reflected.
 */
object RankFieldsWithReflection {
  /**
   * The progress field keeps the name progressEarnedPoint but is typed
   * RankReflectionProgressType.type. Beneath it, earnedPointIncludingPending is built with
   * FloatType.type.notNull() instead of SchemaHelpers.scalarField. This list adds rankRule { id name
   * }, wrapped in nullableField like currentRankRule, and the Date scalar rankReflectionDate. It
   * has no isRankDecisionPeriodMonthSpecified. rankDecisionPeriod goes through nullableField here,
   * while the earned-point and purchase-price lists pass RankDecisionPeriodType.type bare.
   * nextRankRule stays bare in all three. currentRankRule, rankRule and nextRankRule all use
   * NextRankRuleType.type, yet only nextRankRule selects threshold. Every object level selects id,
   * and leaves pass an empty sixth argument. No entry is shared with the other rank lists, so
   * edits to the common parts must be repeated there.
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
              RankReflectionProgressType.type,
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
                      FloatType.type.notNull(),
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
                      "rankRule",
                      SchemaHelpers.nullableField(NextRankRuleType.type, "rankRule", "name", "type"),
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
                              SchemaHelpers.scalarField(FloatType.type, "threshold", "name", "type"),
                              null,
                              emptyList(),
                              emptyList(),
                              emptyList()),
                      )),
                  CompiledField(
                      "rankDecisionPeriod",
                      SchemaHelpers.nullableField(
                          RankDecisionPeriodType.type,
                          "rankDecisionPeriod",
                          "name",
                          "type"),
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
                      "rankReflectionDate",
                      SchemaHelpers.scalarField(DateField.type, "rankReflectionDate", "name", "type"),
                      null,
                      emptyList(),
                      emptyList(),
                      emptyList(),
                  ),
              )),
      )
}
