/*
 * Builds the compiled selection tree of the setting page query under viewer, application and
 * mobileApp. Three branches hang off mobileApp. The aliased customer has __typename, id and a
 * ShopifyCustomerWithoutStorefrontAPI fragment taken from
 * CustomerDeleteRequestFragment.customerDeleteRequestFields. setting has __typename, id and a
 * ShopifyMobileAppSetting fragment taken from PolicyPageSelections.selections. myPageAppSetting
 * has id and the Boolean isShowRequestDeleteShopifyCustomer.
 */
package app.announcements.query

import app.selections.CustomerDeleteRequestFragment
import app.selections.PolicyPageSelections
import app.selections.SchemaHelpers
import app.selections.types.MobileAppSettingType
import app.selections.types.MyPageAppSettingType
import app.type.BooleanType
import app.type.IdType
import app.type.StringType
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import schema.Application2
import schema.MobileApp
import schema.Viewer
import types.CustomerType

/**
 * The root selections of the GarrerexSettingPage query, as its document reads:
 * viewer { id application { id mobileApp { id customer { __typename id ...RequestDeleteCustomerFragment }
 * setting { __typename id ...ShopifyShopLink } myPageAppSetting { id isShowRequestDeleteShopifyCustomer } } } }.
 * CustomerDeleteRequestFragment holds RequestDeleteCustomerFragment and PolicyPageSelections ShopifyShopLink.
 */
object SettingPageQuerySelections {
    /**
     * Both fragment branches first select __typename and id, so the concrete type is known
     * alongside the fragment's fields. Each fragment's type condition and possible types are a
     * single type name, passed through possibleTypesOf. customerWithoutStorefrontAPI and mobileApp
     * are given CustomerType.type and MobileApp.type directly, while setting and myPageAppSetting
     * are wrapped with nullableField. Every level from viewer to mobileApp selects its id before
     * its children, following the document's order. The customer field keeps its schema name and
     * carries the alias customer, which is its response key.
     */
    val root: List<CompiledSelection> = listOf(
        CompiledField.Builder("viewer", SchemaHelpers.nullableField(Viewer.type, "viewer", "name", "type")).selections(
            listOf(
                CompiledField.Builder("id", SchemaHelpers.scalarField(IdType.type, "id", "name", "type")).build(),
                CompiledField.Builder("application", SchemaHelpers.nullableField(Application2.type, "application", "name", "type")).selections(
                    listOf(
                        CompiledField.Builder("id", SchemaHelpers.scalarField(IdType.type, "id", "name", "type")).build(),
                        // mobileApp and customer may be null
                        CompiledField.Builder("mobileApp", MobileApp.type).selections(
                            listOf(
                                CompiledField.Builder("id", SchemaHelpers.scalarField(IdType.type, "id", "name", "type")).build(),
                                CompiledField.Builder("customerWithoutStorefrontAPI", CustomerType.type).alias("customer").selections(
                                    listOf(
                                        CompiledField.Builder("__typename", SchemaHelpers.scalarField(StringType.type, "__typename", "name", "type")).build(),
                                        CompiledField.Builder("id", SchemaHelpers.scalarField(IdType.type, "id", "name", "type")).build(),
                                        CompiledFragment.Builder("ShopifyCustomerWithoutStorefrontAPI", SchemaHelpers.possibleTypesOf("ShopifyCustomerWithoutStorefrontAPI", "ShopifyCustomerWithoutStorefrontAPI", "typeCondition", "possibleTypes"))
                                            .selections(CustomerDeleteRequestFragment.customerDeleteRequestFields).build(),
                                    )
                                ).build(),
                                CompiledField.Builder("setting", SchemaHelpers.nullableField(MobileAppSettingType.type, "setting", "name", "type")).selections(
                                    listOf(
                                        CompiledField.Builder("__typename", SchemaHelpers.scalarField(StringType.type, "__typename", "name", "type")).build(),
                                        CompiledField.Builder("id", SchemaHelpers.scalarField(IdType.type, "id", "name", "type")).build(),
                                        CompiledFragment.Builder("ShopifyMobileAppSetting", SchemaHelpers.possibleTypesOf("ShopifyMobileAppSetting", "ShopifyMobileAppSetting", "typeCondition", "possibleTypes"))
                                            .selections(PolicyPageSelections.selections).build(),
                                    )
                                ).build(),
                                CompiledField.Builder("myPageAppSetting", SchemaHelpers.nullableField(MyPageAppSettingType.type, "myPageAppSetting", "name", "type")).selections(
                                    listOf(
                                        CompiledField.Builder("id", SchemaHelpers.scalarField(IdType.type, "id", "name", "type")).build(),
                                        CompiledField.Builder("isShowRequestDeleteShopifyCustomer", SchemaHelpers.scalarField(BooleanType.type, "isShowRequestDeleteShopifyCustomer", "name", "type")).build(),
                                    )
                                ).build(),
                            )
                        ).build(),
                    )
                ).build(),
            )
        ).build(),
    )
}
