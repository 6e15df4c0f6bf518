/*
 * Builds, once at class load, a two-field selection of id and name, each typed through
 * SchemaHelpers.scalarField with IdType and StringType from app.type.
 */
package app.selections;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import app.type.IdType;
import app.type.StringType;
import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledNamedType;

import java.util.List;

public abstract class NameFields {
   public static final List fields;

   static {
      List empty = (List)EmptyList.INSTANCE;
      // "name" appears twice in this scalarField call because the field itself is called name; the
      // trailing literal arguments are the same as in every other entry.
      List list = CollectionsKt.listOf((Object[])(new CompiledField[]{new CompiledField("id", SchemaHelpers.scalarField((CompiledNamedType)IdType.Companion.getType(), "id", "name", "type"), null, empty, empty, empty), new CompiledField("name", SchemaHelpers.scalarField((CompiledNamedType)StringType.Companion.getType(), "name", "name", "type"), null, empty, empty, empty)}));
      fields = list;
   }
}
