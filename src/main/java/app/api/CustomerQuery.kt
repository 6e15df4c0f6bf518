package app.api

import app.schema.QueryRootFields
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter

/**
 * The signed-in customer on the app's backend with their stored birthdate, as the profile form reads it
 * (`data.me.profile.customer`: the viewer, its application and mobile app under those aliases). The code has no
 * document of this query; it is written plainly.
 */
class CustomerQuery : Query<CustomerQuery.Data> {
    data class Data(val data: Viewer?) : Query.Data

    data class Viewer(val me: Application?)

    data class Application(val profile: MobileApp?)

    data class MobileApp(val customer: Customer?)

    override fun document(): String = "query Customer { data: viewer { id me: application { id profile: mobileApp { id " +
        "customer: customerWithoutStorefrontAPI { id legacyResourceID profile { birthdate } } } } } }"

    override fun id(): String = "Customer"

    override fun name(): String = "Customer"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {}

    @Suppress("UNCHECKED_CAST")
    override fun adapter(): Adapter<Data> = MapAdapter { data ->
        val customer = data.obj("data").obj("me").obj("profile")["customer"] as Map<String, Any?>?
        Data(Viewer(Application(MobileApp(customer?.let {
            Customer(it["id"] as String, it["legacyResourceID"] as String, (it["profile"] as Map<String, Any?>?)?.let { p -> Customer.Profile(p["birthdate"] as String?) })
        }))))
    }

    override fun rootField() = CompiledField.Builder("data", QueryRootFields.type).build()

    override fun equals(other: Any?) = other is CustomerQuery

    override fun hashCode() = CustomerQuery::class.hashCode()
}
