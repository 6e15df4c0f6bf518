package app.data

import app.api.ApplyProductRaffleMutation
import app.api.PickupShopifyProductRaffleOfflinePaymentProductMutation
import app.form.EntryForm
import com.apollographql.apollo.ApolloClient

/** Sends raffle entries and pickups to the app backend through [client], which carries the customer's token. */
class EntryRepository(private val client: ApolloClient) {
    suspend fun apply(form: EntryForm) =
        client.mutation(ApplyProductRaffleMutation(form.productShopifyAPIID, form.variant?.id, form.paymentMethod?.id, form.deliveryMethod)).execute()

    suspend fun pickup(offlinePaymentWinnerResultID: String) =
        client.mutation(PickupShopifyProductRaffleOfflinePaymentProductMutation(offlinePaymentWinnerResultID)).execute()
}
