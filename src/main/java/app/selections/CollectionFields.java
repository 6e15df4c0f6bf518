/*
 * Builds, once at class load, the four-field GraphQL selection for a collection: id,
 * collectionShopifyAPIID, productDisplayCount and analyticsKey. It matches CollectionDisplayFields
 * without productDisplayRows and productDisplayColumns. Each CompiledField is built the same way,
 * with a null alias and the shared empty list in its last three slots.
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

public abstract class CollectionFields {
   public static final List<CompiledField> fields;

   static {
      List empty = (List)EmptyList.INSTANCE;
      // productDisplayCount is typed with FloatType2, as the other display numbers are.
      List list = CollectionsKt.listOf((Object[])(new CompiledField[]{new CompiledField("id", SchemaHelpers.scalarField((CompiledNamedType)IdType.Companion.getType(), "id", "name", "type"), null, empty, empty, empty), new CompiledField("collectionShopifyAPIID", SchemaHelpers.scalarField((CompiledNamedType)StringType.Companion.getType(), "collectionShopifyAPIID", "name", "type"), null, empty, empty, empty), new CompiledField("productDisplayCount", SchemaHelpers.scalarField((CompiledNamedType)FloatType2.Companion.getType(), "productDisplayCount", "name", "type"), null, empty, empty, empty), new CompiledField("analyticsKey", SchemaHelpers.scalarField((CompiledNamedType)StringType.Companion.getType(), "analyticsKey", "name", "type"), null, empty, empty, empty)}));
      fields = list;
   }
}
