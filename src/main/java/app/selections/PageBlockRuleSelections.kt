/*
 * Builds the compiled GraphQL selections for a rule entry. These are the entry's id, a nested rule
 * with its id and name, and an isEnabled flag.
 */
package app.selections

import app.type.BooleanType
import app.type.IdType
import app.schema.RuleType
import app.type.StringType
import app.selections.CompiledField
import app.selections.SchemaHelpers as FieldTypes
import com.apollographql.apollo.api.CompiledSelection

// Selections of a rule entry that can be switched on and off.
object PageBlockRuleSelections {
  /**
   * Rule is typed through FieldTypes.objectFieldType and carries its id and name in the last list
   * argument. The other fields use FieldTypes.fieldType. With no __typename and no fragment, every
   * entry yields the same three fields.
   */
  @JvmField
  val selections: List<CompiledSelection> = listOf(
      CompiledField("id", FieldTypes.fieldType(IdType.type, "id", "name", "type"), null,
          emptyList(), emptyList(), emptyList()),
      CompiledField("rule", FieldTypes.objectFieldType(RuleType.type, "rule", "name", "type"), null,
          emptyList(), emptyList(), listOf(
            CompiledField("id", FieldTypes.fieldType(IdType.type, "id", "name", "type"), null,
                emptyList(), emptyList(), emptyList()),
            CompiledField("name", FieldTypes.fieldType(StringType.type, "name", "name", "type"), null,
                emptyList(), emptyList(), emptyList()),
          )),
      CompiledField("isEnabled", FieldTypes.fieldType(BooleanType.type, "isEnabled", "name", "type"), null,
          emptyList(), emptyList(), emptyList()),
    )
}
