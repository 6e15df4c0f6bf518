package app.selections

import app.selections.CompiledField as j_2
import com.apollographql.apollo.api.CompiledField as j_2
import com.apollographql.apollo.api.CompiledSelection as q_2
import app.type.BooleanType
import app.type.DateField
import app.type.FloatType
import app.type.IdType
import app.type.NextRankRuleType
import app.type.ProgressPurchasePriceType
import app.type.RankDecisionPeriodType
import app.type.StringType

/**
 * Compiled selections for the current rank and its purchase-price progress. Mirrors
 * [RankEarnedPointFields] with the three purchase-price fields.
 */
object RankPurchasePriceFields {
  /**
   * This list has the same shape as RankEarnedPointFields. Every object level selects id, and
   * leaves pass an empty sixth argument. Only currentRankRule is wrapped in
   * SchemaHelpers.nullableField, and each scalarField call repeats the entry's name as its second
   * argument. The progress field is progressPurchasePrice, typed ProgressPurchasePriceType.type.
   * Its three Float scalars take the place of the earned-point ones, while nextRankRule { id name
   * threshold }, rankDecisionPeriod { id start end } and isRankDecisionPeriodMonthSpecified are
   * the same. No entry is shared with the earned-point list. A change to currentRankRule,
   * nextRankRule or rankDecisionPeriod made in one list has to be repeated in the other to keep
   * the two trees alike.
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
              "progressPurchasePrice",
              ProgressPurchasePriceType.type,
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
                      "purchasePrice",
                      SchemaHelpers.scalarField(FloatType.type, "purchasePrice", "name", "type"),
                      null,
                      emptyList(),
                      emptyList(),
                      emptyList()),
                  j_2(
                      "purchasePriceIncludingPending",
                      SchemaHelpers.scalarField(
                          FloatType.type,
                          "purchasePriceIncludingPending",
                          "name",
                          "type"),
                      null,
                      emptyList(),
                      emptyList(),
                      emptyList()),
                  j_2(
                      "purchasePriceToNextRank",
                      SchemaHelpers.scalarField(
                          FloatType.type, "purchasePriceToNextRank", "name", "type"),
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
                          BooleanType.type,
                          "isRankDecisionPeriodMonthSpecified",
                          "name",
                          "type"),
                      null,
                      emptyList(),
                      emptyList(),
                      emptyList()),
              )),
      )
}
