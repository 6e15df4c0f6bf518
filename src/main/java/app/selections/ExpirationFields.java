package app.selections;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import scalars.DateField;
import scalars.IdType;
import app.track.core.Field2;
import app.track.core.ScalarType;

import java.util.List;

/**
 * A static selection of three scalar fields, built once when the class loads.
 */
public abstract class ExpirationFields {
   public static final List fields;

   static {
      List empty = (List)EmptyList.INSTANCE;
      // Both timestamps use DateField, and every entry has the same null and three empty lists.
      List list = CollectionsKt.listOf((Object[])(new Field2[]{new Field2("id", SchemaHelpers.scalarField((ScalarType)IdType.instance, "id", "name", "type"), null, empty, empty, empty), new Field2("expiresAt", SchemaHelpers.scalarField((ScalarType)DateField.instance, "expiresAt", "name", "type"), null, empty, empty, empty), new Field2("createdAt", SchemaHelpers.scalarField((ScalarType)DateField.instance, "createdAt", "name", "type"), null, empty, empty, empty)}));
      fields = list;
   }
}
