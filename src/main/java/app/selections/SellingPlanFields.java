package app.selections;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import scalars.IdType;
import scalars.StringType;
import app.track.core.Field2;
import app.track.core.ScalarType;

import java.util.List;

/**
 * A static selection of two fields, built once when the class loads.
 */
public abstract class SellingPlanFields {
   public static final List fields;

   static {
      List empty = (List)EmptyList.INSTANCE;
      // The API ID field is a plain string, not IdType like id.
      List list = CollectionsKt.listOf((Object[])(new Field2[]{new Field2("id", SchemaHelpers.scalarField((ScalarType)IdType.instance, "id", "name", "type"), null, empty, empty, empty), new Field2("sellingPlanShopifyAPIID", SchemaHelpers.scalarField((ScalarType)StringType.instance, "sellingPlanShopifyAPIID", "name", "type"), null, empty, empty, empty)}));
      fields = list;
   }
}
