/*
 * Describes, as a tree of Apollo CompiledSelection values, which fields an Application query
 * reads: the node's __typename and id, then its mobileApp with the customer, addon flags and
 * my-page actions beneath it, plus a fragment on Application. Inner lists are built first as local
 * vals inside one run block. Each outer CompiledField takes the inner list as its last argument,
 * so the nesting in the code mirrors the nesting of the response. Three spread fragments take
 * their fields from CustomerFragmentSelections, CustomerDetailSelections and
 * ApplicationFragmentSelections, so any change to those root lists also changes what this query
 * reads.
 */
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
import app.selections.CompiledField
import app.selections.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.Optional.Present

/**
 * Holds no state besides the one list. The run block executes once, when the object is first
 * accessed, and every later read returns that same list.
 */
object ApplicationSelections2 {
    @JvmField
    val selections: List<CompiledSelection> = run {
        // Fields of the customer's current rank rule: only its id and name, nested under
        // currentRankRule below. An identical list is built separately in MobileAppSelections2, so
        // an edit here does not reach that query.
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
        // Fields read on the object aliased as customer. __typename is included so the client can
        // tell whether the response object is a ShopifyCustomerWithoutStorefrontAPI, the type
        // condition both fragments at the end share; their selections are read alongside these
        // plain fields. expiresPointWithinDays is the only field here with an argument, the fixed
        // value 14 wrapped in Optional.Present to mark it as given rather than absent.
        val customer = listOf<CompiledSelection>(
            CompiledField(
                "__typename",
                SchemaHelpers.scalarField(StringType.type, "__typename", "name", "type"),
                null, emptyList(), emptyList(), emptyList(),
            ),
            CompiledField(
                "id",
                SchemaHelpers.scalarField(IdType.type, "id", "name", "type"),
                null, emptyList(), emptyList(), emptyList(),
            ),
            CompiledField(
                "announcementUnreadCount",
                SchemaHelpers.scalarField(IntType.type, "announcementUnreadCount", "name", "type"),
                null, emptyList(), emptyList(), emptyList(),
            ),
            CompiledField(
                "expiresPointWithinDays",
                SchemaHelpers.scalarField(IntType.type, "expiresPointWithinDays", "name", "type"),
                null,
                emptyList(),
                SchemaHelpers.argumentList(ArgumentDefinitions.expiresPointWithinDaysArgument, Present(14), "arguments"),
                emptyList(),
            ),
            CompiledField(
                "approvedPoint",
                SchemaHelpers.scalarField(IntType.type, "approvedPoint", "name", "type"),
                null, emptyList(), emptyList(), emptyList(),
            ),
            CompiledField(
                "currentRankRule",
                SchemaHelpers.nullableField(NextRankRuleType.type, "currentRankRule", "name", "type"),
                null, emptyList(), emptyList(), rankRule,
            ),
            CompiledFragment(
                "ShopifyCustomerWithoutStorefrontAPI",
                SchemaHelpers.possibleTypes(
                    "ShopifyCustomerWithoutStorefrontAPI", "ShopifyCustomerWithoutStorefrontAPI",
                    "typeCondition", "possibleTypes",
                ),
                emptyList(),
                CustomerFragmentSelections.root,
            ),
            CompiledFragment(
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
            CompiledField(
                "id",
                SchemaHelpers.scalarField(IdType.type, "id", "name", "type"),
                null, emptyList(), emptyList(), emptyList(),
            ),
            CompiledField(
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
            CompiledField(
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
        // Fields of each my-page customer action: id, the Japanese and English titles, the action
        // and icon enums, and two URL fields. iconImageURL and url pass UrlType.type straight in,
        // unlike the other five, which go through scalarField or enumField.
        val customerAction = listOf(
            CompiledField(
                "id",
                SchemaHelpers.scalarField(IdType.type, "id", "name", "type"),
                null, emptyList(), emptyList(), emptyList(),
            ),
            CompiledField(
                "titleJapanese",
                SchemaHelpers.scalarField(StringType.type, "titleJapanese", "name", "type"),
                null, emptyList(), emptyList(), emptyList(),
            ),
            CompiledField(
                "titleEnglish",
                SchemaHelpers.scalarField(StringType.type, "titleEnglish", "name", "type"),
                null, emptyList(), emptyList(), emptyList(),
            ),
            CompiledField(
                "action",
                SchemaHelpers.enumField(ActionType.type, "action", "name", "type"),
                null, emptyList(), emptyList(), emptyList(),
            ),
            CompiledField(
                "icon",
                SchemaHelpers.enumField(IconType.type, "icon", "name", "type"),
                null, emptyList(), emptyList(), emptyList(),
            ),
            CompiledField("iconImageURL", UrlType.type, null, emptyList(), emptyList(), emptyList()),
            CompiledField("url", UrlType.type, null, emptyList(), emptyList(), emptyList()),
        )
        // Wraps the action fields in a nodes list field. This one list is used twice below, both
        // as the selections of myPageCustomerActions and inside its argument list.
        val nodes = listOf(
            CompiledField(
                "nodes",
                SchemaHelpers.listField(NodeType.type, "nodes", "name", "type"),
                null, emptyList(), emptyList(), customerAction,
            ),
        )
        // Fields of mobileApp. customerWithoutStorefrontAPI carries the alias customer, so its
        // data comes back under that key. myPageCustomerActions sends the fixed argument 6 wrapped
        // in Present through SchemaHelpers.argumentListWithSelections, which also receives the
        // nodes list.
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
            CompiledField("addon", AddonDefinitions.type, null, emptyList(), emptyList(), addon),
            CompiledField(
                "myPageCustomerActions",
                SchemaHelpers.nullableField(MyPageActionsType.type, "myPageCustomerActions", "name", "type"),
                null,
                emptyList(),
                SchemaHelpers.argumentListWithSelections(
                    MobileApp.myPageCustomerActionsArgument, Present(6), "arguments", nodes, "selections",
                ),
                nodes,
            ),
        )
        // Top-level list returned by run. __typename here lets the Application fragment's type
        // condition be checked against the response, and the fields of
        // ApplicationFragmentSelections.root are read alongside id and mobileApp.
        listOf<CompiledSelection>(
            CompiledField(
                "__typename",
                SchemaHelpers.scalarField(StringType.type, "__typename", "name", "type"),
                null, emptyList(), emptyList(), emptyList(),
            ),
            CompiledField(
                "id",
                SchemaHelpers.scalarField(IdType.type, "id", "name", "type"),
                null, emptyList(), emptyList(), emptyList(),
            ),
            CompiledField("mobileApp", MobileApp.type, null, emptyList(), emptyList(), mobileApp),
            CompiledFragment(
                "Application",
                SchemaHelpers.possibleTypes("Application", "Application", "typeCondition", "possibleTypes"),
                emptyList(),
                ApplicationFragmentSelections.root,
            ),
        )
    }
}
