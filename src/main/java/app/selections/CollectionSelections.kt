/*
 * Lists the fields read for a collection block: id, showsTitle, analyticsKey and a
 * collectionWithoutStorefrontAPIs object whose nodes each give an id and shopifyAPIID. The nodes
 * list sits two levels down, so each entry's shopifyAPIID is reached through
 * collectionWithoutStorefrontAPIs, then nodes, then the entry itself.
 */
package app.selections

import app.selections.CompiledField
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import app.selections.SchemaHelpers as FieldTypes
import app.type.BooleanType
import app.type.CollectionType
import app.type.IdType
import app.schema.NodesConnectionType
import app.type.StringType

/**
 * Built once, on first access of the object.
 */
public object CollectionSelections {
  /**
   * Four top-level fields, with title not selected. CollectionWithTitleSelections is this same set
   * plus title.
   */
  public val selections: List<CompiledSelection> = listOf(
      CompiledField(
        "id",
        FieldTypes.scalarField(IdType.type, "id", "name", "type"),
        null, emptyList(), emptyList(), emptyList(),
      ),
      CompiledField(
        "collectionWithoutStorefrontAPIs",
        FieldTypes.nullableField(CollectionType.type, "collectionWithoutStorefrontAPIs", "name", "type"),
        null, emptyList(), emptyList(),
        listOf(
            CompiledField(
              "nodes",
              FieldTypes.requiredListField(NodesConnectionType.type, "nodes", "name", "type"),
              null, emptyList(), emptyList(),
              listOf(
                  CompiledField(
                    "id",
                    FieldTypes.scalarField(IdType.type, "id", "name", "type"),
                    null, emptyList(), emptyList(), emptyList(),
                  ),
                  CompiledField(
                    "shopifyAPIID",
                    FieldTypes.scalarField(StringType.type, "shopifyAPIID", "name", "type"),
                    null, emptyList(), emptyList(), emptyList(),
                  ),
              ),
            ),
        ),
      ),
      CompiledField(
        "showsTitle",
        FieldTypes.scalarField(BooleanType.type, "showsTitle", "name", "type"),
        null, emptyList(), emptyList(), emptyList(),
      ),
      CompiledField(
        "analyticsKey",
        FieldTypes.scalarField(StringType.type, "analyticsKey", "name", "type"),
        null, emptyList(), emptyList(), emptyList(),
      ),
  )
}
