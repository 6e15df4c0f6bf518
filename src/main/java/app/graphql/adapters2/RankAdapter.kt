/*
 * Converts between a Rank and a five-key JSON object: a string id, two integer thresholds, a
 * nested calculationCondition read by CalculationConditionAdapter through obj(), and a string
 * name. fromJson fills local variables as Apollo's selectName finds each key, in any order. Once
 * selectName returns -1 at the end of the object, it checks all five in list order and builds the
 * Rank. toJson writes the same five keys in list order. Neither method opens or closes the
 * enclosing object.
 */
package app.graphql.adapters2

import app.api.CalculationCondition
import app.api.Rank
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import java.util.List as ListFactory
import app.selections.SchemaHelpers
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.Adapter

object RankAdapter : Adapter<Any> {

    /**
     * The indexes 0 to 4 in fromJson follow this order, so changing the order changes which branch
     * reads each key.
     */
    val FIELD_NAMES =
        ListFactory.of("id", "earnedPointToRankUp", "purchasePriceToRankUp", "calculationCondition", "name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any {
        var id: String? = null
        var earnedPointToRankUp: Int? = null
        var purchasePriceToRankUp: Int? = null
        var calculationCondition: CalculationCondition? = null
        var name: String? = null
        while (true) {
            when (val index = reader.selectName(FIELD_NAMES)) {
                0 -> id = SchemaHelpers.nonNullString(reader, "reader", customScalarAdapters, "customScalarAdapters", "raw")
                // IntAdapter reads a non-null Int, so a JSON null or a non-integer value fails
                // here rather than at the missing-field check.
                1 -> earnedPointToRankUp = IntAdapter.fromJson(reader, customScalarAdapters)
                2 -> purchasePriceToRankUp = IntAdapter.fromJson(reader, customScalarAdapters)
                3 -> calculationCondition = CalculationConditionAdapter.obj()
                    .fromJson(reader, customScalarAdapters)
                4 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> {
                    // The order of the checks decides which missing key is reported. For example,
                    // with both id and name absent, the error names "id".
                    if (id == null) {
                        missingField(reader, "id")
                        throw NullPointerException()
                    }
                    if (earnedPointToRankUp == null) {
                        missingField(reader, "earnedPointToRankUp")
                        throw NullPointerException()
                    }
                    val earnedPointToRankUp1 = earnedPointToRankUp as Int
                    if (purchasePriceToRankUp == null) {
                        missingField(reader, "purchasePriceToRankUp")
                        throw NullPointerException()
                    }
                    val purchasePriceToRankUp1 = purchasePriceToRankUp as Int
                    if (calculationCondition == null) {
                        missingField(reader, "calculationCondition")
                        throw NullPointerException()
                    }
                    if (name == null) {
                        missingField(reader, "name")
                        throw NullPointerException()
                    }
                    return Rank(
                        id,
                        earnedPointToRankUp1,
                        purchasePriceToRankUp1,
                        calculationCondition,
                        name
                    )
                }
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
        val rank = value as Rank
        writer.name("id")
        SchemaHelpers.writeStringPair(
            rank.id, "value",
            writer, rank.id, "earnedPointToRankUp"
        )
        // Each helper call receives the name of the key that follows its value. writeStringPair
        // gets "earnedPointToRankUp", this call gets "purchasePriceToRankUp", and the next gets
        // "calculationCondition". Only "id" and "name" go through writer.name directly.
        SchemaHelpers.writeInt(
            rank.earnedPointToRankUp, IntAdapter,
            writer, customScalarAdapters, "purchasePriceToRankUp"
        )
        SchemaHelpers.writeInt(
            rank.purchasePriceToRankUp, IntAdapter,
            writer, customScalarAdapters, "calculationCondition"
        )
        CalculationConditionAdapter.obj().toJson(
            writer, customScalarAdapters, rank.calculationCondition
        )
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, rank.name)
    }
}
