/*
 * Describes the Storefront customer query for Apollo and turns its response back into objects.
 * StorefrontQuery supplies the document text and writes its three variables. It hands Apollo
 * StorefrontQueryRootAdapter wrapped by obj(), so the data object is opened and closed around that
 * adapter. StorefrontQueryRootAdapter reads the nullable customer and passes its object to
 * CustomerQueryRootAdapter, which requires both id and displayName. The toJson methods write the
 * same shape back, field by field.
 */
package app.graphql

import app.selections.MemberCardSelections
import app.schema.QueryRootFields
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

/**
 * The Storefront API's customer for the access [token], in the [country] and [language] of the app:
 * what the member card face shows of the customer.
 */
class StorefrontQuery(val token: String, val country: String, val language: String) : Query<StorefrontQueryRoot> {
    override fun document(): String = "query Storefront(\$customerAccessToken: String!, \$country: CountryCode!, \$language: LanguageCode!) @inContext(country: \$country, language: \$language) { customer(customerAccessToken: \$customerAccessToken) { id displayName } }"

    /**
     * The operation id is the fixed name "Storefront", the same for every token.
     */
    override fun id(): String = name()

    /**
     * withDefaultValues is not consulted: all three variables are required in the document and are
     * always written.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("customerAccessToken").value(token)
        writer.name("country").value(country)
        writer.name("language").value(language)
    }

    override fun adapter(): Adapter<StorefrontQueryRoot> = StorefrontQueryRootAdapter.obj()

    override fun rootField(): CompiledField = CompiledField.Builder("data", QueryRootFields.type).selections(MemberCardSelections.storefront).build()

    override fun name(): String = "Storefront"

    /**
     * Queries with the same token, country and language compare equal, and hashCode folds the same
     * three values with factor 31, so the two stay consistent.
     */
    override fun equals(other: Any?): Boolean =
        other is StorefrontQuery && other.token == token && other.country == country && other.language == language

    override fun hashCode(): Int = (token.hashCode() * 31 + country.hashCode()) * 31 + language.hashCode()
}

/** The data of StorefrontQuery: the customer, null when the token is unknown or expired. */
data class StorefrontQueryRoot(val customer: CustomerQueryRoot?) : Query.Data

/** The Storefront API customer. */
data class CustomerQueryRoot(val id: String, val displayName: String)

/**
 * Reads the data object's fields until selectName gives no index of RESPONSE_NAMES. A customer
 * that is absent or JSON null leaves customer null rather than failing.
 */
object StorefrontQueryRootAdapter : Adapter<StorefrontQueryRoot> {
    val RESPONSE_NAMES = listOf("customer")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StorefrontQueryRoot {
        var customer: CustomerQueryRoot? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> customer = CustomerQueryRootAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return StorefrontQueryRoot(customer)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StorefrontQueryRoot) {
        writer.name("customer")
        CustomerQueryRootAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.customer)
    }
}

/**
 * Both fields are required: if either is still unset once the names run out, missingField fails
 * the parse naming that field.
 */
object CustomerQueryRootAdapter : Adapter<CustomerQueryRoot> {
    val RESPONSE_NAMES = listOf("id", "displayName")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CustomerQueryRoot {
        var id: String? = null
        var displayName: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> displayName = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return CustomerQueryRoot(id ?: missingField(reader, "id"), displayName ?: missingField(reader, "displayName"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CustomerQueryRoot) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("displayName")
        StringAdapter.toJson(writer, customScalarAdapters, value.displayName)
    }
}
