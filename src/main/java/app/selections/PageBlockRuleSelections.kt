package app.selections

import app.schema.BooleanType
import app.schema.IdType
import app.schema.RuleType
import app.schema.StringType

// Selections of a rule entry that can be switched on and off.
object PageBlockRuleSelections {
  /**
   * No __typename is selected here. The nested rule brings only its id and name. isEnabled belongs
   * to this entry, not to the nested rule, so it is read from the entry's own level.
   */
  @JvmField
  val selections: List<T4.q_2> = listOf(
      T4.j_2("id", FieldTypes.fieldType(IdType.type, "id", "name", "type"), null,
          emptyList(), emptyList(), emptyList()),
      T4.j_2("rule", FieldTypes.objectFieldType(RuleType.type, "rule", "name", "type"), null,
          emptyList(), emptyList(), listOf(
            T4.j_2("id", FieldTypes.fieldType(IdType.type, "id", "name", "type"), null,
                emptyList(), emptyList(), emptyList()),
            T4.j_2("name", FieldTypes.fieldType(StringType.type, "name", "name", "type"), null,
                emptyList(), emptyList(), emptyList()),
          )),
      T4.j_2("isEnabled", FieldTypes.fieldType(BooleanType.type, "isEnabled", "name", "type"), null,
          emptyList(), emptyList(), emptyList()),
    )
}
