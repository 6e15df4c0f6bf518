/*
 * Describes, as a fixed tree of Apollo compiled selections, the fields read for a page banner: id,
 * kind, pageKind, analyticsKey and an image object with its own id and url.
 * CarouselBannerSelections nests this list inside its page-banner fragment, so adding or removing
 * a field here changes what that fragment reads.
 */
package app.selections

import app.selections.CompiledField
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import app.selections.SchemaHelpers as FieldTypes
import app.schema.WebPageType as BannerKind
import app.type.IdType
import app.type.ImageType
import app.type.StringType
import app.schema.UrlType

/**
 * A Kotlin object, so its selections list is built once, on first access.
 */
public object BannerPageSelections {
  /**
   * Five top-level fields, and only image nests further. Its id and url sit in the last list
   * argument, the slot that every other field leaves empty.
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
        "pageKind",
        FieldTypes.enumField(BannerKind.type, "pageKind", "name", "type"),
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
        "analyticsKey",
        FieldTypes.scalarField(StringType.type, "analyticsKey", "name", "type"),
        null, emptyList(), emptyList(), emptyList(),
      ),
  )
}
