package app.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Query
import kotlinx.datetime.Instant

/**
 * A product's raffle sold before checkout (productRaffleCheckoutBefore) as the signed-in customer sees
 * it: isApplied once the customer entered, with applicant naming the variant entered for;
 * cartToApply is the cart that MobileAppProductRaffleCheckoutBeforeCartToApplyCreate made, null before.
 */
data class Raffle(
    val id: String,
    val isApplied: Boolean,
    val applicant: ProductVariantApplicant?,
    val sellingPlanShopifyAPIID: String?,
    val cartToApply: CartToApply?,
)

/** The cart to apply with: when it was made and when it expires. */
data class CartToApply(val id: String, val expiresAt: Instant, val createdAt: Instant)

/**
 * The data of GarrerexProductRaffleCheckoutBeforeEntryPage: the customer's id (null for a guest) and
 * the product of the Shopify id (null when the app has none).
 */
data class ProductRaffleCheckoutBeforeEntryPageData(val customerId: String?, val product: Product2?) : Query.Data

/** The data of ApplyProductRaffleCheckoutBefore: the raffle after the entry. */
data class ApplyProductRaffleCheckoutBeforeData(val productRaffle: Raffle) : Mutation.Data
