package app.selections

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
  val pendingPointLogsFields: List<T4.q_2> = listOf(
      T4.j_2("id",
              T4.m_2.b(IdType.type), null, emptyList(), emptyList(), emptyList()),
      T4.j_2(
          "pendingPointLogs",
          T4.m_2.b(PendingPointLogsType.type),
          null,
          emptyList(),
          listOf(
              T4.h_2(ArgumentDefinitions.pendingPointLogsFirst, T4.K_2(200)),
              T4.h_2(ArgumentDefinitions.pendingPointLogsOrderBy, T4.K_2(mapOf(
                  "field" to "CREATED_AT",
                  "direction" to "DESC"
              )))
          ),
          listOf(
              T4.j_2(
                  "nodes",
                  T4.m_2.b(T4.m_2.a(T4.m_2.b(PendingPointLogNodeType.type))),
                  null,
                  emptyList(),
                  emptyList(),
                  listOf<T4.q_2>(
                      T4.j_2("__typename",
                              T4.m_2.b(StringType.type), null, emptyList(), emptyList(),
                              emptyList()),
                      T4.j_2("id",
                              T4.m_2.b(IdType.type), null, emptyList(), emptyList(), emptyList()),
                      T4.k("ShopifyVIPAppPointAddOrderPendingLog",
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
