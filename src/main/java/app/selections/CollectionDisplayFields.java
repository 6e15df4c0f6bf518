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
 * A static selection of six scalar fields, built once when the class loads.
 */
public abstract class CollectionDisplayFields {
   public static final List fields;

   static {
      List empty = (List)EmptyList.INSTANCE;
      // Rows, columns and count all use FloatType2. Every entry has the same null and three empty
      // lists, and order is kept as listed.
      List list = CollectionsKt.listOf((Object[])(new Field2[]{new Field2("id", SchemaHelpers.scalarField((ScalarType)IdType.instance, "id", "name", "type"), null, empty, empty, empty), new Field2("collectionShopifyAPIID", SchemaHelpers.scalarField((ScalarType)StringType.instance, "collectionShopifyAPIID", "name", "type"), null, empty, empty, empty), new Field2("productDisplayRows", SchemaHelpers.scalarField((ScalarType)FloatType2.instance, "productDisplayRows", "name", "type"), null, empty, empty, empty), new Field2("productDisplayColumns", SchemaHelpers.scalarField((ScalarType)FloatType2.instance, "productDisplayColumns", "name", "type"), null, empty, empty, empty), new Field2("productDisplayCount", SchemaHelpers.scalarField((ScalarType)FloatType2.instance, "productDisplayCount", "name", "type"), null, empty, empty, empty), new Field2("analyticsKey", SchemaHelpers.scalarField((ScalarType)StringType.instance, "analyticsKey", "name", "type"), null, empty, empty, empty)}));
      fields = list;
   }
}
