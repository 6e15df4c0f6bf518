/*
 * Declares the Apollo compiled selection set for a coupon as one immutable list of five leaf
 * fields, none with nested selections. The list is created when the object is first accessed and
 * is only read after that, so there is no call order to keep.
 */
package app.selections

import app.selections.CompiledField
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import app.type.DateField
import app.type.IdType
import app.type.StringType

/** Compiled selections for a coupon. */
object CouponFields {
  /**
   * Four entries get their type from SchemaHelpers.scalarField, called with the field's own name
   * and the fixed strings "name" and "type". endsAt passes DateField.type directly instead. Every
   * entry passes null and two empty lists in the middle, and its last argument is empty because
   * none has children.
   */
  val fields: List<CompiledSelection> =
      listOf(
          CompiledField(
              "id",
              SchemaHelpers.scalarField(IdType.type, "id", "name", "type"),
              null,
              emptyList(),
              emptyList(),
              emptyList()),
          CompiledField(
              "title",
              SchemaHelpers.scalarField(StringType.type, "title", "name", "type"),
              null,
              emptyList(),
              emptyList(),
              emptyList()),
          CompiledField(
              "description",
              SchemaHelpers.scalarField(StringType.type, "description", "name", "type"),
              null,
              emptyList(),
              emptyList(),
              emptyList()),
          CompiledField(
              "redeemCode",
              SchemaHelpers.scalarField(StringType.type, "redeemCode", "name", "type"),
              null,
              emptyList(),
              emptyList(),
              emptyList()),
          CompiledField("endsAt", DateField.type, null, emptyList(), emptyList(), emptyList()),
      )
}
