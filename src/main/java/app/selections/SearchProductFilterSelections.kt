/*
 * Lists the GraphQL selections fetched for a product search filter: four fields common to every
 * filter, then seven fragments. Each fragment is keyed on one filter type name and adds the fields
 * only that kind carries. Five kinds read a values list of strings. Variant options add
 * optionName, metafields add namespace and key, the price range reads a single maxPrice typed by
 * FloatType2, and the available filter reads only id. Every fragment repeats id. The list is built
 * once, when the object is first accessed, and is exposed to Java as a static field through
 * @JvmField.
 */
package app.selections

import app.selections.SchemaHelpers as FieldTypes
import app.type.IdType
import app.type.StringType
import scalars.FloatType2
import app.selections.CompiledField
import app.selections.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull

// Selections of a product search filter, with one fragment per filter kind.
object SearchProductFilterSelections {
  /**
   * __typename is selected at the top so the concrete filter type is known, and each fragment's
   * fields apply only when that type matches its condition. For example, an object typed
   * MobileAppSearchProductFilterTag yields __typename, id and both display names, then id and
   * values from the Tag fragment. One typed MobileAppSearchProductFilterPriceRange yields maxPrice
   * instead of values. Six fragments build their possible types through FieldTypes.possibleTypes,
   * while the price range passes a one-element list directly. The available filter types its id
   * with IdType.type.notNull() rather than FieldTypes.fieldType. A new filter kind needs its own
   * fragment here.
   */
  @JvmField
  val selections: List<CompiledSelection> = listOf(
      CompiledField("__typename", FieldTypes.fieldType(StringType.type, "__typename", "name", "type"), null,
          emptyList(), emptyList(), emptyList()),
      CompiledField("id", FieldTypes.fieldType(IdType.type, "id", "name", "type"), null,
          emptyList(), emptyList(), emptyList()),
      CompiledField("displayNameEnglish",
          FieldTypes.fieldType(StringType.type, "displayNameEnglish", "name", "type"), null,
          emptyList(), emptyList(), emptyList()),
      CompiledField("displayNameJapanese",
          FieldTypes.fieldType(StringType.type, "displayNameJapanese", "name", "type"), null,
          emptyList(), emptyList(), emptyList()),
      CompiledFragment(
        "MobileAppSearchProductFilterProductVendor",
        FieldTypes.possibleTypes("MobileAppSearchProductFilterProductVendor",
            "MobileAppSearchProductFilterProductVendor", "typeCondition", "possibleTypes"),
        emptyList(),
        listOf(
          CompiledField("id", FieldTypes.fieldType(IdType.type, "id", "name", "type"), null,
              emptyList(), emptyList(), emptyList()),
          CompiledField("values", FieldTypes.listFieldType(StringType.type, "values", "name", "type"), null,
              emptyList(), emptyList(), emptyList()),
        ),
      ),
      CompiledFragment(
        "MobileAppSearchProductFilterProductType",
        FieldTypes.possibleTypes("MobileAppSearchProductFilterProductType",
            "MobileAppSearchProductFilterProductType", "typeCondition", "possibleTypes"),
        emptyList(),
        listOf(
          CompiledField("id", FieldTypes.fieldType(IdType.type, "id", "name", "type"), null,
              emptyList(), emptyList(), emptyList()),
          CompiledField("values", FieldTypes.listFieldType(StringType.type, "values", "name", "type"), null,
              emptyList(), emptyList(), emptyList()),
        ),
      ),
      CompiledFragment(
        "MobileAppSearchProductFilterVariantOption",
        FieldTypes.possibleTypes("MobileAppSearchProductFilterVariantOption",
            "MobileAppSearchProductFilterVariantOption", "typeCondition", "possibleTypes"),
        emptyList(),
        listOf(
          CompiledField("id", FieldTypes.fieldType(IdType.type, "id", "name", "type"), null,
              emptyList(), emptyList(), emptyList()),
          CompiledField("optionName", FieldTypes.fieldType(StringType.type, "optionName", "name", "type"), null,
              emptyList(), emptyList(), emptyList()),
          CompiledField("values", FieldTypes.listFieldType(StringType.type, "values", "name", "type"), null,
              emptyList(), emptyList(), emptyList()),
        ),
      ),
      CompiledFragment(
        "MobileAppSearchProductFilterTag",
        FieldTypes.possibleTypes("MobileAppSearchProductFilterTag", "MobileAppSearchProductFilterTag",
            "typeCondition", "possibleTypes"),
        emptyList(),
        listOf(
          CompiledField("id", FieldTypes.fieldType(IdType.type, "id", "name", "type"), null,
              emptyList(), emptyList(), emptyList()),
          CompiledField("values", FieldTypes.listFieldType(StringType.type, "values", "name", "type"), null,
              emptyList(), emptyList(), emptyList()),
        ),
      ),
      CompiledFragment(
        "MobileAppSearchProductFilterPriceRange",
        listOf("MobileAppSearchProductFilterPriceRange"),
        emptyList(),
        listOf(
          CompiledField("id", FieldTypes.fieldType(IdType.type, "id", "name", "type"), null,
              emptyList(), emptyList(), emptyList()),
          CompiledField("maxPrice", FieldTypes.fieldType(FloatType2.type, "maxPrice", "name", "type"), null,
              emptyList(), emptyList(), emptyList()),
        ),
      ),
      CompiledFragment(
        "MobileAppSearchProductFilterAvailable",
        FieldTypes.possibleTypes("MobileAppSearchProductFilterAvailable",
            "MobileAppSearchProductFilterAvailable", "typeCondition", "possibleTypes"),
        emptyList(),
        listOf(
          CompiledField("id", IdType.type.notNull(), null, emptyList(), emptyList(), emptyList()),
        ),
      ),
      CompiledFragment(
        "MobileAppSearchProductFilterMetafield",
        FieldTypes.possibleTypes("MobileAppSearchProductFilterMetafield",
            "MobileAppSearchProductFilterMetafield", "typeCondition", "possibleTypes"),
        emptyList(),
        listOf(
          CompiledField("id", FieldTypes.fieldType(IdType.type, "id", "name", "type"), null,
              emptyList(), emptyList(), emptyList()),
          CompiledField("namespace", FieldTypes.fieldType(StringType.type, "namespace", "name", "type"), null,
              emptyList(), emptyList(), emptyList()),
          CompiledField("key", FieldTypes.fieldType(StringType.type, "key", "name", "type"), null,
              emptyList(), emptyList(), emptyList()),
          CompiledField("values", FieldTypes.listFieldType(StringType.type, "values", "name", "type"), null,
              emptyList(), emptyList(), emptyList()),
        ),
      ),
    )
}
