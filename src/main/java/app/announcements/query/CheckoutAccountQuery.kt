/*
 * Builds, once, the selection tree that the checkout account query reads, from the viewer down to
 * a checkout's customer account setting and to the page information banner of the account page.
 * Every field is a local val inside nested run blocks, declared leaves first and parents after,
 * because each parent's selection list refers to vals already declared above it. The last
 * expression, a one-item list holding viewerField, becomes the value of selections. Since
 * selections lives on an object, the tree is built the first time the object is touched, and the
 * same list is shared by every reader after that.
 */
package app.announcements.query

import app.selections.CompiledField
import com.apollographql.apollo.api.CompiledField
import app.selections.CompiledFragment
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import app.selections.ApplicationSelections2
import app.selections.ColorSchemeSelections
import app.selections.SchemaHelpers
import schema.Application2
import types.CheckoutType as Checkout
import app.graphql.type.CheckoutCustomerAccountCondition
import app.type.IdType
import schema.MobileApp
import schema.PageInformationBannerType
import types.CustomerSettingType as Setting
import app.type.StringType
import schema.Viewer

/**
 * Compiled selections of the checkout account query.
 */
object CheckoutAccountQuery {
    /**
     * The outer run only returns what the inner run yields, so selections is the single-element
     * list at the end of the block.
     */
    val selections: List<CompiledSelection> = run {
        run {
            // __typename comes first in the banner's selections, ahead of the inline fragment, so
            // the response carries the concrete type name that the fragment is matched against.
            val __typenameField = CompiledField(
                "__typename",
                SchemaHelpers.scalarField(StringType.type, "__typename", "name", "type"),
                null,
                emptyList(),
                emptyList(),
                emptyList(),
            )

            val idField = CompiledField(
                "id",
                SchemaHelpers.scalarField(IdType.type, "id", "name", "type"),
                null,
                emptyList(),
                emptyList(),
                emptyList(),
            )

            // possibleTypesOf is given the same type name twice plus two key strings, and its
            // result fills the possible-types slot of the fragment below.
            val bannerPossibleTypes = SchemaHelpers.possibleTypesOf(
                "MobileAppPageInformationBanner",
                "MobileAppPageInformationBanner",
                "typeCondition",
                "possibleTypes",
            )

            // The fragment's fields come from ColorSchemeSelections.selections, so the banner's
            // color fields are defined there rather than here; DesignPageQuery's banner fragment
            // uses ColorSchemeSelections.root instead.
            val mobileappPageInformationBannerInlineFragment =
                CompiledFragment(
                    "MobileAppPageInformationBanner",
                    bannerPossibleTypes,
                    emptyList(),
                    ColorSchemeSelections.selections,
                )

            val pageInformationBannerSelections = listOf(
                __typenameField,
                idField,
                mobileappPageInformationBannerInlineFragment,
            )

            // settingIdField, checkoutIdField and mobileAppIdField are built exactly like idField;
            // each parent level gets its own instance rather than sharing one.
            val settingIdField = CompiledField(
                "id",
                SchemaHelpers.scalarField(IdType.type, "id", "name", "type"),
                null,
                emptyList(),
                emptyList(),
                emptyList(),
            )

            // checkoutCustomerAccountCondition is declared through listField, with no arguments
            // and an empty selection list, so it is read as a list of leaf values.
            val checkoutCustomerAccountConditionField = CompiledField(
                "checkoutCustomerAccountCondition",
                SchemaHelpers.listField(
                    CheckoutCustomerAccountCondition.type,
                    "checkoutCustomerAccountCondition",
                    "name",
                    "type",
                ),
                null,
                emptyList(),
                emptyList(),
                emptyList(),
            )

            val settingSelections = listOf(
                settingIdField,
                checkoutCustomerAccountConditionField,
            )

            val checkoutIdField = CompiledField(
                "id",
                SchemaHelpers.scalarField(IdType.type, "id", "name", "type"),
                null,
                emptyList(),
                emptyList(),
                emptyList(),
            )

            // setting takes no arguments, and its children are settingSelections: the setting's id
            // and the condition list.
            val settingField = CompiledField(
                "setting",
                SchemaHelpers.nullableField(Setting.type, "setting", "name", "type"),
                null,
                emptyList(),
                emptyList(),
                settingSelections,
            )

            val checkoutSelections = listOf(
                checkoutIdField,
                settingField,
            )

            val mobileAppIdField = CompiledField(
                "id",
                SchemaHelpers.scalarField(IdType.type, "id", "name", "type"),
                null,
                emptyList(),
                emptyList(),
                emptyList(),
            )

            // ACCOUNT_PAGE goes through SchemaHelpers.argumentValue together with the argument
            // definition. DesignPageQuery passes its literal straight to Present.
            val pageInformationBannerField = CompiledField(
                "pageInformationBanner",
                PageInformationBannerType.type,
                null,
                emptyList(),
                SchemaHelpers.singleArgumentWithSelections(
                    MobileApp.pageInformationBannerArgument,
                    SchemaHelpers.argumentValue(MobileApp.pageInformationBannerArgument, "definition", "ACCOUNT_PAGE"),
                    "arguments",
                    pageInformationBannerSelections,
                    "selections",
                ),
                pageInformationBannerSelections,
            )

            // checkout sits beside pageInformationBanner under mobileApp, so one request returns
            // both the account page banner and the checkout setting.
            val checkoutField = CompiledField(
                "checkout",
                SchemaHelpers.nullableField(Checkout.type, "checkout", "name", "type"),
                null,
                emptyList(),
                emptyList(),
                checkoutSelections,
            )

            val mobileAppSelections = listOf(
                mobileAppIdField,
                pageInformationBannerField,
                checkoutField,
            )

            val __typenameField2 = CompiledField(
                "__typename",
                SchemaHelpers.scalarField(StringType.type, "__typename", "name", "type"),
                null,
                emptyList(),
                emptyList(),
                emptyList(),
            )

            val applicationIdField = CompiledField(
                "id",
                SchemaHelpers.scalarField(IdType.type, "id", "name", "type"),
                null,
                emptyList(),
                emptyList(),
                emptyList(),
            )

            // The Application inline fragment pulls in ApplicationSelections2.selections, and
            // __typenameField2, placed ahead of it in applicationSelections, supplies the type
            // name the fragment is matched on.
            val applicationPossibleTypes = SchemaHelpers.possibleTypesOf(
                "Application",
                "Application",
                "typeCondition",
                "possibleTypes",
            )

            val applicationInlineFragment =
                CompiledFragment(
                    "Application",
                    applicationPossibleTypes,
                    emptyList(),
                    ApplicationSelections2.selections,
                )

            // mobileApp uses MobileApp.type directly rather than going through nullableField,
            // unlike checkout, setting, application and viewer.
            val mobileAppField = CompiledField(
                "mobileApp",
                MobileApp.type,
                null,
                emptyList(),
                emptyList(),
                mobileAppSelections,
            )

            val applicationSelections = listOf(
                __typenameField2,
                applicationIdField,
                applicationInlineFragment,
                mobileAppField,
            )

            val viewerIdField = CompiledField(
                "id",
                SchemaHelpers.scalarField(IdType.type, "id", "name", "type"),
                null,
                emptyList(),
                emptyList(),
                emptyList(),
            )

            val applicationField = CompiledField(
                "application",
                SchemaHelpers.nullableField(Application2.type, "application", "name", "type"),
                null,
                emptyList(),
                emptyList(),
                applicationSelections,
            )

            val viewerSelections = listOf(
                viewerIdField,
                applicationField,
            )

            // The nesting is viewer, then application, then mobileApp, and each of these levels
            // also selects its own id.
            val viewerField = CompiledField(
                "viewer",
                SchemaHelpers.nullableField(Viewer.type, "viewer", "name", "type"),
                null,
                emptyList(),
                emptyList(),
                viewerSelections,
            )

            listOf(
                viewerField,
            )
        }
    }
}
