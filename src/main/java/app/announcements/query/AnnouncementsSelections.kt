/*
 * Describes, as one tree of compiled fields and fragments, which data the announcements feed query
 * reads. The single run block builds the tree bottom-up: leaf lists are declared first, each
 * parent list embeds the lists above it, and the block's last expression becomes viewerSelections.
 * The path runs from viewer through application, mobileApp and a conditional customer field to the
 * paged announcements connection. It ends in six type-conditioned fragments that pick fields for
 * each concrete announcement type. Nothing here sends a request; the tree is only data, built when
 * the object is initialized.
 */
package app.announcements.query

import com.apollographql.apollo.api.Optional.Present
import app.selections.CompiledArgument
import app.selections.CompiledCondition
import app.selections.CompiledField
import app.selections.CompiledFragment
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import app.schema.types.Announcement
import app.schema.types.Announcements
import app.schema.types.ArgumentDefinitions
import schema.Application2
import app.schema.types.AnnouncementContent
import app.schema.types.Applicant
import app.type.BooleanType
import app.schema.types.DateField
import scalars.FloatType2
import app.type.IdType
import app.schema.types.LoserResult
import app.schema.types.LoseContent
import schema.MobileApp
import app.schema.types.OfflinePaymentWinnerResult
import app.schema.types.OfflinePaymentWinContent
import app.schema.types.PageInfo
import app.schema.types.ProgressPurchase
import app.schema.types.RaffleWinContent
import app.type.StringType
import app.schema.UrlType
import schema.Viewer
import app.schema.types.WaitContent
import app.schema.types.WaitingResult
import app.schema.types.WinnerResult
import app.selections.SchemaHelpers

// Compiled GraphQL selection tree for the viewer's announcements feed.
object AnnouncementsSelections {
    /**
     * These are local vals inside run, so each list must be declared before any list that embeds
     * it. Moving a parent above its child stops compilation. Only the final listOf leaves the
     * block, so the intermediate lists cannot be reached from outside.
     */
    val viewerSelections = run {
        // Despite its name, this list is the content selection of the text announcement variant
        // below: id, title, imageURL and message. imageURL takes UrlType.type directly instead of
        // going through SchemaHelpers.scalarField, as it also does in the ProgressPurchase list.
        val idSelections = listOf(
            CompiledField("id", SchemaHelpers.scalarField(IdType.type, "id", "name", "type"), null, emptyList(), emptyList(), emptyList()),
            CompiledField("title", SchemaHelpers.scalarField(StringType.type, "title", "name", "type"), null, emptyList(), emptyList(), emptyList()),
            CompiledField("imageURL", UrlType.type, null, emptyList(), emptyList(), emptyList()),
            CompiledField("message", SchemaHelpers.scalarField(StringType.type, "message", "name", "type"), null, emptyList(), emptyList(), emptyList()),
        )
        // Used by the ShopifyAnnouncementText fragment. Unlike the raffle variants, its content
        // has no applicant branch, so the tree ends one level below content.
        val textAnnouncementSelections = listOf(
            CompiledField("id", SchemaHelpers.scalarField(IdType.type, "id", "name", "type"), null, emptyList(), emptyList(), emptyList()),
            CompiledField("content", SchemaHelpers.nullableField(AnnouncementContent.type, "content", "name", "type"), null, emptyList(), emptyList(), idSelections),
            CompiledField("publishTime", SchemaHelpers.scalarField(DateField.type, "publishTime", "name", "type"), null, emptyList(), emptyList(), emptyList()),
        )
        // Leaf list used as the children of winnerResult. It asks only for id, and the offline
        // payment, loser and waiting result lists repeat this one-field shape.
        val winnerResultSelections = listOf(
            CompiledField("id", SchemaHelpers.scalarField(IdType.type, "id", "name", "type"), null, emptyList(), emptyList(), emptyList()),
        )
        // Raffle win nodes read content, then its applicant, then the applicant's winnerResult,
        // down to that result's id. winnerResult is given its schema type directly rather than
        // through nullableField, as are the other three result fields.
        val raffleWinAnnouncementSelections = listOf(
            CompiledField("id", SchemaHelpers.scalarField(IdType.type, "id", "name", "type"), null, emptyList(), emptyList(), emptyList()),
            CompiledField("content", SchemaHelpers.nullableField(RaffleWinContent.type, "content", "name", "type"), null, emptyList(), emptyList(), listOf(
                CompiledField("id", SchemaHelpers.scalarField(IdType.type, "id", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                CompiledField("title", SchemaHelpers.scalarField(StringType.type, "title", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                CompiledField("applicant", SchemaHelpers.nullableField(Applicant.type, "applicant", "name", "type"), null, emptyList(), emptyList(), listOf(
                    CompiledField("id", SchemaHelpers.scalarField(IdType.type, "id", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                    CompiledField("winnerResult", WinnerResult.type, null, emptyList(), emptyList(), winnerResultSelections),
                )),
            )),
            CompiledField("publishTime", SchemaHelpers.scalarField(DateField.type, "publishTime", "name", "type"), null, emptyList(), emptyList(), emptyList()),
        )
        // Children of offlinePaymentWinnerResult; only id is requested.
        val offlinePaymentWinnerResultSelections = listOf(
            CompiledField("id", SchemaHelpers.scalarField(IdType.type, "id", "name", "type"), null, emptyList(), emptyList(), emptyList()),
        )
        // Same shape as the raffle win variant. Here publishTime is built with notNull() rather than
        // scalarField, so edits to the other variants' publishTime do not carry over.
        val offlinePaymentWinAnnouncementSelections = listOf(
            CompiledField("id", SchemaHelpers.scalarField(IdType.type, "id", "name", "type"), null, emptyList(), emptyList(), emptyList()),
            CompiledField("content", SchemaHelpers.nullableField(OfflinePaymentWinContent.type, "content", "name", "type"), null, emptyList(), emptyList(), listOf(
                CompiledField("id", SchemaHelpers.scalarField(IdType.type, "id", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                CompiledField("title", SchemaHelpers.scalarField(StringType.type, "title", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                CompiledField("applicant", SchemaHelpers.nullableField(Applicant.type, "applicant", "name", "type"), null, emptyList(), emptyList(), listOf(
                    CompiledField("id", SchemaHelpers.scalarField(IdType.type, "id", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                    CompiledField("offlinePaymentWinnerResult", OfflinePaymentWinnerResult.type, null, emptyList(), emptyList(), offlinePaymentWinnerResultSelections),
                )),
            )),
            CompiledField("publishTime", DateField.type.notNull(), null, emptyList(), emptyList(), emptyList()),
        )
        // Children of loserResult in the lose variant; only id is requested.
        val loserResultSelections = listOf(
            CompiledField("id", SchemaHelpers.scalarField(IdType.type, "id", "name", "type"), null, emptyList(), emptyList(), emptyList()),
        )
        // Matches the raffle win shape field for field, except that the applicant's result field
        // is loserResult. For example, a node whose __typename is ShopifyAnnouncementRaffleLose
        // yields id, content with id, title and applicant (id and loserResult.id), and publishTime
        // built through scalarField.
        val loseAnnouncementSelections = listOf(
            CompiledField("id", SchemaHelpers.scalarField(IdType.type, "id", "name", "type"), null, emptyList(), emptyList(), emptyList()),
            CompiledField("content", SchemaHelpers.nullableField(LoseContent.type, "content", "name", "type"), null, emptyList(), emptyList(), listOf(
                CompiledField("id", SchemaHelpers.scalarField(IdType.type, "id", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                CompiledField("title", SchemaHelpers.scalarField(StringType.type, "title", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                CompiledField("applicant", SchemaHelpers.nullableField(Applicant.type, "applicant", "name", "type"), null, emptyList(), emptyList(), listOf(
                    CompiledField("id", SchemaHelpers.scalarField(IdType.type, "id", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                    CompiledField("loserResult", LoserResult.type, null, emptyList(), emptyList(), loserResultSelections),
                )),
            )),
            CompiledField("publishTime", SchemaHelpers.scalarField(DateField.type, "publishTime", "name", "type"), null, emptyList(), emptyList(), emptyList()),
        )
        // Children of waitingResult; only id is requested.
        val waitingResultSelections = listOf(
            CompiledField("id", SchemaHelpers.scalarField(IdType.type, "id", "name", "type"), null, emptyList(), emptyList(), emptyList()),
        )
        // Same content, applicant and result nesting as the win and lose variants. Here
        // waitingResult is the applicant's result field, and publishTime goes through scalarField.
        val waitAnnouncementSelections = listOf(
            CompiledField("id", SchemaHelpers.scalarField(IdType.type, "id", "name", "type"), null, emptyList(), emptyList(), emptyList()),
            CompiledField("content", SchemaHelpers.nullableField(WaitContent.type, "content", "name", "type"), null, emptyList(), emptyList(), listOf(
                CompiledField("id", SchemaHelpers.scalarField(IdType.type, "id", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                CompiledField("title", SchemaHelpers.scalarField(StringType.type, "title", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                CompiledField("applicant", SchemaHelpers.nullableField(Applicant.type, "applicant", "name", "type"), null, emptyList(), emptyList(), listOf(
                    CompiledField("id", SchemaHelpers.scalarField(IdType.type, "id", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                    CompiledField("waitingResult", WaitingResult.type, null, emptyList(), emptyList(), waitingResultSelections),
                )),
            )),
            CompiledField("publishTime", SchemaHelpers.scalarField(DateField.type, "publishTime", "name", "type"), null, emptyList(), emptyList(), emptyList()),
        )
        // Content of URL announcements: besides id and title it reads two URL-typed fields.
        // imageURL takes UrlType.type as is, while url is wrapped by SchemaHelpers.scalarField
        // like the other scalars.
        val progressPurchaseSelections = listOf(
            CompiledField("id", SchemaHelpers.scalarField(IdType.type, "id", "name", "type"), null, emptyList(), emptyList(), emptyList()),
            CompiledField("imageURL", UrlType.type, null, emptyList(), emptyList(), emptyList()),
            CompiledField("title", SchemaHelpers.scalarField(StringType.type, "title", "name", "type"), null, emptyList(), emptyList(), emptyList()),
            CompiledField("url", SchemaHelpers.scalarField(UrlType.type, "url", "name", "type"), null, emptyList(), emptyList(), emptyList()),
        )
        // For this variant, content is a ProgressPurchase rather than an announcement content
        // type. As in the offline payment variant, publishTime is built with notNull().
        val urlAnnouncementSelections = listOf(
            CompiledField("id", SchemaHelpers.scalarField(IdType.type, "id", "name", "type"), null, emptyList(), emptyList(), emptyList()),
            CompiledField("content", SchemaHelpers.nullableField(ProgressPurchase.type, "content", "name", "type"), null, emptyList(), emptyList(), progressPurchaseSelections),
            CompiledField("publishTime", DateField.type.notNull(), null, emptyList(), emptyList(), emptyList()),
        )
        // Applied to every node of the connection. __typename is read for every node. Under
        // GraphQL rules, a fragment's fields are returned only when the node's concrete type
        // satisfies that fragment's type condition. A new announcement type therefore needs its
        // own selection list above and a fragment entry here. Otherwise a node of that type
        // matches no fragment and returns only __typename.
        val announcementSelections = listOf(
            CompiledField("__typename", SchemaHelpers.scalarField(StringType.type, "__typename", "name", "type"), null, emptyList(), emptyList(), emptyList()),
            CompiledFragment("ShopifyAnnouncementText", SchemaHelpers.singletonStringList("ShopifyAnnouncementText", "ShopifyAnnouncementText", "typeCondition", "possibleTypes"), emptyList(), textAnnouncementSelections),
            CompiledFragment("ShopifyAnnouncementRaffleWin", SchemaHelpers.singletonStringList("ShopifyAnnouncementRaffleWin", "ShopifyAnnouncementRaffleWin", "typeCondition", "possibleTypes"), emptyList(), raffleWinAnnouncementSelections),
            CompiledFragment("ShopifyAnnouncementRaffleOfflinePaymentWin", SchemaHelpers.singletonStringList("ShopifyAnnouncementRaffleOfflinePaymentWin", "ShopifyAnnouncementRaffleOfflinePaymentWin", "typeCondition", "possibleTypes"), emptyList(), offlinePaymentWinAnnouncementSelections),
            CompiledFragment("ShopifyAnnouncementRaffleLose", SchemaHelpers.singletonStringList("ShopifyAnnouncementRaffleLose", "ShopifyAnnouncementRaffleLose", "typeCondition", "possibleTypes"), emptyList(), loseAnnouncementSelections),
            CompiledFragment("ShopifyAnnouncementRaffleWait", SchemaHelpers.singletonStringList("ShopifyAnnouncementRaffleWait", "ShopifyAnnouncementRaffleWait", "typeCondition", "possibleTypes"), emptyList(), waitAnnouncementSelections),
            CompiledFragment("ShopifyAnnouncementURL", SchemaHelpers.singletonStringList("ShopifyAnnouncementURL", "ShopifyAnnouncementURL", "typeCondition", "possibleTypes"), emptyList(), urlAnnouncementSelections),
        )
        // The connection's pageInfo fields: startCursor, endCursor and hasNextPage. All three are
        // wrapped by scalarField.
        val pageInfoSelections = listOf(
            CompiledField("startCursor", SchemaHelpers.scalarField(StringType.type, "startCursor", "name", "type"), null, emptyList(), emptyList(), emptyList()),
            CompiledField("endCursor", SchemaHelpers.scalarField(StringType.type, "endCursor", "name", "type"), null, emptyList(), emptyList(), emptyList()),
            CompiledField("hasNextPage", SchemaHelpers.scalarField(BooleanType.type, "hasNextPage", "name", "type"), null, emptyList(), emptyList(), emptyList()),
        )
        // Apollo's list and notNull extensions type nodes as a non-null list of non-null
        // Announcement, so neither the list nor any element is allowed to be null. pageInfo, by
        // contrast, goes through nullableField.
        val connectionSelections = listOf(
            CompiledField("nodes", Announcement.type.notNull().list().notNull(), null, emptyList(), emptyList(), announcementSelections),
            CompiledField("pageInfo", SchemaHelpers.nullableField(PageInfo.type, "pageInfo", "name", "type"), null, emptyList(), emptyList(), pageInfoSelections),
        )
        // Fields read on the customer: id, announcementUnreadCount typed with FloatType2, and the
        // announcements connection. The connection's argument list has three entries. The ordering
        // entry is a literal map of direction DESC and field PUBLISH_TIME wrapped in Present, so
        // newest-first order by publish time is fixed in the tree and is not supplied at run time.
        // The other two entries are built by helpers from the names after and first.
        // connectionSelections is passed both inside SchemaHelpers.argumentList and as the field's
        // own selection list.
        val announcementsSelections = listOf(
            CompiledField("id", SchemaHelpers.scalarField(IdType.type, "id", "name", "type"), null, emptyList(), emptyList(), emptyList()),
            CompiledField("announcementUnreadCount", SchemaHelpers.scalarField(FloatType2.type, "announcementUnreadCount", "name", "type"), null, emptyList(), emptyList(), emptyList()),
            CompiledField("announcements", SchemaHelpers.nullableField(Announcements.type, "announcements", "name", "type"), null, emptyList(), SchemaHelpers.argumentList(arrayOf(
                CompiledArgument(ArgumentDefinitions.definitionArg, SchemaHelpers.variableRef(ArgumentDefinitions.definitionArg, "definition", "after")),
                CompiledArgument(ArgumentDefinitions.definitionFirstArg, Present(JoinHelper.namedValue(ArgumentDefinitions.definitionFirstArg, "definition", "first"))),
                CompiledArgument(ArgumentDefinitions.definitionOrderArg, Present(mapOf("direction" to "DESC", "field" to "PUBLISH_TIME"))),
            ), "arguments", connectionSelections, "selections"), connectionSelections),
        )
        // customerWithoutStorefrontAPI is the only field in the tree with a non-null third
        // argument, "customer", and a non-empty condition list,
        // CompiledCondition("getAnnouncementsFlag"). Every other field passes null and an empty
        // condition list.
        val customerSelections = listOf(
            CompiledField("id", SchemaHelpers.scalarField(IdType.type, "id", "name", "type"), null, emptyList(), emptyList(), emptyList()),
            CompiledField("customerWithoutStorefrontAPI", ArgumentDefinitions.customerType, "customer", listOf(CompiledCondition("getAnnouncementsFlag")), emptyList(), announcementsSelections),
        )
        // mobileApp takes MobileApp.type directly and has the customer selections as its children.
        val mobileAppSelections = listOf(
            CompiledField("id", SchemaHelpers.scalarField(IdType.type, "id", "name", "type"), null, emptyList(), emptyList(), emptyList()),
            CompiledField("mobileApp", MobileApp.type, null, emptyList(), emptyList(), customerSelections),
        )
        // application sits between viewer and mobileApp. Each level of this chain, like the levels
        // below it, also reads its own id.
        val applicationSelections = listOf(
            CompiledField("id", SchemaHelpers.scalarField(IdType.type, "id", "name", "type"), null, emptyList(), emptyList(), emptyList()),
            CompiledField("application", SchemaHelpers.nullableField(Application2.type, "application", "name", "type"), null, emptyList(), emptyList(), mobileAppSelections),
        )
        // This is the value of the block and so all of viewerSelections: a single viewer field,
        // made nullable through SchemaHelpers.nullableField. It is the root of every path above.
        listOf(
            CompiledField("viewer", SchemaHelpers.nullableField(Viewer.type, "viewer", "name", "type"), null, emptyList(), emptyList(), applicationSelections),
        )
    }
}
