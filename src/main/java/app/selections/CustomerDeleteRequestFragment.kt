package app.selections

import app.type.CustomerDeleteRequestType
import app.type.IdType
import app.type.StringType

object CustomerDeleteRequestFragment {
  /**
   * customerDeleteRequest is passed bare, without T4.m_2.b, unlike id and shopifyAPIID. Only its
   * id is selected.
   */
  val customerDeleteRequestFields: List<T4.q_2> = listOf(
      T4.j_2("id",
          T4.m_2.b(IdType.type), null, emptyList(), emptyList(), emptyList()),
      T4.j_2("shopifyAPIID",
          T4.m_2.b(StringType.type), null, emptyList(), emptyList(), emptyList()),
      T4.j_2(
          "customerDeleteRequest",
          CustomerDeleteRequestType.type,
          null,
          emptyList(),
          emptyList(),
          listOf(
              T4.j_2("id",
                  T4.m_2.b(IdType.type), null, emptyList(), emptyList(), emptyList())
          )
      )
  )
}
