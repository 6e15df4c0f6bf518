package app.selections;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import scalars.BooleanType;
import scalars.IdType;
import app.track.core.Field2;
import app.track.core.ScalarType;

import java.util.List;

/**
 * A static selection of an id plus a boolean flag, built once when the class loads.
 */
public abstract class FavoriteFields {
   public static final List fields;

   static {
      List empty = (List)EmptyList.INSTANCE;
      // isFavorite uses BooleanType, and both entries share the same null and empty lists.
      List list = CollectionsKt.listOf((Object[])(new Field2[]{new Field2("id", SchemaHelpers.scalarField((ScalarType)IdType.instance, "id", "name", "type"), null, empty, empty, empty), new Field2("isFavorite", SchemaHelpers.scalarField((ScalarType)BooleanType.instance, "isFavorite", "name", "type"), null, empty, empty, empty)}));
      fields = list;
   }
}
