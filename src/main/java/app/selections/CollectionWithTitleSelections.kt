/*
 * Lists the fields read for a collection block that also carries a title: id,
 * collectionWithoutStorefrontAPIs with nodes of id and shopifyAPIID, title, showsTitle and
 * analyticsKey. It repeats CollectionSelections field for field and adds title between the
 * collection and showsTitle. A change to the shared fields therefore has to be made in both lists
 * to keep them alike.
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
 * Singleton holder whose list is built once, on first use.
 */
public object CollectionWithTitleSelections {
  /**
   * Five top-level fields, nested at most three levels deep: collectionWithoutStorefrontAPIs, then
   * nodes, then id and shopifyAPIID.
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
        "title",
        FieldTypes.scalarField(StringType.type, "title", "name", "type"),
        null, emptyList(), emptyList(), emptyList(),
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
