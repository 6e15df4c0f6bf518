/*
 * Defines the settings-page GraphQL query for Apollo. document supplies the query text, while name
 * and id identify the operation. rootField describes the selection tree, and adapter reads the
 * response into Data. Instances carry no state, so one instance can stand for all of them.
 */
package app.api

import app.adapters.SettingPageDataAdapter
import app.announcements.query.SettingPageQuerySelections
import app.schema.QueryRootFields
import app.selections.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

class SettingPageQuery : Query<Data> {
    /**
     * The selections come from SettingPageQuerySelections.root, whose fields have to match those
     * requested in document, or responses will not line up with the parsed Data.
     */
    override fun rootField() = CompiledField(
        "data",
        QueryRootFields.type,
        null,
        emptyList(),
        emptyList(),
        SettingPageQuerySelections.root
    )

    override fun adapter() = SettingPageDataAdapter.obj()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        // The query has no variables to write.
    }

    override fun id() = "1a4eddb5661ca720ab2100c957a00865665678cd204b72fc95da70ce8ff4752e"

    /**
     * The operation name in this text is GarrerexSettingPage, the same string name returns; keep both
     * in step.
     */
    override fun document() =
        "query GarrerexSettingPage { viewer { id application { id mobileApp { id customer: customerWithoutStorefrontAPI { __typename id ...RequestDeleteCustomerFragment } setting { __typename id ...ShopifyShopLink } myPageAppSetting { id isShowRequestDeleteShopifyCustomer } } } } }  fragment RequestDeleteCustomerFragment on ShopifyCustomerWithoutStorefrontAPI { id shopifyAPIID customerDeleteRequest { id } }  fragment ShopifyShopLink on ShopifyMobileAppSetting { id termsOfUse privacyPolicy specifiedCommercialTransactionAct personalDataProtectionPolicy }"

    override fun name() = "GarrerexSettingPage"

    /**
     * Any two instances compare equal, so hashCode returns one shared class-based value to keep
     * the equals and hashCode contract.
     */
    override fun equals(other: Any?) = other != null && other.javaClass == SettingPageQuery::class.java

    override fun hashCode() = SettingPageQuery::class.hashCode()
}
