/*
 * Builds the Apollo compiled selection tree for the current rank and the progress toward the next
 * rank, measured by purchase price, as a single list created when the object is first accessed.
 * The root selects id, currentRankRule and progressPurchasePrice. Under progressPurchasePrice sit
 * id, three FloatType leaves, nextRankRule, rankDecisionPeriod and the BooleanType leaf
 * isRankDecisionPeriodMonthSpecified. Apart from the progress field's name, its type
 * ProgressPurchasePriceType.type and the three leaf names, every entry and helper call matches
 * RankEarnedPointFields entry for entry. Nothing is shared between the two lists, so any change to
 * the rank or period selections has to be copied to both.
 */
package app.selections

import app.selections.CompiledField
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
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
   * Each CompiledField receives the response name, then a type, then null and two empty lists, and
   * last its child selections, which are empty for leaves. Leaf types come from
   * SchemaHelpers.scalarField, called with the field's own name and the fixed strings "name" and
   * "type". currentRankRule alone goes through SchemaHelpers.nullableField, while
   * progressPurchasePrice, nextRankRule and rankDecisionPeriod pass their types bare. Traced in
   * order, the tree reads { id currentRankRule { id name } progressPurchasePrice { id
   * purchasePrice purchasePriceIncludingPending purchasePriceToNextRank nextRankRule { id name
   * threshold } rankDecisionPeriod { id start end } isRankDecisionPeriodMonthSpecified } }.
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
              "progressPurchasePrice",
              ProgressPurchasePriceType.type,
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
                      "purchasePrice",
                      SchemaHelpers.scalarField(FloatType.type, "purchasePrice", "name", "type"),
                      null,
                      emptyList(),
                      emptyList(),
                      emptyList()),
                  CompiledField(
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
                  CompiledField(
                      "purchasePriceToNextRank",
                      SchemaHelpers.scalarField(
                          FloatType.type, "purchasePriceToNextRank", "name", "type"),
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
