package app.selections

import app.selections.CompiledField as j_2
import com.apollographql.apollo.api.CompiledField as j_2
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
    /**
     * Three top-level selections: id, mobileApp and appAsset. The customer rank sits three levels
     * deep, under mobileApp, then the aliased customer field, then erpAppCustomerRank, and only
     * its id and name are selected. Code reading the response has to walk that same path.
     * appLogoURL passes UrlType.type directly instead of wrapping it with
     * SchemaHelpers.scalarField as id does.
     */
    @JvmField
    val appSelections: List<j_2> = listOf(
        j_2(
            "id",
            SchemaHelpers.scalarField(IdType.type, "id", "name", "type"),
            null,
            emptyList(),
            emptyList(),
            emptyList(),
        ),
        j_2(
            "mobileApp",
            MobileApp.type,
            null,
            emptyList(),
            emptyList(),
            listOf(
                j_2(
                    "id",
                    SchemaHelpers.scalarField(IdType.type, "id", "name", "type"),
                    null,
                    emptyList(),
                    emptyList(),
                    emptyList(),
                ),
                // Aliased as "customer" in the response
                j_2(
                    "customerWithoutStorefrontAPI",
                    CustomerType.type,
                    "customer",
                    emptyList(),
                    emptyList(),
                    listOf(
                        j_2(
                            "erpAppCustomerRank",
                            ErpAppCustomerRankType.type,
                            null,
                            emptyList(),
                            emptyList(),
                            listOf(
                                j_2("id", SchemaHelpers.scalarField(IdType.type, "id", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                                j_2("name", SchemaHelpers.scalarField(StringType.type, "name", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                            ),
                        ),
                    ),
                ),
            ),
        ),
        j_2(
            "appAsset",
            AppAssetType.type,
            null,
            emptyList(),
            emptyList(),
            listOf(
                j_2("id", SchemaHelpers.scalarField(IdType.type, "id", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                j_2("appLogoURL", UrlType.type, null, emptyList(), emptyList(), emptyList()),
            ),
        ),
    )
}
