/*
 * Declares the selection list for an object with a non-null id and shopifyAPIID, plus a nested
 * customerDeleteRequest object that is reduced to its own non-null id.
 */
package app.selections

import app.type.CustomerDeleteRequestType
import app.type.IdType
import app.type.StringType
import app.selections.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

/**
 * No entry takes arguments, so the fifth CompiledField argument is empty throughout. Only
 * customerDeleteRequest passes a non-empty sixth argument, which holds its nested selections.
 */
object CustomerDeleteRequestFragment {
  /**
   * customerDeleteRequest is passed bare, without notNull, unlike id and shopifyAPIID. Only its
   * id is selected.
   */
  val customerDeleteRequestFields: List<CompiledSelection> = listOf(
      CompiledField("id",
          IdType.type.notNull(), null, emptyList(), emptyList(), emptyList()),
      CompiledField("shopifyAPIID",
          StringType.type.notNull(), null, emptyList(), emptyList(), emptyList()),
      CompiledField(
          "customerDeleteRequest",
          CustomerDeleteRequestType.type,
          null,
          emptyList(),
          emptyList(),
          listOf(
              CompiledField("id",
                  IdType.type.notNull(), null, emptyList(), emptyList(), emptyList())
          )
      )
  )
}
