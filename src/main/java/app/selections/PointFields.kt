/*
 * Lists the four non-null leaf fields of a pending point log as a compiled selection list for
 * other trees to embed.
 */
package app.selections

import app.selections.CompiledField
import app.type.DateField
import app.type.FloatType
import app.type.IdType
import app.type.StringType
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

/** The fields of a pending point log: PointLogSummaryFragment's first four. */
object PointFields {
  /**
   * Each entry uses the six-argument CompiledField helper with no alias, condition, arguments or
   * sub-selections, and each type is wrapped with notNull().
   */
  val fields: List<CompiledSelection> = listOf(
      CompiledField("id", IdType.type.notNull(), null, emptyList(), emptyList(), emptyList()),
      CompiledField("title", StringType.type.notNull(), null, emptyList(), emptyList(), emptyList()),
      CompiledField("point", FloatType.type.notNull(), null, emptyList(), emptyList(), emptyList()),
      CompiledField("createdAt", DateField.type.notNull(), null, emptyList(), emptyList(), emptyList()),
  )
}
