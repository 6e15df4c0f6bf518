/*
 * Describes, as an Apollo Kotlin compiled selection tree, which fields are read for an object of
 * type Application. These are its __typename and id, and a nullable mobileApp with its customer,
 * addon install flags and my-page actions. The fields of ApplicationFragmentSelections are then
 * merged in through an inline fragment. The tree is plain data built once and makes no request
 * itself. Apollo's response parsing and normalized cache walk it from each CompiledField down to
 * its child selections to learn which response keys, aliases, arguments and nullability to expect
 * at every level.
 */
package app.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import types.ActionType
import types.AddonType
import types.BooleanType
import types.CustomerType
import types.FloatType
import types.IconType
import types.IdType
import types.MobileApp
import types.MyPageCustomerActionsType
import types.NextRankRuleType
import types.NodeType
import types.StringType
import types.UrlType

/**
 * The single val is built the first time the object is used. Because it reads
 * ApplicationFragmentSelections.selections at that moment, that object is initialised first. The
 * leading __typename lets the final fragment compare its Application type condition with the
 * concrete type in the data. The nested objects mobileApp, customer, currentRankRule, addon and
 * each node select their own id, but myPageCustomerActions does not.
 */
object ApplicationSelections {
    /**
     * customerWithoutStorefrontAPI is read under the response key customer. Its
     * expiresPointWithinDays always gets the fixed argument 14, so asking for another value needs
     * a new selection. The two isInstalled fields need the aliases isTicketInstalled and
     * isQRCodePromotionInstalled, since GraphQL rejects two fields with one response name but
     * different arguments; without them the TICKET and QR_CODE_PROMOTION results would clash.
     * myPageCustomerActions always gets the fixed value 6. Only mobileApp, customer, addon,
     * iconImageURL and url are nullable; every other field here is declared non-null.
     */
    val selections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = StringType.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "id",
            type = IdType.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "mobileApp",
            type = MobileApp.type
        ).selections(
            listOf(
                CompiledField.Builder(
                    name = "id",
                    type = IdType.type.notNull()
                ).build(),
                CompiledField.Builder(
                    name = "customerWithoutStorefrontAPI",
                    type = CustomerType.type
                ).alias("customer").selections(
                    listOf(
                        CompiledField.Builder(
                            name = "id",
                            type = IdType.type.notNull()
                        ).build(),
                        CompiledField.Builder(
                            name = "announcementUnreadCount",
                            type = FloatType.type.notNull()
                        ).build(),
                        CompiledField.Builder(
                            name = "expiresPointWithinDays",
                            type = FloatType.type.notNull()
                        ).arguments(
                            listOf(
                                CompiledArgument.Builder(CustomerType.expiresPointWithinDaysArgument).value(14).build()
                            )
                        ).build(),
                        CompiledField.Builder(
                            name = "approvedPoint",
                            type = FloatType.type.notNull()
                        ).build(),
                        CompiledField.Builder(
                            name = "currentRankRule",
                            type = NextRankRuleType.type.notNull()
                        ).selections(
                            listOf(
                                CompiledField.Builder(
                                    name = "id",
                                    type = IdType.type.notNull()
                                ).build(),
                                CompiledField.Builder(
                                    name = "name",
                                    type = StringType.type.notNull()
                                ).build(),
                            )
                        ).build(),
                    )
                ).build(),
                CompiledField.Builder(
                    name = "addon",
                    type = AddonType.type
                ).selections(
                    listOf(
                        CompiledField.Builder(
                            name = "id",
                            type = IdType.type.notNull()
                        ).build(),
                        CompiledField.Builder(
                            name = "isInstalled",
                            type = BooleanType.type.notNull()
                        ).alias("isTicketInstalled").arguments(
                            listOf(
                                CompiledArgument.Builder(AddonType.isInstalledArgument).value("TICKET").build()
                            )
                        ).build(),
                        CompiledField.Builder(
                            name = "isInstalled",
                            type = BooleanType.type.notNull()
                        ).alias("isQRCodePromotionInstalled").arguments(
                            listOf(
                                CompiledArgument.Builder(AddonType.isInstalledArgument).value("QR_CODE_PROMOTION").build()
                            )
                        ).build(),
                    )
                ).build(),
                CompiledField.Builder(
                    name = "myPageCustomerActions",
                    type = MyPageCustomerActionsType.type.notNull()
                ).arguments(
                    listOf(
                        CompiledArgument.Builder(MobileApp.myPageCustomerActionsArgument).value(6).build()
                    )
                ).selections(
                    listOf(
                        CompiledField.Builder(
                            name = "nodes",
                            type = NodeType.type.notNull()
                        ).selections(
                            listOf(
                                CompiledField.Builder(
                                    name = "id",
                                    type = IdType.type.notNull()
                                ).build(),
                                CompiledField.Builder(
                                    name = "titleJapanese",
                                    type = StringType.type.notNull()
                                ).build(),
                                CompiledField.Builder(
                                    name = "titleEnglish",
                                    type = StringType.type.notNull()
                                ).build(),
                                CompiledField.Builder(
                                    name = "action",
                                    type = ActionType.type.notNull()
                                ).build(),
                                CompiledField.Builder(
                                    name = "icon",
                                    type = IconType.type.notNull()
                                ).build(),
                                CompiledField.Builder(
                                    name = "iconImageURL",
                                    type = UrlType.type
                                ).build(),
                                CompiledField.Builder(
                                    name = "url",
                                    type = UrlType.type
                                ).build(),
                            )
                        ).build(),
                    )
                ).build(),
            )
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "Application",
            possibleTypes = listOf("Application")
        ).selections(ApplicationFragmentSelections.selections).build(),
    )
}
