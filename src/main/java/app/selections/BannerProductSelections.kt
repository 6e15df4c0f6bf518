/*
 * Lists the fields read for a product banner: id, kind, a product object, an image object and
 * analyticsKey. The carousel's product-banner fragment nests this list, so a reader sees the
 * product only through its id and shopifyAPIID. The product type is types.ProductType2 under the
 * local alias ProductType.
 */
package app.selections

import app.selections.CompiledField
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import app.selections.SchemaHelpers as FieldTypes
import app.type.IdType
import app.type.ImageType
import types.ProductType2 as ProductType
import app.type.StringType
import app.schema.UrlType

/**
 * Singleton holder; its selections list is built once, on first access.
 */
public object BannerProductSelections {
  /**
   * Two of the five top-level fields nest further: product carries id and shopifyAPIID, and image
   * carries id and url. Each nested id is read from its own parent object, so the three id fields
   * do not clash.
   */
  public val selections: List<CompiledSelection> = listOf(
      CompiledField(
        "id",
        FieldTypes.scalarField(IdType.type, "id", "name", "type"),
        null, emptyList(), emptyList(), emptyList(),
      ),
      CompiledField(
        "kind",
        FieldTypes.scalarField(StringType.type, "kind", "name", "type"),
        null, emptyList(), emptyList(), emptyList(),
      ),
      CompiledField(
        "product",
        FieldTypes.nullableField(ProductType.type, "product", "name", "type"),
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
      CompiledField(
        "image",
        FieldTypes.nullableField(ImageType.type, "image", "name", "type"),
        null, emptyList(), emptyList(),
        listOf(
            CompiledField(
              "id",
              FieldTypes.scalarField(IdType.type, "id", "name", "type"),
              null, emptyList(), emptyList(), emptyList(),
            ),
            CompiledField(
              "url",
              FieldTypes.scalarField(UrlType.type, "url", "name", "type"),
              null, emptyList(), emptyList(), emptyList(),
            ),
        ),
      ),
      CompiledField(
        "analyticsKey",
        FieldTypes.scalarField(StringType.type, "analyticsKey", "name", "type"),
        null, emptyList(), emptyList(), emptyList(),
      ),
  )
}
