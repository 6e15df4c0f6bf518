/*
 * Builds the compiled selection tree of the raffle entry page's query. root descends viewer,
 * application and mobileApp. There it reads the customer's id under the alias customer and looks
 * the product up through productByShopifyAPIID under the alias product. Under the product,
 * productRaffleCheckoutBefore takes the raffle list, so raffle must stay declared above root
 * because an object's properties initialize in declaration order. The raffle and its cartToApply
 * each select __typename beside a fragment. Each fragment's type condition and its only possible
 * type name that object's own type, and the fragment spreads SellingPlanFields or
 * ExpirationFields, cast to List<CompiledSelection>.
 */
package app.selections

import app.schema.types.Applicant
import app.schema.types.CartToApply
import app.schema.types.RaffleCheckoutBefore
import app.selections.types.ShopifyProductVariantType
import app.type.BooleanType
import app.type.IdType
import app.type.StringType
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import schema.Application2
import schema.MobileApp
import schema.Viewer
import types.CustomerType
import types.ProductType2

/**
 * The root selections of GarrerexProductRaffleCheckoutBeforeEntryPage: the customer's id and the
 * product's raffle, with the entry button's selling plan (SellingPlanFields) and the cart to apply's
 * dates (ExpirationFields) spread in.
 */
object RaffleCheckoutBeforeSelections {
    /**
     * Kept as a private val that root builds the product argument from. Its value is not a literal
     * but the operation's productShopifyAPIID variable, so the same tree serves any product the
     * page opens.
     */
    private val shopifyIdArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("shopifyAPIID").build()

    /** The raffle as the entry mutation answers it too. */
    val raffle: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringType.type.notNull()).build(),
        CompiledField.Builder("id", IdType.type.notNull()).build(),
        CompiledField.Builder("isApplied", BooleanType.type.notNull()).build(),
        CompiledField.Builder("applicant", Applicant.type).selections(listOf(
            CompiledField.Builder("id", IdType.type.notNull()).build(),
            CompiledField.Builder("productVariant", ShopifyProductVariantType.type).selections(listOf(
                CompiledField.Builder("id", IdType.type.notNull()).build(),
            )).build(),
        )).build(),
        CompiledFragment.Builder("MobileAppProductRaffleCheckoutBefore", listOf("MobileAppProductRaffleCheckoutBefore"))
            .selections(SellingPlanFields.fields as List<CompiledSelection>).build(),
        CompiledField.Builder("cartToApply", CartToApply.type).selections(listOf(
            CompiledField.Builder("__typename", StringType.type.notNull()).build(),
            CompiledFragment.Builder("MobileAppProductRaffleCheckoutBeforeCartToApply", listOf("MobileAppProductRaffleCheckoutBeforeCartToApply"))
                .selections(ExpirationFields.fields as List<CompiledSelection>).build(),
        )).build(),
    )

    /** The customer's legacyResourceID is left out: the page does not keep it. */
    val root: List<CompiledSelection> = listOf(
        CompiledField.Builder("viewer", Viewer.type.notNull()).selections(listOf(
            CompiledField.Builder("id", IdType.type.notNull()).build(),
            CompiledField.Builder("application", Application2.type.notNull()).selections(listOf(
                CompiledField.Builder("id", IdType.type.notNull()).build(),
                CompiledField.Builder("mobileApp", MobileApp.type).selections(listOf(
                    CompiledField.Builder("id", IdType.type.notNull()).build(),
                    CompiledField.Builder("customerWithoutStorefrontAPI", CustomerType.type).alias("customer").selections(listOf(
                        CompiledField.Builder("id", IdType.type.notNull()).build(),
                    )).build(),
                    CompiledField.Builder("productByShopifyAPIID", ProductType2.type).alias("product")
                        .arguments(listOf(CompiledArgument.Builder(shopifyIdArgument).value(CompiledVariable("productShopifyAPIID")).build()))
                        .selections(listOf(
                            CompiledField.Builder("id", IdType.type.notNull()).build(),
                            CompiledField.Builder("productRaffleCheckoutBefore", RaffleCheckoutBefore.type).selections(raffle).build(),
                        )).build(),
                )).build(),
            )).build(),
        )).build(),
    )
}
