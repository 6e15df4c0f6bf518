/*
 * Builds, once at class load, a three-field selection for a released design: id,
 * shopifyReleasedDesignCollectionGroupID and name.
 */
package app.selections;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import app.type.IdType;
import app.type.StringType;
import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledNamedType;

import java.util.List;

public abstract class ReleasedDesignFields {
   public static final List<CompiledField> fields;

   static {
      List empty = (List)EmptyList.INSTANCE;
      // The group ID is typed with IdType, as id is, not with StringType like the other Shopify
      // API identifiers in these selections. Each entry has a null alias and empty trailing lists.
      List list = CollectionsKt.listOf((Object[])(new CompiledField[]{new CompiledField("id", SchemaHelpers.scalarField((CompiledNamedType)IdType.Companion.getType(), "id", "name", "type"), null, empty, empty, empty), new CompiledField("shopifyReleasedDesignCollectionGroupID", SchemaHelpers.scalarField((CompiledNamedType)IdType.Companion.getType(), "shopifyReleasedDesignCollectionGroupID", "name", "type"), null, empty, empty, empty), new CompiledField("name", SchemaHelpers.scalarField((CompiledNamedType)StringType.Companion.getType(), "name", "name", "type"), null, empty, empty, empty)}));
      fields = list;
   }
}
