package app.selections

import app.selections.CompiledField as j_2
import com.apollographql.apollo.api.CompiledField as j_2
import com.apollographql.apollo.api.CompiledSelection as q_2
import app.selections.SchemaHelpers as FieldTypes
import app.type.BooleanType
import app.type.IdType
import app.type.ImageType
import app.type.StringType
import app.schema.UrlType

/**
 * Fields read for a web banner. The top-level url is the banner's own link, distinct from
 * image.url, which locates the picture. They are separate fields despite the shared name.
 */
public object BannerWebSelections {
  /**
   * isOpenExternalBrowser is requested as a Boolean next to url; no other banner selection here
   * carries it.
   */
  public val selections: List<q_2> = listOf(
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
      j_2(
        "kind",
        FieldTypes.scalarField(StringType.type, "kind", "name", "type"),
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
        "isOpenExternalBrowser",
        FieldTypes.scalarField(BooleanType.type, "isOpenExternalBrowser", "name", "type"),
        null, emptyList(), emptyList(), emptyList(),
      ),
      j_2(
        "analyticsKey",
        FieldTypes.scalarField(StringType.type, "analyticsKey", "name", "type"),
        null, emptyList(), emptyList(), emptyList(),
      ),
  )
}
