/*
 * Converts the settings-page response between JSON and its model classes, with one adapter object
 * per nesting level. The chain runs viewer, then application, then an optional mobile app, which
 * holds an optional customer (with an optional delete request), the four shop link fields and the
 * my-page setting. Each fromJson fills local nulls while selectName yields indexes into that
 * adapter's RESPONSE_NAMES, then builds the model, calling missingField for any required field
 * still unset. Each toJson writes every key in a fixed order, and nested objects go through obj(),
 * which opens and closes the JSON object around the inner adapter's fields.
 */
package app.adapters

import app.api.CustomerDeleteRequest
import app.api.Data
import app.api.DeleteRequestCustomer
import app.api.MyPageAppSetting
import app.api.SettingsApplication
import app.api.SettingsMobileApp
import app.api.ShopLinks
import app.api.ViewerAppSettings
import app.net.TicketDetails
import app.scalar.CustomScalarAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

/**
 * Reads and writes the data of the GarrerexSettingPage query; viewer is required. The nested
 * objects below read one level each, in the order of the query's document.
 */
object SettingPageDataAdapter : Adapter<Data> {
    /**
     * Position matters here: fromJson branches on the index selectName returns, so adding a name
     * needs a matching when branch at the same index.
     */
    val RESPONSE_NAMES = listOf("viewer")

    /**
     * The loop ends when selectName returns an index with no branch, which happens once the object
     * has no more names. An empty object leaves viewer null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var viewer: ViewerAppSettings? = null
        // Keys may come in any order; keys outside RESPONSE_NAMES are skipped.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Viewer.obj() enters the nested JSON object, lets Viewer.fromJson read its
                // fields, then leaves it.
                0 -> viewer = Viewer.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // missingField raises an error naming the key, so a response without viewer aborts the
        // parse instead of returning a Data.
        return Data(viewer ?: missingField(reader, "viewer"))
    }

    /**
     * Writes only the viewer member, so whoever calls this must already have opened the enclosing
     * object, just as Viewer.obj() does one level down.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.name("viewer")
        Viewer.obj().toJson(writer, customScalarAdapters, value.viewer)
    }

    /**
     * Both id and application are required; keys may be read in any order, but toJson always emits
     * id first.
     */
    object Viewer : Adapter<ViewerAppSettings> {
        val RESPONSE_NAMES = listOf("id", "application")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ViewerAppSettings {
            var id: String? = null
            var application: SettingsApplication? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> application = Application.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return ViewerAppSettings(id ?: missingField(reader, "id"), application ?: missingField(reader, "application"))
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ViewerAppSettings) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("application")
            Application.obj().toJson(writer, customScalarAdapters, value.application)
        }
    }

    /**
     * Here id is required while mobileApp may be absent or null, so MobileApp is wrapped in
     * nullable() on both read and write.
     */
    object Application : Adapter<SettingsApplication> {
        val RESPONSE_NAMES = listOf("id", "mobileApp")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SettingsApplication {
            var id: String? = null
            var mobileApp: SettingsMobileApp? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    // nullable() returns null for a JSON null and otherwise hands the object to
                    // MobileApp; a mobileApp key that never appears also leaves it null, without
                    // error.
                    1 -> mobileApp = MobileApp.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return SettingsApplication(id ?: missingField(reader, "id"), mobileApp)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SettingsApplication) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("mobileApp")
            // A null mobileApp is still written, as an explicit JSON null, so the key is always
            // present in the output.
            MobileApp.obj().nullable().toJson(writer, customScalarAdapters, value.mobileApp)
        }
    }

    /**
     * Of the four fields only customer is optional; setting and myPageAppSetting are required even
     * when there is no customer.
     */
    object MobileApp : Adapter<SettingsMobileApp> {
        val RESPONSE_NAMES = listOf("id", "customer", "setting", "myPageAppSetting")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SettingsMobileApp {
            var id: String? = null
            var customer: DeleteRequestCustomer? = null
            var setting: ShopLinks? = null
            var myPageAppSetting: MyPageAppSetting? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> customer = Customer.obj().nullable().fromJson(reader, customScalarAdapters)
                    2 -> setting = Setting.obj().fromJson(reader, customScalarAdapters)
                    3 -> myPageAppSetting = MyPageSetting.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Arguments are checked left to right, so when several required keys are missing the
            // error names the first one in this list. For example, an object with id, setting and
            // myPageAppSetting but no customer key yields a SettingsMobileApp with a null
            // customer, while dropping setting makes missingField fail before the constructor
            // runs.
            return SettingsMobileApp(
                id ?: missingField(reader, "id"),
                customer,
                setting ?: missingField(reader, "setting"),
                myPageAppSetting ?: missingField(reader, "myPageAppSetting"),
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SettingsMobileApp) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("customer")
            Customer.obj().nullable().toJson(writer, customScalarAdapters, value.customer)
            writer.name("setting")
            Setting.obj().toJson(writer, customScalarAdapters, value.setting)
            writer.name("myPageAppSetting")
            MyPageSetting.obj().toJson(writer, customScalarAdapters, value.myPageAppSetting)
        }
    }

    /**
     * Besides id, both __typename and shopifyAPIID must be present; only customerDeleteRequest may
     * be null.
     */
    object Customer : Adapter<DeleteRequestCustomer> {
        val RESPONSE_NAMES = listOf("__typename", "id", "shopifyAPIID", "customerDeleteRequest")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteRequestCustomer {
            var typename: String? = null
            var id: String? = null
            var shopifyAPIID: String? = null
            var customerDeleteRequest: CustomerDeleteRequest? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> shopifyAPIID = StringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> customerDeleteRequest = DeleteRequest.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return DeleteRequestCustomer(
                typename ?: missingField(reader, "__typename"),
                id ?: missingField(reader, "id"),
                shopifyAPIID ?: missingField(reader, "shopifyAPIID"),
                customerDeleteRequest,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteRequestCustomer) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("shopifyAPIID")
            StringAdapter.toJson(writer, customScalarAdapters, value.shopifyAPIID)
            writer.name("customerDeleteRequest")
            DeleteRequest.obj().nullable().toJson(writer, customScalarAdapters, value.customerDeleteRequest)
        }
    }

    /**
     * A single required id; an object without it makes missingField fail, and that also fails the
     * enclosing Customer read.
     */
    object DeleteRequest : Adapter<CustomerDeleteRequest> {
        val RESPONSE_NAMES = listOf("id")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CustomerDeleteRequest {
            var id: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return CustomerDeleteRequest(id ?: missingField(reader, "id"))
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CustomerDeleteRequest) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
        }
    }

    /**
     * Indexes 2 through 5 are the four link fields, in the same order as ShopLinks' constructor
     * parameters after __typename and id; fromJson and toJson both depend on that alignment.
     */
    object Setting : Adapter<ShopLinks> {
        val RESPONSE_NAMES = listOf(
            "__typename", "id", "termsOfUse", "privacyPolicy", "specifiedCommercialTransactionAct", "personalDataProtectionPolicy",
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ShopLinks {
            var typename: String? = null
            var id: String? = null
            // One slot per link, indexed by its position in RESPONSE_NAMES minus 2; a slot whose
            // key never arrives stays null.
            val links = arrayOfNulls<TicketDetails>(4)
            while (true) {
                when (val index = reader.selectName(RESPONSE_NAMES)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    // For example, privacyPolicy is index 3, so it lands in links[1]; a JSON null
                    // is stored as null through nullable().
                    2, 3, 4, 5 -> links[index - 2] = CustomScalarAdapter.nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The links are passed by position, so reordering RESPONSE_NAMES would swap which link
            // goes where; all four may be null.
            return ShopLinks(typename ?: missingField(reader, "__typename"), id ?: missingField(reader, "id"), links[0], links[1], links[2], links[3])
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ShopLinks) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            // Listed in the same order as RESPONSE_NAMES from index 2, so RESPONSE_NAMES[i + 2]
            // gives each value its key; for instance, i = 2 writes
            // specifiedCommercialTransactionAct.
            val links = listOf(value.termsOfUse, value.privacyPolicy, value.specifiedCommercialTransactionAct, value.personalDataProtectionPolicy)
            for (i in links.indices) {
                writer.name(RESPONSE_NAMES[i + 2])
                CustomScalarAdapter.nullable().toJson(writer, customScalarAdapters, links[i])
            }
        }
    }

    /**
     * Both fields are required, so a missing isShowRequestDeleteShopifyCustomer is an error rather
     * than a default false.
     */
    object MyPageSetting : Adapter<MyPageAppSetting> {
        val RESPONSE_NAMES = listOf("id", "isShowRequestDeleteShopifyCustomer")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MyPageAppSetting {
            var id: String? = null
            var isShow: Boolean? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> isShow = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return MyPageAppSetting(id ?: missingField(reader, "id"), isShow ?: missingField(reader, "isShowRequestDeleteShopifyCustomer"))
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MyPageAppSetting) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("isShowRequestDeleteShopifyCustomer")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.isShowRequestDeleteShopifyCustomer)
        }
    }
}
