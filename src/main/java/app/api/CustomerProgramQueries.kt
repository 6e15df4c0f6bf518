/*
 * Builds the two programme queries for the signed-in customer and reads each answer as a plain
 * map. Each Data class turns the map into typed values. Both queries share the same pieces:
 * JsonMapAdapter parses the whole response with AnyAdapter, and customer() walks
 * viewer.application.mobileApp.customer in the map. viewerRoot and customerField wrap the
 * selection lists for the normalized cache. The private map helpers cast by key and default
 * missing numbers to 0.0, so a guest or an absent field gives nulls or zeros rather than failing.
 * Missing required ids, names or dates throw instead.
 */
package app.api

import app.ids.AnnouncementMasterId
import app.schema.QueryRootFields
import app.selections.CompiledField
import app.selections.CustomerRankFragment
import app.selections.MobileAppSelections
import app.selections.MobileAppSelections2
import app.selections.PointsFields
import app.selections.RankCustomerFields
import app.selections.RankEarnedPointFields
import app.selections.RankFieldsWithReflection
import app.selections.RankProgressFragment
import app.selections.RankPurchasePriceFields
import app.selections.RankSettingsFields
import app.selections.types.ErpAppCustomerRankType
import app.type.IdType
import app.type.RankReflectionTimingImmediateType
import app.type.RankReflectionTimingNextPeriodType
import app.type.StringType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.notNull
import schema.Application2
import schema.MobileApp
import schema.Viewer
import types.CalculationMethodEnum
import types.CustomerType
import kotlin.time.Instant

/**
 * The signed-in customer's member programme (CustomerProgram): the current rank rule and, under each rank reflection
 * timing (immediate: RankEarnedPointFields and RankPurchasePriceFields; next period: RankFieldsWithReflection and
 * RankProgressFragment), the progress by earned points and by purchase price to the next rank and that rank's rule. The
 * application part is MobileAppSelections2's (the customer's current rank rule, the app logo). A guest has no customer.
 */
class CustomerProgramQuery : Query<CustomerProgramQuery.Data> {
    /**
     * The customer is aliased `customer`, which customer() relies on. Only the next-period timing
     * selects rankRule and rankReflectionDate; only the immediate timing selects
     * isRankDecisionPeriodMonthSpecified.
     */
    override fun document(): String = "query CustomerProgram { viewer { id application { id mobileApp { id customer: customerWithoutStorefrontAPI { id currentRankRule { id name } " +
        "rankReflectionTimingImmediate { __typename id currentRankRule { id name } " +
        "progressEarnedPoint { id earnedPoint earnedPointIncludingPending earnedPointToNextRank nextRankRule { id name threshold } rankDecisionPeriod { id start end } isRankDecisionPeriodMonthSpecified } " +
        "progressPurchasePrice { id purchasePrice purchasePriceIncludingPending purchasePriceToNextRank nextRankRule { id name threshold } rankDecisionPeriod { id start end } isRankDecisionPeriodMonthSpecified } } " +
        "rankReflectionTimingNextPeriod { __typename id currentRankRule { id name } " +
        "progressEarnedPoint { id earnedPoint earnedPointIncludingPending earnedPointToNextRank rankRule { id name } nextRankRule { id name threshold } rankDecisionPeriod { id start end } rankReflectionDate } " +
        "progressPurchasePrice { id purchasePrice purchasePriceIncludingPending purchasePriceToNextRank rankRule { id name } nextRankRule { id name threshold } rankDecisionPeriod { id start end } rankReflectionDate } } } } " +
        "appAsset { id appLogoURL } } } }"

    /**
     * The id is the name, not a hash, so it stays the same when the document changes.
     */
    override fun id(): String = name()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        // no variables
    }

    /**
     * Data keeps the raw map, and toJson writes that map back unchanged.
     */
    override fun adapter(): Adapter<Data> = JsonMapAdapter(::Data) { it.json }

    /**
     * The application selections are MobileAppSelections2.root followed by one mobileApp field
     * holding the customer alias. Each timing adds __typename to its fragments, because Data
     * stores it as the timing's type.
     */
    override fun rootField(): com.apollographql.apollo.api.CompiledField = viewerRoot(
        MobileAppSelections2.root + customerField(listOf(
            CompiledField("rankReflectionTimingImmediate", RankReflectionTimingImmediateType.type, null, typename + RankEarnedPointFields.fields + RankPurchasePriceFields.fields),
            CompiledField("rankReflectionTimingNextPeriod", RankReflectionTimingNextPeriodType.type, null, typename + RankFieldsWithReflection.fields + RankProgressFragment.rankProgressFields),
        )),
    )

    override fun name(): String = "CustomerProgram"

    /**
     * The query has no state, so every instance equals every other and hashes alike.
     */
    override fun equals(other: Any?): Boolean = other != null && other.javaClass == CustomerProgramQuery::class.java

    override fun hashCode(): Int = CustomerProgramQuery::class.hashCode()

    /** The response as read; [customer] is null for a guest. */
    data class Data(val json: Map<String, Any?>) : Query.Data {
        // null for a guest, and whenever any step of the viewer path is missing or null.
        private val customer = json.customer()
        val isGuest: Boolean get() = customer == null
        // Like timings below, it is null for a guest. The timings list holds at most two entries,
        // immediate first, and drops a timing the response lacks. Fields a timing does not select
        // read as 0.0 (numbers) or null (rankReflectionDate). A timing without currentRankRule
        // gets a RankRule with empty id and name.
        val currentRankRule: RankRule? = customer?.objectAt("currentRankRule")?.rankRule()

        /** The immediate timing, then the next period's. */
        val timings: List<RankReflectionTiming> = listOfNotNull(customer?.objectAt("rankReflectionTimingImmediate"), customer?.objectAt("rankReflectionTimingNextPeriod")).map { t ->
            RankReflectionTiming(t["__typename"] as String, AnnouncementMasterId(t["id"] as String),
                t.objectAt("progressEarnedPoint")?.let { p ->
                    ProgressPoint(p.number("earnedPoint"), p.number("earnedPointIncludingPending"), p.number("earnedPointToNextRank"),
                        p.objectAt("nextRankRule")?.nextRankRule(), p.objectAt("rankDecisionPeriod")?.period(), p.instant("rankReflectionDate"))
                },
                t.objectAt("progressPurchasePrice")?.let { p ->
                    ProgressPurchase(p.number("purchasePrice"), p.number("purchasePriceIncludingPending"), p.number("purchasePriceToNextRank"),
                        p.objectAt("nextRankRule")?.nextRankRule(), p.objectAt("rankDecisionPeriod")?.period(), p.instant("rankReflectionDate"))
                },
                t.objectAt("currentRankRule")?.rankRule() ?: RankRule(AnnouncementMasterId(""), ""),
            )
        }
    }
}

/**
 * The signed-in customer's ERP app programme (ErpAppCustomerProgram): approved and expiring points (PointsFields), the
 * rank with what is left to the next one (RankCustomerFields), and the rank's settings (CustomerRankFragment,
 * RankSettingsFields): the higher rank and its threshold, the calculation period and rule, the point multiplier. The
 * application part is MobileAppSelections's (the rank's name, the app logo). A guest has no customer.
 */
class ErpAppCustomerProgramQuery : Query<ErpAppCustomerProgramQuery.Data> {
    /**
     * erpAppPointsExpiring is asked for with days: 14. The customer alias matches what customer()
     * walks.
     */
    override fun document(): String = "query ErpAppCustomerProgram { viewer { id application { id mobileApp { id customer: customerWithoutStorefrontAPI { id erpAppPointsApproved erpAppPointsExpiring(days: 14) " +
        "erpAppCustomerRank { id name earnedPointToRankUp purchasePriceToRankUp higherRank { id name threshold } " +
        "calculationCondition { customerRankCalculationPeriod { startsAt endsAt } earnedPoint purchasePrice customerRankCalculationRule { id title calculationMethod isLifetimeRankCalculationEnabled startMonth isMonthlyUpdateEnabled isCarryOverRankEnabled } } " +
        "pointMultiplier { id multiplier } } } } appAsset { id appLogoURL } } } }"

    override fun id(): String = name()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        // no variables
    }

    override fun adapter(): Adapter<Data> = JsonMapAdapter(::Data) { it.json }

    /**
     * The customer selections join PointsFields, RankCustomerFields and the rank field, whose
     * selections are the rank fragment plus its settings.
     */
    override fun rootField(): com.apollographql.apollo.api.CompiledField = viewerRoot(
        MobileAppSelections.appSelections + customerField(PointsFields + RankCustomerFields + listOf(
            CompiledField("erpAppCustomerRank", ErpAppCustomerRankType.type, null, CustomerRankFragment.customerRankSelections + RankSettingsFields),
        )),
    )

    override fun name(): String = "ErpAppCustomerProgram"

    /**
     * Stateless, so equality is by class alone, matching hashCode below.
     */
    override fun equals(other: Any?): Boolean = other != null && other.javaClass == ErpAppCustomerProgramQuery::class.java

    override fun hashCode(): Int = ErpAppCustomerProgramQuery::class.hashCode()

    /** The response as read; [rank] is null for a guest or a customer without a rank. */
    data class Data(val json: Map<String, Any?>) : Query.Data {
        private val customer = json.customer()
        // Each step is null when the one before it is null, so a guest leaves every derived value
        // null.
        private val rankJson = customer?.objectAt("erpAppCustomerRank")
        private val condition = rankJson?.objectAt("calculationCondition")
        private val rule = condition?.objectAt("customerRankCalculationRule")
        val isGuest: Boolean get() = customer == null
        // A guest or a missing value gives 0.0.
        val approvedPoint: Double = customer?.number("erpAppPointsApproved") ?: 0.0
        // Values are cut to Int, so 120.9 points to rank-up becomes 120. A rank without
        // calculationCondition or customerRankCalculationRule throws on `!!`.
        val rank: Rank? = rankJson?.let { r ->
            Rank(r["id"] as String, r.number("earnedPointToRankUp").toInt(), r.number("purchasePriceToRankUp").toInt(),
                CalculationCondition(condition!!.number("earnedPoint").toInt(), condition.number("purchasePrice").toInt(),
                    CustomerRankCalculationRule(rule!!["id"] as String, CalculationMethodEnum.safeValueOf(rule["calculationMethod"] as String))),
                r["name"] as String)
        }
        // null for a guest, for no rank, or when the rank has no higher rank.
        val higherRank: NextRankRule? = rankJson?.objectAt("higherRank")?.nextRankRule()
        val ruleTitle: String? = rule?.get("title") as String?
        val period: RankDecisionPeriod? = condition?.objectAt("customerRankCalculationPeriod")?.let { p -> RankDecisionPeriod(p.instant("startsAt")!!, p.instant("endsAt")!!) }
        // multiplier is read as a String; a present pointMultiplier needs a String id.
        val pointMultiplier: PointMultiplierRule? = rankJson?.objectAt("pointMultiplier")?.let { m -> PointMultiplierRule(AnnouncementMasterId(m["id"] as String), m["multiplier"] as String) }
    }
}

/**
 * The __typename selection that each timing's field list starts with.
 */
private val typename: List<CompiledSelection> = listOf(CompiledField("__typename", StringType.type.notNull(), null))

/** data { viewer { id application { [application] } } } */
internal fun viewerRoot(application: List<CompiledSelection>) = CompiledField("data", QueryRootFields.type, null, listOf(
    CompiledField("viewer", Viewer.type.notNull(), null, listOf(
        CompiledField("id", IdType.type.notNull(), null),
        CompiledField("application", Application2.type.notNull(), null, application),
    )),
))

/** mobileApp { customer: customerWithoutStorefrontAPI { [selections] } }, merged with the application part's. */
internal fun customerField(selections: List<CompiledSelection>) = listOf(
    CompiledField("mobileApp", MobileApp.type, null, listOf(CompiledField("customerWithoutStorefrontAPI", CustomerType.type, "customer", selections))),
)

/** Reads an operation's data as a plain map (AnyAdapter) into [read]; writes [json] of it back. */
class JsonMapAdapter<D>(val read: (Map<String, Any?>) -> D, val json: (D) -> Map<String, Any?>) : Adapter<D> {
    // AnyAdapter reads the whole response into maps and lists; a top-level value that is not an
    // object fails the cast.
    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): D = read(AnyAdapter.fromJson(reader, customScalarAdapters) as Map<String, Any?>)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: D) = AnyAdapter.toJson(writer, customScalarAdapters, json(value))
}

/**
 * null when the key is missing or its value is null; a value that is not a map throws
 * ClassCastException.
 */
@Suppress("UNCHECKED_CAST")
internal fun Map<String, Any?>.objectAt(name: String) = this[name] as Map<String, Any?>?

internal fun Map<String, Any?>.customer() = objectAt("viewer")?.objectAt("application")?.objectAt("mobileApp")?.objectAt("customer")

/**
 * Any JSON number becomes a Double, so 1500 gives 1500.0; a missing key or null gives 0.0.
 */
private fun Map<String, Any?>.number(name: String) = (this[name] as Number?)?.toDouble() ?: 0.0

/**
 * null when the key is missing or null; a string that Instant.parse rejects throws.
 */
internal fun Map<String, Any?>.instant(name: String) = (this[name] as String?)?.let(Instant::parse)

private fun Map<String, Any?>.rankRule() = RankRule(AnnouncementMasterId(this["id"] as String), this["name"] as String)

/**
 * A missing threshold gives 0; a fractional one is cut, so 99.5 gives 99.
 */
private fun Map<String, Any?>.nextRankRule() = NextRankRule(AnnouncementMasterId(this["id"] as String), this["name"] as String, number("threshold").toInt())

/**
 * Both start and end must be present, or `!!` throws.
 */
private fun Map<String, Any?>.period() = RankDecisionPeriod(instant("start")!!, instant("end")!!)
