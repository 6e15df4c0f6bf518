/*
 * Builds the Storefront customer query for the profile form by hand: the document string, its
 * variables, and a map-based adapter that turns the response into Data. The token, country and
 * language go in as variables. The adapter reads the fields back under the aliases the document
 * gives them.
 */
package app.model

import app.api.MapAdapter
import app.product.ProductNavigator
import app.schema.QueryRootFields
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter

/**
 * The Storefront customer of the access token [customerId] in [country] and [language], as the profile form edits
 * them (`details`): names, email, phone, and the kana, gender and birthdate metafields that the app's backend keeps.
 * The code has no document of this query; it is written plainly.
 */
data class ProfileQuery(val customerId: String, val country: String, val language: ProductNavigator) : Query<ProfileQuery.Data> {
    data class Data(val details: Details?) : Query.Data

    data class Details(
        val firstName: String?,
        val lastName: String?,
        val email: String?,
        val phoneNumber: String?,
        val firstNameKana: Metafield?,
        val lastNameKana: Metafield?,
        val gender: Metafield?,
        val birthday: Metafield?,
    )

    data class Metafield(val value: String)

    /**
     * Aliases line up the response keys with Details: phone comes back as phoneNumber, and each
     * metafield comes back under its alias. id is requested, but the adapter below does not read
     * it.
     */
    override fun document(): String = "query Profile(\$customerAccessToken: String!, \$country: CountryCode, \$language: LanguageCode) " +
        "@inContext(country: \$country, language: \$language) { details: customer(customerAccessToken: \$customerAccessToken) { id firstName " +
        "lastName email phoneNumber: phone ${field("firstNameKana", "first_name_kana")} ${field("lastNameKana", "last_name_kana")} " +
        "${field("gender", "gender")} ${field("birthday", "birthdate")} } }"

    /**
     * For example, field("birthday", "birthdate") reads the custom metafield keyed birthdate under
     * the alias birthday.
     */
    private fun field(alias: String, key: String) = "$alias: metafield(namespace: \"custom\", key: \"$key\") { value }"

    override fun id(): String = "Profile"

    override fun name(): String = "Profile"

    /**
     * These names must match the document's variables; language is sent as its enum name.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("customerAccessToken").value(customerId)
        writer.name("country").value(country)
        writer.name("language").value(language.name)
    }

    /**
     * A missing details object gives Data(null), and a missing metafield gives null. A metafield
     * that is present with a null value fails the String cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun adapter(): Adapter<Data> = MapAdapter { data ->
        Data((data["details"] as Map<String, Any?>?)?.let { d ->
            fun metafield(name: String) = (d[name] as Map<String, Any?>?)?.let { Metafield(it["value"] as String) }
            Details(d["firstName"] as String?, d["lastName"] as String?, d["email"] as String?, d["phoneNumber"] as String?,
                metafield("firstNameKana"), metafield("lastNameKana"), metafield("gender"), metafield("birthday"))
        })
    }

    override fun rootField() = CompiledField.Builder("data", QueryRootFields.type).build()
}
