package app.selections

import app.selections.CompiledField as j_2
import app.type.DateField
import app.type.FloatType
import app.type.IdType
import app.type.StringType
import com.apollographql.apollo.api.CompiledSelection as q_2
import com.apollographql.apollo.api.notNull

/** The fields of a pending point log: PointLogSummaryFragment's first four. */
object PointFields {
  val fields: List<q_2> = listOf(
      j_2("id", IdType.type.notNull(), null, emptyList(), emptyList(), emptyList()),
      j_2("title", StringType.type.notNull(), null, emptyList(), emptyList(), emptyList()),
      j_2("point", FloatType.type.notNull(), null, emptyList(), emptyList(), emptyList()),
      j_2("createdAt", DateField.type.notNull(), null, emptyList(), emptyList(), emptyList()),
  )
}
