/*
 * Turns the GarrerexApplication query's response into a GarrerexApplication and back again.
 * DataAdapter is wrapped by obj() in adapter(). It walks viewer and application, keeps their ids,
 * and hands mobileApp to GarrerexApplicationAdapter, which passes each aliased field to the
 * adapter for its type: member settings, customer points, addon status and the customer actions
 * connection. The JSON keys these adapters match are the aliases and field names in document(), so
 * the two must change together. Each toJson writes the same names its fromJson reads, so written
 * data can be read back.
 */
package app.api

import app.selections.MemberCardSelections
import app.graphql.adapters2.MemberCardAdapter
import app.graphql.adapters2.RankAdapter
import app.schema.QueryRootFields
import app.ids.AnnouncementMasterId
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.DoubleAdapter
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import app.net.TicketDetails
import types.ActionType
import types.IconType
import com.apollographql.apollo.api.obj

/**
 * The member card's app query: design.memberCard (as memberSettings) and the signed-in customer's
 * points (PointsFields, 14 days of expiring points) and rank (RankCustomerFields, plus the rank's
 * name). The backend answers for the customer whose token TokenInterceptor sends.
 */
class GarrerexApplicationQuery : Query<GarrerexApplicationQuery.Data> {
    /**
     * The arguments are fixed: points expiring over 14 days and the first 6 my page customer
     * actions, so there are no variables to serialize. The aliases (memberSettings, customer,
     * isTicketInstalled, isQRCodePromotionInstalled) are the keys the response carries, and so
     * they are the names the adapters below look for.
     */
    override fun document(): String = "query GarrerexApplication { viewer { id application { id mobileApp { id memberSettings: design { id memberCard { id memberIDProviderKind displayMessage isDisplayed isDisplayedCustomerPoint isDisplayedExpiresPoint isDisplayedCustomerRank isDisplayedCustomerPointMultiplier isDisplayedFavorite displayedCustomerRankNameEnglish displayedCustomerRankNameJapanese } } customer: customerWithoutStorefrontAPI { id erpAppPointsApproved erpAppPointsExpiring(days: 14) erpAppCustomerRank { id name earnedPointToRankUp purchasePriceToRankUp calculationCondition { earnedPoint purchasePrice customerRankCalculationRule { id calculationMethod } } } } addon { id isTicketInstalled: isInstalled(definition: TICKET) isQRCodePromotionInstalled: isInstalled(definition: QR_CODE_PROMOTION) } myPageCustomerActions(first: 6) { nodes { id titleJapanese titleEnglish action icon iconImageURL url } } } } } }"

    /**
     * The query name also serves as its id, so id() returns "GarrerexApplication".
     */
    override fun id(): String = name()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        // no variables
    }

    /**
     * obj() wraps DataAdapter so the response's top-level object is opened and closed around it,
     * which is why DataAdapter.fromJson starts straight at the first field name.
     */
    override fun adapter(): Adapter<Data> = DataAdapter.obj()

    /**
     * The root field is named data and typed as the query root, with
     * MemberCardSelections.garrerexApplication as its selections and no alias, condition or
     * arguments.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", QueryRootFields.type).selections(MemberCardSelections.garrerexApplication).build()

    override fun name(): String = "GarrerexApplication"

    /**
     * The query holds no state, so any two instances of exactly this class are equal; comparing
     * javaClass leaves subclasses unequal.
     */
    override fun equals(other: Any?): Boolean = other != null && other.javaClass == GarrerexApplicationQuery::class.java

    /**
     * Matches equals: every instance hashes to the class's hash.
     */
    override fun hashCode(): Int = GarrerexApplicationQuery::class.hashCode()

    /** viewer.application.mobileApp, read straight into the GarrerexApplication; [viewer] holds it with the viewer's and application's ids (the storefront page's ViewerWithApplication). */
    data class Data(val application: GarrerexApplication, val viewerId: String = "", val applicationId: String = "") : Query.Data {
        // This is a getter, so each read builds a new ViewerWithApplication from the stored ids,
        // passing "Application" as the typename, the application and null.
        val viewer get() = ViewerWithApplication(viewerId, ApplicationWithAsset("Application", applicationId, application, null))
    }

    /** Walks viewer { application { mobileApp } }, keeping the ids on the way. */
    object DataAdapter : Adapter<Data> {
        /**
         * Reads inside the top-level object that the obj() wrapper opened. Names other than viewer
         * are skipped, and inside viewer and application only id and the next level down are read.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
            var application: GarrerexApplication? = null
            var viewerId = ""
            var applicationId = ""
            while (reader.hasNext()) {
                if (reader.nextName() != "viewer") { reader.skipValue(); continue }
                reader.beginObject()
                while (reader.hasNext()) {
                    val viewerField = reader.nextName()
                    // The ids stay empty strings when the response leaves them out.
                    if (viewerField == "id") { viewerId = reader.nextString()!!; continue }
                    if (viewerField != "application") { reader.skipValue(); continue }
                    reader.beginObject()
                    while (reader.hasNext()) {
                        val applicationField = reader.nextName()
                        if (applicationField == "id") { applicationId = reader.nextString()!!; continue }
                        if (applicationField != "mobileApp") { reader.skipValue(); continue }
                        // GarrerexApplicationAdapter.obj() opens and closes the mobileApp object
                        // itself; a second mobileApp key would replace the first result.
                        application = GarrerexApplicationAdapter.obj().fromJson(reader, customScalarAdapters)
                    }
                    // Each endObject matches the beginObject at its level: this one closes
                    // application and the next closes viewer.
                    reader.endObject()
                }
                reader.endObject()
            }
            // A response without mobileApp makes missingField throw, so Data.application is never
            // null.
            return Data(application ?: missingField(reader, "mobileApp"), viewerId, applicationId)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
            // Writes viewer and application with their ids and leaves the writer at the mobileApp
            // name, whose object the wrapped adapter writes. The two endObject calls then close
            // application and viewer, and the obj() wrapper closes the outer object.
            writer.name("viewer").beginObject().name("id").value(value.viewerId).name("application").beginObject().name("id").value(value.applicationId).name("mobileApp")
            GarrerexApplicationAdapter.obj().toJson(writer, customScalarAdapters, value.application)
            writer.endObject().endObject()
        }
    }

    object GarrerexApplicationAdapter : Adapter<GarrerexApplication> {
        /**
         * This order sets the indices selectName returns, which the when branches in fromJson use
         * (0 is id, 4 is myPageCustomerActions). Reordering or inserting a name must shift those
         * branches with it.
         */
        val RESPONSE_NAMES = listOf("id", "memberSettings", "customer", "addon", "myPageCustomerActions")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GarrerexApplication {
            var id: String? = null
            var memberSettings: MemberSettings? = null
            var customer: CustomerPoints? = null
            var addon: AddonStatus? = null
            var customerActions: List<FooterTabNode> = emptyList()
            // selectName gives the next field's index in RESPONSE_NAMES; any other result ends the
            // loop.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> memberSettings = MemberSettingsAdapter.obj().fromJson(reader, customScalarAdapters)
                    // customer and addon are read as nullable and also stay null if their key
                    // never appears.
                    2 -> customer = CustomerPointsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    3 -> addon = AddonStatusAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    // Without this key the actions stay an empty list instead of failing.
                    4 -> customerActions = CustomerActionsAdapter.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Only id and memberSettings are required; missingField throws if either is absent.
            return GarrerexApplication(
                id ?: missingField(reader, "id"),
                memberSettings ?: missingField(reader, "memberSettings"),
                customer,
                addon,
                customerActions,
            )
        }

        /**
         * Writes the five fields under the names fromJson reads, with a missing customer or addon
         * written as null.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GarrerexApplication) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("memberSettings")
            MemberSettingsAdapter.obj().toJson(writer, customScalarAdapters, value.memberSettings)
            writer.name("customer")
            CustomerPointsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.customer)
            writer.name("addon")
            AddonStatusAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.addon)
            writer.name("myPageCustomerActions")
            CustomerActionsAdapter.obj().toJson(writer, customScalarAdapters, value.myPageCustomerActions)
        }
    }

    /** The my page customer actions' connection `{ nodes }`, read into its nodes. */
    object CustomerActionsAdapter : Adapter<List<FooterTabNode>> {
        /**
         * Reads the connection object that the obj() wrapper opened and keeps only nodes. Other
         * keys are skipped, and a connection without nodes gives an empty list.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): List<FooterTabNode> {
            var nodes: List<FooterTabNode> = emptyList()
            while (reader.hasNext()) {
                if (reader.nextName() == "nodes") nodes = CustomerActionAdapter.obj().list().fromJson(reader, customScalarAdapters) else reader.skipValue()
            }
            return nodes
        }

        /**
         * The connection is written with nodes alone.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: List<FooterTabNode>) {
            writer.name("nodes")
            CustomerActionAdapter.obj().list().toJson(writer, customScalarAdapters, value)
        }
    }

    /** One my page customer action: its titles, what it does, its icon and the link it opens. */
    object CustomerActionAdapter : Adapter<FooterTabNode> {
        /**
         * The values array in fromJson is indexed by this order, so values[3] is action and
         * values[6] is url.
         */
        val RESPONSE_NAMES = listOf("id", "titleJapanese", "titleEnglish", "action", "icon", "iconImageURL", "url")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FooterTabNode {
            // Every field is read as a nullable string into its slot, and a repeated key
            // overwrites the earlier value. For example, iconImageURL gives index 5, so it lands
            // in values[5] and later becomes a TicketDetails.
            val values = arrayOfNulls<String>(RESPONSE_NAMES.size)
            while (true) {
                val index = reader.selectName(RESPONSE_NAMES)
                if (index < 0) break
                values[index] = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            }
            // id, both titles, action and icon are required, and missingField throws when one is
            // absent. action and icon go through their types' safeValueOf, while iconImageURL and
            // url stay null when absent.
            return FooterTabNode(
                AnnouncementMasterId(values[0] ?: missingField(reader, "id")),
                values[1] ?: missingField(reader, "titleJapanese"),
                values[2] ?: missingField(reader, "titleEnglish"),
                ActionType.safeValueOf(values[3] ?: missingField(reader, "action")),
                IconType.safeValueOf(values[4] ?: missingField(reader, "icon")),
                values[5]?.let(::TicketDetails),
                values[6]?.let(::TicketDetails),
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FooterTabNode) {
            // The values follow RESPONSE_NAMES' order so zip pairs each name with its field. Enums
            // are written as rawValue, ids and links as their value, and null links as null.
            val values = listOf(value.id.value, value.titleJapanese, value.titleEnglish, value.action.rawValue, value.icon.rawValue, value.iconImageURL?.value, value.url?.value)
            for ((name, text) in RESPONSE_NAMES.zip(values)) NullableStringAdapter.toJson(writer.name(name), customScalarAdapters, text)
        }
    }

    /** The mobile app's addon, with the ticket and QR code promotion addons' isInstalled under their aliases. */
    object AddonStatusAdapter : Adapter<AddonStatus> {
        /**
         * The two aliases name isInstalled as asked with the TICKET and QR_CODE_PROMOTION
         * definitions in document().
         */
        val RESPONSE_NAMES = listOf("id", "isTicketInstalled", "isQRCodePromotionInstalled")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddonStatus {
            var id: String? = null
            var ticket: Boolean? = null
            var qrCodePromotion: Boolean? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> ticket = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    2 -> qrCodePromotion = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // All three fields are required. The id string is wrapped as an AnnouncementMasterId,
            // and toJson writes its value back.
            return AddonStatus(
                AnnouncementMasterId(id ?: missingField(reader, "id")),
                ticket ?: missingField(reader, "isTicketInstalled"),
                qrCodePromotion ?: missingField(reader, "isQRCodePromotionInstalled"),
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddonStatus) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id.value)
            writer.name("isTicketInstalled")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.isTicketInstalled)
            writer.name("isQRCodePromotionInstalled")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.isQRCodePromotionInstalled)
        }
    }

    object MemberSettingsAdapter : Adapter<MemberSettings> {
        /**
         * memberSettings is the alias of design in document(); both fields are required.
         */
        val RESPONSE_NAMES = listOf("id", "memberCard")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MemberSettings {
            var id: String? = null
            var memberCard: MemberCard? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> memberCard = MemberCardAdapter.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return MemberSettings(id ?: missingField(reader, "id"), memberCard ?: missingField(reader, "memberCard"))
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MemberSettings) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("memberCard")
            MemberCardAdapter.obj().toJson(writer, customScalarAdapters, value.memberCard)
        }
    }

    object CustomerPointsAdapter : Adapter<CustomerPoints> {
        /**
         * erpAppPointsExpiring holds the points expiring within 14 days, the days argument in
         * document().
         */
        val RESPONSE_NAMES = listOf("id", "erpAppPointsApproved", "erpAppPointsExpiring", "erpAppCustomerRank")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CustomerPoints {
            var id: String? = null
            var approved: Double? = null
            var expiring: Double? = null
            var rank: Rank? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> approved = DoubleAdapter.fromJson(reader, customScalarAdapters)
                    2 -> expiring = DoubleAdapter.fromJson(reader, customScalarAdapters)
                    // The rank is read as nullable, so a customer without a rank keeps null here.
                    3 -> rank = RankAdapter.obj().nullable().fromJson(reader, customScalarAdapters) as Rank?
                    else -> break
                }
            }
            // id and both point figures are required; missingField throws if one is absent.
            return CustomerPoints(
                id ?: missingField(reader, "id"),
                approved ?: missingField(reader, "erpAppPointsApproved"),
                expiring ?: missingField(reader, "erpAppPointsExpiring"),
                rank,
            )
        }

        /**
         * Points are written as doubles and a missing rank as null, under the names fromJson
         * reads.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CustomerPoints) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("erpAppPointsApproved")
            DoubleAdapter.toJson(writer, customScalarAdapters, value.erpAppPointsApproved)
            writer.name("erpAppPointsExpiring")
            DoubleAdapter.toJson(writer, customScalarAdapters, value.erpAppPointsExpiring)
            writer.name("erpAppCustomerRank")
            RankAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.erpAppCustomerRank)
        }
    }
}
