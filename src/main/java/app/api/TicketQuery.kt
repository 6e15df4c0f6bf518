package app.api

import app.schema.QueryRootFields
import com.apollographql.apollo.annotations.ApolloInternal
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.cache.normalized.api.CacheKey
import com.apollographql.apollo.exception.CacheMissException

/**
 * One of the signed-in customer's tickets by its id (CustomerTicket, for TicketData): the row's fields, its description
 * and its panels (TicketFragment). It keeps no selections for the normalized cache: it is always fetched.
 */
data class TicketQuery(val ticketId: String) : Query<TicketQuery.Data> {
    override fun document(): String = "query CustomerTicket(\$id: ID!) { viewer { id application { id mobileApp { id customer: customerWithoutStorefrontAPI { id " +
        "ticket(id: \$id) { id name description startAt endAt isExpired product { id image { id url } } fragments { id title trackingId target { url } } } } } } } }"

    override fun id(): String = name()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("id").value(ticketId)
    }

    @OptIn(ApolloInternal::class)
    override fun adapter(): Adapter<Data> = JsonMapAdapter({ json -> if (json.isEmpty()) throw CacheMissException(CacheKey.rootKey().key) else Data(json) }) { it.json }

    override fun rootField(): CompiledField = CompiledField.Builder("data", QueryRootFields.type).build()

    override fun name(): String = "CustomerTicket"

    /** The response as read; [ticket] is null for a guest or an id the customer has no ticket of. */
    data class Data(val json: Map<String, Any?>) : Query.Data {
        private val node = json.customer()?.obj("ticket")
        val ticket: TicketModel? = node?.let { t ->
            TicketModel(t["id"] as String, t["name"] as String, TicketModel.TicketProduct(TicketModel.TicketImage(t.obj("product")!!.obj("image")!!["url"] as String)),
                t.instant("startAt")!!, t.instant("endAt")!!, t["isExpired"] as Boolean)
        }
        val description: String? = node?.get("description") as String?

        @Suppress("UNCHECKED_CAST")
        val fragments: List<TicketFragment> = (node?.get("fragments") as List<Map<String, Any?>>?).orEmpty().map { f ->
            TicketFragment(f["title"] as String, f["trackingId"] as String, TicketFragment.Target(f.obj("target")!!["url"] as String))
        }
    }
}
