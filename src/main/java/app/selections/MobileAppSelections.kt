/*
 * Describes, as a fixed tree of compiled field selections, what to read for a mobile app query:
 * the top-level id, the mobile app with its customer's rank, and the app asset with its logo URL.
 * Each CompiledField takes its child selections as its last argument, so nesting the lists
 * reproduces the shape of the expected response. Only the `MobileAppSelections` object defines
 * anything, and it keeps no state beyond this one immutable list.
 */
package app.selections

import app.selections.CompiledField
import com.apollographql.apollo.api.CompiledField
import app.type.AppAssetType
import types.CustomerType
import app.selections.types.ErpAppCustomerRankType
import app.type.IdType
import schema.MobileApp
import app.type.StringType
import app.schema.UrlType

/**
 * Compiled selections for the mobile app, its customer rank and its assets.
 */
object MobileAppSelections {
    @JvmField
    val appSelections: List<CompiledField> = listOf(
        CompiledField(
            "id",
            SchemaHelpers.scalarField(IdType.type, "id", "name", "type"),
            null,
            emptyList(),
            emptyList(),
            emptyList(),
        ),
        CompiledField(
            "mobileApp",
            MobileApp.type,
            null,
            emptyList(),
            emptyList(),
            listOf(
                CompiledField(
                    "id",
                    SchemaHelpers.scalarField(IdType.type, "id", "name", "type"),
                    null,
                    emptyList(),
                    emptyList(),
                    emptyList(),
                ),
                // Aliased as "customer" in the response
                CompiledField(
                    "customerWithoutStorefrontAPI",
                    CustomerType.type,
                    "customer",
                    emptyList(),
                    emptyList(),
                    listOf(
                        CompiledField(
                            "erpAppCustomerRank",
                            ErpAppCustomerRankType.type,
                            null,
                            emptyList(),
                            emptyList(),
                            listOf(
                                CompiledField("id", SchemaHelpers.scalarField(IdType.type, "id", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                                CompiledField("name", SchemaHelpers.scalarField(StringType.type, "name", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                            ),
                        ),
                    ),
                ),
            ),
        ),
        CompiledField(
            "appAsset",
            AppAssetType.type,
            null,
            emptyList(),
            emptyList(),
            listOf(
                CompiledField("id", SchemaHelpers.scalarField(IdType.type, "id", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                CompiledField("appLogoURL", UrlType.type, null, emptyList(), emptyList(), emptyList()),
            ),
        ),
    )
}
