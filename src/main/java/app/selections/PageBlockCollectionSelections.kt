package app.selections

import app.schema.BooleanType
import app.schema.IdType
import app.schema.ImageType
import app.schema.NodesConnectionType
import app.schema.StringType
import app.schema.UrlType

// Selections of a resource page block that links a collection.
object PageBlockCollectionSelections {
  @JvmField
  val selections: List<T4.q_2> = listOf(
      T4.j_2("__typename", FieldTypes.fieldType(StringType.type, "__typename", "name", "type"), null,
          emptyList(), emptyList(), emptyList()),
      T4.j_2("id", FieldTypes.fieldType(IdType.type, "id", "name", "type"), null,
          emptyList(), emptyList(), emptyList()),
      T4.j_2("title", FieldTypes.fieldType(StringType.type, "title", "name", "type"), null,
          emptyList(), emptyList(), emptyList()),
      T4.j_2("collectionWithoutStorefrontAPI",
          FieldTypes.objectFieldType(NodesConnectionType.type, "collectionWithoutStorefrontAPI", "name",
              "type"), null,
          emptyList(), emptyList(), listOf(
            T4.j_2("id", FieldTypes.fieldType(IdType.type, "id", "name", "type"), null,
                emptyList(), emptyList(), emptyList()),
            T4.j_2("shopifyAPIID", FieldTypes.fieldType(StringType.type, "shopifyAPIID", "name", "type"),
                null, emptyList(), emptyList(), emptyList()),
          )),
      T4.j_2("image", ImageType.type, null, emptyList(), emptyList(), listOf(
          T4.j_2("id", FieldTypes.fieldType(IdType.type, "id", "name", "type"), null,
              emptyList(), emptyList(), emptyList()),
          T4.j_2("url", FieldTypes.fieldType(UrlType.type, "url", "name", "type"), null,
              emptyList(), emptyList(), emptyList()),
      )),
      T4.j_2("isDisplayedFavorite",
          FieldTypes.fieldType(BooleanType.type, "isDisplayedFavorite", "name", "type"), null,
          emptyList(), emptyList(), emptyList()),
      T4.j_2("analyticsKey", FieldTypes.fieldType(StringType.type, "analyticsKey", "name", "type"), null,
          emptyList(), emptyList(), emptyList()),
      T4.k(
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
