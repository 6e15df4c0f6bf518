package app.selections;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import scalars.FloatType2;
import scalars.IdType;
import scalars.StringType;
import app.track.core.Field2;
import app.track.core.ScalarType;

import java.util.List;

/**
 * A static selection of four scalar fields, built once when the class loads.
 */
public abstract class CollectionFields {
   public static final List fields;

   static {
      List empty = (List)EmptyList.INSTANCE;
      // productDisplayCount uses FloatType2 even though it is a count, and the API ID field uses
      // StringType.
      List list = CollectionsKt.listOf((Object[])(new Field2[]{new Field2("id", SchemaHelpers.scalarField((ScalarType)IdType.instance, "id", "name", "type"), null, empty, empty, empty), new Field2("collectionShopifyAPIID", SchemaHelpers.scalarField((ScalarType)StringType.instance, "collectionShopifyAPIID", "name", "type"), null, empty, empty, empty), new Field2("productDisplayCount", SchemaHelpers.scalarField((ScalarType)FloatType2.instance, "productDisplayCount", "name", "type"), null, empty, empty, empty), new Field2("analyticsKey", SchemaHelpers.scalarField((ScalarType)StringType.instance, "analyticsKey", "name", "type"), null, empty, empty, empty)}));
      fields = list;
   }
}
