package app.selections

import app.selections.CompiledField as j_2
import com.apollographql.apollo.api.CompiledField as j_2
import com.apollographql.apollo.api.CompiledSelection as q_2
import app.selections.SchemaHelpers as FieldTypes
import app.type.IdType
import app.type.ImageType
import app.type.StringType
import app.schema.UrlType

/**
 * Fields read for a plain banner: id, kind and image only. Unlike the other banner selections
 * here, it requests neither analyticsKey nor any link target, so the response carries neither.
 */
public object BannerPlainSelections {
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
  )
}
