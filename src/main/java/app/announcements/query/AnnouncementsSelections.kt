package app.announcements.query

import com.apollographql.apollo.api.Optional.Present as K_2
import app.selections.CompiledArgument as h_2
import app.selections.CompiledCondition as i_2
import app.selections.CompiledField as j_2
import app.selections.CompiledFragment as k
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
     * Child lists are built before the parents that embed them, because each parent takes the
     * finished list by value. The tree reads viewer, application, mobileApp, customer,
     * announcements, nodes.
     */
    val viewerSelections = run {
        // Despite its name, this list is the content selection used only by
        // ShopifyAnnouncementText: id, title, imageURL and message.
        val idSelections = listOf(
            j_2("id", SchemaHelpers.scalarField(IdType.type, "id", "name", "type"), null, emptyList(), emptyList(), emptyList()),
            j_2("title", SchemaHelpers.scalarField(StringType.type, "title", "name", "type"), null, emptyList(), emptyList(), emptyList()),
            j_2("imageURL", UrlType.type, null, emptyList(), emptyList(), emptyList()),
            j_2("message", SchemaHelpers.scalarField(StringType.type, "message", "name", "type"), null, emptyList(), emptyList(), emptyList()),
        )
        val textAnnouncementSelections = listOf(
            j_2("id", SchemaHelpers.scalarField(IdType.type, "id", "name", "type"), null, emptyList(), emptyList(), emptyList()),
            j_2("content", SchemaHelpers.nullableField(AnnouncementContent.type, "content", "name", "type"), null, emptyList(), emptyList(), idSelections),
            j_2("publishTime", SchemaHelpers.scalarField(DateField.type, "publishTime", "name", "type"), null, emptyList(), emptyList(), emptyList()),
        )
        // Only the id is requested for a winning result. Adding fields here changes what the
        // raffle win fragment returns.
        val winnerResultSelections = listOf(
            j_2("id", SchemaHelpers.scalarField(IdType.type, "id", "name", "type"), null, emptyList(), emptyList(), emptyList()),
        )
        // The four raffle variants (win, offline payment win, lose, wait) share one shape: content
        // with id, title and an applicant, plus publishTime. Only the result field under applicant
        // differs.
        val raffleWinAnnouncementSelections = listOf(
            j_2("id", SchemaHelpers.scalarField(IdType.type, "id", "name", "type"), null, emptyList(), emptyList(), emptyList()),
            j_2("content", SchemaHelpers.nullableField(RaffleWinContent.type, "content", "name", "type"), null, emptyList(), emptyList(), listOf(
                j_2("id", SchemaHelpers.scalarField(IdType.type, "id", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                j_2("title", SchemaHelpers.scalarField(StringType.type, "title", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                j_2("applicant", SchemaHelpers.nullableField(Applicant.type, "applicant", "name", "type"), null, emptyList(), emptyList(), listOf(
                    j_2("id", SchemaHelpers.scalarField(IdType.type, "id", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                    j_2("winnerResult", WinnerResult.type, null, emptyList(), emptyList(), winnerResultSelections),
                )),
            )),
            j_2("publishTime", SchemaHelpers.scalarField(DateField.type, "publishTime", "name", "type"), null, emptyList(), emptyList(), emptyList()),
        )
        // Only the id is requested for an offline payment result; the result sits under
        // offlinePaymentWinnerResult rather than winnerResult.
        val offlinePaymentWinnerResultSelections = listOf(
            j_2("id", SchemaHelpers.scalarField(IdType.type, "id", "name", "type"), null, emptyList(), emptyList(), emptyList()),
        )
        // Same shape as the raffle win variant. Here publishTime is built with notNull() rather than
        // scalarField, so edits to the other variants' publishTime do not carry over.
        val offlinePaymentWinAnnouncementSelections = listOf(
            j_2("id", SchemaHelpers.scalarField(IdType.type, "id", "name", "type"), null, emptyList(), emptyList(), emptyList()),
            j_2("content", SchemaHelpers.nullableField(OfflinePaymentWinContent.type, "content", "name", "type"), null, emptyList(), emptyList(), listOf(
                j_2("id", SchemaHelpers.scalarField(IdType.type, "id", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                j_2("title", SchemaHelpers.scalarField(StringType.type, "title", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                j_2("applicant", SchemaHelpers.nullableField(Applicant.type, "applicant", "name", "type"), null, emptyList(), emptyList(), listOf(
                    j_2("id", SchemaHelpers.scalarField(IdType.type, "id", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                    j_2("offlinePaymentWinnerResult", OfflinePaymentWinnerResult.type, null, emptyList(), emptyList(), offlinePaymentWinnerResultSelections),
                )),
            )),
            j_2("publishTime", DateField.type.notNull(), null, emptyList(), emptyList(), emptyList()),
        )
        // Only the id is requested for a losing result.
        val loserResultSelections = listOf(
            j_2("id", SchemaHelpers.scalarField(IdType.type, "id", "name", "type"), null, emptyList(), emptyList(), emptyList()),
        )
        val loseAnnouncementSelections = listOf(
            j_2("id", SchemaHelpers.scalarField(IdType.type, "id", "name", "type"), null, emptyList(), emptyList(), emptyList()),
            j_2("content", SchemaHelpers.nullableField(LoseContent.type, "content", "name", "type"), null, emptyList(), emptyList(), listOf(
                j_2("id", SchemaHelpers.scalarField(IdType.type, "id", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                j_2("title", SchemaHelpers.scalarField(StringType.type, "title", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                j_2("applicant", SchemaHelpers.nullableField(Applicant.type, "applicant", "name", "type"), null, emptyList(), emptyList(), listOf(
                    j_2("id", SchemaHelpers.scalarField(IdType.type, "id", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                    j_2("loserResult", LoserResult.type, null, emptyList(), emptyList(), loserResultSelections),
                )),
            )),
            j_2("publishTime", SchemaHelpers.scalarField(DateField.type, "publishTime", "name", "type"), null, emptyList(), emptyList(), emptyList()),
        )
        // Only the id is requested for a waiting result.
        val waitingResultSelections = listOf(
            j_2("id", SchemaHelpers.scalarField(IdType.type, "id", "name", "type"), null, emptyList(), emptyList(), emptyList()),
        )
        val waitAnnouncementSelections = listOf(
            j_2("id", SchemaHelpers.scalarField(IdType.type, "id", "name", "type"), null, emptyList(), emptyList(), emptyList()),
            j_2("content", SchemaHelpers.nullableField(WaitContent.type, "content", "name", "type"), null, emptyList(), emptyList(), listOf(
                j_2("id", SchemaHelpers.scalarField(IdType.type, "id", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                j_2("title", SchemaHelpers.scalarField(StringType.type, "title", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                j_2("applicant", SchemaHelpers.nullableField(Applicant.type, "applicant", "name", "type"), null, emptyList(), emptyList(), listOf(
                    j_2("id", SchemaHelpers.scalarField(IdType.type, "id", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                    j_2("waitingResult", WaitingResult.type, null, emptyList(), emptyList(), waitingResultSelections),
                )),
            )),
            j_2("publishTime", SchemaHelpers.scalarField(DateField.type, "publishTime", "name", "type"), null, emptyList(), emptyList(), emptyList()),
        )
        val progressPurchaseSelections = listOf(
            j_2("id", SchemaHelpers.scalarField(IdType.type, "id", "name", "type"), null, emptyList(), emptyList(), emptyList()),
            j_2("imageURL", UrlType.type, null, emptyList(), emptyList(), emptyList()),
            j_2("title", SchemaHelpers.scalarField(StringType.type, "title", "name", "type"), null, emptyList(), emptyList(), emptyList()),
            j_2("url", SchemaHelpers.scalarField(UrlType.type, "url", "name", "type"), null, emptyList(), emptyList(), emptyList()),
        )
        // For this variant, content is a ProgressPurchase rather than an announcement content
        // type. As in the offline payment variant, publishTime is built with notNull().
        val urlAnnouncementSelections = listOf(
            j_2("id", SchemaHelpers.scalarField(IdType.type, "id", "name", "type"), null, emptyList(), emptyList(), emptyList()),
            j_2("content", SchemaHelpers.nullableField(ProgressPurchase.type, "content", "name", "type"), null, emptyList(), emptyList(), progressPurchaseSelections),
            j_2("publishTime", DateField.type.notNull(), null, emptyList(), emptyList(), emptyList()),
        )
        // __typename comes before the fragments so each node can be matched to one of the six
        // variants below. A node whose type has no matching fragment still comes back, but with
        // only __typename. Adding an announcement type means adding both a fragment here and its
        // selection list above.
        val announcementSelections = listOf(
            j_2("__typename", SchemaHelpers.scalarField(StringType.type, "__typename", "name", "type"), null, emptyList(), emptyList(), emptyList()),
            k("ShopifyAnnouncementText", SchemaHelpers.singletonStringList("ShopifyAnnouncementText", "ShopifyAnnouncementText", "typeCondition", "possibleTypes"), emptyList(), textAnnouncementSelections),
            k("ShopifyAnnouncementRaffleWin", SchemaHelpers.singletonStringList("ShopifyAnnouncementRaffleWin", "ShopifyAnnouncementRaffleWin", "typeCondition", "possibleTypes"), emptyList(), raffleWinAnnouncementSelections),
            k("ShopifyAnnouncementRaffleOfflinePaymentWin", SchemaHelpers.singletonStringList("ShopifyAnnouncementRaffleOfflinePaymentWin", "ShopifyAnnouncementRaffleOfflinePaymentWin", "typeCondition", "possibleTypes"), emptyList(), offlinePaymentWinAnnouncementSelections),
            k("ShopifyAnnouncementRaffleLose", SchemaHelpers.singletonStringList("ShopifyAnnouncementRaffleLose", "ShopifyAnnouncementRaffleLose", "typeCondition", "possibleTypes"), emptyList(), loseAnnouncementSelections),
            k("ShopifyAnnouncementRaffleWait", SchemaHelpers.singletonStringList("ShopifyAnnouncementRaffleWait", "ShopifyAnnouncementRaffleWait", "typeCondition", "possibleTypes"), emptyList(), waitAnnouncementSelections),
            k("ShopifyAnnouncementURL", SchemaHelpers.singletonStringList("ShopifyAnnouncementURL", "ShopifyAnnouncementURL", "typeCondition", "possibleTypes"), emptyList(), urlAnnouncementSelections),
        )
        // endCursor together with hasNextPage is what a caller needs to ask for the following
        // page; startCursor is selected as well.
        val pageInfoSelections = listOf(
            j_2("startCursor", SchemaHelpers.scalarField(StringType.type, "startCursor", "name", "type"), null, emptyList(), emptyList(), emptyList()),
            j_2("endCursor", SchemaHelpers.scalarField(StringType.type, "endCursor", "name", "type"), null, emptyList(), emptyList(), emptyList()),
            j_2("hasNextPage", SchemaHelpers.scalarField(BooleanType.type, "hasNextPage", "name", "type"), null, emptyList(), emptyList(), emptyList()),
        )
        // Announcements are paged: nodes holds one page, and pageInfo says whether more remain.
        val connectionSelections = listOf(
            j_2("nodes", Announcement.type.notNull().list().notNull(), null, emptyList(), emptyList(), announcementSelections),
            j_2("pageInfo", SchemaHelpers.nullableField(PageInfo.type, "pageInfo", "name", "type"), null, emptyList(), emptyList(), pageInfoSelections),
        )
        // Newest first: the order argument is a fixed literal, DESC by PUBLISH_TIME, and cannot be
        // changed per request, while the page size is read from the "first" entry of the
        // definition variable. connectionSelections is passed both into the argument list and as
        // this field's sub-selection, so edits to it change both.
        val announcementsSelections = listOf(
            j_2("id", SchemaHelpers.scalarField(IdType.type, "id", "name", "type"), null, emptyList(), emptyList(), emptyList()),
            j_2("announcementUnreadCount", SchemaHelpers.scalarField(FloatType2.type, "announcementUnreadCount", "name", "type"), null, emptyList(), emptyList(), emptyList()),
            j_2("announcements", SchemaHelpers.nullableField(Announcements.type, "announcements", "name", "type"), null, emptyList(), SchemaHelpers.argumentList(arrayOf(
                h_2(ArgumentDefinitions.definitionArg, SchemaHelpers.variableRef(ArgumentDefinitions.definitionArg, "definition", "after")),
                h_2(ArgumentDefinitions.definitionFirstArg, K_2(JoinHelper.namedValue(ArgumentDefinitions.definitionFirstArg, "definition", "first"))),
                h_2(ArgumentDefinitions.definitionOrderArg, K_2(mapOf("direction" to "DESC", "field" to "PUBLISH_TIME"))),
            ), "arguments", connectionSelections, "selections"), connectionSelections),
        )
        // Unlike every other field in this tree, this one passes "customer" instead of null and a
        // non-empty getAnnouncementsFlag list. Keep both when editing, as the rest of the path
        // hangs off this field.
        val customerSelections = listOf(
            j_2("id", SchemaHelpers.scalarField(IdType.type, "id", "name", "type"), null, emptyList(), emptyList(), emptyList()),
            j_2("customerWithoutStorefrontAPI", ArgumentDefinitions.customerType, "customer", listOf(i_2("getAnnouncementsFlag")), emptyList(), announcementsSelections),
        )
        val mobileAppSelections = listOf(
            j_2("id", SchemaHelpers.scalarField(IdType.type, "id", "name", "type"), null, emptyList(), emptyList(), emptyList()),
            j_2("mobileApp", MobileApp.type, null, emptyList(), emptyList(), customerSelections),
        )
        val applicationSelections = listOf(
            j_2("id", SchemaHelpers.scalarField(IdType.type, "id", "name", "type"), null, emptyList(), emptyList(), emptyList()),
            j_2("application", SchemaHelpers.nullableField(Application2.type, "application", "name", "type"), null, emptyList(), emptyList(), mobileAppSelections),
        )
        // The query has a single root field, viewer; every other list above is reachable only
        // through it.
        listOf(
            j_2("viewer", SchemaHelpers.nullableField(Viewer.type, "viewer", "name", "type"), null, emptyList(), emptyList(), applicationSelections),
        )
    }
}
