package app.selections

import app.selections.CompiledField as j_2
import com.apollographql.apollo.api.CompiledField as j_2
import com.apollographql.apollo.api.CompiledSelection as q_2
import app.type.BooleanType
import app.type.CollectionType
import app.type.IdType
import app.type.NodesConnectionType
import app.type.StringType

/**
 * Same selection as CollectionSelections plus title. The two lists repeat the collection and nodes
 * subtree word for word, so an edit to one must be copied to the other to keep both response
 * shapes alike.
 */
public object CollectionWithTitleSelections {
  /**
   * title and showsTitle are separate fields; nothing in this selection makes either depend on the
   * other.
   */
  public val selections: List<q_2> = listOf(
      j_2(
        "id",
        FieldTypes.scalarType(IdType.type, "id", "name", "type"),
        null, emptyList(), emptyList(), emptyList(),
      ),
      j_2(
        "collectionWithoutStorefrontAPIs",
        FieldTypes.objectType(CollectionType.type, "collectionWithoutStorefrontAPIs", "name", "type"),
        null, emptyList(), emptyList(),
        listOf(
            j_2(
              "nodes",
              FieldTypes.listType(NodesConnectionType.type, "nodes", "name", "type"),
              null, emptyList(), emptyList(),
              listOf(
                  j_2(
                    "id",
                    FieldTypes.scalarType(IdType.type, "id", "name", "type"),
                    null, emptyList(), emptyList(), emptyList(),
                  ),
                  j_2(
                    "shopifyAPIID",
                    FieldTypes.scalarType(StringType.type, "shopifyAPIID", "name", "type"),
                    null, emptyList(), emptyList(), emptyList(),
                  ),
              ),
            ),
        ),
      ),
      j_2(
        "title",
        FieldTypes.scalarType(StringType.type, "title", "name", "type"),
        null, emptyList(), emptyList(), emptyList(),
      ),
      j_2(
        "showsTitle",
        FieldTypes.scalarType(BooleanType.type, "showsTitle", "name", "type"),
        null, emptyList(), emptyList(), emptyList(),
      ),
      j_2(
        "analyticsKey",
        FieldTypes.scalarType(StringType.type, "analyticsKey", "name", "type"),
        null, emptyList(), emptyList(), emptyList(),
      ),
  )
}
