/*
 * Selects an object's id and its nullable pushSetting, reading that setting's id and isEnabled
 * flag.
 */
package app.selections

import app.type.BooleanType
import app.type.IdType
import types.PushSettingType
import app.selections.CompiledField
import com.apollographql.apollo.api.CompiledSelection

object PushSettingSelections {
    @JvmField
    val root: List<CompiledSelection> = run {
        // Built before the outer list, since pushSetting takes it as its nested selections.
        val pushSetting = listOf(
            CompiledField(
                "id",
                SchemaHelpers.scalarField(IdType.type, "id", "name", "type"),
                null, emptyList(), emptyList(), emptyList(),
            ),
            CompiledField(
                "isEnabled",
                SchemaHelpers.scalarField(BooleanType.type, "isEnabled", "name", "type"),
                null, emptyList(), emptyList(), emptyList(),
            ),
        )
        // pushSetting goes through SchemaHelpers.nullableField, the wrapper also used for
        // pointChange and currentRankRule, while id goes through scalarField.
        listOf(
            CompiledField(
                "id",
                SchemaHelpers.scalarField(IdType.type, "id", "name", "type"),
                null, emptyList(), emptyList(), emptyList(),
            ),
            CompiledField(
                "pushSetting",
                SchemaHelpers.nullableField(PushSettingType.type, "pushSetting", "name", "type"),
                null, emptyList(), emptyList(), pushSetting,
            ),
        )
    }
}
