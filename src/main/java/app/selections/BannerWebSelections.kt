package app.selections

import app.selections.CompiledField as j_2
import com.apollographql.apollo.api.CompiledField as j_2
import com.apollographql.apollo.api.CompiledSelection as q_2
import app.type.BooleanType
import app.type.IdType
import app.type.ImageType
import app.type.StringType
import app.type.UrlType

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
        FieldTypes.scalarType(IdType.type, "id", "name", "type"),
        null, emptyList(), emptyList(), emptyList(),
      ),
      j_2(
        "url",
        FieldTypes.scalarType(UrlType.type, "url", "name", "type"),
        null, emptyList(), emptyList(), emptyList(),
      ),
      j_2(
        "kind",
        FieldTypes.scalarType(StringType.type, "kind", "name", "type"),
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
        "isOpenExternalBrowser",
        FieldTypes.scalarType(BooleanType.type, "isOpenExternalBrowser", "name", "type"),
        null, emptyList(), emptyList(), emptyList(),
      ),
      j_2(
        "analyticsKey",
        FieldTypes.scalarType(StringType.type, "analyticsKey", "name", "type"),
        null, emptyList(), emptyList(), emptyList(),
      ),
  )
}
