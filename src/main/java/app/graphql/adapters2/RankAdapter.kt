package app.graphql.adapters2

import app.api.CalculationCondition
import app.api.Rank
import app.graphql.core.ResponseReader
import app.graphql.core.ResponseWriter
import app.graphql.util.ListFactory
import app.membercard.ui.MissingFieldReporter
import app.selections.SchemaHelpers
import com.apollographql.apollo.api.CustomScalarAdapters
import app.track.core.FieldMappers
import com.apollographql.apollo.api.Adapter as ScalarAdapter

/**
 * Reads a Rank. All five fields are required, including both integer thresholds.
 */
object RankAdapter : ScalarAdapter {

    val FIELD_NAMES =
        ListFactory.of("id", "earnedPointToRankUp", "purchasePriceToRankUp", "calculationCondition", "name")

    override fun decode(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters): Any {
        var id: String? = null
        var earnedPointToRankUp: Int? = null
        var purchasePriceToRankUp: Int? = null
        var calculationCondition: CalculationCondition? = null
        var name: String? = null
        while (true) {
            when (val index = reader.selectName(FIELD_NAMES)) {
                0 -> id = SchemaHelpers.nonNullString(reader, "reader", customScalarAdapters, "customScalarAdapters", "raw")
                // intAdapter yields a nullable Int. A null value is only rejected by the final
                // checks, not here.
                1 -> earnedPointToRankUp = FieldMappers.intAdapter.decode(reader, customScalarAdapters) as Int?
                2 -> purchasePriceToRankUp = FieldMappers.intAdapter.decode(reader, customScalarAdapters) as Int?
                3 -> calculationCondition = FieldMappers.notNull<Any>(CalculationConditionAdapter)
                    .decode(reader, customScalarAdapters) as CalculationCondition
                // The string is cast to non-null String straight away, so a null name fails at
                // this cast instead of reaching the missing-field report.
                4 -> name = FieldMappers.stringAdapter.decode(reader, customScalarAdapters) as String
                else -> {
                    // Checks run in declaration order, so only the first absent field is reported.
                    if (id == null) {
                        MissingFieldReporter.missingField(reader, "id")
                        throw NullPointerException()
                    }
                    if (earnedPointToRankUp == null) {
                        MissingFieldReporter.missingField(reader, "earnedPointToRankUp")
                        throw NullPointerException()
                    }
                    // Non-null after the check above. This copy is the value handed to Rank.
                    val earnedPointToRankUp1 = earnedPointToRankUp as Int
                    if (purchasePriceToRankUp == null) {
                        MissingFieldReporter.missingField(reader, "purchasePriceToRankUp")
                        throw NullPointerException()
                    }
                    val purchasePriceToRankUp1 = purchasePriceToRankUp as Int
                    if (calculationCondition == null) {
                        MissingFieldReporter.missingField(reader, "calculationCondition")
                        throw NullPointerException()
                    }
                    if (name == null) {
                        MissingFieldReporter.missingField(reader, "name")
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

    override fun encode(writer: ResponseWriter, customScalarAdapters: CustomScalarAdapters, value: Any?) {
        val rank = value as Rank
        writer.name("id")
        // Each helper writes its value and then the next key. For example, id is followed by
        // "earnedPointToRankUp", that int by "purchasePriceToRankUp", and that int by
        // "calculationCondition". Only "id" and "name" get an explicit writer.name call.
        SchemaHelpers.writeStringPair(
            rank.id, "value",
            writer, rank.id, "earnedPointToRankUp"
        )
        SchemaHelpers.writeInt(
            rank.earnedPointToRankUp, FieldMappers.intAdapter,
            writer, customScalarAdapters, "purchasePriceToRankUp"
        )
        SchemaHelpers.writeInt(
            rank.purchasePriceToRankUp, FieldMappers.intAdapter,
            writer, customScalarAdapters, "calculationCondition"
        )
        FieldMappers.notNull<Any>(CalculationConditionAdapter).encode(
            writer, customScalarAdapters, rank.calculationCondition
        )
        writer.name("name")
        FieldMappers.stringAdapter.encode(writer, customScalarAdapters, rank.name)
    }
}
