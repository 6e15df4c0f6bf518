/*
 * Builds, once at class load, a two-field selection for a selling plan: id and
 * sellingPlanShopifyAPIID, with the second typed by StringType. Both entries use
 * SchemaHelpers.scalarField, with a null alias and the shared empty list in the last three slots.
 */
package app.selections;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import app.type.IdType;
import app.type.StringType;
import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledNamedType;

import java.util.List;

public abstract class SellingPlanFields {
   public static final List fields;

   static {
      List empty = (List)EmptyList.INSTANCE;
      List list = CollectionsKt.listOf((Object[])(new CompiledField[]{new CompiledField("id", SchemaHelpers.scalarField((CompiledNamedType)IdType.Companion.getType(), "id", "name", "type"), null, empty, empty, empty), new CompiledField("sellingPlanShopifyAPIID", SchemaHelpers.scalarField((CompiledNamedType)StringType.Companion.getType(), "sellingPlanShopifyAPIID", "name", "type"), null, empty, empty, empty)}));
      fields = list;
   }
}
