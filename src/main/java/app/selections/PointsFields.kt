package app.selections

import app.type.ArgumentDefinitions
import scalars.FloatType2
import app.type.IdType
import app.selections.SchemaHelpers.listOfArgument
import app.selections.SchemaHelpers.nonNullField

/**
 * erpAppPointsExpiring is the only entry here with an argument. It binds T4.K_2(14) to
 * erpAppPointsExpiringArgument.
 */
public val PointsFields: List<T4.j_2> = listOf(
    T4.j_2("id", nonNullField(IdType.type, "id", "name", "type"), null, emptyList(), emptyList(), emptyList()),
    T4.j_2("erpAppPointsApproved", nonNullField(FloatType2.type, "erpAppPointsApproved", "name", "type"), null, emptyList(), emptyList(), emptyList()),
    T4.j_2("erpAppPointsExpiring", nonNullField(FloatType2.type, "erpAppPointsExpiring", "name", "type"), null, emptyList(), listOfArgument(ArgumentDefinitions.erpAppPointsExpiringArgument, T4.K_2(14), "arguments"), emptyList()),
)
