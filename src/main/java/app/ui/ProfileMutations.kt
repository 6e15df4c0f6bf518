/*
 * Builds two profile-saving mutations whose inputs are Optional fields. Only present fields are
 * written, so absent ones leave the server's values untouched, and a present null writes an
 * explicit null. Both decode their response by hand into ProfileData, and the Storefront one
 * throws when the server reports user errors.
 */
package app.ui

import app.api.MapAdapter
import app.api.obj
import app.model.Gender
import app.product.ProductNavigator
import app.schema.QueryRootFields
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/** The profile's fields that the app's backend keeps (as the customer's metafields); an absent one stays as it is. */
data class ProfileConstraints(
    val gender: Optional<Gender?>,
    val birthday: Optional<Instant?>,
    val firstNameKana: Optional<String?>,
    val lastNameKana: Optional<String?>,
)

/** The profile's Storefront fields; an absent one stays as it is. */
data class ProfileUpdateConstraints(
    val lastName: Optional<String>,
    val firstName: Optional<String>,
    val email: Optional<String>,
    val phone: Optional<String>,
)

/**
 * The id is nullable because customerUpdate can return no customer.
 */
data class ProfileData(val customerId: String?) : Mutation.Data

/**
 * Saves the signed-in customer's kana, gender (Man, Woman, Other) and birthdate (yyyy-MM-dd, in the device's time
 * zone) on the app's backend. The code has no document of it; the operation and field names are made up.
 */
data class ProfileMetadata(val input: ProfileConstraints) : Mutation<ProfileData> {
    /**
     * Takes a single input object whose fields come from ProfileConstraints.
     */
    override fun document(): String = "mutation ProfileMetadata(\$input: ShopifyCustomerProfileUpdateInput!) { " +
        "shopifyCustomerProfileUpdate(input: \$input) { customer { id } } }"

    override fun id(): String = "ProfileMetadata"

    override fun name(): String = "ProfileMetadata"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        // Fields are written inside one input object, in the same order as the constraints.
        writer.name("input").beginObject()
        // The name is lowercased and its first letter capitalised, so WOMAN or woman both become
        // Woman.
        writer.present("gender", input.gender.map { it?.name?.lowercase()?.replaceFirstChar(Char::uppercase) })
        // Only the date part is kept, taken in the device's time zone, so an instant late in the
        // UTC day gives the next day's date east of UTC.
        writer.present("birthdate", input.birthday.map { it?.toLocalDateTime(TimeZone.currentSystemDefault())?.date?.toString() })
        writer.present("firstNameKana", input.firstNameKana)
        writer.present("lastNameKana", input.lastNameKana)
        writer.endObject()
    }

    /**
     * Reads shopifyCustomerProfileUpdate.customer.id; a missing customer or id makes the cast
     * throw.
     */
    override fun adapter(): Adapter<ProfileData> = MapAdapter { data ->
        ProfileData(data.obj("shopifyCustomerProfileUpdate").obj("customer")["id"] as String)
    }

    override fun rootField() = CompiledField.Builder("data", QueryRootFields.type).build()
}

/**
 * The Storefront API's customerUpdate of the customer of the access token [customerId] in [country] and [language];
 * a refused change fails with the customerUserErrors' messages.
 */
data class ProfileUpdateMetadata(
    val input: ProfileUpdateConstraints,
    val customerId: String,
    val country: String,
    val language: ProductNavigator,
) : Mutation<ProfileData> {
    override fun document(): String = "mutation CustomerUpdate(\$customerAccessToken: String!, \$customer: CustomerUpdateInput!, " +
        "\$country: CountryCode, \$language: LanguageCode) @inContext(country: \$country, language: \$language) { " +
        "customerUpdate(customerAccessToken: \$customerAccessToken, customer: \$customer) { customer { id } customerUserErrors { message } } }"

    override fun id(): String = "CustomerUpdate"

    override fun name(): String = "CustomerUpdate"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        // The value in customerId is sent as the customer access token.
        writer.name("customerAccessToken").value(customerId)
        writer.name("customer").beginObject()
        // Absent fields are left out of the customer object, so the server keeps its values.
        writer.present("lastName", input.lastName)
        writer.present("firstName", input.firstName)
        writer.present("email", input.email)
        writer.present("phone", input.phone)
        writer.endObject()
        // Country and language are always written.
        writer.name("country").value(country)
        writer.name("language").value(language.name)
    }

    @Suppress("UNCHECKED_CAST")
    override fun adapter(): Adapter<ProfileData> = MapAdapter { data ->
        val payload = data.obj("customerUpdate")
        // Each user error contributes its message. Example: two errors give one exception whose
        // message is both texts joined by a newline.
        val errors = (payload["customerUserErrors"] as List<Map<String, Any?>>).map { it["message"] as String }
        if (errors.isNotEmpty()) throw IllegalStateException(errors.joinToString("\n"))
        // With no errors, a null customer gives a null id instead of failing.
        ProfileData((payload["customer"] as Map<String, Any?>?)?.get("id") as String?)
    }

    override fun rootField() = CompiledField.Builder("data", QueryRootFields.type).build()
}

/**
 * Absence is kept as absence. A present null still reaches transform, so the transforms above use
 * safe calls.
 */
private fun <T> Optional<T>.map(transform: (T) -> Any?): Optional<Any?> = if (this is Optional.Present) Optional.present(transform(value)) else Optional.absent()

/**
 * Absent values write nothing, not even the field name. A present null writes JSON null, and any
 * other value is written as its string form.
 */
private fun JsonWriter.present(name: String, value: Optional<*>) {
    if (value is Optional.Present) {
        name(name)
        when (val v = value.value) {
            null -> nullValue()
            else -> value(v.toString())
        }
    }
}
