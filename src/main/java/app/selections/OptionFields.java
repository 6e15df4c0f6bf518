/*
 * Builds, once at class load, a four-field selection for an option: id, kind, displayName and
 * values.
 */
package app.selections;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import app.type.IdType;
import scalars.KindField;
import app.type.StringType;
import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledNamedType;

import java.util.List;

public abstract class OptionFields {
   public static final List fields;

   static {
      List empty = (List)EmptyList.INSTANCE;
      // values is the only list-typed entry, built by SchemaHelpers.requiredListField over
      // StringType; kind uses nonNullField with KindField.kindType. ProductOptionFields and
      // VariantOptionFields each build this same list separately, so a change here does not carry
      // over to them.
      List list = CollectionsKt.listOf((Object[])(new CompiledField[]{new CompiledField("id", SchemaHelpers.scalarField((CompiledNamedType)IdType.Companion.getType(), "id", "name", "type"), null, empty, empty, empty), new CompiledField("kind", SchemaHelpers.nonNullField((CompiledNamedType)KindField.kindType, "kind", "name", "type"), null, empty, empty, empty), new CompiledField("displayName", SchemaHelpers.scalarField((CompiledNamedType)StringType.Companion.getType(), "displayName", "name", "type"), null, empty, empty, empty), new CompiledField("values", SchemaHelpers.requiredListField((CompiledNamedType)StringType.Companion.getType(), "values", "name", "type"), null, empty, empty, empty)}));
      fields = list;
   }
}
