package app.selections;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import scalars.BooleanType;
import scalars.DateField;
import scalars.IdType;
import app.track.core.Field2;
import app.track.core.ScalarType;

import java.util.List;

/**
 * A static selection of four scalar fields, built once when the class loads.
 */
public abstract class EntryWindowFields {
   public static final List fields;

   static {
      List empty = (List)EmptyList.INSTANCE;
      // The open and close dates both use DateField, while isApplied is a boolean. Order is kept
      // as listed.
      List list = CollectionsKt.listOf((Object[])(new Field2[]{new Field2("id", SchemaHelpers.scalarField((ScalarType)IdType.instance, "id", "name", "type"), null, empty, empty, empty), new Field2("isApplied", SchemaHelpers.scalarField((ScalarType)BooleanType.instance, "isApplied", "name", "type"), null, empty, empty, empty), new Field2("entryWindowOpenDate", SchemaHelpers.scalarField((ScalarType)DateField.instance, "entryWindowOpenDate", "name", "type"), null, empty, empty, empty), new Field2("entryWindowCloseDate", SchemaHelpers.scalarField((ScalarType)DateField.instance, "entryWindowCloseDate", "name", "type"), null, empty, empty, empty)}));
      fields = list;
   }
}
