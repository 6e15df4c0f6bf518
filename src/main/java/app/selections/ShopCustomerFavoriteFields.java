package app.selections;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import scalars.BooleanType;
import scalars.FloatType2;
import scalars.IdType;
import scalars.StringType;
import app.track.core.Field2;
import app.track.core.ScalarType;

import java.util.List;

/**
 * A static selection of four scalar fields, built once when the class loads.
 */
public abstract class ShopCustomerFavoriteFields {
   public static final List fields;

   static {
      List empty = (List)EmptyList.INSTANCE;
      // The API ID field is a string, and the count uses FloatType2. These are the same fields as
      // ProductFavoriteFields, in the same order.
      List list = CollectionsKt.listOf((Object[])(new Field2[]{new Field2("id", SchemaHelpers.scalarField((ScalarType)IdType.instance, "id", "name", "type"), null, empty, empty, empty), new Field2("shopifyAPIID", SchemaHelpers.scalarField((ScalarType)StringType.instance, "shopifyAPIID", "name", "type"), null, empty, empty, empty), new Field2("isCustomerFavorite", SchemaHelpers.scalarField((ScalarType)BooleanType.instance, "isCustomerFavorite", "name", "type"), null, empty, empty, empty), new Field2("customerFavoriteCount", SchemaHelpers.scalarField((ScalarType)FloatType2.instance, "customerFavoriteCount", "name", "type"), null, empty, empty, empty)}));
      fields = list;
   }
}
