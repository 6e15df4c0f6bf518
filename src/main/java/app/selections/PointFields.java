package app.selections;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import scalars.DateField;
import scalars.FloatType2;
import scalars.IdType;
import scalars.StringType;
import app.track.core.Field2;
import app.track.core.ScalarType;

import java.util.List;

/**
 * A static selection of four scalar fields, built once when the class loads.
 */
public abstract class PointFields {
   public static final List fields;

   static {
      List empty = (List)EmptyList.INSTANCE;
      // point uses FloatType2, so fractional values pass through. createdAt uses DateField.
      List list = CollectionsKt.listOf((Object[])(new Field2[]{new Field2("id", SchemaHelpers.scalarField((ScalarType)IdType.instance, "id", "name", "type"), null, empty, empty, empty), new Field2("title", SchemaHelpers.scalarField((ScalarType)StringType.instance, "title", "name", "type"), null, empty, empty, empty), new Field2("point", SchemaHelpers.scalarField((ScalarType)FloatType2.instance, "point", "name", "type"), null, empty, empty, empty), new Field2("createdAt", SchemaHelpers.scalarField((ScalarType)DateField.instance, "createdAt", "name", "type"), null, empty, empty, empty)}));
      fields = list;
   }
}
