/*
 * Sends one raffle entry as a single input object and reads the raffle back through
 * ApplyProductRaffleCheckoutBeforeDataAdapter. serializeVariables packs the four constructor
 * values under the variable input, which document declares and rootField passes as the field's
 * argument. The normalized cache walks rootField's selections, which come from
 * RaffleCheckoutBeforeSelections.raffle, and not the document, so the two have to list the same
 * fields. As a data class, two mutations with equal values compare equal.
 */
package app.api

import app.graphql.adapters2.ApplyProductRaffleCheckoutBeforeDataAdapter
import app.schema.types.RaffleCheckoutBefore
import app.selections.RaffleCheckoutBeforeSelections
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.obj
import schema.MutationRootFields

/**
 * The customer's entry to a product's raffle sold before checkout, for one variant with a payment
 * method (ONLINE, OFFLINE) and a delivery method (SHIPPING, STORE_PICKUP); the answer is the raffle,
 * now applied. The code names no entry operation: the name and the document are written plainly.
 */
data class ApplyProductRaffleCheckoutBeforeMutation(
    val productShopifyAPIID: String,
    val productVariantShopifyAPIID: String,
    val paymentMethod: String,
    val deliveryMethod: String,
) : Mutation<ApplyProductRaffleCheckoutBeforeData> {
    /**
     * The inline fragments add the selling plan id, or the cart's id, expiresAt and createdAt,
     * only when __typename names those types; any other type gives just the common fields.
     */
    override fun document(): String =
        "mutation ApplyProductRaffleCheckoutBefore(\$input: ApplyProductRaffleCheckoutBeforeInput!) { applyProductRaffleCheckoutBefore(input: \$input) { productRaffle { __typename id isApplied applicant { id productVariant { id } } ... on MobileAppProductRaffleCheckoutBefore { id sellingPlanShopifyAPIID } cartToApply { __typename ... on MobileAppProductRaffleCheckoutBeforeCartToApply { id expiresAt createdAt } } } } }"

    override fun id(): String = "ApplyProductRaffleCheckoutBefore"

    override fun name(): String = "ApplyProductRaffleCheckoutBefore"

    /**
     * Writes all four values as plain strings, with no check, inside one input object. The object
     * is closed before returning, so the writer is left at the level where the variables object
     * continues.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("input").beginObject()
        writer.name("productShopifyAPIID")
        StringAdapter.toJson(writer, customScalarAdapters, productShopifyAPIID)
        writer.name("productVariantShopifyAPIID")
        StringAdapter.toJson(writer, customScalarAdapters, productVariantShopifyAPIID)
        writer.name("paymentMethod")
        StringAdapter.toJson(writer, customScalarAdapters, paymentMethod)
        writer.name("deliveryMethod")
        StringAdapter.toJson(writer, customScalarAdapters, deliveryMethod)
        writer.endObject()
    }

    override fun adapter(): Adapter<ApplyProductRaffleCheckoutBeforeData> = ApplyProductRaffleCheckoutBeforeDataAdapter.obj()

    /**
     * The argument's value is CompiledVariable input, so the cache resolves it against the
     * variables written above. Both the payload field and productRaffle are non-null.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", MutationRootFields.type).selections(listOf(
        CompiledField.Builder("applyProductRaffleCheckoutBefore", payloadType.notNull())
            .arguments(listOf(CompiledArgument.Builder(inputArgument).value(com.apollographql.apollo.api.CompiledVariable("input")).build()))
            .selections(listOf(
                CompiledField.Builder("productRaffle", RaffleCheckoutBefore.type.notNull()).selections(RaffleCheckoutBeforeSelections.raffle).build(),
            )).build(),
    )).build()

    private companion object {
        // The argument definition is keyed by the field's coordinate. Both values are built once
        // and shared by every call to rootField.
        val inputArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("Mutation.applyProductRaffleCheckoutBefore.input").build()
        val payloadType: ObjectType = ObjectType.Builder(name = "ApplyProductRaffleCheckoutBeforePayload").build()
    }
}
