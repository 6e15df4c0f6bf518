/*
 * Models the signed-in customer's Storefront cart as serializable data classes and builds the
 * GraphQL operations the cart page sends: one query for the cart and four single-field mutations
 * that change it. CartQuery and every CartChangeMutation select the same CUSTOMER_CART_FIELDS, so
 * each answer decodes to the same CustomerCart shape through JsonDataAdapter and a kotlinx
 * serializer. Each subclass of CartChangeMutation passes its field name and argument text to the
 * shared document template, then writes matching variables in serializeVariables.
 */
package storefront

import app.schema.QueryRootFields
import com.apollographql.apollo.api.Adapter
import app.selections.CompiledField
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import customer.CustomerToken
import kotlinx.serialization.Serializable
import model.JsonDataAdapter
import models.Money
import models.Price

// The Storefront API's cart of the signed-in customer and the changes the cart page makes to it. The code has no
// documents of these operations; they are written plainly, with what the cart page reads.

@Serializable
data class CartMerchandiseProduct(val title: String)

@Serializable
data class CartMerchandise(val id: String, val title: String, val price: Price, val product: CartMerchandiseProduct)

@Serializable
data class CartLineCost(val totalAmount: Money)

/** A cart line: the variant, how many of it and what they cost. */
@Serializable
data class CartLine(val id: String, val quantity: Int, val merchandise: CartMerchandise, val cost: CartLineCost)

@Serializable
data class CartLines(val nodes: List<CartLine>)

/** The lines' sum, the tax included in it (null when none is known) and what is to be paid after discounts. */
@Serializable
data class CartCost(val subtotalAmount: Money, val totalTaxAmount: Money?, val totalAmount: Money)

@Serializable
data class CartAttribute(val key: String, val value: String?)

@Serializable
data class CartDiscountAllocation(val discountedAmount: Money)

/**
 * The cart as CUSTOMER_CART_FIELDS selects it, with checkoutUrl and the totals taken as the server
 * reports them.
 */
@Serializable
data class CustomerCart(
    val id: String,
    val totalQuantity: Int,
    val note: String?,
    val checkoutUrl: String,
    val attributes: List<CartAttribute>,
    val cost: CartCost,
    val discountAllocations: List<CartDiscountAllocation>,
    val lines: CartLines,
)

@Serializable
data class CartCustomer(val id: String, val cart: CustomerCart?)

/**
 * CartQuery's data; a null customer or cart in the answer decodes to null instead of failing.
 */
@Serializable
data class CartData(val customer: CartCustomer?) : Query.Data

/**
 * The payload every cart mutation field returns: only the changed cart.
 */
@Serializable
data class CartPayload(val cart: CustomerCart?)

/**
 * Each field defaults to null because an answer holds only the field its mutation asked for; a
 * CartNoteUpdateMutation answer fills cartNoteUpdate and leaves the other three null.
 */
@Serializable
data class CartChangeData(val cartLinesUpdate: CartPayload? = null, val cartLinesRemove: CartPayload? = null, val cartNoteUpdate: CartPayload? = null, val cartAttributesUpdate: CartPayload? = null) : Mutation.Data

/**
 * Shared selection: every Money asks for __typename, amount and currencyCode, and lines(first:
 * 100) brings back at most the first 100 lines of a cart.
 */
internal const val CUSTOMER_CART_FIELDS = "id totalQuantity note checkoutUrl attributes { key value } cost { subtotalAmount { __typename amount currencyCode } totalTaxAmount { __typename amount currencyCode } totalAmount { __typename amount currencyCode } } discountAllocations { discountedAmount { __typename amount currencyCode } } lines(first: 100) { nodes { id quantity merchandise { id title price { __typename amount currencyCode } product { title } } cost { totalAmount { __typename amount currencyCode } } } }"

/**
 * A root field named data of the query root type, with no arguments, conditions or selections; the
 * query and all four mutations return it.
 */
private fun cartRootField(): CompiledField = CompiledField("data", QueryRootFields.type, null, emptyList(), emptyList(), emptyList())

/** The cart of the customer of [customerAccessToken] in the [countryCode]/[languageCode] context; null when there is none. */
data class CartQuery(
    val customerAccessToken: CustomerToken,
    val countryCode: String,
    val languageCode: String,
) : Query<CartData> {
    // The @inContext directive makes the API answer for the given country and language; each $ is
    // escaped so Kotlin keeps the variable names in the text.
    override fun document(): String = "query CustomerCart(\$customerAccessToken: String!, \$country: CountryCode, \$language: LanguageCode) @inContext(country: \$country, language: \$language) { customer(customerAccessToken: \$customerAccessToken) { id cart { $CUSTOMER_CART_FIELDS } } }"

    override fun id(): String = "CustomerCart"

    // The names written here match the variables declared in document(): customerAccessToken,
    // country and language.
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("customerAccessToken").value(customerAccessToken.value)
        writer.name("country").value(countryCode)
        writer.name("language").value(languageCode)
    }

    override fun adapter(): Adapter<CartData> = JsonDataAdapter(CartData.serializer())

    override fun rootField(): CompiledField = cartRootField()

    override fun name(): String = "CustomerCart"
}

/** One change of the cart [cartId]: the [field] mutation with its arguments [declarations] and the values [write] writes. */
abstract class CartChangeMutation(private val field: String, private val declarations: String, private val arguments: String) : Mutation<CartChangeData> {
    /**
     * For CartNoteUpdateMutation this gives mutation CartNoteUpdate($cartId: ID!, $note: String) {
     * cartNoteUpdate(cartId: $cartId, note: $note) { cart { ... } } }.
     */
    override fun document(): String = "mutation ${name()}(\$cartId: ID!, $declarations) { $field(cartId: \$cartId, $arguments) { cart { $CUSTOMER_CART_FIELDS } } }"

    override fun id(): String = name()

    override fun adapter(): Adapter<CartChangeData> = JsonDataAdapter(CartChangeData.serializer())

    override fun rootField(): CompiledField = cartRootField()

    /**
     * Upper-cases only the first character, so cartLinesUpdate names the operation
     * CartLinesUpdate, which is also its id.
     */
    override fun name(): String = field.replaceFirstChar { it.uppercase() }
}

/** Sets the quantity of the line [lineId]; 0 removes it. */
data class CartLinesUpdateMutation(val cartId: String, val lineId: String, val quantity: Int) :
    CartChangeMutation("cartLinesUpdate", "\$lines: [CartLineUpdateInput!]!", "lines: \$lines") {
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("cartId").value(cartId)
        // A one-element lines array, e.g. [{"id": lineId, "quantity": 2}], so each call changes a
        // single line.
        writer.name("lines").beginArray().beginObject().name("id").value(lineId).name("quantity").value(quantity).endObject().endArray()
    }
}

/**
 * Removes the one line [lineId] from the cart [cartId].
 */
data class CartLinesRemoveMutation(val cartId: String, val lineId: String) :
    CartChangeMutation("cartLinesRemove", "\$lineIds: [ID!]!", "lineIds: \$lineIds") {
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("cartId").value(cartId)
        // lineIds is written as a one-element array.
        writer.name("lineIds").beginArray().value(lineId).endArray()
    }
}

/**
 * Replaces the cart's note with [note].
 */
data class CartNoteUpdateMutation(val cartId: String, val note: String) :
    CartChangeMutation("cartNoteUpdate", "\$note: String", "note: \$note") {
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("cartId").value(cartId)
        writer.name("note").value(note)
    }
}

/** Sets the attribute [key] (noshi, receipt) to [value]. */
data class CartAttributesUpdateMutation(val cartId: String, val key: String, val value: String) :
    CartChangeMutation("cartAttributesUpdate", "\$attributes: [AttributeInput!]!", "attributes: \$attributes") {
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("cartId").value(cartId)
        // A one-element attributes array holding the single key and value pair.
        writer.name("attributes").beginArray().beginObject().name("key").value(key).name("value").value(value).endObject().endArray()
    }
}
