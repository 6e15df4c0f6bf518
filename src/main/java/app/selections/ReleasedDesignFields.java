package app.selections;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import scalars.IdType;
import scalars.StringType;
import app.track.core.Field2;
import app.track.core.ScalarType;

import java.util.List;

/**
 * A static selection of three fields, built once when the class loads.
 */
public abstract class ReleasedDesignFields {
   public static final List fields;

   static {
      List empty = (List)EmptyList.INSTANCE;
      // The group ID field uses IdType like id, while name is a plain string.
      List list = CollectionsKt.listOf((Object[])(new Field2[]{new Field2("id", SchemaHelpers.scalarField((ScalarType)IdType.instance, "id", "name", "type"), null, empty, empty, empty), new Field2("shopifyReleasedDesignCollectionGroupID", SchemaHelpers.scalarField((ScalarType)IdType.instance, "shopifyReleasedDesignCollectionGroupID", "name", "type"), null, empty, empty, empty), new Field2("name", SchemaHelpers.scalarField((ScalarType)StringType.instance, "name", "name", "type"), null, empty, empty, empty)}));
      fields = list;
   }
}
