package app.api

import app.track.core.MutationData

data class BlockRemoveData(
    val mobileAppCustomerFavoriteResourcePageBlockRemove: FavoriteBlockRemoveModel,
) : MutationData {
    /**
     * Prints as Data; the long field name is kept verbatim in output.
     */
    override fun toString(): String =
        "Data(mobileAppCustomerFavoriteResourcePageBlockRemove=$mobileAppCustomerFavoriteResourcePageBlockRemove)"
}
