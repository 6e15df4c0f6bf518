package app.selections

import app.selections.CompiledField as j_2
import com.apollographql.apollo.api.CompiledSelection as q_2
import com.apollographql.apollo.api.notNull
import app.type.BooleanType
import app.type.DateField
import app.type.FloatType
import app.type.IdType
import app.type.StringType

object PointLogSummaryFragment {
  /**
   * displayExpiredAt is the only entry here whose type is passed bare instead of through notNull().
   * Keep that difference when copying entries. PointLogsFragment reuses this list for every point
   * log type it names.
   */
  val pointLogSummaryFields: List<q_2> = listOf(
      j_2(
          "id",
          IdType.type.notNull(),
          null,
          emptyList(),
          emptyList(),
          emptyList()
      ),
      j_2(
          "title",
          StringType.type.notNull(),
          null,
          emptyList(),
          emptyList(),
          emptyList()
      ),
      j_2(
          "point",
          FloatType.type.notNull(),
          null,
          emptyList(),
          emptyList(),
          emptyList()
      ),
      j_2(
          "createdAt",
          DateField.type.notNull(),
          null,
          emptyList(),
          emptyList(),
          emptyList()
      ),
      j_2(
          "displayExpiredAt",
          DateField.type,
          null,
          emptyList(),
          emptyList(),
          emptyList()
      ),
      j_2(
          "isExpired",
          BooleanType.type.notNull(),
          null,
          emptyList(),
          emptyList(),
          emptyList()
      )
  )
}
