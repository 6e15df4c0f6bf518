/*
 * Builds the compiled selection tree of the cart page query from the leaves up, inside one run
 * block. The order is the checkout setting, the checkout, the cart page banner, the mobile app,
 * the application and finally viewer. The application level combines its own fields with a
 * fragment holding CheckoutSelections.selections. The mobile app level selects the banner with a
 * fixed CART_PAGE argument.
 */
package app.announcements.query

import app.selections.CompiledField
import app.selections.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import app.graphql.type.CheckoutCustomerAccountCondition
import app.selections.CheckoutSelections
import app.selections.ColorSchemeSelections
import app.selections.SchemaHelpers
import app.type.IdType
import app.type.StringType
import schema.Application2
import schema.MobileApp
import schema.PageInformationBannerType
import schema.Viewer
import types.CheckoutType
import types.CustomerSettingType

/**
 * Compiled selections of the cart page query (GarrerexCartPage), as its document reads: under the application, its
 * GarrerexCartFragment (CheckoutSelections) and the mobile app's cart page information banner (ColorSchemeSelections,
 * the PageInformationBannerFragment) and checkout setting.
 */
object GarrerexCartPageQuerySelections {
    /**
     * Each list is a local val built before the list that contains it. The run block's last
     * expression, the viewer list, becomes selections.
     */
    val selections: List<CompiledSelection> = run {
        // These id and __typename fields are reused at every level that selects them.
        val id = CompiledField("id", SchemaHelpers.scalarField(IdType.type, "id", "name", "type"), null)
        val typename = CompiledField("__typename", SchemaHelpers.scalarField(StringType.type, "__typename", "name", "type"), null)
        // The banner list is used twice below: once to build the pageInformationBanner argument
        // and once as the field's own selections.
        val banner = listOf(typename, id, CompiledFragment("MobileAppPageInformationBanner", listOf("MobileAppPageInformationBanner"), emptyList(), ColorSchemeSelections.root))
        val setting = listOf(id, CompiledField("checkoutCustomerAccountCondition", SchemaHelpers.enumField(CheckoutCustomerAccountCondition.type, "checkoutCustomerAccountCondition", "name", "type"), null))
        val checkout = listOf(id, CompiledField("setting", SchemaHelpers.nullableField(CustomerSettingType.type, "setting", "name", "type"), null, setting))
        // The definition argument is the literal CART_PAGE rather than a request variable, so this
        // tree describes only the cart page banner.
        val mobileApp = listOf(
            id,
            CompiledField("pageInformationBanner", PageInformationBannerType.type, null, emptyList(),
                SchemaHelpers.singleArgumentWithSelections(MobileApp.pageInformationBannerArgument,
                    SchemaHelpers.argumentValue(MobileApp.pageInformationBannerArgument, "definition", "CART_PAGE"), "arguments", banner, "selections"),
                banner),
            CompiledField("checkout", SchemaHelpers.nullableField(CheckoutType.type, "checkout", "name", "type"), null, checkout),
        )
        // __typename comes before the Application fragment, so the concrete type is read alongside
        // the fragment's fields.
        val application = listOf(
            typename,
            id,
            CompiledFragment("Application", listOf("Application"), emptyList(), CheckoutSelections.selections),
            CompiledField("mobileApp", MobileApp.type, null, mobileApp),
        )
        listOf(CompiledField("viewer", SchemaHelpers.nullableField(Viewer.type, "viewer", "name", "type"), null,
            listOf(id, CompiledField("application", SchemaHelpers.nullableField(Application2.type, "application", "name", "type"), null, application))))
    }
}
