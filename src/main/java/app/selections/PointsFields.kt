package app.selections

import app.type.ArgumentDefinitions
import scalars.FloatType2
import app.type.IdType
import app.selections.SchemaHelpers.listOfArgument
import app.selections.SchemaHelpers.nonNullField
import app.selections.CompiledField
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.Optional.Present

/**
 * erpAppPointsExpiring is the only entry here with an argument. It binds Present(14) to
 * erpAppPointsExpiringArgument.
 */
public val PointsFields: List<CompiledField> = listOf(
    CompiledField("id", nonNullField(IdType.type, "id", "name", "type"), null, emptyList(), emptyList(), emptyList()),
    CompiledField("erpAppPointsApproved", nonNullField(FloatType2.type, "erpAppPointsApproved", "name", "type"), null, emptyList(), emptyList(), emptyList()),
    CompiledField("erpAppPointsExpiring", nonNullField(FloatType2.type, "erpAppPointsExpiring", "name", "type"), null, emptyList(), listOfArgument(ArgumentDefinitions.erpAppPointsExpiringArgument, Present(14), "arguments"), emptyList()),
)
