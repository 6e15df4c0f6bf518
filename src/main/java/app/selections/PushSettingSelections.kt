package app.selections

import app.type.BooleanType
import app.type.IdType
import types.PushSettingType
import app.selections.CompiledField as j_2
import com.apollographql.apollo.api.CompiledSelection as q_2

/**
 * Selects an entity's id and its pushSetting. The id and isEnabled of the setting are nested in
 * the list declared first.
 */
object PushSettingSelections {
    @JvmField
    val root: List<q_2> = run {
        val pushSetting = listOf(
            j_2(
                "id",
                SchemaHelpers.scalarField(IdType.type, "id", "name", "type"),
                null, emptyList(), emptyList(), emptyList(),
            ),
            j_2(
                "isEnabled",
                SchemaHelpers.scalarField(BooleanType.type, "isEnabled", "name", "type"),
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
                "pushSetting",
                SchemaHelpers.nullableField(PushSettingType.type, "pushSetting", "name", "type"),
                null, emptyList(), emptyList(), pushSetting,
            ),
        )
    }
}
