/*
 * Lists the compiled GraphQL selections for a page block that points at another resource page. It
 * also carries an image, display flags and a fragment with the shared block fields. Scalars are
 * typed through FieldTypes.scalarField. Nested objects hold their children in the last list
 * argument. The list is built once, on first access.
 */
package app.selections

import app.selections.CompiledField
import com.apollographql.apollo.api.CompiledField
import app.selections.CompiledFragment
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import app.selections.SchemaHelpers as FieldTypes
import app.type.BooleanType
import app.type.IdType
import app.type.ImageType
import app.schema.ResourcePageType
import app.type.StringType
import app.schema.UrlType

// Selections of a resource page block that links another resource page.
object PageBlockResourcePageSelections {
  /**
   * resourcePage is typed through FieldTypes.nullableField with ResourcePageType and requests only
   * id. A caller gets the linked page's id and must load anything else about that page by other
   * means. Image, typed directly by ImageType.type, requests id and url. __typename lets the
   * fragment add its shared fields only when the block's type is one of the five
   * MobileAppResourcePageBlock names it lists. Those fields come from
   * ResourcePageBlockUnionFragment.resourcePageBlockUnionFields, read while this list is built.
   */
  @JvmField
  val selections: List<CompiledSelection> = listOf(
      CompiledField("__typename", FieldTypes.scalarField(StringType.type, "__typename", "name", "type"), null,
          emptyList(), emptyList(), emptyList()),
      CompiledField("id", FieldTypes.scalarField(IdType.type, "id", "name", "type"), null,
          emptyList(), emptyList(), emptyList()),
      CompiledField("title", FieldTypes.scalarField(StringType.type, "title", "name", "type"), null,
          emptyList(), emptyList(), emptyList()),
      CompiledField("resourcePage",
          FieldTypes.nullableField(ResourcePageType.type, "resourcePage", "name", "type"), null,
          emptyList(), emptyList(), listOf(
            CompiledField("id", FieldTypes.scalarField(IdType.type, "id", "name", "type"), null,
                emptyList(), emptyList(), emptyList()),
          )),
      CompiledField("image", ImageType.type, null, emptyList(), emptyList(), listOf(
          CompiledField("id", FieldTypes.scalarField(IdType.type, "id", "name", "type"), null,
              emptyList(), emptyList(), emptyList()),
          CompiledField("url", FieldTypes.scalarField(UrlType.type, "url", "name", "type"), null,
              emptyList(), emptyList(), emptyList()),
      )),
      CompiledField("isDisplayedFavorite",
          FieldTypes.scalarField(BooleanType.type, "isDisplayedFavorite", "name", "type"), null,
          emptyList(), emptyList(), emptyList()),
      CompiledField("analyticsKey", FieldTypes.scalarField(StringType.type, "analyticsKey", "name", "type"), null,
          emptyList(), emptyList(), emptyList()),
      CompiledFragment(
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
