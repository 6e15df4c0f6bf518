/*
 * Builds, once at class load, the smallest favorite selection: just id and the isFavorite flag,
 * typed with IdType and BooleanType from app.type. Both entries go through
 * SchemaHelpers.scalarField, with a null alias and empty trailing lists.
 */
package app.selections;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import app.type.BooleanType;
import app.type.IdType;
import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledNamedType;

import java.util.List;

public abstract class FavoriteFields {
   public static final List fields;

   static {
      List empty = (List)EmptyList.INSTANCE;
      List list = CollectionsKt.listOf((Object[])(new CompiledField[]{new CompiledField("id", SchemaHelpers.scalarField((CompiledNamedType)IdType.Companion.getType(), "id", "name", "type"), null, empty, empty, empty), new CompiledField("isFavorite", SchemaHelpers.scalarField((CompiledNamedType)BooleanType.Companion.getType(), "isFavorite", "name", "type"), null, empty, empty, empty)}));
      fields = list;
   }
}
