/*
 * Builds the selection list for an object's point log history: its id and a pointLogs connection
 * whose size and order are set by fixed arguments. Every node returns __typename and id. A
 * fragment named ShopifyVIPAppPointLog adds the six PointLogSummaryFragment fields when a node's
 * type is one of the listed point log types. The shape mirrors PendingPointLogsFragment and
 * differs in the connection, the node type, the type list and the nested fields.
 */
package app.selections

import app.selections.CompiledField
import app.selections.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.Optional.Present
import app.selections.CompiledArgument
import app.type.ArgumentDefinitions
import app.type.IdType
import app.type.PointLogNodeType
import app.type.PointLogsType
import app.type.StringType

object PointLogsFragment {
  /**
   * The type list holds 22 names, 11 Minus and 11 Plus variants, and the fragment's own name is
   * not among them. A node of an unlisted type, such as a newly added log kind, gets only
   * __typename and id, with none of title, point, the dates or isExpired. To show a new log type,
   * its name must be added here. id is selected both directly on each node and again inside the
   * summary fields. first is 200 with CREATED_AT descending, so an object with 300 logs returns
   * only the first 200 in that order.
   */
  val pointLogsFields: List<CompiledSelection> = listOf(
      CompiledField("id",
              IdType.type.notNull(), null, emptyList(), emptyList(), emptyList()),
      CompiledField(
          "pointLogs",
          PointLogsType.type.notNull(),
          null,
          emptyList(),
          listOf(
              CompiledArgument(ArgumentDefinitions.pointLogsFirst, Present(200)),
              CompiledArgument(ArgumentDefinitions.pointLogsOrderBy, Present(mapOf(
                  "field" to "CREATED_AT",
                  "direction" to "DESC"
              )))
          ),
          listOf(
              CompiledField(
                  "nodes",
                  PointLogNodeType.type.notNull().list().notNull(),
                  null,
                  emptyList(),
                  emptyList(),
                  listOf<CompiledSelection>(
                      CompiledField("__typename",
                              StringType.type.notNull(), null, emptyList(), emptyList(),
                              emptyList()),
                      CompiledField("id",
                              IdType.type.notNull(), null, emptyList(), emptyList(), emptyList()),
                      CompiledFragment("ShopifyVIPAppPointLog",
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
