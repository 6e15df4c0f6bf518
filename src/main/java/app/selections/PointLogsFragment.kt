package app.selections

import app.type.ArgumentDefinitions
import app.type.IdType
import app.type.PointLogNodeType
import app.type.PointLogsType
import app.type.StringType

object PointLogsFragment {
  /**
   * Passes 200 as pointLogsFirst with a CREATED_AT, DESC order map, the same arguments
   * PendingPointLogsFragment uses. The map strings must match the schema's spelling exactly. The
   * 22 listed type names, eleven Minus and eleven Plus, are paired with PointLogSummaryFragment's
   * fields, and the label ShopifyVIPAppPointLog is not itself one of them. Any node still carries
   * __typename and id, which are selected outside the branch.
   */
  val pointLogsFields: List<T4.q_2> = listOf(
      T4.j_2("id",
              T4.m_2.b(IdType.type), null, emptyList(), emptyList(), emptyList()),
      T4.j_2(
          "pointLogs",
          T4.m_2.b(PointLogsType.type),
          null,
          emptyList(),
          listOf(
              T4.h_2(ArgumentDefinitions.pointLogsFirst, T4.K_2(200)),
              T4.h_2(ArgumentDefinitions.pointLogsOrderBy, T4.K_2(mapOf(
                  "field" to "CREATED_AT",
                  "direction" to "DESC"
              )))
          ),
          listOf(
              T4.j_2(
                  "nodes",
                  T4.m_2.b(T4.m_2.a(T4.m_2.b(PointLogNodeType.type))),
                  null,
                  emptyList(),
                  emptyList(),
                  listOf<T4.q_2>(
                      T4.j_2("__typename",
                              T4.m_2.b(StringType.type), null, emptyList(), emptyList(),
                              emptyList()),
                      T4.j_2("id",
                              T4.m_2.b(IdType.type), null, emptyList(), emptyList(), emptyList()),
                      T4.k("ShopifyVIPAppPointLog",
                          listOf(
                          "ShopifyVIPAppPointLogMinusExpired",
                          "ShopifyVIPAppPointLogMinusFlowActionUsePoint",
                          "ShopifyVIPAppPointLogMinusMerchant",
                          "ShopifyVIPAppPointLogMinusMerchantAdminMobile",
                          "ShopifyVIPAppPointLogMinusOrderCancel",
                          "ShopifyVIPAppPointLogMinusOrderPOSUsePoint",
                          "ShopifyVIPAppPointLogMinusOrderPointDiscountCode",
                          "ShopifyVIPAppPointLogMinusOrderPointGiftCard",
                          "ShopifyVIPAppPointLogMinusOrderRefund",
                          "ShopifyVIPAppPointLogMinusOrderUsePoint",
                          "ShopifyVIPAppPointLogMinusReward",
                          "ShopifyVIPAppPointLogPlusBirthday",
                          "ShopifyVIPAppPointLogPlusFlowActionAddPoint",
                          "ShopifyVIPAppPointLogPlusMerchant",
                          "ShopifyVIPAppPointLogPlusMerchantAdminMobile",
                          "ShopifyVIPAppPointLogPlusOrder",
                          "ShopifyVIPAppPointLogPlusOrderPointDiscountCodeCancel",
                          "ShopifyVIPAppPointLogPlusOrderPointGiftCardCancel",
                          "ShopifyVIPAppPointLogPlusOrderSubtotalAdminMobile",
                          "ShopifyVIPAppPointLogPlusOrderUsePointCancel",
                          "ShopifyVIPAppPointLogPlusSignUp",
                          "ShopifyVIPAppPointLogPlusTransfer"),
                          emptyList(),
                          PointLogSummaryFragment.pointLogSummaryFields
                      )
                  )
              )
          )
      )
  )
}
