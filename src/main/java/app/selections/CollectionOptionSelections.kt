/*
 * Builds a fixed tree of GraphQL field selections for an entry: its id, plus a collection object
 * from which only id, shopifyAPIID and title are requested.
 */
package app.selections

import app.selections.SchemaHelpers as FieldTypes
import app.type.CollectionType
import app.type.IdType
import app.type.StringType
import app.selections.CompiledField
import com.apollographql.apollo.api.CompiledSelection

// Selections of an entry that links a collection.
object CollectionOptionSelections {
  @JvmField
  val selections: List<CompiledSelection> = listOf(
      CompiledField("id", FieldTypes.fieldType(IdType.type, "id", "name", "type"), null,
          emptyList(), emptyList(), emptyList()),
      CompiledField("collection", CollectionType.type, null, emptyList(), emptyList(), listOf(
          CompiledField("id", FieldTypes.fieldType(IdType.type, "id", "name", "type"), null,
              emptyList(), emptyList(), emptyList()),
          CompiledField("shopifyAPIID", FieldTypes.fieldType(StringType.type, "shopifyAPIID", "name", "type"),
              null, emptyList(), emptyList(), emptyList()),
          CompiledField("title", FieldTypes.fieldType(StringType.type, "title", "name", "type"), null,
              emptyList(), emptyList(), emptyList()),
      )),
    )
}
