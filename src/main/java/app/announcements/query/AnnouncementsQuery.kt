/*
 * Pages through the customer's announcements via Apollo. The caller supplies a cursor and page
 * size, serializeVariables writes all three variables, the server returns nodes plus pageInfo, and
 * AnnouncementsDataAdapter parses the reply with AnnouncementsCustomerAdapter for the customer.
 * Following the cursor convention of the document, the next page comes from passing pageInfo's
 * endCursor as after while hasNextPage is true.
 */
package app.announcements.query

import app.api.AnnouncementsCustomer
import app.api.AnnouncementsData
import app.graphql.adapters2.AnnouncementsCustomerAdapter
import app.graphql.adapters2.AnnouncementsDataAdapter
import app.schema.QueryRootFields
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

/**
 * The signed-in customer's announcements, newest first: [first] of them after the cursor [after]
 * (null for the first page), with the unread count. The customer is asked for only when
 * [getAnnouncementsFlag] is true. Its tree is AnnouncementsSelections.
 */
data class AnnouncementsQuery(
    val after: String?,
    val first: Int?,
    val getAnnouncementsFlag: Boolean,
) : Query<AnnouncementsData<AnnouncementsCustomer>> {
    /**
     * Six announcement types each have their own fragment; any other node type yields only
     * __typename. The sort order is fixed inside the text by orderBy, not set through a variable.
     */
    override fun document(): String = "query Announcements(\$after: String, \$first: Int, \$getAnnouncementsFlag: Boolean!) { viewer { id application { id mobileApp { id customer: customerWithoutStorefrontAPI @include(if: \$getAnnouncementsFlag) { id announcementUnreadCount announcements(after: \$after, first: \$first, orderBy: {direction: DESC, field: PUBLISH_TIME}) { nodes { __typename ... on ShopifyAnnouncementText { id content { id title imageURL message } publishTime } ... on ShopifyAnnouncementRaffleWin { id content { id title applicant { id winnerResult { id } } } publishTime } ... on ShopifyAnnouncementRaffleOfflinePaymentWin { id content { id title applicant { id offlinePaymentWinnerResult { id } } } publishTime } ... on ShopifyAnnouncementRaffleLose { id content { id title applicant { id loserResult { id } } } publishTime } ... on ShopifyAnnouncementRaffleWait { id content { id title applicant { id waitingResult { id } } } publishTime } ... on ShopifyAnnouncementURL { id content { id imageURL title url } publishTime } } pageInfo { startCursor endCursor hasNextPage } } } } } } }"

    override fun id(): String = "Announcements"

    override fun name(): String = "Announcements"

    /**
     * Null after and first are written as explicit JSON nulls; the Boolean! flag is always
     * written.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("after")
        NullableStringAdapter.toJson(writer, customScalarAdapters, after)
        writer.name("first")
        NullableIntAdapter.toJson(writer, customScalarAdapters, first)
        writer.name("getAnnouncementsFlag")
        BooleanAdapter.toJson(writer, customScalarAdapters, getAnnouncementsFlag)
    }

    /**
     * The adapter's type argument is the customer model, here AnnouncementsCustomer, matching the
     * Query's declared data type.
     */
    override fun adapter(): Adapter<AnnouncementsData<AnnouncementsCustomer>> = AnnouncementsDataAdapter(AnnouncementsCustomerAdapter).obj()

    /**
     * The compiled tree comes from AnnouncementsSelections, which must keep matching document()
     * field for field.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", QueryRootFields.type)
        .selections(AnnouncementsSelections.viewerSelections).build()
}
