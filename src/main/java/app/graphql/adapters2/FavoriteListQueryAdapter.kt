/*
 * Wraps FavoriteCustomerAdapter so that the query's data reads and writes as a single customer
 * field. Both directions go through the same field adapter instance.
 */
package app.graphql.adapters2

import app.api.FavoriteListData
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

/**
 * Reads and writes the data of the GarrerexFavoriteList query; the customer is aliased from
 * customerWithoutStorefrontAPI.
 */
object FavoriteListQueryAdapter : Adapter<FavoriteListData> {
    /**
     * Built once with the name "customer" and obj(), so the customer object's braces are opened
     * and closed around FavoriteCustomerAdapter, which writes no braces of its own.
     */
    private val customer = MobileAppFieldAdapter("customer", FavoriteCustomerAdapter.obj())

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FavoriteListData =
        FavoriteListData(customer.fromJson(reader, customScalarAdapters))

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FavoriteListData) {
        customer.toJson(writer, customScalarAdapters, value.customer)
    }
}
