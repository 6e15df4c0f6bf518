package app.selections

import app.selections.CompiledField as j_2
import com.apollographql.apollo.api.CompiledField as j_2
import com.apollographql.apollo.api.CompiledSelection as q_2
import app.selections.SchemaHelpers as FieldTypes
import app.type.IdType
import app.type.ImageType
import types.ProductType2 as ProductType
import app.type.StringType
import app.schema.UrlType

/**
 * Fields read for a product banner. The product is narrowed to two identifiers, id and a second
 * string ID, with no name, price or picture of its own. The only image in the response is the
 * banner's.
 */
public object BannerProductSelections {
  /**
   * image and analyticsKey take the same shape as in the other banner selections; only the product
   * subtree differs.
   */
  public val selections: List<q_2> = listOf(
      j_2(
        "id",
        FieldTypes.scalarField(IdType.type, "id", "name", "type"),
        null, emptyList(), emptyList(), emptyList(),
      ),
      j_2(
        "kind",
        FieldTypes.scalarField(StringType.type, "kind", "name", "type"),
        null, emptyList(), emptyList(), emptyList(),
      ),
      j_2(
        "product",
        FieldTypes.nullableField(ProductType.type, "product", "name", "type"),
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
      j_2(
        "image",
        FieldTypes.nullableField(ImageType.type, "image", "name", "type"),
        null, emptyList(), emptyList(),
        listOf(
            j_2(
              "id",
              FieldTypes.scalarField(IdType.type, "id", "name", "type"),
              null, emptyList(), emptyList(), emptyList(),
            ),
            j_2(
              "url",
              FieldTypes.scalarField(UrlType.type, "url", "name", "type"),
              null, emptyList(), emptyList(), emptyList(),
            ),
        ),
      ),
      j_2(
        "analyticsKey",
        FieldTypes.scalarField(StringType.type, "analyticsKey", "name", "type"),
        null, emptyList(), emptyList(), emptyList(),
      ),
  )
}
