/*
 * Builds, once at class load, a three-field selection: id, customerFavoriteCount and
 * isCustomerFavorite. Unlike most selections here, it takes its types from the scalars package
 * through each type's static instance rather than through a Companion getter.
 */
package app.selections;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import scalars.BooleanType;
import scalars.FloatType2;
import scalars.IdType;
import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledNamedType;

import java.util.List;

public abstract class CustomerFavoriteFields {
   /**
    * Declared as a raw List, although every element put into it is a CompiledField.
    */
   public static final List fields;

   static {
      List empty = (List)EmptyList.INSTANCE;
      List list = CollectionsKt.listOf((Object[])(new CompiledField[]{new CompiledField("id", SchemaHelpers.scalarField((CompiledNamedType)IdType.instance, "id", "name", "type"), null, empty, empty, empty), new CompiledField("customerFavoriteCount", SchemaHelpers.scalarField((CompiledNamedType)FloatType2.instance, "customerFavoriteCount", "name", "type"), null, empty, empty, empty), new CompiledField("isCustomerFavorite", SchemaHelpers.scalarField((CompiledNamedType)BooleanType.instance, "isCustomerFavorite", "name", "type"), null, empty, empty, empty)}));
      fields = list;
   }
}
