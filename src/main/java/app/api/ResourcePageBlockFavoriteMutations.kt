package app.api

import app.announcements.query.ResourcePageFavoriteRemoveMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import kotlinx.serialization.Serializable
import model.JsonDataAdapter
import schema.MutationRootFields

/** The blocks of a resource page under a block favourite mutation's payload: the union fragment's id and isFavorite. */
private const val BLOCKS = "resourcePage { blocks { nodes { __typename ... on MobileAppResourcePageBlockShopifyCollection { id isFavorite } ... on MobileAppResourcePageBlockDesignPage { id isFavorite } ... on MobileAppResourcePageBlockResourcePage { id isFavorite } ... on MobileAppResourcePageBlockWeb { id isFavorite } ... on MobileAppResourcePageBlockOfflineStore { id isFavorite } } } }"

private fun JsonWriter.blockInput(resourcePageBlockID: String) {
    name("input").beginObject().name("resourcePageBlockID").value(resourcePageBlockID).endObject()
}

/**
 * Takes the resource page block [resourcePageBlockID] off the customer's favourites (document B4 with the
 * selections of ResourcePageFavoriteRemoveMutation; the input's name and field are not in the code).
 */
data class ResourcePageBlockFavoriteRemoveMutation(val resourcePageBlockID: String) : Mutation<BlockRemoveData> {
    override fun name(): String = "ResourcePageBlockFavoriteRemove"

    override fun id(): String = name()

    override fun document(): String =
        "mutation ResourcePageBlockFavoriteRemove(\$input: MobileAppCustomerFavoriteResourcePageBlockInput!) { mobileAppCustomerFavoriteResourcePageBlockRemove(input: \$input) { $BLOCKS } }"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) =
        writer.blockInput(resourcePageBlockID)

    override fun adapter(): Adapter<BlockRemoveData> = JsonDataAdapter(BlockRemoveData.serializer())

    override fun rootField(): CompiledField =
        CompiledField.Builder("data", MutationRootFields.type).selections(ResourcePageFavoriteRemoveMutation.selections).build()
}

/**
 * Adds the resource page block [resourcePageBlockID] to the customer's favourites: the twin of
 * ResourcePageBlockFavoriteRemoveMutation (no document of it is in the code), with the same payload.
 */
data class ResourcePageBlockFavoriteAddMutation(val resourcePageBlockID: String) : Mutation<ResourcePageBlockFavoriteAddMutation.Data> {
    override fun name(): String = "ResourcePageBlockFavoriteAdd"

    override fun id(): String = name()

    override fun document(): String =
        "mutation ResourcePageBlockFavoriteAdd(\$input: MobileAppCustomerFavoriteResourcePageBlockInput!) { mobileAppCustomerFavoriteResourcePageBlockAdd(input: \$input) { $BLOCKS } }"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) =
        writer.blockInput(resourcePageBlockID)

    override fun adapter(): Adapter<Data> = JsonDataAdapter(Data.serializer())

    override fun rootField(): CompiledField = CompiledField.Builder("data", MutationRootFields.type).selections(
        ResourcePageFavoriteRemoveMutation.selections.filterIsInstance<CompiledField>().map {
            CompiledField.Builder("mobileAppCustomerFavoriteResourcePageBlockAdd", it.type).arguments(it.arguments).selections(it.selections).build()
        }
    ).build()

    @Serializable
    data class Data(val mobileAppCustomerFavoriteResourcePageBlockAdd: FavoriteBlockRemoveModel) : Mutation.Data
}
