/*
 * Builds, once when the class loads, the fixed selection of six GraphQL fields read for a
 * collection's display settings: id, collectionShopifyAPIID, three product display numbers and
 * analyticsKey. Each CompiledField pairs a response name with a type wrapper that
 * SchemaHelpers.scalarField builds from a scalar type, and has a null alias and the shared empty
 * list in its last three slots.
 */
package app.selections;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import scalars.FloatType2;
import app.type.IdType;
import app.type.StringType;
import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledNamedType;

import java.util.List;

public abstract class CollectionDisplayFields {
   public static final List<CompiledField> fields;

   static {
      // One empty list instance serves the trailing slots of every field, so no other empty lists
      // are allocated.
      List empty = (List)EmptyList.INSTANCE;
      // productDisplayRows, productDisplayColumns and productDisplayCount all take FloatType2.
      List list = CollectionsKt.listOf((Object[])(new CompiledField[]{new CompiledField("id", SchemaHelpers.scalarField((CompiledNamedType)IdType.Companion.getType(), "id", "name", "type"), null, empty, empty, empty), new CompiledField("collectionShopifyAPIID", SchemaHelpers.scalarField((CompiledNamedType)StringType.Companion.getType(), "collectionShopifyAPIID", "name", "type"), null, empty, empty, empty), new CompiledField("productDisplayRows", SchemaHelpers.scalarField((CompiledNamedType)FloatType2.Companion.getType(), "productDisplayRows", "name", "type"), null, empty, empty, empty), new CompiledField("productDisplayColumns", SchemaHelpers.scalarField((CompiledNamedType)FloatType2.Companion.getType(), "productDisplayColumns", "name", "type"), null, empty, empty, empty), new CompiledField("productDisplayCount", SchemaHelpers.scalarField((CompiledNamedType)FloatType2.Companion.getType(), "productDisplayCount", "name", "type"), null, empty, empty, empty), new CompiledField("analyticsKey", SchemaHelpers.scalarField((CompiledNamedType)StringType.Companion.getType(), "analyticsKey", "name", "type"), null, empty, empty, empty)}));
      fields = list;
   }
}
