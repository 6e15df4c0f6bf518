/*
 * Builds, once at class load, the selection for an entry window: id, the isApplied flag, and the
 * open and close dates, both typed with DateField. Each field is a CompiledField whose type comes
 * from SchemaHelpers.scalarField, with a null alias and the shared empty list in its last three
 * slots.
 */
package app.selections;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import app.type.BooleanType;
import app.type.DateField;
import app.type.IdType;
import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledNamedType;

import java.util.List;

public abstract class EntryWindowFields {
   public static final List fields;

   static {
      // The same immutable empty list backs the trailing slots of every field.
      List empty = (List)EmptyList.INSTANCE;
      List list = CollectionsKt.listOf((Object[])(new CompiledField[]{new CompiledField("id", SchemaHelpers.scalarField((CompiledNamedType)IdType.Companion.getType(), "id", "name", "type"), null, empty, empty, empty), new CompiledField("isApplied", SchemaHelpers.scalarField((CompiledNamedType)BooleanType.Companion.getType(), "isApplied", "name", "type"), null, empty, empty, empty), new CompiledField("entryWindowOpenDate", SchemaHelpers.scalarField((CompiledNamedType)DateField.Companion.getType(), "entryWindowOpenDate", "name", "type"), null, empty, empty, empty), new CompiledField("entryWindowCloseDate", SchemaHelpers.scalarField((CompiledNamedType)DateField.Companion.getType(), "entryWindowCloseDate", "name", "type"), null, empty, empty, empty)}));
      fields = list;
   }
}
