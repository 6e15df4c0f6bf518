package app.selections

import types.ActionType
import types.AddonDefinitions
import app.type.ArgumentDefinitions
import app.type.BooleanType
import types.IconType
import app.type.IdType
import app.type.IntType
import schema.MobileApp
import types.MyPageActionsType
import app.type.NextRankRuleType
import types.NodeType
import app.type.StringType
import app.schema.UrlType

/**
 * Selection tree for an Application: the root list selects __typename, id and mobileApp, plus a
 * type-conditioned spread whose fields come from ApplicationFragmentSelections.root.
 */
object ApplicationSelections2 {
    @JvmField
    val selections: List<T4.q_2> = run {
        // Inner lists are built leaf first inside run because each local val must be declared
        // before the list that nests it. This rankRule has the same fields as the one in
        // MobileAppSelections, but the two are separate lists, so editing one does not change the
        // other.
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
        // __typename is selected at this level because it carries type-conditioned spreads, and
        // the returned type name decides whether they apply. Both spreads name
        // ShopifyCustomerWithoutStorefrontAPI but bring different field lists,
        // CustomerFragmentSelections.root and CustomerDetailSelections.root, so neither one is a
        // duplicate to drop. expiresPointWithinDays is requested with the value 14 for its
        // argument.
        val customer = listOf<T4.q_2>(
            T4.j_2(
                "__typename",
                SchemaHelpers.scalarField(StringType.type, "__typename", "name", "type"),
                null, emptyList(), emptyList(), emptyList(),
            ),
            T4.j_2(
                "id",
                SchemaHelpers.scalarField(IdType.type, "id", "name", "type"),
                null, emptyList(), emptyList(), emptyList(),
            ),
            T4.j_2(
                "announcementUnreadCount",
                SchemaHelpers.scalarField(IntType.type, "announcementUnreadCount", "name", "type"),
                null, emptyList(), emptyList(), emptyList(),
            ),
            T4.j_2(
                "expiresPointWithinDays",
                SchemaHelpers.scalarField(IntType.type, "expiresPointWithinDays", "name", "type"),
                null,
                emptyList(),
                SchemaHelpers.argumentList(ArgumentDefinitions.expiresPointWithinDaysArgument, T4.K_2(14), "arguments"),
                emptyList(),
            ),
            T4.j_2(
                "approvedPoint",
                SchemaHelpers.scalarField(IntType.type, "approvedPoint", "name", "type"),
                null, emptyList(), emptyList(), emptyList(),
            ),
            T4.j_2(
                "currentRankRule",
                SchemaHelpers.nullableField(NextRankRuleType.type, "currentRankRule", "name", "type"),
                null, emptyList(), emptyList(), rankRule,
            ),
            T4.k(
                "ShopifyCustomerWithoutStorefrontAPI",
                SchemaHelpers.possibleTypes(
                    "ShopifyCustomerWithoutStorefrontAPI", "ShopifyCustomerWithoutStorefrontAPI",
                    "typeCondition", "possibleTypes",
                ),
                emptyList(),
                CustomerFragmentSelections.root,
            ),
            T4.k(
                "ShopifyCustomerWithoutStorefrontAPI",
                SchemaHelpers.possibleTypes(
                    "ShopifyCustomerWithoutStorefrontAPI", "ShopifyCustomerWithoutStorefrontAPI",
                    "typeCondition", "possibleTypes",
                ),
                emptyList(),
                CustomerDetailSelections.root,
            ),
        )
        // The same "isInstalled" field is queried once per addon kind under different aliases.
        val addon = listOf(
            T4.j_2(
                "id",
                SchemaHelpers.scalarField(IdType.type, "id", "name", "type"),
                null, emptyList(), emptyList(), emptyList(),
            ),
            T4.j_2(
                "isInstalled",
                SchemaHelpers.scalarField(BooleanType.type, "isInstalled", "name", "type"),
                "isTicketInstalled",
                emptyList(),
                SchemaHelpers.argumentList(
                    AddonDefinitions.isInstalledArgument,
                    SchemaHelpers.argumentValue(AddonDefinitions.isInstalledArgument, "definition", "TICKET"),
                    "arguments",
                ),
                emptyList(),
            ),
            T4.j_2(
                "isInstalled",
                SchemaHelpers.scalarField(BooleanType.type, "isInstalled", "name", "type"),
                "isQRCodePromotionInstalled",
                emptyList(),
                SchemaHelpers.argumentList(
                    AddonDefinitions.isInstalledArgument,
                    SchemaHelpers.argumentValue(AddonDefinitions.isInstalledArgument, "definition", "QR_CODE_PROMOTION"),
                    "arguments",
                ),
                emptyList(),
            ),
        )
        // Fields read for each entry of myPageCustomerActions, nested under nodes below.
        val customerAction = listOf(
            T4.j_2(
                "id",
                SchemaHelpers.scalarField(IdType.type, "id", "name", "type"),
                null, emptyList(), emptyList(), emptyList(),
            ),
            T4.j_2(
                "titleJapanese",
                SchemaHelpers.scalarField(StringType.type, "titleJapanese", "name", "type"),
                null, emptyList(), emptyList(), emptyList(),
            ),
            T4.j_2(
                "titleEnglish",
                SchemaHelpers.scalarField(StringType.type, "titleEnglish", "name", "type"),
                null, emptyList(), emptyList(), emptyList(),
            ),
            T4.j_2(
                "action",
                SchemaHelpers.enumField(ActionType.type, "action", "name", "type"),
                null, emptyList(), emptyList(), emptyList(),
            ),
            T4.j_2(
                "icon",
                SchemaHelpers.enumField(IconType.type, "icon", "name", "type"),
                null, emptyList(), emptyList(), emptyList(),
            ),
            T4.j_2("iconImageURL", UrlType.type, null, emptyList(), emptyList(), emptyList()),
            T4.j_2("url", UrlType.type, null, emptyList(), emptyList(), emptyList()),
        )
        // The same nodes list is passed both to argumentListWithSelections and as the
        // sub-selection of myPageCustomerActions. The two stay in step only while they share this
        // one list.
        val nodes = listOf(
            T4.j_2(
                "nodes",
                SchemaHelpers.listField(NodeType.type, "nodes", "name", "type"),
                null, emptyList(), emptyList(), customerAction,
            ),
        )
        // customerWithoutStorefrontAPI is paired with "customer" in the slot where the addon
        // entries put their aliases. myPageCustomerActions takes the value 6 for its argument.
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
            T4.j_2("addon", AddonDefinitions.type, null, emptyList(), emptyList(), addon),
            T4.j_2(
                "myPageCustomerActions",
                SchemaHelpers.nullableField(MyPageActionsType.type, "myPageCustomerActions", "name", "type"),
                null,
                emptyList(),
                SchemaHelpers.argumentListWithSelections(
                    MobileApp.myPageCustomerActionsArgument, T4.K_2(6), "arguments", nodes, "selections",
                ),
                nodes,
            ),
        )
        // __typename sits beside the Application spread for the same reason as in customer: the
        // spread applies only when the returned type matches.
        listOf<T4.q_2>(
            T4.j_2(
                "__typename",
                SchemaHelpers.scalarField(StringType.type, "__typename", "name", "type"),
                null, emptyList(), emptyList(), emptyList(),
            ),
            T4.j_2(
                "id",
                SchemaHelpers.scalarField(IdType.type, "id", "name", "type"),
                null, emptyList(), emptyList(), emptyList(),
            ),
            T4.j_2("mobileApp", MobileApp.type, null, emptyList(), emptyList(), mobileApp),
            T4.k(
                "Application",
                SchemaHelpers.possibleTypes("Application", "Application", "typeCondition", "possibleTypes"),
                emptyList(),
                ApplicationFragmentSelections.root,
            ),
        )
    }
}
