/*
 * Describes the query without variables for the signed-in customer's point ledger and pending
 * points, with its own hand-written response reader. Apollo wraps DataAdapter with obj(), so
 * fromJson starts inside the data object and descends through viewer, application, mobileApp and
 * customer. Each node becomes a PointLogDetails or, for pending nodes, a PendingLog. toJson writes
 * the same shape with only the fields fromJson reads. rootField() lists that path in compiled
 * form, with the alias customer, so the cache and the reader use one key.
 */
package app.api

import app.selections.CompiledField
import app.selections.PendingPointLogsFragment
import app.selections.PointLogsFragment
import app.type.IdType
import app.schema.QueryRootFields
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.DoubleAdapter
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.obj
import schema.Application2
import schema.MobileApp
import schema.Viewer
import types.CustomerType
import kotlin.time.Instant

/**
 * The signed-in customer's point history: the ledger (pointLogs) and the pending order points, 200
 * of each, newest first (PointLogsFragment, PendingPointLogsFragment). A guest has no customer.
 */
class PointLogQuery : Query<PointLogQuery.Data> {
    /**
     * Both connections ask for 200 nodes sorted by creation time, newest first, so entries beyond
     * 200 are not fetched. Nodes of other types bring only __typename and id.
     */
    override fun document(): String = "query PointLog { viewer { id application { id mobileApp { id customer: customerWithoutStorefrontAPI { id pointLogs(first: 200, orderBy: {field: CREATED_AT, direction: DESC}) { nodes { __typename id ... on ShopifyVIPAppPointLog { id title point createdAt displayExpiredAt isExpired } } } pendingPointLogs(first: 200, orderBy: {field: CREATED_AT, direction: DESC}) { nodes { __typename id ... on ShopifyVIPAppPointAddOrderPendingLog { id title point createdAt } } } } } } } }"

    /**
     * The operation name doubles as the id, so the id is PointLog.
     */
    override fun id(): String = name()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        // no variables
    }

    override fun adapter(): Adapter<Data> = DataAdapter.obj()

    /** viewer { id application { id mobileApp { id customer { ..the two fragments' fields } } } } */
    override fun rootField(): CompiledField = CompiledField(
        "data", QueryRootFields.type, null, emptyList(), emptyList(),
        listOf(
            CompiledField("viewer", Viewer.type.notNull(), null, emptyList(), emptyList(), listOf(
                CompiledField("id", IdType.type.notNull(), null, emptyList(), emptyList(), emptyList()),
                CompiledField("application", Application2.type.notNull(), null, emptyList(), emptyList(), listOf(
                    CompiledField("id", IdType.type.notNull(), null, emptyList(), emptyList(), emptyList()),
                    CompiledField("mobileApp", MobileApp.type, null, emptyList(), emptyList(), listOf(
                        CompiledField("id", IdType.type.notNull(), null, emptyList(), emptyList(), emptyList()),
                        CompiledField("customerWithoutStorefrontAPI", CustomerType.type, "customer", emptyList(), emptyList(),
                            PointLogsFragment.pointLogsFields + PendingPointLogsFragment.pendingPointLogsFields),
                    )),
                )),
            )),
        ),
    )

    override fun name(): String = "PointLog"

    /**
     * Stateless, so equality goes by class and hashCode is the class's hash.
     */
    override fun equals(other: Any?): Boolean = other != null && other.javaClass == PointLogQuery::class.java

    override fun hashCode(): Int = PointLogQuery::class.hashCode()

    /** The customer's logs, newest first as the backend orders them; null for a guest. */
    data class Data(val pointLogs: List<PointLogDetails>?, val pendingPointLogs: List<PendingLog>?) : Query.Data

    /** Walks viewer { application { mobileApp { customer } } } down to the two connections. */
    object DataAdapter : Adapter<Data> {
        /**
         * Both locals stay null unless a customer object is present. A null or absent viewer,
         * application, mobileApp or customer leaves both null, which is how a guest comes back.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
            var pointLogs: List<PointLogDetails>? = null
            var pendingPointLogs: List<PendingLog>? = null
            // Walks the current object's keys, descends into the one called name when it is not
            // null, and runs body inside it; every other key is skipped. It keeps looping after
            // the match, so trailing keys are consumed and the reader ends at the object's close.
            fun enter(name: String, body: () -> Unit) {
                while (reader.hasNext()) {
                    if (reader.nextName() != name || reader.peek() == JsonReader.Token.NULL) { reader.skipValue(); continue }
                    reader.beginObject()
                    body()
                    reader.endObject()
                }
            }
            // Inside customer, any key other than the two connections is skipped, so id is read
            // and dropped.
            enter("viewer") { enter("application") { enter("mobileApp") { enter("customer") {
                while (reader.hasNext()) {
                    when (reader.nextName()) {
                        "pointLogs" -> pointLogs = nodes(reader) { log(reader, customScalarAdapters) }.filterNotNull()
                        "pendingPointLogs" -> pendingPointLogs = nodes(reader) {
                            // A pending node reuses log(). Its expiry fields are absent, so only
                            // title, date and amount carry into the PendingLog.
                            log(reader, customScalarAdapters)?.let { PendingLog(it.title, it.date, it.amount) }
                        }.filterNotNull()
                        else -> reader.skipValue()
                    }
                }
            } } } }
            return Data(pointLogs, pendingPointLogs)
        }

        /**
         * The writer is already inside the data object from obj(). customer is written as null
         * when pointLogs is null, so a guest round-trips to null. Otherwise a null
         * pendingPointLogs is written as an empty nodes array and reads back as an empty list.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
            writer.name("viewer").beginObject().name("application").beginObject().name("mobileApp").beginObject().name("customer")
            if (value.pointLogs == null) {
                writer.nullValue()
            } else {
                writer.beginObject().name("pointLogs").beginObject().name("nodes").beginArray()
                value.pointLogs.forEach { log ->
                    writer.beginObject().name("title").value(log.title).name("point").value(log.amount).name("createdAt").value(log.date.toString())
                        .name("displayExpiredAt").apply { if (log.expiresAt == null) nullValue() else value(log.expiresAt.toString()) }
                        .name("isExpired").value(log.expired).endObject()
                }
                writer.endArray().endObject().name("pendingPointLogs").beginObject().name("nodes").beginArray()
                value.pendingPointLogs.orEmpty().forEach { log ->
                    writer.beginObject().name("title").value(log.title).name("point").value(log.amount).name("createdAt").value(log.date.toString()).endObject()
                }
                writer.endArray().endObject().endObject()
            }
            // Closes mobileApp, application and viewer; customer was closed above or was written
            // as a null value.
            writer.endObject().endObject().endObject()
        }

        /** The nodes of a connection `{ nodes [..] }`, each read by [node]. */
        private fun <T> nodes(reader: JsonReader, node: () -> T): List<T> {
            // Reads a connection object, collecting node() for each element of nodes and skipping
            // other keys; with no nodes key the list is empty. Each element's braces are opened
            // and closed here, so node() reads only the fields inside.
            val list = ArrayList<T>()
            reader.beginObject()
            while (reader.hasNext()) {
                if (reader.nextName() != "nodes") { reader.skipValue(); continue }
                reader.beginArray()
                while (reader.hasNext()) {
                    reader.beginObject()
                    list += node()
                    reader.endObject()
                }
                reader.endArray()
            }
            reader.endObject()
            return list
        }

        /** One log's fields; a pending log has no expiry and is never expired. */
        private fun log(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PointLogDetails? {
            var title: String? = null
            var date: Instant? = null
            var amount: Double? = null
            // Starts false, so a node without isExpired, such as a pending one, counts as not
            // expired.
            var expired = false
            var expiresAt: Instant? = null
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "title" -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                    "createdAt" -> date = Instant.parse(StringAdapter.fromJson(reader, customScalarAdapters))
                    "point" -> amount = DoubleAdapter.fromJson(reader, customScalarAdapters)
                    "isExpired" -> expired = reader.nextBoolean()
                    "displayExpiredAt" -> expiresAt = if (reader.peek() == JsonReader.Token.NULL) reader.nextNull().let { null } else Instant.parse(reader.nextString()!!)
                    else -> reader.skipValue()
                }
            }
            // A node with none of the three fields matched no inline fragment and carried only
            // __typename and id, so it yields null and filterNotNull drops it. With some but not
            // all of them, missingField throws for the first one missing, in the order title,
            // createdAt, point.
            if (title == null && date == null && amount == null) return null
            // point is read as a Double and truncated by toInt(): 12.9 becomes 12, and -3.5
            // becomes -3.
            return PointLogDetails(
                title ?: missingField(reader, "title"),
                date ?: missingField(reader, "createdAt"),
                (amount ?: missingField(reader, "point")).toInt(),
                expired,
                expiresAt,
            )
        }
    }
}
