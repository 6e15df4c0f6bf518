package app.selections

import types.BooleanType
import types.IdType
import types.PushSettingType

/**
 * Selects an entity's id and its pushSetting. The id and isEnabled of the setting are nested in
 * the list declared first.
 */
object PushSettingSelections {
    @JvmField
    val root: List<T4.q_2> = run {
        val pushSetting = listOf(
            T4.j_2(
                "id",
                SchemaHelpers.scalarField(IdType.type, "id", "name", "type"),
                null, emptyList(), emptyList(), emptyList(),
            ),
            T4.j_2(
                "isEnabled",
                SchemaHelpers.scalarField(BooleanType.type, "isEnabled", "name", "type"),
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
                "pushSetting",
                SchemaHelpers.nullableField(PushSettingType.type, "pushSetting", "name", "type"),
                null, emptyList(), emptyList(), pushSetting,
            ),
        )
    }
}
