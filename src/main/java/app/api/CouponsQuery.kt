/*
 * Fetches the signed-in customer's coupons with no variables and decodes only the coupon nodes.
 * DataAdapter descends the nested objects by name, skipping every other field, and hands each node
 * to CouponNodeAdapter, which requires every field except endsAt. A null at any level on the way,
 * such as a guest customer, leaves coupons null rather than failing. rootField mirrors the
 * document, using customer as the response name of customerWithoutStorefrontAPI, as DataAdapter
 * expects.
 */
package app.api

import app.ids.AnnouncementMasterId
import app.selections.CompiledField
import app.selections.CouponFields
import app.selections.types.CouponsType
import app.selections.types.CouponType
import app.type.IdType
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
import kotlin.time.Instant

/**
 * The signed-in customer's coupons (CouponFields); a guest has none.
 */
class CouponsQuery : Query<CouponsQuery.Data> {
    /**
     * The alias customer is the name DataAdapter enters and rootField declares, so renaming it
     * means changing all three places.
     */
    override fun document(): String = "query Coupons { viewer { id application { id mobileApp { id customer: customerWithoutStorefrontAPI { id coupons { nodes { __typename id title description redeemCode endsAt } } } } } } }"

    /**
     * The operation id is the name, Coupons, rather than a hash of the document.
     */
    override fun id(): String = name()

    /**
     * With nothing to write, every instance sends the same request.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        // no variables
    }

    /**
     * obj() steps into the data object, so DataAdapter sees viewer directly.
     */
    override fun adapter(): Adapter<Data> = DataAdapter.obj()

    /** viewer { id application { id mobileApp { id customer { id coupons { nodes { __typename ..CouponFields } } } } } } */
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
                            CompiledField("coupons", CouponsType.type.notNull(), null, emptyList(), emptyList(), listOf(
                                CompiledField("nodes", CouponType.type.notNull().list().notNull(), null, emptyList(), emptyList(),
                                    listOf(CompiledField("__typename", StringType.type.notNull(), null, emptyList(), emptyList(), emptyList())) + CouponFields.fields),
                            )),
                        )),
                    )),
                )),
            )),
        ),
    )

    override fun name(): String = "Coupons"

    /**
     * Every instance is equal and shares one hash, since nothing tells two Coupons queries apart.
     */
    override fun equals(other: Any?): Boolean = other != null && other.javaClass == CouponsQuery::class.java

    override fun hashCode(): Int = CouponsQuery::class.hashCode()

    /** The customer's coupons in the backend's order; null for a guest. */
    data class Data(val coupons: List<CouponNode>?) : Query.Data

    /** Walks viewer { application { mobileApp { customer { coupons } } } } down to the nodes. */
    object DataAdapter : Adapter<Data> {
        /**
         * Reads from inside the data object and builds Data from the nodes array; ids and all
         * other fields on the way are skipped.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
            var coupons: List<CouponNode>? = null
            // Scans the current object for name, skipping every other field and a null value. On a
            // match it opens the object, runs body inside it and closes it, then keeps scanning to
            // the object's end, so the reader ends where it started. Example: customer: null is
            // skipped, body never runs, and coupons stays null.
            fun enter(name: String, body: () -> Unit) {
                while (reader.hasNext()) {
                    if (reader.nextName() != name || reader.peek() == JsonReader.Token.NULL) { reader.skipValue(); continue }
                    reader.beginObject()
                    body()
                    reader.endObject()
                }
            }
            // The nested calls go through viewer, application, mobileApp, customer and coupons in
            // that order; each level must be an object or null, because any other token there
            // makes beginObject throw.
            enter("viewer") { enter("application") { enter("mobileApp") { enter("customer") { enter("coupons") {
                while (reader.hasNext()) {
                    // Inside coupons only nodes is read; any other field is skipped.
                    if (reader.nextName() != "nodes") { reader.skipValue(); continue }
                    val nodes = ArrayList<CouponNode>()
                    reader.beginArray()
                    // Each element goes through obj(), which opens and closes the node's object
                    // around CouponNodeAdapter, and the list keeps the response's order.
                    while (reader.hasNext()) nodes += CouponNodeAdapter.obj().fromJson(reader, customScalarAdapters)
                    reader.endArray()
                    // Assigned only after the array closes, so a node that fails to parse leaves
                    // coupons unset while the exception propagates.
                    coupons = nodes
                }
            } } } } }
            // Data(null) comes back for a guest or any other null level; an empty list means a
            // customer with no coupons.
            return Data(coupons)
        }

        /**
         * Writes only the path and the nodes back, without the ids; obj() supplies the outer
         * object.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
            writer.name("viewer").beginObject().name("application").beginObject().name("mobileApp").beginObject().name("customer")
            // A null list is written as customer: null, which fromJson reads back as null.
            if (value.coupons == null) {
                writer.nullValue()
            } else {
                // Opens customer, coupons and nodes; the three closers after the array balance
                // them.
                writer.beginObject().name("coupons").beginObject().name("nodes").beginArray()
                value.coupons.forEach { CouponNodeAdapter.obj().toJson(writer, customScalarAdapters, it) }
                writer.endArray().endObject().endObject()
            }
            // Closes mobileApp, application and viewer in that order.
            writer.endObject().endObject().endObject()
        }
    }

    object CouponNodeAdapter : Adapter<CouponNode> {
        /**
         * The when branches below depend on this order, because selectName returns positions in
         * this list.
         */
        val RESPONSE_NAMES = listOf("__typename", "id", "title", "description", "redeemCode", "endsAt")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CouponNode {
            var typename: String? = null
            var id: String? = null
            var title: String? = null
            var description: String? = null
            var redeemCode: String? = null
            var endsAt: Instant? = null
            // Fields may arrive in any order; the loop stops once selectName returns no index of
            // RESPONSE_NAMES, at the object's end.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> description = StringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> redeemCode = StringAdapter.fromJson(reader, customScalarAdapters)
                    // A JSON null is consumed with nextNull and kept as null. Otherwise
                    // Instant.parse reads the string as an ISO-8601 instant and throws on any
                    // other format.
                    5 -> endsAt = if (reader.peek() == JsonReader.Token.NULL) reader.nextNull().let { null } else Instant.parse(reader.nextString()!!)
                    else -> break
                }
            }
            // Every field except endsAt is required, and missingField throws naming the absent
            // key. The id string is wrapped in AnnouncementMasterId.
            return CouponNode(
                typename ?: missingField(reader, "__typename"),
                AnnouncementMasterId(id ?: missingField(reader, "id")),
                title ?: missingField(reader, "title"),
                description ?: missingField(reader, "description"),
                redeemCode ?: missingField(reader, "redeemCode"),
                endsAt,
            )
        }

        /**
         * Writes the six names in RESPONSE_NAMES order, unwrapping the id back to its string.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CouponNode) {
            writer.name("__typename").value(value.__typename)
            writer.name("id").value(value.id.value)
            writer.name("title").value(value.title)
            writer.name("description").value(value.description)
            writer.name("redeemCode").value(value.redeemCode)
            // endsAt goes out either as null or as Instant.toString(), the ISO form that fromJson
            // parses back.
            writer.name("endsAt").apply { if (value.endsAt == null) nullValue() else value(value.endsAt.toString()) }
        }
    }
}
