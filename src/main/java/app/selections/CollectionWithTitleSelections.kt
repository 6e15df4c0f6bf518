package app.selections

import app.selections.CompiledField as j_2
import com.apollographql.apollo.api.CompiledField as j_2
import com.apollographql.apollo.api.CompiledSelection as q_2
import app.selections.SchemaHelpers as FieldTypes
import app.type.BooleanType
import app.type.CollectionType
import app.type.IdType
import app.schema.NodesConnectionType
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
        FieldTypes.scalarField(IdType.type, "id", "name", "type"),
        null, emptyList(), emptyList(), emptyList(),
      ),
      j_2(
        "collectionWithoutStorefrontAPIs",
        FieldTypes.nullableField(CollectionType.type, "collectionWithoutStorefrontAPIs", "name", "type"),
        null, emptyList(), emptyList(),
        listOf(
            j_2(
              "nodes",
              FieldTypes.requiredListField(NodesConnectionType.type, "nodes", "name", "type"),
              null, emptyList(), emptyList(),
              listOf(
                  j_2(
                    "id",
                    FieldTypes.scalarField(IdType.type, "id", "name", "type"),
                    null, emptyList(), emptyList(), emptyList(),
                  ),
                  j_2(
                    "shopifyAPIID",
                    FieldTypes.scalarField(StringType.type, "shopifyAPIID", "name", "type"),
                    null, emptyList(), emptyList(), emptyList(),
                  ),
              ),
            ),
        ),
      ),
      j_2(
        "title",
        FieldTypes.scalarField(StringType.type, "title", "name", "type"),
        null, emptyList(), emptyList(), emptyList(),
      ),
      j_2(
        "showsTitle",
        FieldTypes.scalarField(BooleanType.type, "showsTitle", "name", "type"),
        null, emptyList(), emptyList(), emptyList(),
      ),
      j_2(
        "analyticsKey",
        FieldTypes.scalarField(StringType.type, "analyticsKey", "name", "type"),
        null, emptyList(), emptyList(), emptyList(),
      ),
  )
}
