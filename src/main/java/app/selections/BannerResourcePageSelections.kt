package app.selections

import app.selections.CompiledField as j_2
import com.apollographql.apollo.api.CompiledField as j_2
import com.apollographql.apollo.api.CompiledSelection as q_2
import app.selections.SchemaHelpers as FieldTypes
import app.type.IdType
import app.type.ImageType
import app.schema.ResourcePageType
import app.type.StringType
import app.schema.UrlType

/**
 * Fields read for a resource-page banner. This is the only banner selection here without a kind
 * field, so its response has no kind value to branch on.
 */
public object BannerResourcePageSelections {
  /**
   * resourcePage is reduced to its id; image and analyticsKey belong to the banner itself, not to
   * the page.
   */
  public val selections: List<q_2> = listOf(
      j_2(
        "id",
        FieldTypes.scalarField(IdType.type, "id", "name", "type"),
        null, emptyList(), emptyList(), emptyList(),
      ),
      j_2(
        "resourcePage",
        FieldTypes.nullableField(ResourcePageType.type, "resourcePage", "name", "type"),
        null, emptyList(), emptyList(),
        listOf(
            j_2(
              "id",
              FieldTypes.scalarField(IdType.type, "id", "name", "type"),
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
