/*
 * Mutation result that kotlinx serialization can encode and decode, carrying a single payload
 * model for removing a favorite resource-page block.
 */
package app.api

import com.apollographql.apollo.api.Mutation
import kotlinx.serialization.Serializable

@Serializable
data class BlockRemoveData(
    val mobileAppCustomerFavoriteResourcePageBlockRemove: FavoriteBlockRemoveModel,
) : Mutation.Data {
    override fun toString(): String =
        "Data(mobileAppCustomerFavoriteResourcePageBlockRemove=$mobileAppCustomerFavoriteResourcePageBlockRemove)"
}
