package app.selections;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import scalars.BooleanType;
import scalars.FloatType2;
import scalars.IdType;
import app.track.core.Field2;
import app.track.core.ScalarType;

import java.util.List;

/**
 * A static selection of three scalar fields, built once when the class loads.
 */
public abstract class CustomerFavoriteFields {
   public static final List fields;

   static {
      List empty = (List)EmptyList.INSTANCE;
      // customerFavoriteCount uses FloatType2 rather than an integer type, while the flag is a
      // boolean.
      List list = CollectionsKt.listOf((Object[])(new Field2[]{new Field2("id", SchemaHelpers.scalarField((ScalarType)IdType.instance, "id", "name", "type"), null, empty, empty, empty), new Field2("customerFavoriteCount", SchemaHelpers.scalarField((ScalarType)FloatType2.instance, "customerFavoriteCount", "name", "type"), null, empty, empty, empty), new Field2("isCustomerFavorite", SchemaHelpers.scalarField((ScalarType)BooleanType.instance, "isCustomerFavorite", "name", "type"), null, empty, empty, empty)}));
      fields = list;
   }
}
