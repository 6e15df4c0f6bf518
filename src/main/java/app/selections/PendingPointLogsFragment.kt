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
import app.type.PendingPointLogNodeType
import app.type.PendingPointLogsType
import app.type.StringType

object PendingPointLogsFragment {
  /**
   * Passes 200 as pendingPointLogsFirst, with a CREATED_AT, DESC order map whose strings must
   * match the schema's spelling exactly. PointFields.fields is paired only with
   * ShopifyVIPAppPointAddOrderPendingLog, while every node still carries __typename and id.
   */
  val pendingPointLogsFields: List<q_2> = listOf(
      j_2("id",
              IdType.type.notNull(), null, emptyList(), emptyList(), emptyList()),
      j_2(
          "pendingPointLogs",
          PendingPointLogsType.type.notNull(),
          null,
          emptyList(),
          listOf(
              h_2(ArgumentDefinitions.pendingPointLogsFirst, K_2(200)),
              h_2(ArgumentDefinitions.pendingPointLogsOrderBy, K_2(mapOf(
                  "field" to "CREATED_AT",
                  "direction" to "DESC"
              )))
          ),
          listOf(
              j_2(
                  "nodes",
                  PendingPointLogNodeType.type.notNull().list().notNull(),
                  null,
                  emptyList(),
                  emptyList(),
                  listOf<q_2>(
                      j_2("__typename",
                              StringType.type.notNull(), null, emptyList(), emptyList(),
                              emptyList()),
                      j_2("id",
                              IdType.type.notNull(), null, emptyList(), emptyList(), emptyList()),
                      k("ShopifyVIPAppPointAddOrderPendingLog",
                          listOf("ShopifyVIPAppPointAddOrderPendingLog"),
                          emptyList(),
                          PointFields.fields
                      )
                  )
              )
          )
      )
  )
}
