package app.selections

import types.DateField
import types.IdType
import types.IntType
import types.PointChangeType
import types.StringType

/**
 * Selects a titled entry with an optional pointChange. The leaf list is declared first so the root
 * can nest it.
 */
object PointChangeSelections {
    @JvmField
    val root: List<T4.q_2> = run {
        // availableAt, availableUntil and expiresDate pass DateField.type directly, while
        // createdAt goes through scalarField. Keep each field's form when reordering or adding
        // fields.
        val pointChange = listOf(
            T4.j_2(
                "id",
                SchemaHelpers.scalarField(IdType.type, "id", "name", "type"),
                null, emptyList(), emptyList(), emptyList(),
            ),
            T4.j_2(
                "delta",
                SchemaHelpers.scalarField(IntType.type, "delta", "name", "type"),
                null, emptyList(), emptyList(), emptyList(),
            ),
            T4.j_2("availableAt", DateField.type, null, emptyList(), emptyList(), emptyList()),
            T4.j_2("availableUntil", DateField.type, null, emptyList(), emptyList(), emptyList()),
            T4.j_2("expiresDate", DateField.type, null, emptyList(), emptyList(), emptyList()),
            T4.j_2(
                "createdAt",
                SchemaHelpers.scalarField(DateField.type, "createdAt", "name", "type"),
                null, emptyList(), emptyList(), emptyList(),
            ),
        )
        listOf(
            T4.j_2(
                "id",
                SchemaHelpers.scalarField(IdType.type, "id", "name", "type"),
                null, emptyList(), emptyList(), emptyList(),
            ),
            T4.j_2(
                "title",
                SchemaHelpers.scalarField(StringType.type, "title", "name", "type"),
                null, emptyList(), emptyList(), emptyList(),
            ),
            T4.j_2(
                "pointChange",
                SchemaHelpers.nullableField(PointChangeType.type, "pointChange", "name", "type"),
                null, emptyList(), emptyList(), pointChange,
            ),
        )
    }
}
