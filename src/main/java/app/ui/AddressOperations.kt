/*
 * Defines the Storefront API requests behind the address screens as hand-written Apollo
 * operations: a country list query, a customer's addresses query and the address create mutation.
 * It also holds the value types these requests carry. Each operation writes its own GraphQL text
 * and variables, and its adapter builds the Data class from the response map by casting fields by
 * name. All three pass the country and language through @inContext, using the region's ISO code
 * and the navigator's name. toInput turns form text into an Optional, and the mutation writes only
 * present, non-null fields into the address object.
 */
package app.ui

import app.api.MapAdapter
import app.api.obj
import app.product.ProductNavigator
import app.schema.QueryRootFields
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter

/** A country an address can be in: its ISO code ([name], as the address input sends it) and what it is called. */
data class AddressRegion(val name: String, val title: String)

/** A new address's fields (Shopify's MailingAddressInput), in the order the address form hands them. */
data class AddressInput(
    val address2: Optional<String?>,
    val company: Optional<String?>,
    val phone: Optional<String?>,
    val country: Optional<String?>,
    val address1: Optional<String?>,
    val firstName: Optional<String?>,
    val zip: Optional<String?>,
    val province: Optional<String?>,
    val city: Optional<String?>,
)

/** A form value to send: an empty text is left out. */
fun toInput(text: String): Optional<String?> = if (text.isEmpty()) Optional.absent() else Optional.present(text)

/** The countries addresses can be in, in [country] and [language] (the Storefront API's localization). */
data class MyPageBridge(val country: AddressRegion, val language: ProductNavigator) : Query<MyPageBridge.Data> {
    /**
     * Data holds only the country list, in the order the API returns it.
     */
    data class Data(val regions: List<AddressRegion>) : Query.Data

    /**
     * Only isoCode and name are selected. The adapter maps them to AddressRegion's name and title,
     * in that order.
     */
    override fun document(): String = "query AddressRegions(\$country: CountryCode, \$language: LanguageCode) @inContext(country: \$country, " +
        "language: \$language) { localization { availableCountries { isoCode name } } }"

    /**
     * id and name both return the operation name written in the document; each operation in this
     * file does the same.
     */
    override fun id(): String = "AddressRegions"

    override fun name(): String = "AddressRegions"

    /**
     * Both variables are always written, since country and language are non-null properties.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("country").value(country.name)
        writer.name("language").value(language.name)
    }

    /**
     * availableCountries must be a list, and each isoCode and name must be a string. A null in any
     * of these makes the cast throw instead of skipping the country.
     */
    @Suppress("UNCHECKED_CAST")
    override fun adapter(): Adapter<Data> = MapAdapter { data ->
        Data((data.obj("localization")["availableCountries"] as List<Map<String, Any?>>).map { AddressRegion(it["isoCode"] as String, it["name"] as String) })
    }

    /**
     * The root field only names the data object against QueryRootFields' type; every operation in
     * this file uses the same one.
     */
    override fun rootField() = CompiledField.Builder("data", QueryRootFields.type).build()
}

/** The addresses of the customer of the access token [token], the default one first (Storefront customer.addresses). */
data class CustomerAddressesQuery(val token: String, val country: AddressRegion, val language: ProductNavigator) : Query<CustomerAddressesQuery.Data> {
    /**
     * Data holds the addresses, with the default one moved to the front by the adapter.
     */
    data class Data(val addresses: List<Address>) : Query.Data

    /** An address as the shop writes it, line by line. */
    data class Address(val id: String, val formatted: List<String>)

    /**
     * At most the first 50 addresses are fetched. defaultAddress is asked only for its id, so the
     * adapter can find it among the nodes.
     */
    override fun document(): String = "query CustomerAddresses(\$customerAccessToken: String!, \$country: CountryCode, \$language: LanguageCode) " +
        "@inContext(country: \$country, language: \$language) { customer(customerAccessToken: \$customerAccessToken) { id " +
        "defaultAddress { id } addresses(first: 50) { nodes { id formatted } } } }"

    override fun id(): String = "CustomerAddresses"

    override fun name(): String = "CustomerAddresses"

    /**
     * The access token is a variable rather than part of the document, so the same query text
     * serves any customer.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("customerAccessToken").value(token)
        writer.name("country").value(country.name)
        writer.name("language").value(language.name)
    }

    @Suppress("UNCHECKED_CAST")
    override fun adapter(): Adapter<Data> = MapAdapter { data ->
        val customer = data.obj("customer")
        // defaultAddress can be null when the customer has no default. defaultId is then null, and
        // since every address id is a String, no address matches it.
        val defaultId = (customer["defaultAddress"] as Map<String, Any?>?)?.get("id")
        val addresses = (customer.obj("addresses")["nodes"] as List<Map<String, Any?>>).map { Address(it["id"] as String, it["formatted"] as List<String>) }
        // sortedByDescending on a Boolean puts true first and is stable. The default address
        // therefore leads and the rest keep the API order: ids A, B, C with default B give B, A,
        // C.
        Data(addresses.sortedByDescending { it.id == defaultId })
    }

    override fun rootField() = CompiledField.Builder("data", QueryRootFields.type).build()
}

/**
 * The create mutation's result is the new address's id, read from customerAddress.
 */
data class CreateAddressData(val addressId: String) : Mutation.Data

/**
 * The Storefront API's customerAddressCreate for the customer of the access token [token]; a refused address fails with
 * the customerUserErrors' messages.
 */
data class CreateAddressMutation(val input: AddressInput, val token: String, val country: AddressRegion, val language: ProductNavigator) :
    Mutation<CreateAddressData> {
    /**
     * Both customerAddress and customerUserErrors are selected, so the adapter can tell a refused
     * address from a created one.
     */
    override fun document(): String = "mutation CustomerAddressCreate(\$customerAccessToken: String!, \$address: MailingAddressInput!, " +
        "\$country: CountryCode, \$language: LanguageCode) @inContext(country: \$country, language: \$language) { " +
        "customerAddressCreate(customerAccessToken: \$customerAccessToken, address: \$address) { customerAddress { id } customerUserErrors { message } } }"

    override fun id(): String = "CustomerAddressCreate"

    override fun name(): String = "CustomerAddressCreate"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("customerAccessToken").value(token)
        writer.name("address").beginObject()
        // A field is written only when it is Present with a non-null value. An absent or null
        // field is left out of the object rather than sent as null. For example, toInput("") for
        // company gives absent, so company is omitted. Keys go out alphabetically, not in the data
        // class's order.
        listOf("address1" to input.address1, "address2" to input.address2, "city" to input.city, "company" to input.company,
            "country" to input.country, "firstName" to input.firstName, "phone" to input.phone, "province" to input.province, "zip" to input.zip,
        ).forEach { (name, value) -> if (value is Optional.Present) value.value?.let { writer.name(name).value(it) } }
        writer.endObject()
        // country and language follow the address object as separate variables. This country sets
        // the request context and is apart from the address's own country field.
        writer.name("country").value(country.name)
        writer.name("language").value(language.name)
    }

    @Suppress("UNCHECKED_CAST")
    override fun adapter(): Adapter<CreateAddressData> = MapAdapter { data ->
        val payload = data.obj("customerAddressCreate")
        // Each user error's message must be a string, or the cast throws.
        val errors = (payload["customerUserErrors"] as List<Map<String, Any?>>).map { it["message"] as String }
        // All messages are joined with newlines into one exception, so the caller sees every
        // reason at once. When there are errors, customerAddress is never read.
        if (errors.isNotEmpty()) throw IllegalStateException(errors.joinToString("\n"))
        // This line is reached only when there are no user errors; the new address's id is then
        // cast to String.
        CreateAddressData(payload.obj("customerAddress")["id"] as String)
    }

    override fun rootField() = CompiledField.Builder("data", QueryRootFields.type).build()
}
