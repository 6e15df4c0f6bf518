/*
 * Describes the rank progress selection: the current rank rule, and under progressPurchasePrice
 * the purchase totals, the current and next rank rules, the decision period and the reflection
 * date. The list is static data that forms a CompiledSelection tree, in which each object's nested
 * list gives its subfields and notNull() marks a field's compiled type as non-null. No field here
 * takes arguments, so every fifth CompiledField argument is empty.
 */
package app.selections

import app.type.DateField
import app.type.FloatType
import app.type.IdType
import app.type.NextRankRuleType
import app.type.ProgressPurchasePriceType
import app.type.RankDecisionPeriodType
import app.type.StringType
import app.selections.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull

/**
 * For example, when progressPurchasePrice comes back null, the response carries only id and
 * currentRankRule's id and name. When it is present, its three Float figures, rankRule,
 * rankDecisionPeriod with its start and end, and rankReflectionDate are all non-null and must
 * appear. nextRankRule is the only entry that selects threshold, so when nextRankRule is null no
 * threshold is returned, even though rankRule's id and name still are. The nesting reaches three
 * levels: progressPurchasePrice, then rankRule, nextRankRule or rankDecisionPeriod, then their
 * scalar fields. Changing a notNull() wrapper on any entry changes which of these values a
 * response may omit.
 */
object RankProgressFragment {
  /**
   * progressPurchasePrice and its nextRankRule are the two object fields passed bare, without
   * notNull(), unlike every other field here. The three purchase price figures, the decision period
   * start and end, and rankReflectionDate all sit inside progressPurchasePrice rather than at the
   * top level, so they all depend on that one entry. The nested rankRule repeats the id and name
   * already fetched as currentRankRule.
   */
  val rankProgressFields: List<CompiledSelection> = listOf(
      CompiledField(
          "id",
          IdType.type.notNull(),
          null,
          emptyList(),
          emptyList(),
          emptyList()
      ),
      CompiledField(
          "currentRankRule",
          NextRankRuleType.type.notNull(),
          null,
          emptyList(),
          emptyList(),
          listOf(
              CompiledField("id",
                      IdType.type.notNull(), null, emptyList(), emptyList(), emptyList()),
              CompiledField("name",
                      StringType.type.notNull(), null, emptyList(), emptyList(), emptyList())
          )
      ),
      CompiledField(
          "progressPurchasePrice",
          ProgressPurchasePriceType.type,
          null,
          emptyList(),
          emptyList(),
          listOf(
              CompiledField("id",
                      IdType.type.notNull(), null, emptyList(), emptyList(), emptyList()),
              CompiledField("purchasePrice",
                      FloatType.type.notNull(), null, emptyList(), emptyList(),
                      emptyList()),
              CompiledField("purchasePriceIncludingPending",
                      FloatType.type.notNull(),
                      null,
                      emptyList(),
                      emptyList(),
                      emptyList()),
              CompiledField("purchasePriceToNextRank",
                      FloatType.type.notNull(),
                      null,
                      emptyList(),
                      emptyList(),
                      emptyList()),
              CompiledField(
                  "rankRule",
                  NextRankRuleType.type.notNull(),
                  null,
                  emptyList(),
                  emptyList(),
                  listOf(
                      CompiledField("id",
                              IdType.type.notNull(), null, emptyList(), emptyList(),
                              emptyList()),
                      CompiledField("name",
                              StringType.type.notNull(), null, emptyList(), emptyList(),
                              emptyList())
                  )
              ),
              CompiledField(
                  "nextRankRule",
                  NextRankRuleType.type,
                  null,
                  emptyList(),
                  emptyList(),
                  listOf(
                      CompiledField("id",
                              IdType.type.notNull(), null, emptyList(), emptyList(),
                              emptyList()),
                      CompiledField("name",
                              StringType.type.notNull(), null, emptyList(), emptyList(),
                              emptyList()),
                      CompiledField("threshold",
                              FloatType.type.notNull(), null, emptyList(), emptyList(),
                              emptyList())
                  )
              ),
              CompiledField(
                  "rankDecisionPeriod",
                  RankDecisionPeriodType.type.notNull(),
                  null,
                  emptyList(),
                  emptyList(),
                  listOf(
                      CompiledField("id",
                              IdType.type.notNull(), null, emptyList(), emptyList(),
                              emptyList()),
                      CompiledField("start",
                              DateField.type.notNull(), null, emptyList(), emptyList(),
                              emptyList()),
                      CompiledField("end",
                              DateField.type.notNull(), null, emptyList(), emptyList(),
                              emptyList())
                  )
              ),
              CompiledField("rankReflectionDate",
                      DateField.type.notNull(), null, emptyList(), emptyList(),
                      emptyList())
          )
      )
    )
}
