/*
 * Converts the JSON of the announcement queries and the read-all mutation into the api model and
 * back, with one Apollo adapter per object. AnnouncementsDataAdapter opens viewer through
 * CustomerPathAdapter, which walks application and mobileApp down to a customer. That customer is
 * read by whatever adapter CustomerPathAdapter was given, such as AnnouncementsCustomerAdapter,
 * which reads a connection whose nodes go to ResultItemAdapter. ResultItemAdapter lets __typename
 * choose both the content adapter and the ResultItem subclass, so __typename has to come before
 * content in the response. Most readers collect fields into nullable locals until selectName runs
 * out, then call missingField for each required one, which fails the whole parse.
 */
package app.graphql.adapters2

import app.api.AnnouncementConnection
import app.api.Applicant
import app.api.AnnouncementsCustomer
import app.api.AnnouncementsData
import app.api.CustomerPath
import app.api.OrderModel
import app.api.OtherResultItem
import app.api.PageInfo
import app.api.RaffleDetails
import app.api.RaffleLink
import app.api.RaffleResultsModel
import app.api.ReadAllAnnouncements
import app.api.ResultItem
import app.api.ResultItemWithCount
import app.api.ResultItemWithDate
import app.api.ResultItemWithPayment
import app.api.ResultItemWithRule
import app.api.ResultItemWithStatus
import app.api.ResultItemWithUrl
import app.api.ResultsModel
import app.api.UpdateAllAnnouncementsToReadData
import app.api.WinnerApplicant
import app.ids.AnnouncementMasterId
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import kotlinx.datetime.Instant

/** The DateTime scalar: an ISO-8601 instant. */
object InstantAdapter : Adapter<Instant> {
    /**
     * Instant.parse expects an ISO-8601 instant with an offset or Z and throws on any other text.
     * toJson writes Instant.toString, which is ISO-8601 in UTC, so a value that was read and
     * written back parses again.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Instant =
        Instant.parse(StringAdapter.fromJson(reader, customScalarAdapters))

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Instant) {
        StringAdapter.toJson(writer, customScalarAdapters, value.toString())
    }
}

/** Reads and writes { viewer }, the data of the announcement queries, with [customer] for the customer. */
class AnnouncementsDataAdapter<C : Any>(private val customer: Adapter<C>) : Adapter<AnnouncementsData<C>> {
    val RESPONSE_NAMES = listOf("viewer")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AnnouncementsData<C> {
        var viewer: CustomerPath<C>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // A new CustomerPathAdapter is built around the given customer adapter on each
                // call. It keeps no state besides that adapter, and obj() opens and closes the
                // viewer object around it.
                0 -> viewer = CustomerPathAdapter(customer).obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // viewer is required: a response without it fails here rather than giving empty data.
        return AnnouncementsData(viewer ?: missingField(reader, "viewer"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AnnouncementsData<C>) {
        writer.name("viewer")
        CustomerPathAdapter(customer).obj().toJson(writer, customScalarAdapters, value.viewer)
    }
}

/**
 * Reads and writes viewer { id application { id mobileApp { id customer } } } as one CustomerPath;
 * mobileApp and customer may be null.
 */
class CustomerPathAdapter<C : Any>(private val customer: Adapter<C>) : Adapter<CustomerPath<C>> {
    /**
     * Flattens three nested objects into one CustomerPath: the viewer id, the application id, and
     * the mobileApp id with its customer. Each nested loop ends when selectName has no more of its
     * names, and each nested object is closed with endObject before the enclosing loop reads on.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CustomerPath<C> {
        var id: String? = null
        var applicationId: String? = null
        var mobileAppId: String? = null
        var customerValue: C? = null
        while (true) {
            when (reader.selectName(listOf("id", "application"))) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> {
                    reader.beginObject()
                    while (true) {
                        when (reader.selectName(listOf("id", "mobileApp"))) {
                            0 -> applicationId = StringAdapter.fromJson(reader, customScalarAdapters)
                            // A JSON null mobileApp is skipped, leaving mobileAppId and
                            // customerValue null. application itself has no such branch and is
                            // always read as an object.
                            1 -> if (reader.peek() == JsonReader.Token.NULL) reader.skipValue() else {
                                reader.beginObject()
                                while (true) {
                                    when (reader.selectName(listOf("id", "customer"))) {
                                        0 -> mobileAppId = StringAdapter.fromJson(reader, customScalarAdapters)
                                        // The customer adapter is wrapped by obj() and nullable(),
                                        // so a null customer becomes null, and an object is opened
                                        // and closed around the given adapter.
                                        1 -> customerValue = customer.obj().nullable().fromJson(reader, customScalarAdapters)
                                        else -> break
                                    }
                                }
                                reader.endObject()
                            }
                            else -> break
                        }
                    }
                    reader.endObject()
                }
                else -> break
            }
        }
        // Only the viewer id and the application id are required, and the application id's
        // missingField names "application". mobileAppId and customer may be null.
        return CustomerPath(
            id ?: missingField(reader, "id"),
            applicationId ?: missingField(reader, "application"),
            mobileAppId,
            customerValue,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CustomerPath<C>) {
        writer.name("id").value(value.id)
        writer.name("application").beginObject()
        writer.name("id").value(value.applicationId)
        writer.name("mobileApp")
        // mobileAppId alone decides the shape: when it is null, mobileApp is written as JSON null
        // and no customer is written, whatever value.customer holds.
        if (value.mobileAppId == null) writer.nullValue() else {
            writer.beginObject()
            writer.name("id").value(value.mobileAppId)
            writer.name("customer")
            customer.obj().nullable().toJson(writer, customScalarAdapters, value.customer)
            writer.endObject()
        }
        // This endObject closes application; the viewer object itself is closed by the obj()
        // wrapper that called toJson.
        writer.endObject()
    }
}

/** Reads and writes the customer of the Announcements query: id, announcementUnreadCount, announcements. */
object AnnouncementsCustomerAdapter : Adapter<AnnouncementsCustomer> {
    val RESPONSE_NAMES = listOf("id", "announcementUnreadCount", "announcements")

    /**
     * All three fields are required. announcements is read through AnnouncementConnectionAdapter,
     * so one page of nodes and its pageInfo arrive together with the unread count in one object.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AnnouncementsCustomer {
        var id: String? = null
        var announcementUnreadCount: Int? = null
        var announcements: AnnouncementConnection? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> announcementUnreadCount = IntAdapter.fromJson(reader, customScalarAdapters)
                2 -> announcements = AnnouncementConnectionAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return AnnouncementsCustomer(
            id ?: missingField(reader, "id"),
            announcementUnreadCount ?: missingField(reader, "announcementUnreadCount"),
            announcements ?: missingField(reader, "announcements"),
        )
    }

    /**
     * Writes the same three fields in reading order, with the connection again going through its
     * adapter wrapped in obj().
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AnnouncementsCustomer) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("announcementUnreadCount")
        IntAdapter.toJson(writer, customScalarAdapters, value.announcementUnreadCount)
        writer.name("announcements")
        AnnouncementConnectionAdapter.obj().toJson(writer, customScalarAdapters, value.announcements)
    }
}

/** Reads and writes one page of announcements: nodes and pageInfo, both required. */
object AnnouncementConnectionAdapter : Adapter<AnnouncementConnection> {
    val RESPONSE_NAMES = listOf("nodes", "pageInfo")

    /**
     * nodes is a required list: each element goes through ResultItemAdapter wrapped in obj(), and
     * an empty list is accepted as is.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AnnouncementConnection {
        var nodes: List<ResultItem>? = null
        var pageInfo: PageInfo? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> nodes = ResultItemAdapter.obj().list().fromJson(reader, customScalarAdapters)
                1 -> pageInfo = PageInfoAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return AnnouncementConnection(nodes ?: missingField(reader, "nodes"), pageInfo ?: missingField(reader, "pageInfo"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AnnouncementConnection) {
        writer.name("nodes")
        ResultItemAdapter.obj().list().toJson(writer, customScalarAdapters, value.nodes)
        writer.name("pageInfo")
        PageInfoAdapter.obj().toJson(writer, customScalarAdapters, value.pageInfo)
    }
}

/**
 * Reads and writes a connection's paging info. Both cursors may be JSON null and are kept as null,
 * while hasNextPage must be present or the parse fails.
 */
object PageInfoAdapter : Adapter<PageInfo> {
    val RESPONSE_NAMES = listOf("startCursor", "endCursor", "hasNextPage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageInfo {
        var startCursor: String? = null
        var endCursor: String? = null
        var hasNextPage: Boolean? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> startCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return PageInfo(startCursor, endCursor, hasNextPage ?: missingField(reader, "hasNextPage"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PageInfo) {
        writer.name("startCursor")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.startCursor)
        writer.name("endCursor")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
        writer.name("hasNextPage")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
    }
}

/**
 * Reads and writes one announcement node. __typename comes first and picks the kind, and with it
 * how content is read (a raffle kind reads its applicant's result under the kind's own name).
 */
object ResultItemAdapter : Adapter<ResultItem> {
    /**
     * content is read with the adapter for the typename seen so far, so __typename must come
     * before content in the response.
     */
    val RESPONSE_NAMES = listOf("__typename", "id", "content", "publishTime")

    /**
     * Maps a raffle typename to the applicant field that holds its result. For example,
     * ShopifyAnnouncementRaffleLose gives loserResult, while ShopifyAnnouncementRaffleWait and any
     * name not listed give waitingResult.
     */
    private fun resultName(typename: String) = when (typename) {
        "ShopifyAnnouncementRaffleWin" -> "winnerResult"
        "ShopifyAnnouncementRaffleOfflinePaymentWin" -> "offlinePaymentWinnerResult"
        "ShopifyAnnouncementRaffleLose" -> "loserResult"
        else -> "waitingResult"
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ResultItem {
        var typename: String? = null
        var id: String? = null
        var content: Any? = null
        var publishTime: Instant? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                // Text and URL kinds have their own content adapters; every other typename is read
                // as a raffle whose result field resultName picks. If content comes before
                // __typename, typename is still null and missingField fails the parse naming
                // __typename.
                2 -> content = when (typename) {
                    "ShopifyAnnouncementText" -> ResultsModelAdapter.obj().fromJson(reader, customScalarAdapters)
                    "ShopifyAnnouncementURL" -> OrderModelAdapter.obj().fromJson(reader, customScalarAdapters)
                    else -> RaffleResultsModelAdapter(resultName(typename ?: missingField(reader, "__typename"))).obj().fromJson(reader, customScalarAdapters)
                }
                3 -> publishTime = InstantAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // __typename is always required, and this check also lets the compiler treat typename as
        // non-null below.
        typename ?: missingField(reader, "__typename")
        // A typename outside KINDS gives an OtherResultItem holding only that name, without
        // requiring id, content or publishTime.
        if (typename !in KINDS) return OtherResultItem(typename)
        id ?: missingField(reader, "id")
        content ?: missingField(reader, "content")
        publishTime ?: missingField(reader, "publishTime")
        // Each cast matches what the adapter chosen for the same typename built. Win content
        // carries WinnerApplicant details, OfflinePaymentWin and Lose content carry RaffleDetails,
        // and Wait content carries Applicant.
        return when (typename) {
            "ShopifyAnnouncementText" -> ResultItemWithDate(id, content as ResultsModel, publishTime)
            "ShopifyAnnouncementURL" -> ResultItemWithUrl(id, content as OrderModel, publishTime)
            "ShopifyAnnouncementRaffleWin" -> ResultItemWithStatus(id, content as RaffleResultsModel<WinnerApplicant>, publishTime)
            "ShopifyAnnouncementRaffleOfflinePaymentWin" -> ResultItemWithPayment(id, content as RaffleResultsModel<RaffleDetails>, publishTime)
            "ShopifyAnnouncementRaffleLose" -> ResultItemWithRule(id, content as RaffleResultsModel<RaffleDetails>, publishTime)
            else -> ResultItemWithCount(id, content as RaffleResultsModel<Applicant>, publishTime)
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ResultItem) {
        // Each subclass is spread into a four-entry list of typename, id, content and publishTime
        // so that one path writes them all. ShopifyAnnouncementRaffleWait is the typename written
        // for ResultItemWithCount.
        val (typename, id, content, publishTime) = when (value) {
            is ResultItemWithDate -> listOf("ShopifyAnnouncementText", value.id, value.content, value.date)
            is ResultItemWithUrl -> listOf("ShopifyAnnouncementURL", value.id, value.content, value.date)
            is ResultItemWithStatus -> listOf("ShopifyAnnouncementRaffleWin", value.id, value.content, value.date)
            is ResultItemWithPayment -> listOf("ShopifyAnnouncementRaffleOfflinePaymentWin", value.id, value.content, value.date)
            is ResultItemWithRule -> listOf("ShopifyAnnouncementRaffleLose", value.id, value.content, value.date)
            is ResultItemWithCount -> listOf("ShopifyAnnouncementRaffleWait", value.id, value.content, value.date)
            is OtherResultItem -> listOf(value.__typename, null, null, null)
        }
        // The unchecked casts hold because each list above places a String typename first and,
        // apart from OtherResultItem, an Instant last.
        writer.name("__typename").value(typename as String)
        // An OtherResultItem has a null id, so only its __typename is written.
        if (id == null) return
        writer.name("id").value(id as String)
        writer.name("content")
        // The content adapter is chosen by content's class. Raffle content reuses resultName on
        // the typename, so it is written under the same result field it was read from.
        when (content) {
            is ResultsModel -> ResultsModelAdapter.obj().toJson(writer, customScalarAdapters, content)
            is OrderModel -> OrderModelAdapter.obj().toJson(writer, customScalarAdapters, content)
            else -> RaffleResultsModelAdapter(resultName(typename)).obj().toJson(writer, customScalarAdapters, content as RaffleResultsModel<*>)
        }
        writer.name("publishTime")
        InstantAdapter.toJson(writer, customScalarAdapters, publishTime as Instant)
    }

    /**
     * These are the typenames fromJson turns into a typed ResultItem; any other typename becomes
     * OtherResultItem.
     */
    private val KINDS = setOf(
        "ShopifyAnnouncementText", "ShopifyAnnouncementRaffleWin", "ShopifyAnnouncementRaffleOfflinePaymentWin",
        "ShopifyAnnouncementRaffleLose", "ShopifyAnnouncementRaffleWait", "ShopifyAnnouncementURL",
    )
}

/** A text announcement's content: id, title, imageURL (avatarUrl), message. */
object ResultsModelAdapter : Adapter<ResultsModel> {
    val RESPONSE_NAMES = listOf("id", "title", "imageURL", "message")

    /**
     * id, title and message are required, while imageURL may be absent or JSON null and is stored
     * as avatarUrl.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ResultsModel {
        var id: String? = null
        var title: String? = null
        var imageURL: String? = null
        var message: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> imageURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return ResultsModel(id ?: missingField(reader, "id"), title ?: missingField(reader, "title"), imageURL, message ?: missingField(reader, "message"))
    }

    /**
     * imageURL goes through NullableStringAdapter, so a null avatarUrl is written as JSON null;
     * the other fields are written as plain strings.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ResultsModel) {
        writer.name("id").value(value.id)
        writer.name("title").value(value.title)
        writer.name("imageURL")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.avatarUrl)
        writer.name("message").value(value.message)
    }
}

/** A URL announcement's content: id, imageURL (avatarUrl), title, url. */
object OrderModelAdapter : Adapter<OrderModel> {
    val RESPONSE_NAMES = listOf("id", "imageURL", "title", "url")

    /**
     * Follows the same pattern as the text content, with url required in place of message.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OrderModel {
        var id: String? = null
        var imageURL: String? = null
        var title: String? = null
        var url: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> imageURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return OrderModel(id ?: missingField(reader, "id"), imageURL, title ?: missingField(reader, "title"), url ?: missingField(reader, "url"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OrderModel) {
        writer.name("id").value(value.id)
        writer.name("imageURL")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.avatarUrl)
        writer.name("title").value(value.title)
        writer.name("url").value(value.url)
    }
}

/** A raffle announcement's content: id, title, applicant { id <resultName> { id } }; the result may be null. */
class RaffleResultsModelAdapter(private val resultName: String) : Adapter<RaffleResultsModel<*>> {
    /**
     * A separate instance exists per result field name, because the applicant's result sits under
     * a different name for each raffle kind. The result object holds only an id, which becomes
     * RaffleLink, and a JSON null result gives a null link.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RaffleResultsModel<*> {
        var id: String? = null
        var title: String? = null
        var details: Any? = null
        while (true) {
            when (reader.selectName(listOf("id", "title", "applicant"))) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> {
                    var applicantId: String? = null
                    var link: RaffleLink? = null
                    reader.beginObject()
                    while (true) {
                        when (reader.selectName(listOf("id", resultName))) {
                            0 -> applicantId = StringAdapter.fromJson(reader, customScalarAdapters)
                            // nextNull consumes the JSON null, so the link is null and the reader
                            // moves past the value.
                            1 -> link = if (reader.peek() == JsonReader.Token.NULL) reader.nextNull() else {
                                reader.beginObject()
                                var resultId: String? = null
                                // The loop stops once selectName finds no further id, which is
                                // also when the result object has no more names. The result's id
                                // is required.
                                while (reader.selectName(listOf("id")) == 0) resultId = StringAdapter.fromJson(reader, customScalarAdapters)
                                reader.endObject()
                                RaffleLink(resultId ?: missingField(reader, "id"))
                            }
                            else -> break
                        }
                    }
                    reader.endObject()
                    // The applicant id is checked right after the applicant object closes, so the
                    // smart cast to String holds for the details below.
                    applicantId ?: missingField(reader, "id")
                    // resultName picks the details class. winnerResult and waitingResult wrap the
                    // id as AnnouncementMasterId, while offlinePaymentWinnerResult, loserResult
                    // and any other name keep it as a plain String in RaffleDetails.
                    details = when (resultName) {
                        "winnerResult" -> WinnerApplicant(AnnouncementMasterId(applicantId), link)
                        "waitingResult" -> Applicant(AnnouncementMasterId(applicantId), link)
                        else -> RaffleDetails(applicantId, link)
                    }
                }
                else -> break
            }
        }
        // applicant is required through details, which is set only once the applicant object has
        // been read.
        return RaffleResultsModel(id ?: missingField(reader, "id"), title ?: missingField(reader, "title"), details ?: missingField(reader, "applicant"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RaffleResultsModel<*>) {
        writer.name("id").value(value.id)
        writer.name("title").value(value.title)
        writer.name("applicant").beginObject()
        // Pulls the applicant id and link out of whichever details class the content holds; each
        // class names its link differently (winnerResult, waitingResult, link).
        val (applicantId, link) = when (val details = value.details) {
            is WinnerApplicant -> details.id.value to details.winnerResult
            is Applicant -> details.id.value to details.waitingResult
            else -> (details as RaffleDetails).id to details.link
        }
        writer.name("id").value(applicantId)
        writer.name(resultName)
        // The link's url value is written as the result's id, the inverse of fromJson, which
        // builds RaffleLink from that id. A null link is written as JSON null.
        if (link == null) writer.nullValue() else writer.beginObject().name("id").value(link.url).endObject()
        writer.endObject()
    }
}

/** The data of UpdateAllAnnouncementsToRead: updateAllShopifyAnnouncementsToAlreadyRead { announcementUnreadCount }. */
object UpdateAllAnnouncementsToReadDataAdapter : Adapter<UpdateAllAnnouncementsToReadData> {
    /**
     * Unwraps the mutation's single payload field into ReadAllAnnouncements. The payload and its
     * announcementUnreadCount are both required, and the inner object is opened and closed here
     * rather than through an obj() adapter.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateAllAnnouncementsToReadData {
        var payload: ReadAllAnnouncements? = null
        while (true) {
            when (reader.selectName(listOf("updateAllShopifyAnnouncementsToAlreadyRead"))) {
                0 -> {
                    var count: Int? = null
                    reader.beginObject()
                    while (reader.selectName(listOf("announcementUnreadCount")) == 0) count = IntAdapter.fromJson(reader, customScalarAdapters)
                    reader.endObject()
                    payload = ReadAllAnnouncements(count ?: missingField(reader, "announcementUnreadCount"))
                }
                else -> break
            }
        }
        return UpdateAllAnnouncementsToReadData(payload ?: missingField(reader, "updateAllShopifyAnnouncementsToAlreadyRead"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateAllAnnouncementsToReadData) {
        writer.name("updateAllShopifyAnnouncementsToAlreadyRead").beginObject()
        // Writes only the unread count, the one field fromJson reads back.
        writer.name("announcementUnreadCount").value(value.updateAllShopifyAnnouncementsToAlreadyRead.announcementUnreadCount)
        writer.endObject()
    }
}
