package app.selections

import app.type.CustomerDeleteRequestType
import app.type.IdType
import app.type.StringType
import app.selections.CompiledField as j_2
import com.apollographql.apollo.api.CompiledSelection as q_2
import com.apollographql.apollo.api.notNull

object CustomerDeleteRequestFragment {
  /**
   * customerDeleteRequest is passed bare, without notNull, unlike id and shopifyAPIID. Only its
   * id is selected.
   */
  val customerDeleteRequestFields: List<q_2> = listOf(
      j_2("id",
          IdType.type.notNull(), null, emptyList(), emptyList(), emptyList()),
      j_2("shopifyAPIID",
          StringType.type.notNull(), null, emptyList(), emptyList(), emptyList()),
      j_2(
          "customerDeleteRequest",
          CustomerDeleteRequestType.type,
          null,
          emptyList(),
          emptyList(),
          listOf(
              j_2("id",
                  IdType.type.notNull(), null, emptyList(), emptyList(), emptyList())
          )
      )
  )
}
