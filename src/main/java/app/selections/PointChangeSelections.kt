package app.selections

import app.selections.CompiledField as j_2
import app.type.DateField
import app.type.IdType
import app.type.IntType
import com.apollographql.apollo.api.CompiledSelection as q_2
import types.PointChangeType
import app.type.StringType

/**
 * Selects a titled entry with an optional pointChange. The leaf list is declared first so the root
 * can nest it.
 */
object PointChangeSelections {
    @JvmField
    val root: List<q_2> = run {
        // availableAt, availableUntil and expiresDate pass DateField.type directly, while
        // createdAt goes through scalarField. Keep each field's form when reordering or adding
        // fields.
        val pointChange = listOf(
            j_2(
                "id",
                SchemaHelpers.scalarField(IdType.type, "id", "name", "type"),
                null, emptyList(), emptyList(), emptyList(),
            ),
            j_2(
                "delta",
                SchemaHelpers.scalarField(IntType.type, "delta", "name", "type"),
                null, emptyList(), emptyList(), emptyList(),
            ),
            j_2("availableAt", DateField.type, null, emptyList(), emptyList(), emptyList()),
            j_2("availableUntil", DateField.type, null, emptyList(), emptyList(), emptyList()),
            j_2("expiresDate", DateField.type, null, emptyList(), emptyList(), emptyList()),
            j_2(
                "createdAt",
                SchemaHelpers.scalarField(DateField.type, "createdAt", "name", "type"),
                null, emptyList(), emptyList(), emptyList(),
            ),
        )
        listOf(
            j_2(
                "id",
                SchemaHelpers.scalarField(IdType.type, "id", "name", "type"),
                null, emptyList(), emptyList(), emptyList(),
            ),
            j_2(
                "title",
                SchemaHelpers.scalarField(StringType.type, "title", "name", "type"),
                null, emptyList(), emptyList(), emptyList(),
            ),
            j_2(
                "pointChange",
                SchemaHelpers.nullableField(PointChangeType.type, "pointChange", "name", "type"),
                null, emptyList(), emptyList(), pointChange,
            ),
        )
    }
}
