package app.selections

import app.selections.CompiledField as j_2
import app.selections.CompiledFragment as k
import com.apollographql.apollo.api.CompiledSelection as q_2
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.Optional.Present as K_2
import app.selections.CompiledArgument as h_2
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
  val pointLogsFields: List<q_2> = listOf(
      j_2("id",
              IdType.type.notNull(), null, emptyList(), emptyList(), emptyList()),
      j_2(
          "pointLogs",
          PointLogsType.type.notNull(),
          null,
          emptyList(),
          listOf(
              h_2(ArgumentDefinitions.pointLogsFirst, K_2(200)),
              h_2(ArgumentDefinitions.pointLogsOrderBy, K_2(mapOf(
                  "field" to "CREATED_AT",
                  "direction" to "DESC"
              )))
          ),
          listOf(
              j_2(
                  "nodes",
                  PointLogNodeType.type.notNull().list().notNull(),
                  null,
                  emptyList(),
                  emptyList(),
                  listOf<q_2>(
                      j_2("__typename",
                              StringType.type.notNull(), null, emptyList(), emptyList(),
                              emptyList()),
                      j_2("id",
                              IdType.type.notNull(), null, emptyList(), emptyList(), emptyList()),
                      k("ShopifyVIPAppPointLog",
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
