package app.selections

import app.selections.CompiledField as j_2
import com.apollographql.apollo.api.CompiledField as j_2
import com.apollographql.apollo.api.CompiledSelection as q_2
import app.type.BannerKind
import app.type.IdType
import app.type.ImageType
import app.type.StringType
import app.type.UrlType

/**
 * Fields read for a page banner. It carries both kind, requested as a plain string, and pageKind,
 * requested as the BannerKind enum. The two are separate fields and cannot stand in for each
 * other.
 */
public object BannerPageSelections {
  /**
   * The image selects only id and url, the same pair every banner selection here asks of
   * ImageType.
   */
  public val selections: List<q_2> = listOf(
      j_2(
        "id",
        FieldTypes.scalarType(IdType.type, "id", "name", "type"),
        null, emptyList(), emptyList(), emptyList(),
      ),
      j_2(
        "kind",
        FieldTypes.scalarType(StringType.type, "kind", "name", "type"),
        null, emptyList(), emptyList(), emptyList(),
      ),
      j_2(
        "pageKind",
        FieldTypes.enumType(BannerKind.type, "pageKind", "name", "type"),
        null, emptyList(), emptyList(), emptyList(),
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
