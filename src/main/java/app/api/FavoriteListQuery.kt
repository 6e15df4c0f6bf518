package app.api

import com.apollographql.apollo.api.Adapter
import app.schema.QueryRootFields
import com.apollographql.apollo.api.json.JsonWriter
import app.announcements.query.FavoriteListSelections
import app.graphql.adapters2.FavoriteListQueryAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import app.selections.CompiledField
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.Query

/**
 * The favourites page's lists: the signed-in customer's favourite products, favourite product
 * variants, favourite offline stores and favourite resource page blocks (the customer is null for a
 * guest). Stateless, so all instances are equal.
 */
class FavoriteListQuery : Query<FavoriteListData> {
    override fun name(): String = "GarrerexFavoriteList"

    /**
     * The document's id is not in the code; the name stands in for it.
     */
    override fun id(): String = name()

    override fun document(): String =
        "query GarrerexFavoriteList { viewer { id application { id mobileApp { id customer: customerWithoutStorefrontAPI { id favoriteProducts { nodes { id shopifyAPIID isCustomerFavorite customerFavoriteCount title } } favoriteProductVariants { nodes { id shopifyAPIID isCustomerFavorite customerFavoriteCount title } pageInfo { startCursor endCursor hasNextPage } } favoriteOfflineStores { nodes { id name officeHour image { id url } isFavorite } } favoriteResourcePageBlocks { nodes { __typename ... on MobileAppResourcePageBlockShopifyCollection { id title image { url } collectionWithoutStorefrontAPI { shopifyAPIID } isFavorite } ... on MobileAppResourcePageBlockDesignPage { id title image { url } designPage { id } isFavorite } ... on MobileAppResourcePageBlockResourcePage { id title image { url } resourcePage { id } isFavorite } ... on MobileAppResourcePageBlockWeb { id title image { url } url isFavorite } ... on MobileAppResourcePageBlockOfflineStore { id title image { url } area { id } brand { id } isFavorite } } } } } } } }"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    }

    override fun adapter(): Adapter<FavoriteListData> = FavoriteListQueryAdapter.obj()

    override fun rootField(): CompiledField {
        // name, type, alias, condition, arguments, selections
        return CompiledField(
            "data",
            QueryRootFields.type,
            null,
            emptyList(),
            emptyList(),
            FavoriteListSelections.root
        )
    }

    override fun equals(other: Any?): Boolean = other is FavoriteListQuery

    override fun hashCode(): Int = FavoriteListQuery::class.hashCode()
}
