/*
 * Converts a rank's calculationCondition and its nested rule between JSON and the
 * CalculationCondition and CustomerRankCalculationRule models. CalculationConditionAdapter reads
 * the two integers itself. It hands the customerRankCalculationRule value to
 * CustomerRankCalculationRuleAdapter through obj(), which opens and closes the nested object. Both
 * adapters expect the caller to have opened their own object. Both throw through missingField once
 * the keys run out with a required one unset.
 */
package app.graphql.adapters2

import app.api.CalculationCondition
import app.api.CustomerRankCalculationRule
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import types.CalculationMethodEnum

/**
 * Reads and writes a rank's calculationCondition; every field is required.
 */
object CalculationConditionAdapter : Adapter<CalculationCondition> {
    val RESPONSE_NAMES = listOf("earnedPoint", "purchasePrice", "customerRankCalculationRule")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CalculationCondition {
        var earnedPoint: Int? = null
        var purchasePrice: Int? = null
        var customerRankCalculationRule: CustomerRankCalculationRule? = null
        // Keys may come in any order; keys outside RESPONSE_NAMES are skipped.
        while (true) {
            // selectName returns the index into RESPONSE_NAMES, so the branch numbers must follow
            // the list order; it returns -1 at the end of the object, which lands in else.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> earnedPoint = IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> purchasePrice = IntAdapter.fromJson(reader, customScalarAdapters)
                // Not wrapped in nullable(), so the rule must arrive as a JSON object.
                2 -> customerRankCalculationRule = CustomerRankCalculationRuleAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A repeated key keeps its last value, since each branch simply overwrites; earnedPoint 5
        // followed by earnedPoint 8 yields 8.
        return CalculationCondition(
            earnedPoint ?: missingField(reader, "earnedPoint"),
            purchasePrice ?: missingField(reader, "purchasePrice"),
            customerRankCalculationRule ?: missingField(reader, "customerRankCalculationRule"),
        )
    }

    /**
     * Writes in RESPONSE_NAMES order, after the caller has begun the enclosing object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CalculationCondition) {
        writer.name("earnedPoint")
        IntAdapter.toJson(writer, customScalarAdapters, value.earnedPoint)
        writer.name("purchasePrice")
        IntAdapter.toJson(writer, customScalarAdapters, value.purchasePrice)
        writer.name("customerRankCalculationRule")
        CustomerRankCalculationRuleAdapter.obj().toJson(writer, customScalarAdapters, value.customerRankCalculationRule)
    }
}

/**
 * Reads and writes the rule of a rank's calculationCondition; an unknown method reads as UNKNOWN__.
 */
object CustomerRankCalculationRuleAdapter : Adapter<CustomerRankCalculationRule> {
    val RESPONSE_NAMES = listOf("id", "calculationMethod")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CustomerRankCalculationRule {
        var id: String? = null
        var calculationMethod: CalculationMethodEnum? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                // The raw string passes through safeValueOf, so a method this client does not know
                // does not fail the read.
                1 -> calculationMethod = CalculationMethodEnum.safeValueOf(StringAdapter.fromJson(reader, customScalarAdapters))
                else -> break
            }
        }
        return CustomerRankCalculationRule(
            id ?: missingField(reader, "id"),
            calculationMethod ?: missingField(reader, "calculationMethod"),
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CustomerRankCalculationRule) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("calculationMethod")
        // Writes back rawValue, the string form that safeValueOf parses on the way in.
        StringAdapter.toJson(writer, customScalarAdapters, value.calculationMethod.rawValue)
    }
}
