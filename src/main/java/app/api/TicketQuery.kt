/*
 * Loads one ticket of the signed-in customer by id, including its description and panels.
 * serializeVariables supplies the id variable that document() declares. adapter() hands the raw
 * response map to Data, which derives ticket, description and fragments from that map when it is
 * constructed. rootField() builds the compiled tree, with the ticket's id argument bound to the
 * same variable.
 */
package app.api

import app.selections.CompiledArgument
import app.selections.CompiledField
import app.type.StringType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.list
import types.TicketType
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter

/**
 * One of the signed-in customer's tickets by its id (CustomerTicket, for TicketData): the row's fields, its description
 * and its panels (TicketFragment).
 */
data class TicketQuery(val ticketId: String) : Query<TicketQuery.Data> {
    /**
     * customerWithoutStorefrontAPI is aliased to customer, which is the key that json.customer()
     * looks for when Data reads the response.
     */
    override fun document(): String = "query CustomerTicket(\$id: ID!) { viewer { id application { id mobileApp { id customer: customerWithoutStorefrontAPI { id " +
        "ticket(id: \$id) { id name description startAt endAt isExpired product { id image { id url } } fragments { id title trackingId target { url } } } } } } } }"

    /**
     * The id is the same string as name().
     */
    override fun id(): String = name()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        // The key "id" matches the $id variable in document() and the CompiledVariable("id") in
        // rootField.
        writer.name("id").value(ticketId)
    }

    /**
     * Builds Data from the response map, and writes a Data back out as its json map.
     */
    override fun adapter(): Adapter<Data> = JsonMapAdapter(::Data) { it.json }

    /** The document's customer part, for the normalized cache (the ids on the way are left out). */
    override fun rootField(): com.apollographql.apollo.api.CompiledField {
        // Every leaf is typed as StringType, whatever its value is in the response.
        fun leaves(vararg names: String) = names.map { CompiledField(it, StringType.type, null) }
        // The ticket's selections in the same order as the document, including the product's image
        // and the fragments list with their targets.
        val ticket = leaves("id", "name", "description", "startAt", "endAt", "isExpired") + listOf(
            CompiledField("product", ObjectType.Builder("ShopifyCustomerTicketProduct").build(), null, leaves("id") +
                CompiledField("image", ObjectType.Builder("Image").build(), null, leaves("id", "url"))),
            CompiledField("fragments", ObjectType.Builder("ShopifyCustomerTicketFragment").build().list(), null, leaves("id", "title", "trackingId") +
                CompiledField("target", ObjectType.Builder("ShopifyCustomerTicketFragmentTarget").build(), null, leaves("url"))),
        )
        // Binds the ticket field's id argument to the $id variable.
        val argument = CompiledArgument(CompiledArgumentDefinition.Builder("ShopifyCustomerWithoutStorefrontAPI.ticket.id").build(), Optional.Present(CompiledVariable("id")))
        // The ticket field sits under the customer's id, inside the viewer and customer wrappers.
        return viewerRoot(customerField(leaves("id") +
            CompiledField("ticket", TicketType.type, null, emptyList(), listOf(argument), ticket)))
    }

    override fun name(): String = "CustomerTicket"

    /** The response as read; [ticket] is null for a guest or an id the customer has no ticket of. */
    data class Data(val json: Map<String, Any?>) : Query.Data {
        /**
         * node is null when there is no customer or it has no ticket object. In that case ticket
         * and description are null and fragments is empty.
         */
        private val node = json.customer()?.objectAt("ticket")
        /**
         * The casts and !! assume a complete ticket. A ticket without product or image throws
         * here, while Data is being built.
         */
        val ticket: TicketModel? = node?.let { t ->
            TicketModel(t["id"] as String, t["name"] as String, TicketModel.TicketProduct(TicketModel.TicketImage(t.objectAt("product")!!.objectAt("image")!!["url"] as String)),
                t.instant("startAt")!!, t.instant("endAt")!!, t["isExpired"] as Boolean)
        }
        /**
         * The description is optional and stays null when it is absent.
         */
        val description: String? = node?.get("description") as String?

        @Suppress("UNCHECKED_CAST")
        val fragments: List<TicketFragment> = (node?.get("fragments") as List<Map<String, Any?>>?).orEmpty().map { f ->
            TicketFragment(f["title"] as String, f["trackingId"] as String, TicketFragment.Target(f.objectAt("target")!!["url"] as String))
        }
    }
}
