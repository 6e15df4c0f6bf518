/*
 * Describes the rank progress selection: a root "id" and two timing branches, one named for
 * immediate rank reflection and one for the next period. Each branch reads its own "id" plus two
 * progress objects, "progressEarnedPoint" and "progressPurchasePrice". Each of those reads an "id"
 * and three FloatType values: the plain one, the "IncludingPending" one and the "ToNextRank" one.
 * Counted through, that is 19 scalar reads: 1 at the root and 9 in each branch (1 id, 4 under
 * points, 4 under price).
 */
package app.selections

import app.selections.CompiledField
import com.apollographql.apollo.api.CompiledField
import app.type.FloatType
import app.type.IdType
import app.type.ProgressEarnedPointType
import app.type.ProgressPurchasePriceType
import app.type.ProgressPurchasePriceType as ProgressPurchasePriceType2
import app.type.ProgressEarnedPointType as RankReflectionProgressType
import app.type.RankReflectionTimingImmediateType
import app.type.RankReflectionTimingNextPeriodType

/**
 * The two timing branches are written out in full rather than shared, and they match field for
 * field. RankReflectionProgressType and ProgressPurchasePriceType2 are only import aliases of
 * ProgressEarnedPointType and ProgressPurchasePriceType. The next-period branch therefore uses the
 * very same types as the immediate one, under other names. A field added to one branch is not
 * added to the other, so both have to be edited together if they should keep reading the same
 * values.
 */
object RankProgressSelections {
    /**
     * Nesting runs three levels deep: each timing object sits in the sixth argument of the root
     * list, and the two progress objects sit in the sixth argument of that. The FloatType leaves
     * come below them, each with empty lists of its own. The timing and progress entries pass
     * their type's .type directly, while every leaf goes through SchemaHelpers.scalarField with
     * its field name repeated. For example, "earnedPointToNextRank" is given both as the entry
     * name and as the second argument to scalarField. Renaming a leaf means changing both strings.
     */
    val selections: List<CompiledField> =
        listOf(
            CompiledField(
                "id",
                SchemaHelpers.scalarField(IdType.type, "id", "name", "type"),
                null,
                emptyList(),
                emptyList(),
                emptyList(),
            ),
            CompiledField(
                "rankReflectionTimingImmediate",
                RankReflectionTimingImmediateType.type,
                null,
                emptyList(),
                emptyList(),
                listOf(
                    CompiledField(
                        "id",
                        SchemaHelpers.scalarField(IdType.type, "id", "name", "type"),
                        null,
                        emptyList(),
                        emptyList(),
                        emptyList(),
                    ),
                    CompiledField(
                        "progressEarnedPoint",
                        ProgressEarnedPointType.type,
                        null,
                        emptyList(),
                        emptyList(),
                        listOf(
                            CompiledField(
                                "id",
                                SchemaHelpers.scalarField(IdType.type, "id", "name", "type"),
                                null,
                                emptyList(),
                                emptyList(),
                                emptyList(),
                            ),
                            CompiledField(
                                "earnedPoint",
                                SchemaHelpers.scalarField(FloatType.type, "earnedPoint", "name", "type"),
                                null,
                                emptyList(),
                                emptyList(),
                                emptyList(),
                            ),
                            CompiledField(
                                "earnedPointIncludingPending",
                                SchemaHelpers.scalarField(FloatType.type, "earnedPointIncludingPending", "name", "type"),
                                null,
                                emptyList(),
                                emptyList(),
                                emptyList(),
                            ),
                            CompiledField(
                                "earnedPointToNextRank",
                                SchemaHelpers.scalarField(FloatType.type, "earnedPointToNextRank", "name", "type"),
                                null,
                                emptyList(),
                                emptyList(),
                                emptyList(),
                            ),
                        ),
                    ),
                    CompiledField(
                        "progressPurchasePrice",
                        ProgressPurchasePriceType.type,
                        null,
                        emptyList(),
                        emptyList(),
                        listOf(
                            CompiledField(
                                "id",
                                SchemaHelpers.scalarField(IdType.type, "id", "name", "type"),
                                null,
                                emptyList(),
                                emptyList(),
                                emptyList(),
                            ),
                            CompiledField(
                                "purchasePrice",
                                SchemaHelpers.scalarField(FloatType.type, "purchasePrice", "name", "type"),
                                null,
                                emptyList(),
                                emptyList(),
                                emptyList(),
                            ),
                            CompiledField(
                                "purchasePriceIncludingPending",
                                SchemaHelpers.scalarField(FloatType.type, "purchasePriceIncludingPending", "name", "type"),
                                null,
                                emptyList(),
                                emptyList(),
                                emptyList(),
                            ),
                            CompiledField(
                                "purchasePriceToNextRank",
                                SchemaHelpers.scalarField(FloatType.type, "purchasePriceToNextRank", "name", "type"),
                                null,
                                emptyList(),
                                emptyList(),
                                emptyList(),
                            ),
                        ),
                    ),
                ),
            ),
            CompiledField(
                "rankReflectionTimingNextPeriod",
                RankReflectionTimingNextPeriodType.type,
                null,
                emptyList(),
                emptyList(),
                listOf(
                    CompiledField(
                        "id",
                        SchemaHelpers.scalarField(IdType.type, "id", "name", "type"),
                        null,
                        emptyList(),
                        emptyList(),
                        emptyList(),
                    ),
                    CompiledField(
                        "progressEarnedPoint",
                        RankReflectionProgressType.type,
                        null,
                        emptyList(),
                        emptyList(),
                        listOf(
                            CompiledField(
                                "id",
                                SchemaHelpers.scalarField(IdType.type, "id", "name", "type"),
                                null,
                                emptyList(),
                                emptyList(),
                                emptyList(),
                            ),
                            CompiledField(
                                "earnedPoint",
                                SchemaHelpers.scalarField(FloatType.type, "earnedPoint", "name", "type"),
                                null,
                                emptyList(),
                                emptyList(),
                                emptyList(),
                            ),
                            CompiledField(
                                "earnedPointIncludingPending",
                                SchemaHelpers.scalarField(FloatType.type, "earnedPointIncludingPending", "name", "type"),
                                null,
                                emptyList(),
                                emptyList(),
                                emptyList(),
                            ),
                            CompiledField(
                                "earnedPointToNextRank",
                                SchemaHelpers.scalarField(FloatType.type, "earnedPointToNextRank", "name", "type"),
                                null,
                                emptyList(),
                                emptyList(),
                                emptyList(),
                            ),
                        ),
                    ),
                    CompiledField(
                        "progressPurchasePrice",
                        ProgressPurchasePriceType2.type,
                        null,
                        emptyList(),
                        emptyList(),
                        listOf(
                            CompiledField(
                                "id",
                                SchemaHelpers.scalarField(IdType.type, "id", "name", "type"),
                                null,
                                emptyList(),
                                emptyList(),
                                emptyList(),
                            ),
                            CompiledField(
                                "purchasePrice",
                                SchemaHelpers.scalarField(FloatType.type, "purchasePrice", "name", "type"),
                                null,
                                emptyList(),
                                emptyList(),
                                emptyList(),
                            ),
                            CompiledField(
                                "purchasePriceIncludingPending",
                                SchemaHelpers.scalarField(FloatType.type, "purchasePriceIncludingPending", "name", "type"),
                                null,
                                emptyList(),
                                emptyList(),
                                emptyList(),
                            ),
                            CompiledField(
                                "purchasePriceToNextRank",
                                SchemaHelpers.scalarField(FloatType.type, "purchasePriceToNextRank", "name", "type"),
                                null,
                                emptyList(),
                                emptyList(),
                                emptyList(),
                            ),
                        ),
                    ),
                ),
            ),
        )
}
