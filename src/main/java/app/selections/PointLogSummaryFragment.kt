package app.selections

import app.selections.CompiledField
import com.apollographql.apollo.api.CompiledSelection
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
  val pointLogSummaryFields: List<CompiledSelection> = listOf(
      CompiledField(
          "id",
          IdType.type.notNull(),
          null,
          emptyList(),
          emptyList(),
          emptyList()
      ),
      CompiledField(
          "title",
          StringType.type.notNull(),
          null,
          emptyList(),
          emptyList(),
          emptyList()
      ),
      CompiledField(
          "point",
          FloatType.type.notNull(),
          null,
          emptyList(),
          emptyList(),
          emptyList()
      ),
      CompiledField(
          "createdAt",
          DateField.type.notNull(),
          null,
          emptyList(),
          emptyList(),
          emptyList()
      ),
      CompiledField(
          "displayExpiredAt",
          DateField.type,
          null,
          emptyList(),
          emptyList(),
          emptyList()
      ),
      CompiledField(
          "isExpired",
          BooleanType.type.notNull(),
          null,
          emptyList(),
          emptyList(),
          emptyList()
      )
  )
}
