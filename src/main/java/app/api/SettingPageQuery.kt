package app.api

import app.adapters.SettingPageDataAdapter
import app.announcements.query.SettingPageQuerySelections
import app.schema.QueryRootFields

class SettingPageQuery : T4.N_2<Data> {
    override fun a() = T4.j_2(
        "data",
        QueryRootFields.type,
        null,
        emptyList(),
        emptyList(),
        SettingPageQuerySelections.root
    )

    override fun b() = T4.c_2.c(SettingPageDataAdapter)

    override fun c(writer: X4.f_2, customScalarAdapters: T4.t_2) {
        // The query has no variables to write.
    }

    override fun d() = "1a4eddb5661ca720ab2100c957a00865665678cd204b72fc95da70ce8ff4752e"

    /**
     * The operation name in this text is GarrerexSettingPage, the same string f returns; keep both
     * in step.
     */
    override fun e() =
        "query GarrerexSettingPage { viewer { id application { id mobileApp { id customer: customerWithoutStorefrontAPI { __typename id ...RequestDeleteCustomerFragment } setting { __typename id ...ShopifyShopLink } myPageAppSetting { id isShowRequestDeleteShopifyCustomer } } } } }  fragment RequestDeleteCustomerFragment on ShopifyCustomerWithoutStorefrontAPI { id shopifyAPIID customerDeleteRequest { id } }  fragment ShopifyShopLink on ShopifyMobileAppSetting { id termsOfUse privacyPolicy specifiedCommercialTransactionAct personalDataProtectionPolicy }"

    override fun f() = "GarrerexSettingPage"

    /**
     * Every instance is equal to every other, since the query holds no fields; hashCode is
     * class-based to match.
     */
    override fun equals(other: Any?) = other != null && other.javaClass == SettingPageQuery::class.java

    override fun hashCode() = SettingPageQuery::class.hashCode()
}
