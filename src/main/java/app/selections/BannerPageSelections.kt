package app.selections

import app.selections.CompiledField as j_2
import com.apollographql.apollo.api.CompiledField as j_2
import com.apollographql.apollo.api.CompiledSelection as q_2
import app.selections.SchemaHelpers as FieldTypes
import app.schema.WebPageType as BannerKind
import app.type.IdType
import app.type.ImageType
import app.type.StringType
import app.schema.UrlType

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
        FieldTypes.scalarField(IdType.type, "id", "name", "type"),
        null, emptyList(), emptyList(), emptyList(),
      ),
      j_2(
        "kind",
        FieldTypes.scalarField(StringType.type, "kind", "name", "type"),
        null, emptyList(), emptyList(), emptyList(),
      ),
      j_2(
        "pageKind",
        FieldTypes.enumField(BannerKind.type, "pageKind", "name", "type"),
        null, emptyList(), emptyList(), emptyList(),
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
