package app.api

import app.announcements.query.CheckoutAccountQuery
import app.graphql.type.CheckoutCustomerAccountCondition
import app.ids.AnnouncementMasterId
import app.net.TicketDetails
import app.schema.QueryRootFields
import com.apollographql.apollo.annotations.ApolloInternal
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.exception.CacheMissException

/**
 * The checkout's customer account condition, read through the first commit's selections [CheckoutAccountQuery] (the
 * code has no document or operation class of this query; its name is made up, and the document asks only for what
 * the checkout reads of those selections).
 */
class CheckoutQuery : Query<DataViewerCheckout> {
    override fun document(): String = "query Checkout { viewer { id application { __typename id mobileApp { id " +
        "checkout { id setting { id checkoutCustomerAccountCondition } } } } } }"

    override fun id(): String = "Checkout"

    override fun name(): String = "Checkout"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {}

    override fun adapter(): Adapter<DataViewerCheckout> = MapAdapter { data ->
        val viewer = data.obj("viewer")
        val mobileApp = viewer.obj("application").obj("mobileApp")
        val checkout = mobileApp.obj("checkout")
        val setting = checkout.obj("setting")
        DataViewerCheckout(ViewerAppCheckout(viewer["id"] as String, CheckoutApplication(viewer.obj("application")["id"] as String,
            CheckoutApplication.MobileApp(mobileApp["id"] as String, CheckoutSettingInfo(AnnouncementMasterId(checkout["id"] as String),
                SettingModel(setting["id"] as String, CheckoutCustomerAccountCondition.valueOf(setting["checkoutCustomerAccountCondition"] as String)))))))
    }

    override fun rootField() = CompiledField.Builder("data", QueryRootFields.type).selections(CheckoutAccountQuery.selections).build()

    override fun equals(other: Any?) = other is CheckoutQuery

    override fun hashCode() = CheckoutQuery::class.hashCode()
}

data class MultipassRedirectUrlCreateData(val mobileAppMultipassRedirectURLCreate: MultipassRedirectUrlCreate) : Mutation.Data

/**
 * The signed-in customer's multipass URL, which signs them in on the web shop and then opens [returnTo]
 * (the code names the payload MobileAppMultipassRedirectURLCreate; its document is written plainly).
 */
data class MultipassRedirectUrlCreateMutation(val returnTo: String) : Mutation<MultipassRedirectUrlCreateData> {
    override fun document(): String = "mutation MobileAppMultipassRedirectURLCreate(\$returnTo: URL!) { " +
        "mobileAppMultipassRedirectURLCreate(input: { returnTo: \$returnTo }) { redirectURL } }"

    override fun id(): String = "MobileAppMultipassRedirectURLCreate"

    override fun name(): String = "MobileAppMultipassRedirectURLCreate"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("returnTo").value(returnTo)
    }

    override fun adapter(): Adapter<MultipassRedirectUrlCreateData> = MapAdapter { data ->
        MultipassRedirectUrlCreateData(MultipassRedirectUrlCreate((data.obj("mobileAppMultipassRedirectURLCreate")["redirectURL"] as String?)?.let(::TicketDetails)))
    }

    override fun rootField() = CompiledField.Builder("data", QueryRootFields.type).build()
}

@Suppress("UNCHECKED_CAST")
internal fun Map<String, Any?>.obj(key: String) = get(key) as Map<String, Any?>

/**
 * Reads an operation's data from the response's plain maps. The operations keep no selections for the normalized
 * cache, so what the cache is given is an empty object, and they are read from the network only.
 */
internal class MapAdapter<T>(private val read: (Map<String, Any?>) -> T) : Adapter<T> {
    @OptIn(ApolloInternal::class)
    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): T {
        val data = AnyAdapter.fromJson(reader, customScalarAdapters) as Map<String, Any?>
        // the cache's empty object is a miss, which the network answers
        if (data.isEmpty()) throw CacheMissException("QUERY_ROOT", null, false)
        return read(data)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: T) {
        writer.beginObject().endObject()
    }
}
