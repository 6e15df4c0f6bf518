/*
 * Builds the mutation's compiled selection tree once, the first time the object is used, and
 * shares it as root. Its single argument is bound to the $input variable, and the offlineStore's
 * FavoriteFields apply only when its type is ShopifyOfflineStore.
 */
package app.announcements.query

import app.selections.FavoriteFields
import app.selections.SchemaHelpers
import app.selections.types.OfflineStoreType
import app.type.StringType
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.ObjectType

/**
 * The root selections of the AddShopifyCustomerFavoriteOfflineStore mutation:
 * addShopifyCustomerFavoriteOfflineStore(input: $input) { offlineStore { __typename id ...OfflineStoreFavoriteButtonFragment } },
 * the fragment being FavoriteFields { id isFavorite }.
 */
object AddShopifyCustomerFavoriteOfflineStoreSelections {
    /**
     * Built here only to type the payload field; it is given a name and nothing else.
     */
    private val payloadType = ObjectType.Builder(name = "AddFavoriteOfflineStorePayload").build()

    /**
     * FavoriteFields.fields is cast to a list of CompiledSelection without any runtime check of
     * its elements.
     */
    @Suppress("UNCHECKED_CAST")
    val root: List<CompiledSelection> = listOf(
        CompiledField.Builder("addShopifyCustomerFavoriteOfflineStore", SchemaHelpers.nullableField(payloadType, "addShopifyCustomerFavoriteOfflineStore", "name", "type"))
            .arguments(listOf(com.apollographql.apollo.api.CompiledArgument.Builder(com.apollographql.apollo.api.CompiledArgumentDefinition.Builder("input").build()).value(com.apollographql.apollo.api.CompiledVariable("input")).build()))
            .selections(
                listOf(
                    CompiledField.Builder("offlineStore", SchemaHelpers.nullableField(OfflineStoreType.type, "offlineStore", "name", "type")).selections(
                        listOf(
                            CompiledField.Builder("__typename", SchemaHelpers.scalarField(StringType.type, "__typename", "name", "type")).build(),
                            CompiledField.Builder("id", SchemaHelpers.scalarField(app.type.IdType.type, "id", "name", "type")).build(),
                            CompiledFragment.Builder("ShopifyOfflineStore", SchemaHelpers.possibleTypesOf("ShopifyOfflineStore", "ShopifyOfflineStore", "typeCondition", "possibleTypes"))
                                .selections(FavoriteFields.fields as List<CompiledSelection>).build(),
                        )
                    ).build(),
                )
            ).build(),
    )
}
