package app.selections;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import scalars.IdType;
import scalars.KindField;
import scalars.StringType;
import app.track.core.Field2;
import app.track.core.ScalarType;

import java.util.List;

/**
 * A static selection of four fields, built once when the class loads.
 */
public abstract class VariantOptionFields {
   public static final List fields;

   static {
      List empty = (List)EmptyList.INSTANCE;
      // kind is non-null, and values is a required list of strings.
      List list = CollectionsKt.listOf((Object[])(new Field2[]{new Field2("id", SchemaHelpers.scalarField((ScalarType)IdType.instance, "id", "name", "type"), null, empty, empty, empty), new Field2("kind", SchemaHelpers.nonNullField((ScalarType)KindField.kindType, "kind", "name", "type"), null, empty, empty, empty), new Field2("displayName", SchemaHelpers.scalarField((ScalarType)StringType.instance, "displayName", "name", "type"), null, empty, empty, empty), new Field2("values", SchemaHelpers.requiredListField((ScalarType)StringType.instance, "values", "name", "type"), null, empty, empty, empty)}));
      fields = list;
   }
}
