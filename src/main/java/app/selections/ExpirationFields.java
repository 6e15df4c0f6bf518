/*
 * Builds, once at class load, a three-field selection: id plus the expiresAt and createdAt
 * timestamps, both typed with DateField from app.type. Every entry gets its type from
 * SchemaHelpers.scalarField and leaves the alias null and the three trailing lists empty.
 */
package app.selections;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import app.type.DateField;
import app.type.IdType;
import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledNamedType;

import java.util.List;

public abstract class ExpirationFields {
   public static final List fields;

   static {
      List empty = (List)EmptyList.INSTANCE;
      List list = CollectionsKt.listOf((Object[])(new CompiledField[]{new CompiledField("id", SchemaHelpers.scalarField((CompiledNamedType)IdType.Companion.getType(), "id", "name", "type"), null, empty, empty, empty), new CompiledField("expiresAt", SchemaHelpers.scalarField((CompiledNamedType)DateField.Companion.getType(), "expiresAt", "name", "type"), null, empty, empty, empty), new CompiledField("createdAt", SchemaHelpers.scalarField((CompiledNamedType)DateField.Companion.getType(), "createdAt", "name", "type"), null, empty, empty, empty)}));
      fields = list;
   }
}
