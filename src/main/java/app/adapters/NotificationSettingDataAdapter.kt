/*
 * Converts the GarrerexNotificationSetting response between JSON and the NotificationSettingData
 * model, with one nested adapter for each object level: viewer, application, mobileApp, customer,
 * pushSetting, interest conditions, their nodes and rules. Each fromJson loops over selectName and
 * keeps the fields it recognises, then builds the object. Any required field that is still null
 * raises missingField. Each toJson writes the same names in the order of its RESPONSE_NAMES.
 * mobileApp and customer are the only nullable levels, and they go through nullable() in both
 * directions. obj() wraps each nested adapter so that it reads and writes the surrounding JSON
 * object braces.
 */
package app.adapters

import app.api.NodeWithRule
import app.api.NotificationSettingData
import app.api.PushSetting
import app.api.PushSettingModel
import app.api.Rule
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

/**
 * Reads and writes the data of the GarrerexNotificationSetting query; viewer is required. The
 * nested objects below read one level each, in the order of the query's document; PushSettings
 * and Node also serve the two mutations of the page.
 */
object NotificationSettingDataAdapter : Adapter<NotificationSettingData> {
    /**
     * The position of each name here is the index that selectName returns and that the when
     * branches match on. Reordering or inserting names without renumbering the branches would
     * store values in the wrong fields. The same holds for every RESPONSE_NAMES list below.
     */
    val RESPONSE_NAMES = listOf("viewer")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NotificationSettingData {
        // Starts null so that a response without the key can be told apart from one that has it;
        // the final missingField call turns that absence into an error rather than a default.
        var viewer: NotificationSettingData.Viewer? = null
        // Keys may come in any order; keys outside RESPONSE_NAMES are skipped.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // If the key repeats, the later object replaces the earlier one.
                0 -> viewer = Viewer.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // missingField throws instead of returning, which is what lets its result stand in for a
        // non-null Viewer in the elvis expression.
        return NotificationSettingData(viewer ?: missingField(reader, "viewer"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NotificationSettingData) {
        // Like every toJson here, this writes names and values but no braces; the nested adapters
        // get theirs from the obj() wrapper at the call site.
        writer.name("viewer")
        Viewer.obj().toJson(writer, customScalarAdapters, value.viewer)
    }

    object Viewer : Adapter<NotificationSettingData.Viewer> {
        val RESPONSE_NAMES = listOf("id", "application")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NotificationSettingData.Viewer {
            var id: String? = null
            var application: NotificationSettingData.Application? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    // application is read without nullable(), unlike mobileApp below, so a JSON
                    // null in this place fails the read.
                    1 -> application = Application.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Both fields are required, and id is checked first: a viewer lacking both reports id
            // as the missing field.
            return NotificationSettingData.Viewer(id ?: missingField(reader, "id"), application ?: missingField(reader, "application"))
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NotificationSettingData.Viewer) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("application")
            Application.obj().toJson(writer, customScalarAdapters, value.application)
        }
    }

    object Application : Adapter<NotificationSettingData.Application> {
        val RESPONSE_NAMES = listOf("id", "mobileApp")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NotificationSettingData.Application {
            var id: String? = null
            var mobileApp: NotificationSettingData.MobileApp? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    // mobileApp is the first optional level: nullable() reads a JSON null as a
                    // null MobileApp instead of opening an object, and the Application is still
                    // built.
                    1 -> mobileApp = MobileApp.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Only id goes through missingField; a missing mobileApp key leaves null, the same
            // result as an explicit null.
            return NotificationSettingData.Application(id ?: missingField(reader, "id"), mobileApp)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NotificationSettingData.Application) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("mobileApp")
            // On the writing side, nullable() writes a JSON null for a null mobileApp, so a round
            // trip keeps it null.
            MobileApp.obj().nullable().toJson(writer, customScalarAdapters, value.mobileApp)
        }
    }

    object MobileApp : Adapter<NotificationSettingData.MobileApp> {
        val RESPONSE_NAMES = listOf("id", "customer")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NotificationSettingData.MobileApp {
            var id: String? = null
            var customer: NotificationSettingData.Customer? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    // customer is optional in the same way as mobileApp; when it is absent or
                    // null, none of the push setting or interest conditions below are read.
                    1 -> customer = Customer.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return NotificationSettingData.MobileApp(id ?: missingField(reader, "id"), customer)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NotificationSettingData.MobileApp) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("customer")
            Customer.obj().nullable().toJson(writer, customScalarAdapters, value.customer)
        }
    }

    object Customer : Adapter<NotificationSettingData.Customer> {
        val RESPONSE_NAMES = listOf("id", "pushSetting", "segmentCustomerInterestConditions")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NotificationSettingData.Customer {
            var id: String? = null
            var pushSetting: PushSetting? = null
            var conditions: NotificationSettingData.InterestConditions? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    // pushSetting and the interest conditions are required once a customer object
                    // is present, even though the customer itself may be null.
                    1 -> pushSetting = PushSettings.obj().fromJson(reader, customScalarAdapters)
                    2 -> conditions = InterestConditions.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Arguments are evaluated left to right, so with several fields missing the error
            // names the first in order: id, then pushSetting, then
            // segmentCustomerInterestConditions.
            return NotificationSettingData.Customer(
                id ?: missingField(reader, "id"),
                pushSetting ?: missingField(reader, "pushSetting"),
                conditions ?: missingField(reader, "segmentCustomerInterestConditions"),
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NotificationSettingData.Customer) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("pushSetting")
            PushSettings.obj().toJson(writer, customScalarAdapters, value.pushSetting)
            writer.name("segmentCustomerInterestConditions")
            InterestConditions.obj().toJson(writer, customScalarAdapters, value.segmentCustomerInterestConditions)
        }
    }

    /** The customer as PushSettingSelections selects it: id and pushSetting. */
    object PushSettingOwner : Adapter<PushSettingModel> {
        /**
         * Same names as the first two in Customer's list, so the shared PushSettings adapter reads
         * the pushSetting object the same way in both places.
         */
        val RESPONSE_NAMES = listOf("id", "pushSetting")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PushSettingModel {
            var id: String? = null
            var pushSetting: PushSetting? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> pushSetting = PushSettings.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return PushSettingModel(id ?: missingField(reader, "id"), pushSetting ?: missingField(reader, "pushSetting"))
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PushSettingModel) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("pushSetting")
            PushSettings.obj().toJson(writer, customScalarAdapters, value.pushSetting)
        }
    }

    object PushSettings : Adapter<PushSetting> {
        val RESPONSE_NAMES = listOf("id", "isEnabled")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PushSetting {
            var id: String? = null
            var isEnabled: Boolean? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    // BooleanAdapter reads a JSON boolean, so a value of another type in this
                    // place fails the read instead of being coerced.
                    1 -> isEnabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Boolean? separates a false isEnabled from an absent one; only null triggers
            // missingField, so a false that was read stays false.
            return PushSetting(id ?: missingField(reader, "id"), isEnabled ?: missingField(reader, "isEnabled"))
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PushSetting) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("isEnabled")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.isEnabled)
        }
    }

    object InterestConditions : Adapter<NotificationSettingData.InterestConditions> {
        val RESPONSE_NAMES = listOf("nodes")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NotificationSettingData.InterestConditions {
            var nodes: List<NodeWithRule>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // list() reads a JSON array of node objects. An empty array yields an empty
                    // list, which is accepted, while a missing nodes key raises missingField.
                    0 -> nodes = Node.obj().list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return NotificationSettingData.InterestConditions(nodes ?: missingField(reader, "nodes"))
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NotificationSettingData.InterestConditions) {
            writer.name("nodes")
            // Writes the list in its own order, each element through obj(), so an empty list
            // writes an empty array.
            Node.obj().list().toJson(writer, customScalarAdapters, value.nodes)
        }
    }

    /** One interest condition: __typename, id, rule { id name }, isEnabled. */
    object Node : Adapter<NodeWithRule> {
        /**
         * __typename matters here only as index 0, which the when reads into typename.
         */
        val RESPONSE_NAMES = listOf("__typename", "id", "rule", "isEnabled")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NodeWithRule {
            var typename: String? = null
            var id: String? = null
            var rule: Rule? = null
            var isEnabled: Boolean? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    // rule is a nested object read by Rules and has no nullable(), so every
                    // interest condition must carry a rule.
                    2 -> rule = Rules.obj().fromJson(reader, customScalarAdapters)
                    3 -> isEnabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // All four fields are required; a node missing any of them throws, which fails the
            // whole nodes list and with it the response.
            return NodeWithRule(
                typename ?: missingField(reader, "__typename"),
                id ?: missingField(reader, "id"),
                rule ?: missingField(reader, "rule"),
                isEnabled ?: missingField(reader, "isEnabled"),
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NodeWithRule) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("rule")
            Rules.obj().toJson(writer, customScalarAdapters, value.rule)
            writer.name("isEnabled")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.isEnabled)
        }
    }

    object Rules : Adapter<Rule> {
        val RESPONSE_NAMES = listOf("id", "name")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Rule {
            var id: String? = null
            var name: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Both id and name are required, so a rule that has an id but no name still fails.
            return Rule(id ?: missingField(reader, "id"), name ?: missingField(reader, "name"))
        }

        /**
         * Writes id before name, the order of RESPONSE_NAMES, although fromJson accepts them in
         * either order.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Rule) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name)
        }
    }
}
