/*
 * Builds, once at class load, the shop-level customer favorite selection: id, shopifyAPIID,
 * isCustomerFavorite and customerFavoriteCount. It matches ProductFavoriteFields entry for entry,
 * with the flag typed by BooleanType and the count by FloatType2.
 */
package app.selections;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import app.type.BooleanType;
import scalars.FloatType2;
import app.type.IdType;
import app.type.StringType;
import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledNamedType;

import java.util.List;

public abstract class ShopCustomerFavoriteFields {
   /**
    * Typed as List<CompiledField>, unlike the raw List used by several sibling selections, so
    * readers get the element type without a cast.
    */
   public static final List<CompiledField> fields;

   static {
      List empty = (List)EmptyList.INSTANCE;
      List list = CollectionsKt.listOf((Object[])(new CompiledField[]{new CompiledField("id", SchemaHelpers.scalarField((CompiledNamedType)IdType.Companion.getType(), "id", "name", "type"), null, empty, empty, empty), new CompiledField("shopifyAPIID", SchemaHelpers.scalarField((CompiledNamedType)StringType.Companion.getType(), "shopifyAPIID", "name", "type"), null, empty, empty, empty), new CompiledField("isCustomerFavorite", SchemaHelpers.scalarField((CompiledNamedType)BooleanType.Companion.getType(), "isCustomerFavorite", "name", "type"), null, empty, empty, empty), new CompiledField("customerFavoriteCount", SchemaHelpers.scalarField((CompiledNamedType)FloatType2.Companion.getType(), "customerFavoriteCount", "name", "type"), null, empty, empty, empty)}));
      fields = list;
   }
}
