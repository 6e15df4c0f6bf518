package app.selections

import app.selections.CompiledField as j_2
import com.apollographql.apollo.api.CompiledField as j_2
import app.selections.CompiledFragment as k
import com.apollographql.apollo.api.CompiledFragment as k
import T4.m_2
import com.apollographql.apollo.api.CompiledSelection as q_2
import app.schema.AreaType
import app.type.BooleanType
import app.schema.DesignPageTypeRef
import app.type.IdType
import app.type.ImageType
import app.schema.NodesConnectionType
import app.schema.ResourcePageType
import app.schema.ShopifyOfflineStoreNodeType
import app.type.StringType
import app.schema.UrlType

/**
 * Compiled selections for the resource page blocks, one inline fragment per block type.
 */
object ResourcePageBlockSelections2 {
    @JvmField
    val blocks: List<q_2> = listOf(
        j_2("__typename", SchemaHelpers.scalarField(StringType.type, "__typename", "name", "type"), null, emptyList(), emptyList(), emptyList()),
        k(
            "MobileAppResourcePageBlockShopifyCollection",
            SchemaHelpers.singletonStringList("MobileAppResourcePageBlockShopifyCollection", "MobileAppResourcePageBlockShopifyCollection", "typeCondition", "possibleTypes"),
            emptyList(),
            listOf(
                j_2("id", SchemaHelpers.scalarField(IdType.type, "id", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                j_2("title", SchemaHelpers.scalarField(StringType.type, "title", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                j_2(
                    "image",
                    ImageType.type,
                    null,
                    emptyList(),
                    emptyList(),
                    listOf(j_2("url", SchemaHelpers.scalarField(UrlType.type, "url", "name", "type"), null, emptyList(), emptyList(), emptyList())),
                ),
                j_2(
                    "collectionWithoutStorefrontAPI",
                    SchemaHelpers.nullableField(NodesConnectionType.type, "collectionWithoutStorefrontAPI", "name", "type"),
                    null,
                    emptyList(),
                    emptyList(),
                    listOf(j_2("shopifyAPIID", SchemaHelpers.scalarField(StringType.type, "shopifyAPIID", "name", "type"), null, emptyList(), emptyList(), emptyList())),
                ),
                j_2("isFavorite", SchemaHelpers.scalarField(BooleanType.type, "isFavorite", "name", "type"), null, emptyList(), emptyList(), emptyList()),
            ),
        ),
        k(
            "MobileAppResourcePageBlockDesignPage",
            listOf("MobileAppResourcePageBlockDesignPage"),
            emptyList(),
            listOf(
                j_2("id", SchemaHelpers.scalarField(IdType.type, "id", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                j_2("title", SchemaHelpers.scalarField(StringType.type, "title", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                j_2(
                    "image",
                    ImageType.type,
                    null,
                    emptyList(),
                    emptyList(),
                    listOf(j_2("url", SchemaHelpers.scalarField(UrlType.type, "url", "name", "type"), null, emptyList(), emptyList(), emptyList())),
                ),
                j_2(
                    "designPage",
                    SchemaHelpers.nullableField(DesignPageTypeRef.type, "designPage", "name", "type"),
                    null,
                    emptyList(),
                    emptyList(),
                    listOf(j_2("id", SchemaHelpers.scalarField(IdType.type, "id", "name", "type"), null, emptyList(), emptyList(), emptyList())),
                ),
                j_2("isFavorite", SchemaHelpers.scalarField(BooleanType.type, "isFavorite", "name", "type"), null, emptyList(), emptyList(), emptyList()),
            ),
        ),
        k(
            "MobileAppResourcePageBlockResourcePage",
            SchemaHelpers.singletonStringList("MobileAppResourcePageBlockResourcePage", "MobileAppResourcePageBlockResourcePage", "typeCondition", "possibleTypes"),
            emptyList(),
            listOf(
                j_2("id", SchemaHelpers.scalarField(IdType.type, "id", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                j_2("title", SchemaHelpers.scalarField(StringType.type, "title", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                j_2(
                    "image",
                    ImageType.type,
                    null,
                    emptyList(),
                    emptyList(),
                    listOf(j_2("url", SchemaHelpers.scalarField(UrlType.type, "url", "name", "type"), null, emptyList(), emptyList(), emptyList())),
                ),
                j_2(
                    "resourcePage",
                    SchemaHelpers.nullableField(ResourcePageType.type, "resourcePage", "name", "type"),
                    null,
                    emptyList(),
                    emptyList(),
                    listOf(j_2("id", SchemaHelpers.scalarField(IdType.type, "id", "name", "type"), null, emptyList(), emptyList(), emptyList())),
                ),
                j_2("isFavorite", SchemaHelpers.scalarField(BooleanType.type, "isFavorite", "name", "type"), null, emptyList(), emptyList(), emptyList()),
            ),
        ),
        k(
            "MobileAppResourcePageBlockWeb",
            SchemaHelpers.singletonStringList("MobileAppResourcePageBlockWeb", "MobileAppResourcePageBlockWeb", "typeCondition", "possibleTypes"),
            emptyList(),
            listOf(
                j_2("id", SchemaHelpers.scalarField(IdType.type, "id", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                j_2("title", SchemaHelpers.scalarField(StringType.type, "title", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                j_2(
                    "image",
                    ImageType.type,
                    null,
                    emptyList(),
                    emptyList(),
                    listOf(j_2("url", SchemaHelpers.scalarField(UrlType.type, "url", "name", "type"), null, emptyList(), emptyList(), emptyList())),
                ),
                j_2("url", m_2.b(UrlType.type), null, emptyList(), emptyList(), emptyList()),
                j_2("isFavorite", SchemaHelpers.scalarField(BooleanType.type, "isFavorite", "name", "type"), null, emptyList(), emptyList(), emptyList()),
            ),
        ),
        k(
            "MobileAppResourcePageBlockOfflineStore",
            SchemaHelpers.singletonStringList("MobileAppResourcePageBlockOfflineStore", "MobileAppResourcePageBlockOfflineStore", "typeCondition", "possibleTypes"),
            emptyList(),
            listOf(
                j_2("id", SchemaHelpers.scalarField(IdType.type, "id", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                j_2("title", SchemaHelpers.scalarField(StringType.type, "title", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                j_2(
                    "image",
                    ImageType.type,
                    null,
                    emptyList(),
                    emptyList(),
                    listOf(j_2("url", SchemaHelpers.scalarField(UrlType.type, "url", "name", "type"), null, emptyList(), emptyList(), emptyList())),
                ),
                j_2(
                    "area",
                    AreaType.type,
                    null,
                    emptyList(),
                    emptyList(),
                    listOf(j_2("id", SchemaHelpers.scalarField(IdType.type, "id", "name", "type"), null, emptyList(), emptyList(), emptyList())),
                ),
                j_2(
                    "brand",
                    ShopifyOfflineStoreNodeType.type,
                    null,
                    emptyList(),
                    emptyList(),
                    listOf(j_2("id", SchemaHelpers.scalarField(IdType.type, "id", "name", "type"), null, emptyList(), emptyList(), emptyList())),
                ),
                j_2("isFavorite", SchemaHelpers.scalarField(BooleanType.type, "isFavorite", "name", "type"), null, emptyList(), emptyList(), emptyList()),
            ),
        ),
    )
}
