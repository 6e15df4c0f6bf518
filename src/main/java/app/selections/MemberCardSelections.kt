/*
 * Builds the compiled selection trees of two member card queries. garrerexApplication descends
 * viewer, application and mobileApp to read the card settings, the customer's points and rank, the
 * addons and the my-page actions; storefront reads the customer by the customerAccessToken
 * variable. The private memberCard and rank lists are nested into garrerexApplication, and an
 * object's properties initialize in declaration order, so they must stay above it. The other
 * arguments are literals: erpAppPointsExpiring gets days 14, myPageCustomerActions gets 6, and
 * isInstalled is selected twice, aliased isTicketInstalled with TICKET and
 * isQRCodePromotionInstalled with QR_CODE_PROMOTION, so the two answers do not collide under one
 * field name.
 */
package app.selections

import app.selections.types.CalculationConditionType
import app.selections.types.CustomerRankCalculationRuleType
import app.selections.types.DesignType
import app.selections.types.ErpAppCustomerRankType
import app.selections.types.MemberCardType
import app.selections.types.MemberIdProviderKindType
import app.selections.types.StorefrontCustomerType
import app.type.BooleanType
import app.type.FloatType
import app.type.IdType
import app.type.IntType
import app.type.StringType
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.list
import schema.Application2
import schema.MobileApp
import schema.Viewer
import types.CalculationMethodEnum
import types.CustomerType
import types.MyPageActionsType
import types.NodeType

/**
 * The root selections of the member card's two queries, as their documents read; the normalized
 * cache stores and reads their responses through these trees.
 */
object MemberCardSelections {
    /**
     * Builds a leaf field with no alias, arguments or sub-selections. Its type comes from
     * SchemaHelpers.scalarField, given the named type, the field name and the literal strings
     * "name" and "type". The helper serves ids, strings, booleans, ints and floats alike. A field
     * whose type takes another wrapper is built with its own CompiledField.Builder call instead:
     * the enums go through SchemaHelpers.enumField and the nullable objects through nullableField.
     * The nodes' iconImageURL and url fields also skip this helper and take StringType.type
     * unwrapped.
     */
    private fun scalar(name: String, type: com.apollographql.apollo.api.CompiledNamedType) =
        CompiledField.Builder(name, SchemaHelpers.scalarField(type, name, "name", "type")).build()

    /**
     * The member card settings that garrerexApplication reads under design, aliased
     * memberSettings. They are the id, memberIDProviderKind built as an enum field, the display
     * message, six isDisplayed flags and the two displayed rank names. Each one except the enum
     * goes through scalar, so adding a plain flag here is one more scalar line, while a field with
     * its own type wrapper needs a full CompiledField.Builder call.
     */
    private val memberCard: List<CompiledSelection> = listOf(
        scalar("id", IdType.type),
        CompiledField.Builder("memberIDProviderKind", SchemaHelpers.enumField(MemberIdProviderKindType.kindType, "memberIDProviderKind", "name", "type")).build(),
        scalar("displayMessage", StringType.type),
        scalar("isDisplayed", BooleanType.type),
        scalar("isDisplayedCustomerPoint", BooleanType.type),
        scalar("isDisplayedExpiresPoint", BooleanType.type),
        scalar("isDisplayedCustomerRank", BooleanType.type),
        scalar("isDisplayedCustomerPointMultiplier", BooleanType.type),
        scalar("isDisplayedFavorite", BooleanType.type),
        scalar("displayedCustomerRankNameEnglish", StringType.type),
        scalar("displayedCustomerRankNameJapanese", StringType.type),
    )

    /**
     * The rank selected as erpAppCustomerRank under customerWithoutStorefrontAPI, which is aliased
     * customer. It holds the rank's id and name and the earned point and purchase price to rank
     * up. Then comes calculationCondition, with its own earned point and purchase price and, one
     * level deeper, customerRankCalculationRule with its id and its calculationMethod enum. Both
     * nested objects take their types through SchemaHelpers.nullableField, while the rank itself
     * is given ErpAppCustomerRankType.type directly.
     */
    private val rank: List<CompiledSelection> = listOf(
        scalar("id", IdType.type),
        scalar("name", StringType.type),
        scalar("earnedPointToRankUp", IntType.type),
        scalar("purchasePriceToRankUp", IntType.type),
        CompiledField.Builder("calculationCondition", SchemaHelpers.nullableField(CalculationConditionType.type, "calculationCondition", "name", "type")).selections(
            listOf(
                scalar("earnedPoint", IntType.type),
                scalar("purchasePrice", IntType.type),
                CompiledField.Builder("customerRankCalculationRule", SchemaHelpers.nullableField(CustomerRankCalculationRuleType.type, "customerRankCalculationRule", "name", "type")).selections(
                    listOf(
                        scalar("id", IdType.type),
                        CompiledField.Builder("calculationMethod", SchemaHelpers.enumField(CalculationMethodEnum.type, "calculationMethod", "name", "type")).build(),
                    )
                ).build(),
            )
        ).build(),
    )

    /** GarrerexApplication: viewer { id application { id mobileApp { id memberSettings: design { .. } customer { .. } addon { .. } } } }. */
    val garrerexApplication: List<CompiledSelection> = listOf(
        CompiledField.Builder("viewer", SchemaHelpers.nullableField(Viewer.type, "viewer", "name", "type")).selections(
            listOf(
                scalar("id", IdType.type),
                CompiledField.Builder("application", SchemaHelpers.nullableField(Application2.type, "application", "name", "type")).selections(
                    listOf(
                        scalar("id", IdType.type),
                        CompiledField.Builder("mobileApp", MobileApp.type).selections(
                            listOf(
                                scalar("id", IdType.type),
                                CompiledField.Builder("design", SchemaHelpers.nullableField(DesignType.type, "design", "name", "type")).alias("memberSettings").selections(
                                    listOf(
                                        scalar("id", IdType.type),
                                        CompiledField.Builder("memberCard", SchemaHelpers.nullableField(MemberCardType.type, "memberCard", "name", "type")).selections(memberCard).build(),
                                    )
                                ).build(),
                                CompiledField.Builder("customerWithoutStorefrontAPI", CustomerType.type).alias("customer").selections(
                                    listOf(
                                        scalar("id", IdType.type),
                                        scalar("erpAppPointsApproved", FloatType.type),
                                        CompiledField.Builder("erpAppPointsExpiring", SchemaHelpers.scalarField(FloatType.type, "erpAppPointsExpiring", "name", "type")).arguments(
                                            listOf(CompiledArgument.Builder(CompiledArgumentDefinition.Builder("ShopifyCustomerWithoutStorefrontAPI.erpAppPointsExpiring.days").build()).value(14).build())
                                        ).build(),
                                        CompiledField.Builder("erpAppCustomerRank", ErpAppCustomerRankType.type).selections(rank).build(),
                                    )
                                ).build(),
                                CompiledField.Builder("addon", ObjectType.Builder("MobileAppAddon").build()).selections(
                                    listOf(scalar("id", IdType.type)) + listOf("isTicketInstalled" to "TICKET", "isQRCodePromotionInstalled" to "QR_CODE_PROMOTION").map { (alias, definition) ->
                                        CompiledField.Builder("isInstalled", SchemaHelpers.scalarField(BooleanType.type, "isInstalled", "name", "type")).alias(alias).arguments(
                                            listOf(CompiledArgument.Builder(CompiledArgumentDefinition.Builder("MobileAppAddon.isInstalled.definition").build()).value(definition).build())
                                        ).build()
                                    }
                                ).build(),
                                CompiledField.Builder("myPageCustomerActions", MyPageActionsType.type).arguments(
                                    listOf(CompiledArgument.Builder(MobileApp.myPageCustomerActionsArgument).value(6).build())
                                ).selections(
                                    listOf(
                                        CompiledField.Builder("nodes", NodeType.type.list()).selections(
                                            listOf("id", "titleJapanese", "titleEnglish", "action", "icon").map { scalar(it, StringType.type) } +
                                                listOf("iconImageURL", "url").map { CompiledField.Builder(it, StringType.type).build() }
                                        ).build(),
                                    )
                                ).build(),
                            )
                        ).build(),
                    )
                ).build(),
            )
        ).build(),
    )

    /** Storefront: customer(customerAccessToken: $customerAccessToken) { id displayName }. */
    val storefront: List<CompiledSelection> = listOf(
        CompiledField.Builder("customer", StorefrontCustomerType.type).arguments(
            listOf(CompiledArgument.Builder(CompiledArgumentDefinition.Builder("Query.customer.customerAccessToken").build()).value(CompiledVariable("customerAccessToken")).build())
        ).selections(
            listOf(
                scalar("id", IdType.type),
                scalar("displayName", StringType.type),
            )
        ).build(),
    )
}
