/*
 * Defines the Storefront cart create and add-lines mutations. Each writes its variables by hand
 * and reads its response through JsonDataAdapter into the shared CartPayload. Both operations run
 * inside @inContext with a country and language, and each sends exactly one line for one variant.
 * CartCreate links a customer only when it is given a token, while CartLinesAdd needs the id of an
 * existing cart.
 */
package model

import app.schema.QueryRootFields
import com.apollographql.apollo.api.Adapter
import app.selections.CompiledField
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import kotlinx.serialization.Serializable

/**
 * cart is nullable, so callers must handle a payload that has no cart.
 */
@Serializable
data class CartPayload(val cart: StorefrontCart?)

/**
 * The property name must equal the mutation field cartCreate, because JsonDataAdapter decodes by
 * key and skips keys the model lacks.
 */
@Serializable
data class CartCreateData(val cartCreate: CartPayload?) : Mutation.Data

@Serializable
data class CartLinesAddData(val cartLinesAdd: CartPayload?) : Mutation.Data

/** Makes a cart holding [quantity] of the variant [merchandiseId], for the customer of [customerAccessToken] if any. */
data class CartCreateMutation(
    val merchandiseId: String,
    val quantity: Int,
    val customerAccessToken: String?,
    val countryCode: String,
    val languageCode: String,
) : Mutation<CartCreateData> {
    /**
     * CART_FIELDS is interpolated into the selection, so both mutations return the same cart
     * shape.
     */
    override fun document(): String = "mutation CartCreate(\$input: CartInput, \$country: CountryCode, \$language: LanguageCode) @inContext(country: \$country, language: \$language) { cartCreate(input: \$input) { cart { $CART_FIELDS } } }"

    override fun id(): String = "CartCreate"

    /**
     * With a null token this writes input as {lines:[{merchandiseId, quantity}]}. The
     * buyerIdentity key is omitted entirely rather than sent as null.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("input").beginObject()
        writer.name("lines").beginArray().beginObject().name("merchandiseId").value(merchandiseId).name("quantity").value(quantity).endObject().endArray()
        if (customerAccessToken != null) writer.name("buyerIdentity").beginObject().name("customerAccessToken").value(customerAccessToken).endObject()
        writer.endObject()
        // country and language are written outside input, because they fill the $country and
        // $language variables used by @inContext.
        writer.name("country").value(countryCode)
        writer.name("language").value(languageCode)
    }

    override fun adapter(): Adapter<CartCreateData> = JsonDataAdapter(CartCreateData.serializer())

    override fun rootField(): CompiledField = CompiledField("data", QueryRootFields.type, null, emptyList(), emptyList(), emptyList())

    override fun name(): String = "CartCreate"
}

/** Adds [quantity] of the variant [merchandiseId] to the cart [cartId]. */
data class CartLinesAddMutation(
    val cartId: String,
    val merchandiseId: String,
    val quantity: Int,
    val countryCode: String,
    val languageCode: String,
) : Mutation<CartLinesAddData> {
    override fun document(): String = "mutation CartLinesAdd(\$cartId: ID!, \$lines: [CartLineInput!]!, \$country: CountryCode, \$language: LanguageCode) @inContext(country: \$country, language: \$language) { cartLinesAdd(cartId: \$cartId, lines: \$lines) { cart { $CART_FIELDS } } }"

    override fun id(): String = "CartLinesAdd"

    /**
     * Writes the same single-line array as CartCreate, but directly as the $lines variable next to
     * cartId, since there is no input wrapper.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("cartId").value(cartId)
        writer.name("lines").beginArray().beginObject().name("merchandiseId").value(merchandiseId).name("quantity").value(quantity).endObject().endArray()
        writer.name("country").value(countryCode)
        writer.name("language").value(languageCode)
    }

    override fun adapter(): Adapter<CartLinesAddData> = JsonDataAdapter(CartLinesAddData.serializer())

    override fun rootField(): CompiledField = CompiledField("data", QueryRootFields.type, null, emptyList(), emptyList(), emptyList())

    override fun name(): String = "CartLinesAdd"
}
