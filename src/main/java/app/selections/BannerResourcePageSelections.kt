package app.selections

import app.selections.CompiledField as j_2
import com.apollographql.apollo.api.CompiledField as j_2
import com.apollographql.apollo.api.CompiledSelection as q_2
import app.type.IdType
import app.type.ImageType
import app.type.ResourcePageType
import app.type.StringType
import app.type.UrlType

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
        FieldTypes.scalarType(IdType.type, "id", "name", "type"),
        null, emptyList(), emptyList(), emptyList(),
      ),
      j_2(
        "resourcePage",
        FieldTypes.objectType(ResourcePageType.type, "resourcePage", "name", "type"),
        null, emptyList(), emptyList(),
        listOf(
            j_2(
              "id",
              FieldTypes.scalarType(IdType.type, "id", "name", "type"),
              null, emptyList(), emptyList(), emptyList(),
            ),
        ),
      ),
      j_2(
        "image",
        FieldTypes.objectType(ImageType.type, "image", "name", "type"),
        null, emptyList(), emptyList(),
        listOf(
            j_2(
              "id",
              FieldTypes.scalarType(IdType.type, "id", "name", "type"),
              null, emptyList(), emptyList(), emptyList(),
            ),
            j_2(
              "url",
              FieldTypes.scalarType(UrlType.type, "url", "name", "type"),
              null, emptyList(), emptyList(), emptyList(),
            ),
        ),
      ),
      j_2(
        "analyticsKey",
        FieldTypes.scalarType(StringType.type, "analyticsKey", "name", "type"),
        null, emptyList(), emptyList(), emptyList(),
      ),
  )
}
