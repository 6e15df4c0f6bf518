/*
 * Loads the signed-in customer's tickets for the ticket rows. DataAdapter.fromJson streams down
 * the path viewer → application → mobileApp → customer → tickets, skipping every other key, and
 * builds a TicketModel for each node with ticket(). toJson writes the same shape back out. A
 * guest, whose customer is null, yields Data(null) instead of an empty list. rootField() describes
 * the tree for Apollo under the customer alias. The adapter is a stateless object, so its reads
 * keep their state in local variables only.
 */
package app.api

import app.selections.CompiledField
import app.type.IdType
import app.type.ImageType
import app.type.StringType
import app.schema.QueryRootFields
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.obj
import schema.Application2
import schema.MobileApp
import schema.Viewer
import types.CustomerType
import types.TicketType
import kotlin.time.Instant

/**
 * The signed-in customer's tickets (CustomerTickets): each ticket's name, validity and its product's image. A guest has
 * no customer.
 */
class TicketsQuery : Query<TicketsQuery.Data> {
    /**
     * customerWithoutStorefrontAPI is aliased to customer, which is the name DataAdapter's
     * enter("customer") matches.
     */
    override fun document(): String = "query CustomerTickets { viewer { id application { id mobileApp { id customer: customerWithoutStorefrontAPI { id tickets { nodes { id name startAt endAt isExpired product { id image { id url } } } } } } } } }"

    /**
     * The id is the same string as name().
     */
    override fun id(): String = name()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        // no variables
    }

    /**
     * Apollo's obj() wraps DataAdapter in beginObject/endObject, so fromJson starts inside the
     * data object.
     */
    override fun adapter(): Adapter<Data> = DataAdapter.obj()

    /** viewer { id application { id mobileApp { id customer { id tickets { nodes { id name startAt endAt isExpired product { image { url } } } } } } } }: what Data keeps, for the cache */
    override fun rootField(): CompiledField = CompiledField(
        "data", QueryRootFields.type, null, emptyList(), emptyList(),
        listOf(
            CompiledField("viewer", Viewer.type.notNull(), null, emptyList(), emptyList(), listOf(
                CompiledField("id", IdType.type.notNull(), null, emptyList(), emptyList(), emptyList()),
                CompiledField("application", Application2.type.notNull(), null, emptyList(), emptyList(), listOf(
                    CompiledField("id", IdType.type.notNull(), null, emptyList(), emptyList(), emptyList()),
                    CompiledField("mobileApp", MobileApp.type, null, emptyList(), emptyList(), listOf(
                        CompiledField("id", IdType.type.notNull(), null, emptyList(), emptyList(), emptyList()),
                        CompiledField("customerWithoutStorefrontAPI", CustomerType.type, "customer", emptyList(), emptyList(), listOf(
                            CompiledField("id", IdType.type.notNull(), null, emptyList(), emptyList(), emptyList()),
                            CompiledField("tickets", TicketType.connection.notNull(), null, emptyList(), emptyList(), listOf(
                                CompiledField("nodes", TicketType.type.notNull().list().notNull(), null, emptyList(), emptyList(),
                                    listOf("id", "name", "startAt", "endAt", "isExpired").map { CompiledField(it, StringType.type, null) } +
                                        CompiledField("product", TicketType.product, null, listOf(CompiledField("image", ImageType.type, null, listOf(CompiledField("url", StringType.type, null)))))),
                            )),
                        )),
                    )),
                )),
            )),
        ),
    )

    override fun name(): String = "CustomerTickets"

    /**
     * Every TicketsQuery is equal to every other, since the query has no variables, and the
     * hashCode is class-wide to match.
     */
    override fun equals(other: Any?): Boolean = other != null && other.javaClass == TicketsQuery::class.java

    override fun hashCode(): Int = TicketsQuery::class.hashCode()

    /** The customer's tickets in the backend's order; null for a guest. */
    data class Data(val tickets: List<TicketModel>?) : Query.Data

    /** Walks viewer { application { mobileApp { customer { tickets } } } } down to the nodes. */
    object DataAdapter : Adapter<Data> {
        /**
         * tickets stays null unless a nodes array is actually read, so a null or absent customer,
         * tickets or mobileApp ends as Data(null).
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
            var tickets: List<TicketModel>? = null
            // enter scans the current object for the key name. It steps into that key's object and
            // runs body, and skips every other key and a null value, so unknown fields in the
            // response are ignored.
            fun enter(name: String, body: () -> Unit) {
                while (reader.hasNext()) {
                    // A null value is skipped, never entered, because beginObject on a JSON null
                    // would fail. This is how a guest's customer: null leaves tickets at null.
                    if (reader.nextName() != name || reader.peek() == JsonReader.Token.NULL) { reader.skipValue(); continue }
                    reader.beginObject()
                    body()
                    reader.endObject()
                }
            }
            // Each level's body runs inside that level's object, and each enter consumes the
            // remaining keys of its own object, so the reader ends just after the viewer key.
            enter("viewer") { enter("application") { enter("mobileApp") { enter("customer") { enter("tickets") {
                while (reader.hasNext()) {
                    // Only nodes is read under tickets, and any other key is skipped.
                    if (reader.nextName() != "nodes") { reader.skipValue(); continue }
                    // A fresh list per nodes array, so an empty array gives an empty list, not
                    // null. That separates a customer with no tickets from a guest.
                    val list = ArrayList<TicketModel>()
                    reader.beginArray()
                    while (reader.hasNext()) {
                        reader.beginObject()
                        // ticket() reads the fields inside the object that beginObject just
                        // opened, and endObject closes it.
                        list += ticket(reader, customScalarAdapters)
                        reader.endObject()
                    }
                    reader.endArray()
                    // If nodes appeared twice, the last array would win.
                    tickets = list
                }
            } } } } }
            return Data(tickets)
        }

        /** One ticket's fields, with its product's image url. */
        private fun ticket(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TicketModel {
            // The fields are collected in whatever key order the response uses and checked only
            // after the whole object has been read.
            var id: String? = null
            var name: String? = null
            var startAt: Instant? = null
            var endAt: Instant? = null
            // isExpired defaults to false when the key is absent, unlike the other fields, which
            // are required.
            var isExpired = false
            var url: String? = null
            // startAt and endAt are parsed with Instant.parse, so they must be ISO-8601 strings.
            // For example, "2024-01-01T00:00:00Z" parses, while an unparsable value throws.
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "id" -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    "name" -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                    "startAt" -> startAt = Instant.parse(StringAdapter.fromJson(reader, customScalarAdapters))
                    "endAt" -> endAt = Instant.parse(StringAdapter.fromJson(reader, customScalarAdapters))
                    "isExpired" -> isExpired = reader.nextBoolean()
                    "product" -> {
                        // Only product.image.url is kept. The product's id and the image's id are
                        // skipped.
                        reader.beginObject()
                        while (reader.hasNext()) {
                            // Keys other than image under product are skipped, and only url is
                            // read inside image.
                            if (reader.nextName() != "image") { reader.skipValue(); continue }
                            reader.beginObject()
                            while (reader.hasNext()) {
                                if (reader.nextName() == "url") url = StringAdapter.fromJson(reader, customScalarAdapters) else reader.skipValue()
                            }
                            reader.endObject()
                        }
                        reader.endObject()
                    }
                    else -> reader.skipValue()
                }
            }
            // A missing id, name, url, startAt or endAt throws through missingField. One
            // incomplete node therefore fails the whole response, not just its own row.
            return TicketModel(
                id ?: missingField(reader, "id"),
                name ?: missingField(reader, "name"),
                TicketModel.TicketProduct(TicketModel.TicketImage(url ?: missingField(reader, "url"))),
                startAt ?: missingField(reader, "startAt"),
                endAt ?: missingField(reader, "endAt"),
                isExpired,
            )
        }

        /**
         * Writes the same path fromJson reads. The outer data object is opened and closed by the
         * obj() wrapper.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
            writer.name("viewer").beginObject().name("application").beginObject().name("mobileApp").beginObject().name("customer")
            // A null list is written as customer: null, which fromJson reads back as Data(null),
            // so a guest's result round-trips.
            if (value.tickets == null) {
                writer.nullValue()
            } else {
                // Each ticket is written with its instants as strings from toString(), which
                // Instant.parse in ticket() reads back, and with its image url nested under
                // product.image.
                writer.beginObject().name("tickets").beginObject().name("nodes").beginArray()
                value.tickets.forEach { t ->
                    writer.beginObject().name("id").value(t.ticketId).name("name").value(t.name).name("startAt").value(t.startAt.toString())
                        .name("endAt").value(t.endAt.toString()).name("isExpired").value(t.isExpired)
                        .name("product").beginObject().name("image").beginObject().name("url").value(t.product.image.url).endObject().endObject()
                        .endObject()
                }
                // Closes nodes, tickets and customer, in that order.
                writer.endArray().endObject().endObject()
            }
            // Closes mobileApp, application and viewer. Both branches reach this line, so every
            // object opened in the first writer line is closed.
            writer.endObject().endObject().endObject()
        }
    }
}
