/*
 * Builds, once at class load, a four-field selection for a point record: id, title, point and
 * createdAt. As in CustomerFavoriteFields, its types come from the scalars package through static
 * instance fields rather than through app.type Companion getters.
 */
package app.selections;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import scalars.DateField;
import scalars.FloatType2;
import scalars.IdType;
import scalars.StringType;
import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledNamedType;

import java.util.List;

public abstract class PointFields {
   public static final List fields;

   static {
      List empty = (List)EmptyList.INSTANCE;
      // point is typed with FloatType2 and createdAt with DateField.
      List list = CollectionsKt.listOf((Object[])(new CompiledField[]{new CompiledField("id", SchemaHelpers.scalarField((CompiledNamedType)IdType.instance, "id", "name", "type"), null, empty, empty, empty), new CompiledField("title", SchemaHelpers.scalarField((CompiledNamedType)StringType.instance, "title", "name", "type"), null, empty, empty, empty), new CompiledField("point", SchemaHelpers.scalarField((CompiledNamedType)FloatType2.instance, "point", "name", "type"), null, empty, empty, empty), new CompiledField("createdAt", SchemaHelpers.scalarField((CompiledNamedType)DateField.instance, "createdAt", "name", "type"), null, empty, empty, empty)}));
      fields = list;
   }
}
