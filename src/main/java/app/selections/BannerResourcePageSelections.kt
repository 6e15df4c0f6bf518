/*
 * Lists the fields read for a banner that points at a resource page: id, a resourcePage object
 * reduced to its id, an image with id and url, and analyticsKey. Unlike the other banner lists it
 * selects no kind field, so a reader of this banner has no kind value to branch on.
 */
package app.selections

import app.selections.CompiledField
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import app.selections.SchemaHelpers as FieldTypes
import app.type.IdType
import app.type.ImageType
import app.schema.ResourcePageType
import app.type.StringType
import app.schema.UrlType

/**
 * Built once, on first use of the object.
 */
public object BannerResourcePageSelections {
  /**
   * Four top-level fields. resourcePage selects only id, so the page's id is the only data about
   * it that comes back with the banner.
   */
  public val selections: List<CompiledSelection> = listOf(
      CompiledField(
        "id",
        FieldTypes.scalarField(IdType.type, "id", "name", "type"),
        null, emptyList(), emptyList(), emptyList(),
      ),
      CompiledField(
        "resourcePage",
        FieldTypes.nullableField(ResourcePageType.type, "resourcePage", "name", "type"),
        null, emptyList(), emptyList(),
        listOf(
            CompiledField(
              "id",
              FieldTypes.scalarField(IdType.type, "id", "name", "type"),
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
