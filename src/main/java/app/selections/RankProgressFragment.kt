package app.selections

import app.type.DateField
import app.type.FloatType
import app.type.IdType
import app.type.NextRankRuleType
import app.type.ProgressPurchasePriceType
import app.type.RankDecisionPeriodType
import app.type.StringType

/**
 * Both currentRankRule and the rankRule nested under progressPurchasePrice select only id and
 * name. threshold is selected only under nextRankRule, so code reading either of the other two
 * rules has no threshold to use.
 */
object RankProgressFragment {
  /**
   * progressPurchasePrice and its nextRankRule are the two object fields passed bare, without
   * T4.m_2.b, unlike every other field here. The three purchase price figures, the decision period
   * start and end, and rankReflectionDate all sit inside progressPurchasePrice rather than at the
   * top level, so they all depend on that one entry. The nested rankRule repeats the id and name
   * already fetched as currentRankRule.
   */
  val rankProgressFields: List<T4.q_2> = listOf(
      T4.j_2(
          "id",
          T4.m_2.b(IdType.type),
          null,
          emptyList(),
          emptyList(),
          emptyList()
      ),
      T4.j_2(
          "currentRankRule",
          T4.m_2.b(NextRankRuleType.type),
          null,
          emptyList(),
          emptyList(),
          listOf(
              T4.j_2("id",
                      T4.m_2.b(IdType.type), null, emptyList(), emptyList(), emptyList()),
              T4.j_2("name",
                      T4.m_2.b(StringType.type), null, emptyList(), emptyList(), emptyList())
          )
      ),
      T4.j_2(
          "progressPurchasePrice",
          ProgressPurchasePriceType.type,
          null,
          emptyList(),
          emptyList(),
          listOf(
              T4.j_2("id",
                      T4.m_2.b(IdType.type), null, emptyList(), emptyList(), emptyList()),
              T4.j_2("purchasePrice",
                      T4.m_2.b(FloatType.type), null, emptyList(), emptyList(),
                      emptyList()),
              T4.j_2("purchasePriceIncludingPending",
                      T4.m_2.b(FloatType.type),
                      null,
                      emptyList(),
                      emptyList(),
                      emptyList()),
              T4.j_2("purchasePriceToNextRank",
                      T4.m_2.b(FloatType.type),
                      null,
                      emptyList(),
                      emptyList(),
                      emptyList()),
              T4.j_2(
                  "rankRule",
                  T4.m_2.b(NextRankRuleType.type),
                  null,
                  emptyList(),
                  emptyList(),
                  listOf(
                      T4.j_2("id",
                              T4.m_2.b(IdType.type), null, emptyList(), emptyList(),
                              emptyList()),
                      T4.j_2("name",
                              T4.m_2.b(StringType.type), null, emptyList(), emptyList(),
                              emptyList())
                  )
              ),
              T4.j_2(
                  "nextRankRule",
                  NextRankRuleType.type,
                  null,
                  emptyList(),
                  emptyList(),
                  listOf(
                      T4.j_2("id",
                              T4.m_2.b(IdType.type), null, emptyList(), emptyList(),
                              emptyList()),
                      T4.j_2("name",
                              T4.m_2.b(StringType.type), null, emptyList(), emptyList(),
                              emptyList()),
                      T4.j_2("threshold",
                              T4.m_2.b(FloatType.type), null, emptyList(), emptyList(),
                              emptyList())
                  )
              ),
              T4.j_2(
                  "rankDecisionPeriod",
                  T4.m_2.b(RankDecisionPeriodType.type),
                  null,
                  emptyList(),
                  emptyList(),
                  listOf(
                      T4.j_2("id",
                              T4.m_2.b(IdType.type), null, emptyList(), emptyList(),
                              emptyList()),
                      T4.j_2("start",
                              T4.m_2.b(DateField.type), null, emptyList(), emptyList(),
                              emptyList()),
                      T4.j_2("end",
                              T4.m_2.b(DateField.type), null, emptyList(), emptyList(),
                              emptyList())
                  )
              ),
              T4.j_2("rankReflectionDate",
                      T4.m_2.b(DateField.type), null, emptyList(), emptyList(),
                      emptyList())
          )
      )
    )
}
