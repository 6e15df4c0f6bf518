package app.selections

import app.type.AppAssetType
import app.type.ArgumentDefinitions
import app.type.IdType
import schema.MobileApp
import app.type.NextRankRuleType
import app.type.StringType
import app.schema.UrlType

/**
 * Selects the customer's current rank rule and the app logo URL. Each is reached through a nested
 * list that is declared before the root.
 */
object MobileAppSelections2 {
    @JvmField
    val root: List<T4.q_2> = run {
        // This list has the same fields as rankRule in ApplicationSelections but is a separate
        // list. Changing what a rank rule returns means editing both.
        val rankRule = listOf(
            T4.j_2(
                "id",
                SchemaHelpers.scalarField(IdType.type, "id", "name", "type"),
                null, emptyList(), emptyList(), emptyList(),
            ),
            T4.j_2(
                "name",
                SchemaHelpers.scalarField(StringType.type, "name", "name", "type"),
                null, emptyList(), emptyList(), emptyList(),
            ),
        )
        val customer = listOf(
            T4.j_2(
                "id",
                SchemaHelpers.scalarField(IdType.type, "id", "name", "type"),
                null, emptyList(), emptyList(), emptyList(),
            ),
            T4.j_2(
                "currentRankRule",
                SchemaHelpers.nullableField(NextRankRuleType.type, "currentRankRule", "name", "type"),
                null, emptyList(), emptyList(), rankRule,
            ),
        )
        // customerWithoutStorefrontAPI is paired with "customer" just as in ApplicationSelections.
        // Keep the two pairings alike.
        val mobileApp = listOf(
            T4.j_2(
                "id",
                SchemaHelpers.scalarField(IdType.type, "id", "name", "type"),
                null, emptyList(), emptyList(), emptyList(),
            ),
            T4.j_2(
                "customerWithoutStorefrontAPI", ArgumentDefinitions.customerType, "customer",
                emptyList(), emptyList(), customer,
            ),
        )
        val appAsset = listOf(
            T4.j_2(
                "id",
                SchemaHelpers.scalarField(IdType.type, "id", "name", "type"),
                null, emptyList(), emptyList(), emptyList(),
            ),
            T4.j_2("appLogoURL", UrlType.type, null, emptyList(), emptyList(), emptyList()),
        )
        listOf(
            T4.j_2(
                "id",
                SchemaHelpers.scalarField(IdType.type, "id", "name", "type"),
                null, emptyList(), emptyList(), emptyList(),
            ),
            T4.j_2("mobileApp", MobileApp.type, null, emptyList(), emptyList(), mobileApp),
            T4.j_2("appAsset", AppAssetType.type, null, emptyList(), emptyList(), appAsset),
        )
    }
}
