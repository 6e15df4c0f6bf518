package types

import com.apollographql.apollo.api.ObjectType

/**
 * Schema types of the ShopifyCustomerTickets connection and its ShopifyCustomerTicket nodes with their product, for the compiled selections.
 */
class TicketType {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "ShopifyCustomerTicket").build()
        val connection: ObjectType = ObjectType.Builder(name = "ShopifyCustomerTickets").build()
        val product: ObjectType = ObjectType.Builder(name = "ShopifyCustomerTicketProduct").build()
    }
}
