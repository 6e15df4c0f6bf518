/*
 * Describes what to fetch for an object's pending point logs, as a GraphQL selection list built
 * from CompiledField and CompiledFragment entries. The pendingPointLogs connection is requested
 * with two fixed arguments. Each of its nodes yields __typename and id, and also the
 * PointFields.fields selections when the node's type is ShopifyVIPAppPointAddOrderPendingLog.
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
import app.type.PendingPointLogNodeType
import app.type.PendingPointLogsType
import app.type.StringType

object PendingPointLogsFragment {
  /**
   * first is fixed at 200 and orderBy at CREATED_AT descending, so with 250 logs only the first
   * 200 in that order come back, and no pageInfo is selected to reach the rest. Nodes of any other
   * type return only __typename and id. The nodes type is a non-null list of non-null nodes.
   */
  val pendingPointLogsFields: List<CompiledSelection> = listOf(
      CompiledField("id",
              IdType.type.notNull(), null, emptyList(), emptyList(), emptyList()),
      CompiledField(
          "pendingPointLogs",
          PendingPointLogsType.type.notNull(),
          null,
          emptyList(),
          listOf(
              CompiledArgument(ArgumentDefinitions.pendingPointLogsFirst, Present(200)),
              CompiledArgument(ArgumentDefinitions.pendingPointLogsOrderBy, Present(mapOf(
                  "field" to "CREATED_AT",
                  "direction" to "DESC"
              )))
          ),
          listOf(
              CompiledField(
                  "nodes",
                  PendingPointLogNodeType.type.notNull().list().notNull(),
                  null,
                  emptyList(),
                  emptyList(),
                  listOf<CompiledSelection>(
                      CompiledField("__typename",
                              StringType.type.notNull(), null, emptyList(), emptyList(),
                              emptyList()),
                      CompiledField("id",
                              IdType.type.notNull(), null, emptyList(), emptyList(), emptyList()),
                      CompiledFragment("ShopifyVIPAppPointAddOrderPendingLog",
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
