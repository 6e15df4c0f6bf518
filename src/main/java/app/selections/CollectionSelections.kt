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
 * Fields read for a collection block without its title. It differs from
 * CollectionWithTitleSelections only by lacking title, so showsTitle arrives with no title text in
 * the same response.
 */
public object CollectionSelections {
  /**
   * Each node is cut down to id and a second string ID. CollectionWithTitleSelections repeats this
   * subtree, so changes here should be mirrored there.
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
