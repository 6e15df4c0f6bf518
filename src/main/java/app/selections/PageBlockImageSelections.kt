package app.selections

import app.selections.CompiledField as j_2
import app.selections.CompiledFragment as k
import com.apollographql.apollo.api.CompiledSelection as q_2
import app.selections.SchemaHelpers as FieldTypes
import app.type.BooleanType
import app.type.IdType
import app.type.ImageType
import app.type.StringType
import app.schema.UrlType

// Selections of a resource page block that links a web address.
object PageBlockImageSelections {
  @JvmField
  val selections: List<q_2> = listOf(
      j_2("__typename", FieldTypes.scalarField(StringType.type, "__typename", "name", "type"), null,
          emptyList(), emptyList(), emptyList()),
      j_2("id", FieldTypes.scalarField(IdType.type, "id", "name", "type"), null,
          emptyList(), emptyList(), emptyList()),
      j_2("title", FieldTypes.scalarField(StringType.type, "title", "name", "type"), null,
          emptyList(), emptyList(), emptyList()),
      j_2("url", FieldTypes.scalarField(UrlType.type, "url", "name", "type"), null,
          emptyList(), emptyList(), emptyList()),
      j_2("image", ImageType.type, null, emptyList(), emptyList(), listOf(
          j_2("id", FieldTypes.scalarField(IdType.type, "id", "name", "type"), null,
              emptyList(), emptyList(), emptyList()),
          j_2("url", FieldTypes.scalarField(UrlType.type, "url", "name", "type"), null,
              emptyList(), emptyList(), emptyList()),
      )),
      j_2("isDisplayedFavorite",
          FieldTypes.scalarField(BooleanType.type, "isDisplayedFavorite", "name", "type"), null,
          emptyList(), emptyList(), emptyList()),
      j_2("analyticsKey", FieldTypes.scalarField(StringType.type, "analyticsKey", "name", "type"), null,
          emptyList(), emptyList(), emptyList()),
      k(
        "MobileAppResourcePageBlock",
        listOf(
          "MobileAppResourcePageBlockDesignPage",
          "MobileAppResourcePageBlockShopifyCollection",
          "MobileAppResourcePageBlockResourcePage",
          "MobileAppResourcePageBlockWeb",
          "MobileAppResourcePageBlockOfflineStore",
        ),
        emptyList(),
        ResourcePageBlockUnionFragment.resourcePageBlockUnionFields,
      ),
    )
}
