/*
 * Describes one Apollo GraphQL query that fetches the viewer's application, its mobile app and
 * customer, and the product matching a Shopify API id along with that product's raffle-checkout
 * entry state. The document text, id and name identify the operation to the client.
 * serializeVariables writes the single input variable, and adapter() reads the response into
 * ProductRaffleCheckoutBeforeEntryPageData. Because this is a data class, two query instances are
 * equal only when their productShopifyAPIID values match.
 */
package app.api

import app.selections.RaffleCheckoutBeforeSelections as SelectionSet
import app.graphql.adapters2.RaffleCheckoutBeforeDataAdapter as ProductAdapter
import app.schema.QueryRootFields
import com.apollographql.apollo.api.CustomScalarAdapters
import app.selections.CompiledField
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter

data class GarrerexProductRaffleCheckoutBeforeEntryPageQuery(val productShopifyAPIID: String) : Query<ProductRaffleCheckoutBeforeEntryPageData> {
	companion object {
		/**
		 * The dollar signs are escaped so that Kotlin keeps $productShopifyAPIID as a GraphQL
		 * variable rather than interpolating the property. The two fragments at the end supply the
		 * spreads used inside the selection.
		 */
		const val document: String = "query GarrerexProductRaffleCheckoutBeforeEntryPage(\$productShopifyAPIID: String!) { viewer { id application { id mobileApp { id customer: customerWithoutStorefrontAPI { id legacyResourceID } product: productByShopifyAPIID(shopifyAPIID: \$productShopifyAPIID) { id productRaffleCheckoutBefore { __typename id isApplied applicant { id productVariant { id } } ...GarrerexProductRaffleCheckoutBeforeEntryEnterButtonFragment cartToApply { __typename ...GarrerexProductRaffleCheckoutBeforeCartToApplyFragment } } } } } } }  fragment GarrerexProductRaffleCheckoutBeforeEntryEnterButtonFragment on MobileAppProductRaffleCheckoutBefore { id sellingPlanShopifyAPIID }  fragment GarrerexProductRaffleCheckoutBeforeCartToApplyFragment on MobileAppProductRaffleCheckoutBeforeCartToApply { id expiresAt createdAt }"
	}

	override fun id(): String = "b3e775c545422d8ce05cfaa74359323964791931101bd71ed4be31968ef7ac2d"

	override fun name(): String = "GarrerexProductRaffleCheckoutBeforeEntryPage"

	override fun document(): String = document

	// name, type, alias, conditions, arguments, selections
	override fun rootField(): CompiledField = CompiledField(
		"data", QueryRootFields.type, null, emptyList(), emptyList(),
		SelectionSet.root
	)

	/**
	 * obj() wraps the data adapter as an object adapter for the response's data object.
	 */
	override fun adapter() = ProductAdapter.obj()

	/**
	 * Writes only productShopifyAPIID. It is declared String! and is non-null in Kotlin, so it is
	 * written whatever withDefaultValues says.
	 */
	override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
		writer.name("productShopifyAPIID")
		StringAdapter.toJson(writer, customScalarAdapters, productShopifyAPIID)
	}

	override fun toString(): String = "GarrerexProductRaffleCheckoutBeforeEntryPageQuery(productShopifyAPIID=$productShopifyAPIID)"
}
