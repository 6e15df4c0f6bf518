/*
 * Describes the selections for the blocks of a resource page. The block type is polymorphic, so
 * the list pairs a __typename field with one inline fragment for each concrete block type. In
 * GraphQL, the __typename value in the response shows which fragment's fields apply to a given
 * block. Every fragment reads the same core fields (id, title, image url and isFavorite) and adds
 * the link target for its own type. As in the other selection objects, the whole tree is one
 * immutable list held by an object.
 */
package app.selections

import app.selections.CompiledField
import com.apollographql.apollo.api.CompiledField
import app.selections.CompiledFragment
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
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
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull

/**
 * Compiled selections for the resource page blocks, one inline fragment per block type.
 */
object ResourcePageBlockSelections2 {
    /**
     * The five fragments cover shopify collection, design page, resource page, web and offline
     * store blocks. Each one passes its type name as the first argument, its possible types as the
     * second (one name, equal to the first), an empty third list, and its field selections last.
     * The design page fragment builds its type list with listOf, while the others call
     * SchemaHelpers.singletonStringList. The collection, designPage and resourcePage targets go
     * through SchemaHelpers.nullableField. The web block's url uses UrlType.type.notNull(). The
     * offline store block reads the ids of its area and brand. For a collection block, the fields
     * read are id, title, image.url, collectionWithoutStorefrontAPI.shopifyAPIID and isFavorite.
     */
    @JvmField
    val blocks: List<CompiledSelection> = listOf(
        CompiledField("__typename", SchemaHelpers.scalarField(StringType.type, "__typename", "name", "type"), null, emptyList(), emptyList(), emptyList()),
        CompiledFragment(
            "MobileAppResourcePageBlockShopifyCollection",
            SchemaHelpers.singletonStringList("MobileAppResourcePageBlockShopifyCollection", "MobileAppResourcePageBlockShopifyCollection", "typeCondition", "possibleTypes"),
            emptyList(),
            listOf(
                CompiledField("id", SchemaHelpers.scalarField(IdType.type, "id", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                CompiledField("title", SchemaHelpers.scalarField(StringType.type, "title", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                CompiledField(
                    "image",
                    ImageType.type,
                    null,
                    emptyList(),
                    emptyList(),
                    listOf(CompiledField("url", SchemaHelpers.scalarField(UrlType.type, "url", "name", "type"), null, emptyList(), emptyList(), emptyList())),
                ),
                CompiledField(
                    "collectionWithoutStorefrontAPI",
                    SchemaHelpers.nullableField(NodesConnectionType.type, "collectionWithoutStorefrontAPI", "name", "type"),
                    null,
                    emptyList(),
                    emptyList(),
                    listOf(CompiledField("shopifyAPIID", SchemaHelpers.scalarField(StringType.type, "shopifyAPIID", "name", "type"), null, emptyList(), emptyList(), emptyList())),
                ),
                CompiledField("isFavorite", SchemaHelpers.scalarField(BooleanType.type, "isFavorite", "name", "type"), null, emptyList(), emptyList(), emptyList()),
            ),
        ),
        CompiledFragment(
            "MobileAppResourcePageBlockDesignPage",
            listOf("MobileAppResourcePageBlockDesignPage"),
            emptyList(),
            listOf(
                CompiledField("id", SchemaHelpers.scalarField(IdType.type, "id", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                CompiledField("title", SchemaHelpers.scalarField(StringType.type, "title", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                CompiledField(
                    "image",
                    ImageType.type,
                    null,
                    emptyList(),
                    emptyList(),
                    listOf(CompiledField("url", SchemaHelpers.scalarField(UrlType.type, "url", "name", "type"), null, emptyList(), emptyList(), emptyList())),
                ),
                CompiledField(
                    "designPage",
                    SchemaHelpers.nullableField(DesignPageTypeRef.type, "designPage", "name", "type"),
                    null,
                    emptyList(),
                    emptyList(),
                    listOf(CompiledField("id", SchemaHelpers.scalarField(IdType.type, "id", "name", "type"), null, emptyList(), emptyList(), emptyList())),
                ),
                CompiledField("isFavorite", SchemaHelpers.scalarField(BooleanType.type, "isFavorite", "name", "type"), null, emptyList(), emptyList(), emptyList()),
            ),
        ),
        CompiledFragment(
            "MobileAppResourcePageBlockResourcePage",
            SchemaHelpers.singletonStringList("MobileAppResourcePageBlockResourcePage", "MobileAppResourcePageBlockResourcePage", "typeCondition", "possibleTypes"),
            emptyList(),
            listOf(
                CompiledField("id", SchemaHelpers.scalarField(IdType.type, "id", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                CompiledField("title", SchemaHelpers.scalarField(StringType.type, "title", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                CompiledField(
                    "image",
                    ImageType.type,
                    null,
                    emptyList(),
                    emptyList(),
                    listOf(CompiledField("url", SchemaHelpers.scalarField(UrlType.type, "url", "name", "type"), null, emptyList(), emptyList(), emptyList())),
                ),
                CompiledField(
                    "resourcePage",
                    SchemaHelpers.nullableField(ResourcePageType.type, "resourcePage", "name", "type"),
                    null,
                    emptyList(),
                    emptyList(),
                    listOf(CompiledField("id", SchemaHelpers.scalarField(IdType.type, "id", "name", "type"), null, emptyList(), emptyList(), emptyList())),
                ),
                CompiledField("isFavorite", SchemaHelpers.scalarField(BooleanType.type, "isFavorite", "name", "type"), null, emptyList(), emptyList(), emptyList()),
            ),
        ),
        CompiledFragment(
            "MobileAppResourcePageBlockWeb",
            SchemaHelpers.singletonStringList("MobileAppResourcePageBlockWeb", "MobileAppResourcePageBlockWeb", "typeCondition", "possibleTypes"),
            emptyList(),
            listOf(
                CompiledField("id", SchemaHelpers.scalarField(IdType.type, "id", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                CompiledField("title", SchemaHelpers.scalarField(StringType.type, "title", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                CompiledField(
                    "image",
                    ImageType.type,
                    null,
                    emptyList(),
                    emptyList(),
                    listOf(CompiledField("url", SchemaHelpers.scalarField(UrlType.type, "url", "name", "type"), null, emptyList(), emptyList(), emptyList())),
                ),
                CompiledField("url", UrlType.type.notNull(), null, emptyList(), emptyList(), emptyList()),
                CompiledField("isFavorite", SchemaHelpers.scalarField(BooleanType.type, "isFavorite", "name", "type"), null, emptyList(), emptyList(), emptyList()),
            ),
        ),
        CompiledFragment(
            "MobileAppResourcePageBlockOfflineStore",
            SchemaHelpers.singletonStringList("MobileAppResourcePageBlockOfflineStore", "MobileAppResourcePageBlockOfflineStore", "typeCondition", "possibleTypes"),
            emptyList(),
            listOf(
                CompiledField("id", SchemaHelpers.scalarField(IdType.type, "id", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                CompiledField("title", SchemaHelpers.scalarField(StringType.type, "title", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                CompiledField(
                    "image",
                    ImageType.type,
                    null,
                    emptyList(),
                    emptyList(),
                    listOf(CompiledField("url", SchemaHelpers.scalarField(UrlType.type, "url", "name", "type"), null, emptyList(), emptyList(), emptyList())),
                ),
                CompiledField(
                    "area",
                    AreaType.type,
                    null,
                    emptyList(),
                    emptyList(),
                    listOf(CompiledField("id", SchemaHelpers.scalarField(IdType.type, "id", "name", "type"), null, emptyList(), emptyList(), emptyList())),
                ),
                CompiledField(
                    "brand",
                    ShopifyOfflineStoreNodeType.type,
                    null,
                    emptyList(),
                    emptyList(),
                    listOf(CompiledField("id", SchemaHelpers.scalarField(IdType.type, "id", "name", "type"), null, emptyList(), emptyList(), emptyList())),
                ),
                CompiledField("isFavorite", SchemaHelpers.scalarField(BooleanType.type, "isFavorite", "name", "type"), null, emptyList(), emptyList(), emptyList()),
            ),
        ),
    )
}
