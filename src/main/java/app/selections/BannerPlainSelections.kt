/*
 * Lists the fields read for a plain banner: id, kind and an image with id and url. This is the
 * page banner's set without pageKind and analyticsKey, and the carousel's plain-banner fragment
 * reads exactly this list.
 */
package app.selections

import app.selections.CompiledField
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import app.selections.SchemaHelpers as FieldTypes
import app.type.IdType
import app.type.ImageType
import app.type.StringType
import app.schema.UrlType

/**
 * Singleton holder whose list is built once, on first use.
 */
public object BannerPlainSelections {
  /**
   * Three top-level fields. If the server returns image as null, its nested id and url have
   * nothing to be read from.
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
  )
}
