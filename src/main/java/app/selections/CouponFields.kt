package app.selections

import app.selections.CompiledField as j_2
import com.apollographql.apollo.api.CompiledField as j_2
import com.apollographql.apollo.api.CompiledSelection as q_2
import app.type.DateField
import app.type.IdType
import app.type.StringType

/** Compiled selections for a coupon. */
object CouponFields {
  /**
   * The first four scalars go through SchemaHelpers.scalarField with the name repeated as the
   * second argument. endsAt passes DateField.type bare, with no helper.
   */
  val fields: List<q_2> =
      listOf(
          j_2(
              "id",
              SchemaHelpers.scalarField(IdType.type, "id", "name", "type"),
              null,
              emptyList(),
              emptyList(),
              emptyList()),
          j_2(
              "title",
              SchemaHelpers.scalarField(StringType.type, "title", "name", "type"),
              null,
              emptyList(),
              emptyList(),
              emptyList()),
          j_2(
              "description",
              SchemaHelpers.scalarField(StringType.type, "description", "name", "type"),
              null,
              emptyList(),
              emptyList(),
              emptyList()),
          j_2(
              "redeemCode",
              SchemaHelpers.scalarField(StringType.type, "redeemCode", "name", "type"),
              null,
              emptyList(),
              emptyList(),
              emptyList()),
          j_2("endsAt", DateField.type, null, emptyList(), emptyList(), emptyList()),
      )
}
