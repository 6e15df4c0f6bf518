/*
 * Defines a GraphQL query that fetches up to [first] point change activities of the signed-in
 * customer, newest first, along with a hand-written adapter that turns the nested response into
 * one flat list. fromJson walks viewer, application, mobileApp and customer in turn, then reads
 * each node of erpAppPointChangeActivities into an Activity. toJson writes the same nesting back
 * from a Data. The adapter is wrapped by obj(), which opens and closes the outer data object, so
 * DataAdapter starts and ends inside that object.
 */
package app.announcements.query

import app.selections.CompiledField
import app.schema.QueryRootFields
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import kotlin.time.Instant

/**
 * The signed-in customer's ERP point change activities, newest first, [first] of them (ErpPointChangeQuery's
 * selections). A guest has no customer.
 */
data class ErpPointChangeActivitiesQuery(val first: Int) : Query<ErpPointChangeActivitiesQuery.Data> {
    /**
     * The sort order is fixed in the document and only $first varies. Because of the inline
     * fragment, only nodes of type ERPAppPointChangeActivity carry id, title and pointChange.
     */
    override fun document(): String = "query ErpPointChangeActivities(\$first: Int) { viewer { id application { id mobileApp { id customer: customerWithoutStorefrontAPI { id erpAppPointChangeActivities(first: \$first, orderBy: {field: CREATED_AT, direction: DESC}) { nodes { __typename ... on ERPAppPointChangeActivity { id title pointChange { id delta availableAt availableUntil expiresDate createdAt } } } } } } } } }"

    /**
     * The id is the operation name itself, ErpPointChangeActivities.
     */
    override fun id(): String = name()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        // first is written even when withDefaultValues is false, because the document gives it no
        // default.
        writer.name("first").value(first)
    }

    override fun adapter(): Adapter<Data> = DataAdapter.obj()

    /**
     * The selection tree comes from ErpPointChangeQuery.selections, placed under a data field of
     * the query root type.
     */
    override fun rootField(): CompiledField = CompiledField("data", QueryRootFields.type, null, emptyList(), emptyList(), ErpPointChangeQuery.selections)

    override fun name(): String = "ErpPointChangeActivities"

    /** One activity: its title and the change of points, with when it was made and when its points expire. */
    data class Activity(val id: String, val title: String, val delta: Int, val createdAt: Instant, val expiresDate: Instant?)

    /** The activities, newest first as the backend orders them; null for a guest. */
    data class Data(val activities: List<Activity>?) : Query.Data

    /** Walks viewer { application { mobileApp { customer { erpAppPointChangeActivities } } } } down to the nodes. */
    object DataAdapter : Adapter<Data> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
            var activities: List<Activity>? = null
            // Loops over every key at one level, descends into the object named [name] and skips
            // all other keys, so the members may arrive in any order.
            fun enter(name: String, body: () -> Unit) {
                while (reader.hasNext()) {
                    // A null under the wanted name is also skipped, so body never runs and
                    // activities keeps its current value. For example, customer: null leaves
                    // activities null.
                    if (reader.nextName() != name || reader.peek() == JsonReader.Token.NULL) { reader.skipValue(); continue }
                    reader.beginObject()
                    body()
                    // body has read every member through its own hasNext loop, so the object is
                    // finished when endObject is reached.
                    reader.endObject()
                }
            }
            enter("viewer") { enter("application") { enter("mobileApp") { enter("customer") {
                // activities is set on entering customer and before the connection is read. So
                // customer: {erpAppPointChangeActivities: null} gives an empty list, while a null
                // customer gives null.
                activities = ArrayList()
                enter("erpAppPointChangeActivities") {
                    while (reader.hasNext()) {
                        // Only nodes is read from the connection, and any other key is skipped.
                        if (reader.nextName() != "nodes") { reader.skipValue(); continue }
                        val list = ArrayList<Activity>()
                        reader.beginArray()
                        while (reader.hasNext()) {
                            reader.beginObject()
                            // activity reads the members between the beginObject and endObject
                            // that surround it.
                            list += activity(reader, customScalarAdapters)
                            reader.endObject()
                        }
                        reader.endArray()
                        // Replaces the empty list that was set at the customer level.
                        activities = list
                    }
                }
            } } } }
            return Data(activities)
        }

        /** One node's fields; the point change's delta, createdAt and expiresDate. */
        private fun activity(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Activity {
            // Each field starts null, so the checks at the end can tell which ones the node
            // lacked.
            var id: String? = null
            var title: String? = null
            var delta: Int? = null
            var createdAt: Instant? = null
            var expiresDate: Instant? = null
            while (reader.hasNext()) {
                // __typename and any other key not listed fall through to skipValue.
                when (reader.nextName()) {
                    "id" -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    "title" -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                    "pointChange" -> if (reader.peek() == JsonReader.Token.NULL) reader.skipValue() else {
                        // When pointChange is null, delta and createdAt stay null, and the missing
                        // createdAt then reaches missingField below.
                        reader.beginObject()
                        while (reader.hasNext()) {
                            when (reader.nextName()) {
                                "delta" -> delta = IntAdapter.fromJson(reader, customScalarAdapters)
                                "createdAt" -> createdAt = Instant.parse(StringAdapter.fromJson(reader, customScalarAdapters))
                                "expiresDate" -> expiresDate = if (reader.peek() == JsonReader.Token.NULL) reader.nextNull().let { null } else Instant.parse(reader.nextString()!!)
                                else -> reader.skipValue()
                            }
                        }
                        reader.endObject()
                    }
                    else -> reader.skipValue()
                }
            }
            // missingField returns Nothing, so it throws. This makes id, title and createdAt
            // required, while a missing delta becomes 0 and a missing expiresDate stays null.
            return Activity(
                id ?: missingField(reader, "id"),
                title ?: missingField(reader, "title"),
                delta ?: 0,
                createdAt ?: missingField(reader, "createdAt"),
                expiresDate,
            )
        }

        /**
         * Writes the shape that fromJson reads, inside the data object opened by obj(). The ids of
         * viewer, application, mobileApp and customer are not written.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
            // These three objects are opened here and closed together at the end, whichever branch
            // runs.
            writer.name("viewer").beginObject().name("application").beginObject().name("mobileApp").beginObject().name("customer")
            // Null activities are written as customer: null, which fromJson reads back as null.
            if (value.activities == null) {
                writer.nullValue()
            } else {
                writer.beginObject().name("erpAppPointChangeActivities").beginObject().name("nodes").beginArray()
                // Every node gets __typename ERPAppPointChangeActivity to match the inline
                // fragment. Instants are written with toString, as ISO-8601 text that
                // Instant.parse reads back.
                value.activities.forEach { a ->
                    writer.beginObject().name("__typename").value("ERPAppPointChangeActivity").name("id").value(a.id).name("title").value(a.title)
                        .name("pointChange").beginObject().name("delta").value(a.delta).name("createdAt").value(a.createdAt.toString())
                        .name("expiresDate").apply { if (a.expiresDate == null) nullValue() else value(a.expiresDate.toString()) }
                        .endObject().endObject()
                }
                // Closes the nodes array, the connection object and the customer object, in
                // reverse order of opening.
                writer.endArray().endObject().endObject()
            }
            // Closes mobileApp, application and viewer, balancing the three objects opened at the
            // start.
            writer.endObject().endObject().endObject()
        }
    }
}
