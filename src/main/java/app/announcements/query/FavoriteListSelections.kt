/*
 * Builds the compiled selection tree of the favorite list query once, when the object is first
 * used. viewer, application and mobileApp each select their id and then the next level, down to
 * the aliased customer. Under the customer sit four favorite connections, each selecting nodes of
 * its own item type. Product and variant nodes take their shared field lists plus title, offline
 * store nodes take ShopFields, and resource page block nodes take
 * ResourcePageBlockSelections2.blocks. Only favoriteProductVariants also selects pageInfo.
 */
package app.announcements.query

import app.selections.ResourcePageBlockSelections2
import app.selections.ProductFavoriteFields
import app.selections.SchemaHelpers
import app.selections.ShopCustomerFavoriteFields
import app.selections.ShopFields
import app.selections.types.FavoriteOfflineStoresType
import app.selections.types.FavoriteProductVariantsType
import app.selections.types.FavoriteProductsType
import app.selections.types.OfflineStoreType
import app.selections.types.ShopifyProductVariantType
import app.selections.types.ShopifyProductType
import app.type.IdType
import app.type.StringType
import app.type.BooleanType
import app.schema.types.PageInfo
import app.schema.ResourcePageBlockType
import app.selections.types.FavoriteResourcePageBlocksType
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import schema.Application2
import schema.MobileApp
import schema.Viewer
import types.CustomerType

/**
 * The root selections of the GarrerexFavoriteList query, as its document reads:
 * viewer { id application { id mobileApp { id customer: customerWithoutStorefrontAPI { id
 * favoriteProducts { nodes { ProductFavoriteFields title } } favoriteProductVariants { nodes { ShopCustomerFavoriteFields title } pageInfo { startCursor endCursor hasNextPage } } favoriteOfflineStores { nodes { ShopFields } }
 * favoriteResourcePageBlocks { nodes { ResourcePageBlockSelections2.blocks } } } } } }.
 */
object FavoriteListSelections {
    /**
     * A single built id field is placed at every level from viewer down to customer, so changing
     * it changes all of them.
     */
    private val id = CompiledField.Builder("id", SchemaHelpers.scalarField(IdType.type, "id", "name", "type")).build()
    /**
     * Appended after ProductFavoriteFields.fields and after ShopCustomerFavoriteFields.fields, so
     * title is the last selection of both product and variant nodes.
     */
    private val title = CompiledField.Builder("title", SchemaHelpers.scalarField(StringType.type, "title", "name", "type")).build()

    /**
     * Entries follow the order of the query document. Every connection is wrapped with
     * nullableField and every nodes list with optionalListField, while mobileApp and
     * customerWithoutStorefrontAPI are given MobileApp.type and CustomerType.type directly. The
     * customer field keeps its schema name customerWithoutStorefrontAPI and takes the alias
     * customer. In pageInfo, the two cursor names are mapped to String fields and hasNextPage is
     * appended as a Boolean, giving startCursor, endCursor and hasNextPage in that order.
     */
    val root: List<CompiledSelection> = listOf(
        CompiledField.Builder("viewer", SchemaHelpers.nullableField(Viewer.type, "viewer", "name", "type")).selections(
            listOf(
                id,
                CompiledField.Builder("application", SchemaHelpers.nullableField(Application2.type, "application", "name", "type")).selections(
                    listOf(
                        id,
                        CompiledField.Builder("mobileApp", MobileApp.type).selections(
                            listOf(
                                id,
                                // customer is null for a guest
                                CompiledField.Builder("customerWithoutStorefrontAPI", CustomerType.type).alias("customer").selections(
                                    listOf(
                                        id,
                                        CompiledField.Builder("favoriteProducts", SchemaHelpers.nullableField(FavoriteProductsType.type, "favoriteProducts", "name", "type")).selections(
                                            listOf(
                                                CompiledField.Builder("nodes", SchemaHelpers.optionalListField(ShopifyProductType.type, "nodes", "name", "type")).selections(
                                                    ProductFavoriteFields.fields + title
                                                ).build(),
                                            )
                                        ).build(),
                                        CompiledField.Builder("favoriteProductVariants", SchemaHelpers.nullableField(FavoriteProductVariantsType.type, "favoriteProductVariants", "name", "type")).selections(
                                            listOf(
                                                CompiledField.Builder("nodes", SchemaHelpers.optionalListField(ShopifyProductVariantType.type, "nodes", "name", "type")).selections(
                                                    ShopCustomerFavoriteFields.fields + title
                                                ).build(),
                                                CompiledField.Builder("pageInfo", SchemaHelpers.nullableField(PageInfo.type, "pageInfo", "name", "type")).selections(
                                                    listOf("startCursor", "endCursor").map { CompiledField.Builder(it, SchemaHelpers.scalarField(StringType.type, it, "name", "type")).build() } +
                                                        CompiledField.Builder("hasNextPage", SchemaHelpers.scalarField(BooleanType.type, "hasNextPage", "name", "type")).build()
                                                ).build(),
                                            )
                                        ).build(),
                                        CompiledField.Builder("favoriteOfflineStores", SchemaHelpers.nullableField(FavoriteOfflineStoresType.type, "favoriteOfflineStores", "name", "type")).selections(
                                            listOf(
                                                CompiledField.Builder("nodes", SchemaHelpers.optionalListField(OfflineStoreType.type, "nodes", "name", "type")).selections(
                                                    ShopFields
                                                ).build(),
                                            )
                                        ).build(),
                                        CompiledField.Builder("favoriteResourcePageBlocks", SchemaHelpers.nullableField(FavoriteResourcePageBlocksType.type, "favoriteResourcePageBlocks", "name", "type")).selections(
                                            listOf(
                                                CompiledField.Builder("nodes", SchemaHelpers.optionalListField(ResourcePageBlockType.type, "nodes", "name", "type")).selections(
                                                    ResourcePageBlockSelections2.blocks
                                                ).build(),
                                            )
                                        ).build(),
                                    )
                                ).build(),
                            )
                        ).build(),
                    )
                ).build(),
            )
        ).build(),
    )
}
