package app.selections

import app.selections.SchemaHelpers as FieldTypes
import app.type.CollectionType
import app.type.IdType
import app.type.StringType

// Selections of an entry that links a collection.
object CollectionOptionSelections {
  /**
   * No __typename is selected here, unlike the page block lists. The entry adds only its own id.
   * The linked collection brings id, shopifyAPIID and title.
   */
  @JvmField
  val selections: List<T4.q_2> = listOf(
      T4.j_2("id", FieldTypes.fieldType(IdType.type, "id", "name", "type"), null,
          emptyList(), emptyList(), emptyList()),
      T4.j_2("collection", CollectionType.type, null, emptyList(), emptyList(), listOf(
          T4.j_2("id", FieldTypes.fieldType(IdType.type, "id", "name", "type"), null,
              emptyList(), emptyList(), emptyList()),
          T4.j_2("shopifyAPIID", FieldTypes.fieldType(StringType.type, "shopifyAPIID", "name", "type"),
              null, emptyList(), emptyList(), emptyList()),
          T4.j_2("title", FieldTypes.fieldType(StringType.type, "title", "name", "type"), null,
              emptyList(), emptyList(), emptyList()),
      )),
    )
}
