/*
 * Fetches the signed-in customer's orders from the Storefront GraphQL API as a hand-built Apollo
 * Query. document() holds the query text, serializeVariables() fills its three variables, and
 * adapter() turns the response map into Data, Order and LineItem values. The text asks for up to
 * 50 orders, reversed, each with up to 50 line items, in the country and language given to
 * @inContext.
 */
package app.ui

import app.api.MapAdapter
import app.api.obj
import app.graphql.type.CurrencyCode
import app.model.Money
import app.schema.QueryRootFields
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter

/** The orders of the customer of the access token [token], the latest first (Storefront customer.orders). */
data class CustomerOrdersQuery(val token: String, val country: String, val language: String) : Query<CustomerOrdersQuery.Data> {
    /**
     * Only the orders are kept; adapter() drops the customer id that the document also selects.
     */
    data class Data(val orders: List<Order>) : Query.Data

    /**
     * processedAt stays the raw response string, and the amount inside totalPrice stays a string.
     */
    data class Order(val id: String, val name: String, val processedAt: String, val totalPrice: Money, val lineItems: List<LineItem>)

    data class LineItem(val title: String, val quantity: Int)

    override fun document(): String = "query CustomerOrders(\$customerAccessToken: String!, \$country: CountryCode, \$language: LanguageCode) " +
        "@inContext(country: \$country, language: \$language) { customer(customerAccessToken: \$customerAccessToken) { id " +
        "orders(first: 50, reverse: true) { nodes { id name processedAt totalPrice { amount currencyCode } " +
        "lineItems(first: 50) { nodes { title quantity } } } } } }"

    override fun id(): String = "CustomerOrders"

    override fun name(): String = "CustomerOrders"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        // The three names match the $ variables in document(); all three are written on every
        // call, whatever withDefaultValues says.
        writer.name("customerAccessToken").value(token)
        writer.name("country").value(country)
        writer.name("language").value(language)
    }

    @Suppress("UNCHECKED_CAST")
    override fun adapter(): Adapter<Data> = MapAdapter { data ->
        Data((data.obj("customer").obj("orders")["nodes"] as List<Map<String, Any?>>).map { order ->
            val total = order.obj("totalPrice")
            // Each field is cast straight from the map. A currency code with no matching rawValue
            // becomes CurrencyCode.UNKNOWN__, and quantity is read as a Number so that any JSON
            // numeric type yields an Int.
            Order(order["id"] as String, order["name"] as String, order["processedAt"] as String,
                Money(total["amount"] as String, CurrencyCode.entries.firstOrNull { it.rawValue == total["currencyCode"] } ?: CurrencyCode.UNKNOWN__),
                (order.obj("lineItems")["nodes"] as List<Map<String, Any?>>).map { LineItem(it["title"] as String, (it["quantity"] as Number).toInt()) })
        })
    }

    override fun rootField() = CompiledField.Builder("data", QueryRootFields.type).build()
}
