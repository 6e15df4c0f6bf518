/*
 * Describes one GraphQL mutation for the Apollo client. It carries the input value, supplies the
 * operation's name and text, and writes that input as the single request variable. adapter() and
 * rootField() are then used to read the reply into AddFavoriteOfflineStoreData, where the response
 * selects the store's id and its favorite flag through a fragment.
 */
package app.api

import com.apollographql.apollo.api.Adapter
import schema.AddShopifyCustomerFavoriteOfflineStoreInput
import schema.MutationRootFields
import inputs.InputAdapters
import com.apollographql.apollo.api.json.JsonWriter
import app.announcements.query.AddShopifyCustomerFavoriteOfflineStoreSelections
import app.graphql.adapters2.AddShopifyCustomerFavoriteOfflineStoreMutationAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import app.selections.CompiledField
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.Mutation

/**
 * As a data class, two instances with equal input compare equal.
 */
data class AddShopifyCustomerFavoriteOfflineStoreMutation(
    val input: AddShopifyCustomerFavoriteOfflineStoreInput
) : Mutation<AddFavoriteOfflineStoreData> {
    override fun name(): String = "AddShopifyCustomerFavoriteOfflineStore"

    override fun id(): String =
        "5b2e8617c127a5f0d2dbcdaf071ccd370de6969620ad5f927aadfee0a769d579"

    override fun document(): String =
        "mutation AddShopifyCustomerFavoriteOfflineStore(\$input: AddShopifyCustomerFavoriteOfflineStoreInput!) { addShopifyCustomerFavoriteOfflineStore(input: \$input) { offlineStore { __typename id ...OfflineStoreFavoriteButtonFragment } } }  fragment OfflineStoreFavoriteButtonFragment on ShopifyOfflineStore { id isFavorite }"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        // The variable is named "input" to match $input in document(); renaming one without the
        // other breaks the request.
        writer.name("input")
        // The input object is written through its own adapter, passing along the custom scalar
        // adapters.
        InputAdapters.addShopifyCustomerFavoriteOfflineStoreInput.obj()
            .toJson(writer, customScalarAdapters, input)
    }



    override fun adapter(): Adapter<AddFavoriteOfflineStoreData> = AddShopifyCustomerFavoriteOfflineStoreMutationAdapter.obj()

    /**
     * Root field named "data" on the mutation root type, with no alias, conditions or arguments;
     * its selections describe the fields requested in document().
     */
    override fun rootField(): CompiledField {
        // name, type, alias, condition, arguments, selections
        return CompiledField(
            "data",
            MutationRootFields.type,
            null,
            emptyList(),
            emptyList(),
            AddShopifyCustomerFavoriteOfflineStoreSelections.root
        )
    }

}
