/*
 * Defines the GarrerexCartPage GraphQL query for Apollo, which takes no variables. It supplies a
 * fixed operation id, the query text with its three fragment definitions, the root of the compiled
 * selections, and an adapter that decodes the response into GarrerexCartPageData. The query
 * carries no state, so every instance is interchangeable, and equals and hashCode treat them that
 * way.
 */
package app.api

import app.announcements.query.GarrerexCartPageQuerySelections
import app.schema.QueryRootFields
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import app.selections.CompiledField
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import model.JsonDataAdapter

class GarrerexCartPageQuery : Query<GarrerexCartPageData> {

    /**
     * Returns a fixed operation identifier, and nothing here recomputes it from document(), so
     * editing the query text leaves this value unchanged.
     */
    override fun id(): String = "c804616dabf555ab81a8c88f0dfb7c6eb0fea6590e9ae21ac2e55ca1d7cf914f"

    /**
     * Every fragment spread needs a definition in this string. GarrerexCartFragment spreads
     * GarrerexUnisizeCVTagFragment, so dropping that definition breaks the document.
     */
    override fun document(): String = "query GarrerexCartPage { " +
            "viewer { id application { __typename id ...GarrerexCartFragment mobileApp { id pageInformationBanner(kind: CART_PAGE) { __typename id ...PageInformationBannerFragment } checkout { id setting { id checkoutCustomerAccountCondition } } } } } " +
            "}  " +
        "fragment GarrerexUnisizeCVTagFragment on Application { id mobileApp { customer: customerWithoutStorefrontAPI { id legacyResourceID } } }  " +
        "fragment GarrerexCartFragment on Application { __typename id vipApp { id point { id setting { id isUsePointCheckoutEnabled } } } mobileApp { id customer: customerWithoutStorefrontAPI { id approvedPoint pointDiscountCode { id point } } checkout { id setting { id checkoutCustomerAccountCondition } } } ...GarrerexUnisizeCVTagFragment }  " +
        "fragment PageInformationBannerFragment on MobileAppPageInformationBanner { id text url backgroundColor fontColor }"

    /**
     * Matches the operation name declared in document(), which is query GarrerexCartPage.
     */
    override fun name(): String = "GarrerexCartPage"

    /**
     * Builds the root field named data on the query root type, taking its child selections from
     * GarrerexCartPageQuerySelections.
     */
    override fun rootField(): CompiledField = CompiledField(
        "data",
        QueryRootFields.type,
        null,
        emptyList(),
        emptyList(),
        GarrerexCartPageQuerySelections.selections
    )

    /**
     * Decodes response data with the kotlinx serializer of GarrerexCartPageData, wrapped in
     * JsonDataAdapter.
     */
    override fun adapter(): Adapter<GarrerexCartPageData> = JsonDataAdapter(GarrerexCartPageData.serializer())

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        // The query has no variables to write.
    }

    /**
     * Any two instances are equal because the class has no fields, and null is never equal.
     */
    override fun equals(other: Any?): Boolean = other != null && other::class == GarrerexCartPageQuery::class

    /**
     * Every instance returns the class's hash, which keeps hashCode consistent with equals.
     */
    override fun hashCode(): Int = GarrerexCartPageQuery::class.hashCode()
}
