/*
 * Selects an object's id, its title and a nullable pointChange whose fields give an id, an integer
 * delta and four date values.
 */
package app.selections

import app.selections.CompiledField
import app.type.DateField
import app.type.IdType
import app.type.IntType
import com.apollographql.apollo.api.CompiledSelection
import types.PointChangeType
import app.type.StringType

/**
 * root is computed once, on first access of the object, and shared by every reader.
 */
object PointChangeSelections {
    @JvmField
    val root: List<CompiledSelection> = run {
        // availableAt, availableUntil and expiresDate pass DateField.type directly, while
        // createdAt goes through SchemaHelpers.scalarField. Because the two forms are built
        // differently, keep the form a field already uses when editing it.
        val pointChange = listOf(
            CompiledField(
                "id",
                SchemaHelpers.scalarField(IdType.type, "id", "name", "type"),
                null, emptyList(), emptyList(), emptyList(),
            ),
            CompiledField(
                "delta",
                SchemaHelpers.scalarField(IntType.type, "delta", "name", "type"),
                null, emptyList(), emptyList(), emptyList(),
            ),
            CompiledField("availableAt", DateField.type, null, emptyList(), emptyList(), emptyList()),
            CompiledField("availableUntil", DateField.type, null, emptyList(), emptyList(), emptyList()),
            CompiledField("expiresDate", DateField.type, null, emptyList(), emptyList(), emptyList()),
            CompiledField(
                "createdAt",
                SchemaHelpers.scalarField(DateField.type, "createdAt", "name", "type"),
                null, emptyList(), emptyList(), emptyList(),
            ),
        )
        // pointChange is wrapped with SchemaHelpers.nullableField and takes the list above as its
        // nested selections; id and title are plain scalars.
        listOf(
            CompiledField(
                "id",
                SchemaHelpers.scalarField(IdType.type, "id", "name", "type"),
                null, emptyList(), emptyList(), emptyList(),
            ),
            CompiledField(
                "title",
                SchemaHelpers.scalarField(StringType.type, "title", "name", "type"),
                null, emptyList(), emptyList(), emptyList(),
            ),
            CompiledField(
                "pointChange",
                SchemaHelpers.nullableField(PointChangeType.type, "pointChange", "name", "type"),
                null, emptyList(), emptyList(), pointChange,
            ),
        )
    }
}
