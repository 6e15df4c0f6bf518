package app.announcements.query

import app.selections.CompiledField as j_2
import app.selections.CompiledFragment as k
import com.apollographql.apollo.api.CompiledSelection as q_2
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
    val selections: List<q_2> = run {
        val id = j_2("id", SchemaHelpers.scalarField(IdType.type, "id", "name", "type"), null)
        val typename = j_2("__typename", SchemaHelpers.scalarField(StringType.type, "__typename", "name", "type"), null)
        val banner = listOf(typename, id, k("MobileAppPageInformationBanner", listOf("MobileAppPageInformationBanner"), emptyList(), ColorSchemeSelections.root))
        val setting = listOf(id, j_2("checkoutCustomerAccountCondition", SchemaHelpers.enumField(CheckoutCustomerAccountCondition.type, "checkoutCustomerAccountCondition", "name", "type"), null))
        val checkout = listOf(id, j_2("setting", SchemaHelpers.nullableField(CustomerSettingType.type, "setting", "name", "type"), null, setting))
        val mobileApp = listOf(
            id,
            j_2("pageInformationBanner", PageInformationBannerType.type, null, emptyList(),
                SchemaHelpers.singleArgumentWithSelections(MobileApp.pageInformationBannerArgument,
                    SchemaHelpers.argumentValue(MobileApp.pageInformationBannerArgument, "definition", "CART_PAGE"), "arguments", banner, "selections"),
                banner),
            j_2("checkout", SchemaHelpers.nullableField(CheckoutType.type, "checkout", "name", "type"), null, checkout),
        )
        val application = listOf(
            typename,
            id,
            k("Application", listOf("Application"), emptyList(), CheckoutSelections.selections),
            j_2("mobileApp", MobileApp.type, null, mobileApp),
        )
        listOf(j_2("viewer", SchemaHelpers.nullableField(Viewer.type, "viewer", "name", "type"), null,
            listOf(id, j_2("application", SchemaHelpers.nullableField(Application2.type, "application", "name", "type"), null, application))))
    }
}
