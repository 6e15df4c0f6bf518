/*
 * Selects an object's id, its mobileApp with the aliased customer and that customer's current rank
 * rule, and its appAsset logo URL. The four local lists nest innermost first: rankRule feeds
 * customer, customer feeds mobileApp, and mobileApp and appAsset both feed the returned list.
 */
package app.selections

import app.type.AppAssetType
import app.type.ArgumentDefinitions
import app.type.IdType
import schema.MobileApp
import app.type.NextRankRuleType
import app.type.StringType
import app.schema.UrlType
import app.selections.CompiledField
import com.apollographql.apollo.api.CompiledSelection

/**
 * A smaller counterpart to the mobileApp part of ApplicationSelections2, with no addon, action,
 * point or __typename fields and no fragments.
 */
object MobileAppSelections2 {
    @JvmField
    val root: List<CompiledSelection> = run {
        // A copy of the rankRule list in ApplicationSelections2, so each must be edited on its
        // own.
        val rankRule = listOf(
            CompiledField(
                "id",
                SchemaHelpers.scalarField(IdType.type, "id", "name", "type"),
                null, emptyList(), emptyList(), emptyList(),
            ),
            CompiledField(
                "name",
                SchemaHelpers.scalarField(StringType.type, "name", "name", "type"),
                null, emptyList(), emptyList(), emptyList(),
            ),
        )
        // customer holds only id and currentRankRule. currentRankRule uses the same nullableField
        // wrapper and NextRankRuleType as in ApplicationSelections2.
        val customer = listOf(
            CompiledField(
                "id",
                SchemaHelpers.scalarField(IdType.type, "id", "name", "type"),
                null, emptyList(), emptyList(), emptyList(),
            ),
            CompiledField(
                "currentRankRule",
                SchemaHelpers.nullableField(NextRankRuleType.type, "currentRankRule", "name", "type"),
                null, emptyList(), emptyList(), rankRule,
            ),
        )
        // The alias customer matches the one in ApplicationSelections2, so both results hold the
        // customer data under the same key.
        val mobileApp = listOf(
            CompiledField(
                "id",
                SchemaHelpers.scalarField(IdType.type, "id", "name", "type"),
                null, emptyList(), emptyList(), emptyList(),
            ),
            CompiledField(
                "customerWithoutStorefrontAPI", ArgumentDefinitions.customerType, "customer",
                emptyList(), emptyList(), customer,
            ),
        )
        // appLogoURL passes UrlType.type straight in, with no helper and no nested fields.
        val appAsset = listOf(
            CompiledField(
                "id",
                SchemaHelpers.scalarField(IdType.type, "id", "name", "type"),
                null, emptyList(), emptyList(), emptyList(),
            ),
            CompiledField("appLogoURL", UrlType.type, null, emptyList(), emptyList(), emptyList()),
        )
        // The returned list has three entries: id through scalarField, and mobileApp and appAsset
        // with their types passed directly and the lists above as selections.
        listOf(
            CompiledField(
                "id",
                SchemaHelpers.scalarField(IdType.type, "id", "name", "type"),
                null, emptyList(), emptyList(), emptyList(),
            ),
            CompiledField("mobileApp", MobileApp.type, null, emptyList(), emptyList(), mobileApp),
            CompiledField("appAsset", AppAssetType.type, null, emptyList(), emptyList(), appAsset),
        )
    }
}
