/*
 * Removes an offline store from the customer's favourites, passing one input-object variable. The
 * document selects the store's id and isFavorite through an appended fragment, and the shared
 * input adapter writes the input. The response is read by
 * RemoveShopifyCustomerFavoriteOfflineStoreMutationAdapter, against a root field that reuses the
 * prepared selection tree.
 */
package app.api

import com.apollographql.apollo.api.Adapter
import schema.RemoveShopifyCustomerFavoriteOfflineStoreInput
import schema.MutationRootFields
import inputs.InputAdapters
import com.apollographql.apollo.api.json.JsonWriter
import app.announcements.query.RemoveShopifyCustomerFavoriteOfflineStoreSelections
import app.graphql.adapters2.RemoveShopifyCustomerFavoriteOfflineStoreMutationAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import app.selections.CompiledField
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.Mutation

/**
 * Takes an offline store off the customer's favourites: the twin of
 * AddShopifyCustomerFavoriteOfflineStoreMutation, with the same payload selection.
 */
data class RemoveShopifyCustomerFavoriteOfflineStoreMutation(
    val input: RemoveShopifyCustomerFavoriteOfflineStoreInput
) : Mutation<RemoveFavoriteOfflineStoreData> {
    override fun name(): String = "RemoveShopifyCustomerFavoriteOfflineStore"

    /**
     * The document's id is not in the code; the name stands in for it.
     */
    override fun id(): String = name()

    /**
     * The fragment definition follows the operation in the same string, since the selection
     * spreads it.
     */
    override fun document(): String =
        "mutation RemoveShopifyCustomerFavoriteOfflineStore(\$input: RemoveShopifyCustomerFavoriteOfflineStoreInput!) { removeShopifyCustomerFavoriteOfflineStore(input: \$input) { offlineStore { __typename id ...OfflineStoreFavoriteButtonFragment } } }  fragment OfflineStoreFavoriteButtonFragment on ShopifyOfflineStore { id isFavorite }"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        // obj() frames the input adapter so the input goes out as a JSON object under the input
        // key.
        writer.name("input")
        InputAdapters.removeShopifyCustomerFavoriteOfflineStoreInput.obj()
            .toJson(writer, customScalarAdapters, input)
    }

    override fun adapter(): Adapter<RemoveFavoriteOfflineStoreData> = RemoveShopifyCustomerFavoriteOfflineStoreMutationAdapter.obj()

    /**
     * The data root takes no alias, condition or arguments; its children come from the prepared
     * selections.
     */
    override fun rootField(): CompiledField {
        // name, type, alias, condition, arguments, selections
        return CompiledField(
            "data",
            MutationRootFields.type,
            null,
            emptyList(),
            emptyList(),
            RemoveShopifyCustomerFavoriteOfflineStoreSelections.root
        )
    }
}
