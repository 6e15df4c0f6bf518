package app.selections

import app.type.BooleanType
import app.type.DateField
import app.type.FloatType
import app.type.IdType
import app.type.StringType

object PointLogSummaryFragment {
  /**
   * displayExpiredAt is the only entry here whose type is passed bare instead of through T4.m_2.b.
   * Keep that difference when copying entries. PointLogsFragment reuses this list for every point
   * log type it names.
   */
  val pointLogSummaryFields: List<T4.q_2> = listOf(
      T4.j_2(
          "id",
          T4.m_2.b(IdType.type),
          null,
          emptyList(),
          emptyList(),
          emptyList()
      ),
      T4.j_2(
          "title",
          T4.m_2.b(StringType.type),
          null,
          emptyList(),
          emptyList(),
          emptyList()
      ),
      T4.j_2(
          "point",
          T4.m_2.b(FloatType.type),
          null,
          emptyList(),
          emptyList(),
          emptyList()
      ),
      T4.j_2(
          "createdAt",
          T4.m_2.b(DateField.type),
          null,
          emptyList(),
          emptyList(),
          emptyList()
      ),
      T4.j_2(
          "displayExpiredAt",
          DateField.type,
          null,
          emptyList(),
          emptyList(),
          emptyList()
      ),
      T4.j_2(
          "isExpired",
          T4.m_2.b(BooleanType.type),
          null,
          emptyList(),
          emptyList(),
          emptyList()
      )
  )
}
