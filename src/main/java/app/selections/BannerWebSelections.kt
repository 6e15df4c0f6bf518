/*
 * Lists the fields read for a web banner: id, a url, kind, an image with id and url,
 * isOpenExternalBrowser and analyticsKey. The carousel's web-banner fragment nests this list, and
 * among the five banner lists it is the only one with a Boolean field.
 */
package app.selections

import app.selections.CompiledField
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import app.selections.SchemaHelpers as FieldTypes
import app.type.BooleanType
import app.type.IdType
import app.type.ImageType
import app.type.StringType
import app.schema.UrlType

/**
 * Singleton holder whose list is built once, on first access.
 */
public object BannerWebSelections {
  /**
   * Six top-level fields. The two url fields do not collide, because the top-level one is the
   * banner's own url and the nested one is read from the image object.
   */
  public val selections: List<CompiledSelection> = listOf(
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
      CompiledField(
        "kind",
        FieldTypes.scalarField(StringType.type, "kind", "name", "type"),
        null, emptyList(), emptyList(), emptyList(),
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
        "isOpenExternalBrowser",
        FieldTypes.scalarField(BooleanType.type, "isOpenExternalBrowser", "name", "type"),
        null, emptyList(), emptyList(), emptyList(),
      ),
      CompiledField(
        "analyticsKey",
        FieldTypes.scalarField(StringType.type, "analyticsKey", "name", "type"),
        null, emptyList(), emptyList(), emptyList(),
      ),
  )
}
