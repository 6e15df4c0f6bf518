/*
 * Builds one selection list, at first use, that restates the app query's response shape. Each
 * nested builder gives a field its schema type, either through a SchemaHelpers call or, for
 * mobileApp and customerWithoutStorefrontAPI, the schema type directly. Aliased fields keep the
 * schema name in the builder and the alias through alias(), so customerWithoutStorefrontAPI is
 * keyed as customer. Two fragments share the ShopifyMobileApp type condition and add their fields
 * side by side under mobileApp.
 */
package app.announcements.query

import app.selections.NavigationBarSelections
import app.selections.SchemaHelpers
import app.selections.ShopSelections
import app.type.BooleanType
import app.type.IdType
import app.type.StringType
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import schema.AppMode
import schema.Application2
import schema.MobileApp
import schema.Viewer
import types.CustomerType
import app.selections.types.FooterTabNodesType
import app.selections.types.FooterTabsType

/**
 * The root selections of the GarrerexApp query, as its document reads:
 * viewer { id application { id mobileApp { __typename id mode isInstalled customer { .. }
 * ...ShopifyMobileAppFragment ...DesignFragment } } }. ShopSelections holds DesignFragment and
 * NavigationBarSelections the FooterTab fragment. The normalized cache stores and reads the
 * response through this tree.
 */
object EmptyListHolder {
    /**
     * The list has one element, viewer, and every other field hangs beneath it. __typename is
     * selected at mobileApp and at each footer tab node, the two places that carry
     * type-conditioned fragments, so each object's type can be checked against ShopifyMobileApp or
     * ShopifyDesignFooterTab. nodes is a list, so the ShopifyDesignFooterTab fragment is applied
     * to each element on its own. Renaming a field, alias or type condition here without the same
     * change in the query text leaves this tree describing a different shape from the one the
     * server returns.
     */
    val EMPTY_LIST: List<CompiledSelection> = listOf(
        CompiledField.Builder("viewer", SchemaHelpers.nullableField(Viewer.type, "viewer", "name", "type")).selections(
            listOf(
                CompiledField.Builder("id", SchemaHelpers.scalarField(IdType.type, "id", "name", "type")).build(),
                CompiledField.Builder("application", SchemaHelpers.nullableField(Application2.type, "application", "name", "type")).selections(
                    listOf(
                        CompiledField.Builder("id", SchemaHelpers.scalarField(IdType.type, "id", "name", "type")).build(),
                        // mobileApp and customer may be null
                        CompiledField.Builder("mobileApp", MobileApp.type).selections(
                            listOf(
                                CompiledField.Builder("__typename", SchemaHelpers.scalarField(StringType.type, "__typename", "name", "type")).build(),
                                CompiledField.Builder("id", SchemaHelpers.scalarField(IdType.type, "id", "name", "type")).build(),
                                CompiledField.Builder("mode", SchemaHelpers.enumField(AppMode.type, "mode", "name", "type")).build(),
                                CompiledField.Builder("isInstalled", SchemaHelpers.scalarField(BooleanType.type, "isInstalled", "name", "type")).build(),
                                CompiledField.Builder("customerWithoutStorefrontAPI", CustomerType.type).alias("customer").selections(
                                    listOf(
                                        CompiledField.Builder("id", SchemaHelpers.scalarField(IdType.type, "id", "name", "type")).build(),
                                        CompiledField.Builder("legacyResourceID", SchemaHelpers.scalarField(StringType.type, "legacyResourceID", "name", "type")).build(),
                                    )
                                ).build(),
                                // ShopifyMobileAppFragment
                                CompiledFragment.Builder("ShopifyMobileApp", SchemaHelpers.possibleTypesOf("ShopifyMobileApp", "ShopifyMobileApp", "typeCondition", "possibleTypes")).selections(
                                    listOf(
                                        CompiledField.Builder("id", SchemaHelpers.scalarField(IdType.type, "id", "name", "type")).build(),
                                        CompiledField.Builder("footerTabs", SchemaHelpers.nullableField(FooterTabsType.type, "footerTabs", "name", "type")).selections(
                                            listOf(
                                                CompiledField.Builder("nodes", SchemaHelpers.optionalListField(FooterTabNodesType.type, "nodes", "name", "type")).selections(
                                                    listOf(
                                                        CompiledField.Builder("__typename", SchemaHelpers.scalarField(StringType.type, "__typename", "name", "type")).build(),
                                                        CompiledFragment.Builder("ShopifyDesignFooterTab", SchemaHelpers.possibleTypesOf("ShopifyDesignFooterTab", "ShopifyDesignFooterTab", "typeCondition", "possibleTypes"))
                                                            .selections(NavigationBarSelections.navigationItems).build(),
                                                    )
                                                ).build(),
                                            )
                                        ).build(),
                                    )
                                ).build(),
                                // DesignFragment
                                CompiledFragment.Builder("ShopifyMobileApp", SchemaHelpers.possibleTypesOf("ShopifyMobileApp", "ShopifyMobileApp", "typeCondition", "possibleTypes"))
                                    .selections(ShopSelections.selections).build(),
                            )
                        ).build(),
                    )
                ).build(),
            )
        ).build(),
    )
}
