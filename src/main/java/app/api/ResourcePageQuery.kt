/*
 * Fetches one resource page and its blocks, keyed by the resourcePageID variable, by way of the
 * viewer, application and mobile app. document() carries the full text, with one inline fragment
 * per block type. rootField() rebuilds the same path as a compiled tree: its resourcePage argument
 * refers to the variable, and its block nodes take their selections from
 * ResourcePageBlockSelections. ResourcePageDataAdapter reads the response.
 */
package app.api

import app.announcements.query.ref
import app.graphql.adapters2.ResourcePageDataAdapter
import app.schema.QueryRootFields
import app.schema.ResourcePageBlockType
import app.schema.ResourcePageBlocksType
import app.schema.ResourcePageType
import app.selections.ResourcePageBlockSelections
import app.selections.SchemaHelpers
import app.type.IdType
import app.type.StringType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import schema.Application2
import schema.MobileApp
import schema.Viewer

/**
 * The resource page with id [resourcePageID] and its blocks (design page, collection, resource page,
 * web and offline store links). No document of it is in the code: this one selects what the block
 * selection tree ResourcePageBlockSelections holds. Its result is read into ResourcePageData.
 */
data class ResourcePageQuery(val resourcePageID: String) : Query<ResourcePageData> {
    /**
     * Each block type selects its own link field: designPage, collectionWithoutStorefrontAPI,
     * resourcePage, url, or brand and area. The fields id, title, image, isDisplayedFavorite,
     * analyticsKey and isFavorite are common to all five.
     */
    override fun document(): String = "query ResourcePage(\$resourcePageID: ID!) { viewer { id application { id mobileApp { id resourcePage(id: \$resourcePageID) { id name blocks { nodes { __typename ... on MobileAppResourcePageBlockDesignPage { id title designPage { id } image { id url } isDisplayedFavorite analyticsKey isFavorite } ... on MobileAppResourcePageBlockShopifyCollection { id title collectionWithoutStorefrontAPI { id shopifyAPIID } image { id url } isDisplayedFavorite analyticsKey isFavorite } ... on MobileAppResourcePageBlockResourcePage { id title resourcePage { id } image { id url } isDisplayedFavorite analyticsKey isFavorite } ... on MobileAppResourcePageBlockWeb { id title url image { id url } isDisplayedFavorite analyticsKey isFavorite } ... on MobileAppResourcePageBlockOfflineStore { id title brand { id } area { id } image { id url } analyticsKey isDisplayedFavorite isFavorite } } } } } } } }"

    /**
     * A fixed hex id that is not derived from document() here, so editing the document leaves it
     * unchanged.
     */
    override fun id(): String = "2b430f3403e1a713c56e0a01ccb892c026ceeaaeec4a6e0fdd533d4677cb66d1"

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // Writes into the variables object that the caller has already opened; the name must match
        // $resourcePageID in the document.
        writer.name("resourcePageID")
        writer.value(resourcePageID)
    }

    /**
     * ResourcePageDataAdapter is handed over directly, with no obj() wrapping.
     */
    override fun adapter(): Adapter<ResourcePageData> = ResourcePageDataAdapter

    /**
     * The data root takes its children from ROOT, which is built once in the companion.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", QueryRootFields.type).selections(ROOT).build()

    /**
     * name() matches the operation name in document().
     */
    override fun name(): String = "ResourcePage"

    private companion object {
        /**
         * The definition of the id argument of resourcePage; ROOT binds its value to the
         * resourcePageID variable.
         */
        val pageArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("id").build()

        /**
         * Builds a fresh id field on each call, so every level of ROOT gets its own instance.
         */
        fun id() = CompiledField.Builder("id", SchemaHelpers.scalarField(IdType.type, "id", "name", "type")).build()

        /** The root selections: viewer { id application { id mobileApp { id resourcePage(id:) { id name blocks { nodes } } } } }. */
        val ROOT = listOf(
            CompiledField.Builder("viewer", SchemaHelpers.nullableField(Viewer.type, "viewer", "name", "type")).selections(listOf(
                id(),
                CompiledField.Builder("application", SchemaHelpers.nullableField(Application2.type, "application", "name", "type")).selections(listOf(
                    id(),
                    CompiledField.Builder("mobileApp", MobileApp.type).selections(listOf(
                        id(),
                        CompiledField.Builder("resourcePage", ResourcePageType.type)
                            .arguments(listOf(CompiledArgument.Builder(pageArgument).value(ref(pageArgument, "definition", "resourcePageID")).build()))
                            .selections(listOf(
                                id(),
                                CompiledField.Builder("name", SchemaHelpers.scalarField(StringType.type, "name", "name", "type")).build(),
                                CompiledField.Builder("blocks", SchemaHelpers.nullableField(ResourcePageBlocksType.type, "blocks", "name", "type"))
                                    .selections(listOf(
                                        CompiledField.Builder("nodes", SchemaHelpers.requiredListField(ResourcePageBlockType.type, "nodes", "name", "type"))
                                            .selections(ResourcePageBlockSelections.selections).build(),
                                    )).build(),
                            )).build(),
                    )).build(),
                )).build(),
            )).build(),
        )
    }
}
