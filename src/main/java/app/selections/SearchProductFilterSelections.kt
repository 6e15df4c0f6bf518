package app.selections

import app.selections.SchemaHelpers as FieldTypes
import app.type.IdType
import app.type.StringType
import scalars.FloatType2

// Selections of a product search filter, with one fragment per filter kind.
object SearchProductFilterSelections {
  /**
   * __typename, id and both display names are read for every filter. After them comes one fragment
   * per filter kind, and the returned __typename decides which fragment's fields apply. id is
   * selected again inside each kind, and GraphQL merges that repeat with the top-level id. The
   * vendor, product type and tag kinds carry only a list of string values. The variant option kind
   * adds optionName to its values. The metafield kind adds namespace and key, which together name
   * the field being filtered. The price range kind selects only maxPrice, and its type name is
   * given as a plain one-item list rather than through possibleTypes. The available kind selects
   * nothing beyond id. A new filter kind returns only the shared fields until a fragment for it is
   * added here.
   */
  @JvmField
  val selections: List<T4.q_2> = listOf(
      T4.j_2("__typename", FieldTypes.fieldType(StringType.type, "__typename", "name", "type"), null,
          emptyList(), emptyList(), emptyList()),
      T4.j_2("id", FieldTypes.fieldType(IdType.type, "id", "name", "type"), null,
          emptyList(), emptyList(), emptyList()),
      T4.j_2("displayNameEnglish",
          FieldTypes.fieldType(StringType.type, "displayNameEnglish", "name", "type"), null,
          emptyList(), emptyList(), emptyList()),
      T4.j_2("displayNameJapanese",
          FieldTypes.fieldType(StringType.type, "displayNameJapanese", "name", "type"), null,
          emptyList(), emptyList(), emptyList()),
      T4.k(
        "MobileAppSearchProductFilterProductVendor",
        FieldTypes.possibleTypes("MobileAppSearchProductFilterProductVendor",
            "MobileAppSearchProductFilterProductVendor", "typeCondition", "possibleTypes"),
        emptyList(),
        listOf(
          T4.j_2("id", FieldTypes.fieldType(IdType.type, "id", "name", "type"), null,
              emptyList(), emptyList(), emptyList()),
          T4.j_2("values", FieldTypes.listFieldType(StringType.type, "values", "name", "type"), null,
              emptyList(), emptyList(), emptyList()),
        ),
      ),
      T4.k(
        "MobileAppSearchProductFilterProductType",
        FieldTypes.possibleTypes("MobileAppSearchProductFilterProductType",
            "MobileAppSearchProductFilterProductType", "typeCondition", "possibleTypes"),
        emptyList(),
        listOf(
          T4.j_2("id", FieldTypes.fieldType(IdType.type, "id", "name", "type"), null,
              emptyList(), emptyList(), emptyList()),
          T4.j_2("values", FieldTypes.listFieldType(StringType.type, "values", "name", "type"), null,
              emptyList(), emptyList(), emptyList()),
        ),
      ),
      T4.k(
        "MobileAppSearchProductFilterVariantOption",
        FieldTypes.possibleTypes("MobileAppSearchProductFilterVariantOption",
            "MobileAppSearchProductFilterVariantOption", "typeCondition", "possibleTypes"),
        emptyList(),
        listOf(
          T4.j_2("id", FieldTypes.fieldType(IdType.type, "id", "name", "type"), null,
              emptyList(), emptyList(), emptyList()),
          T4.j_2("optionName", FieldTypes.fieldType(StringType.type, "optionName", "name", "type"), null,
              emptyList(), emptyList(), emptyList()),
          T4.j_2("values", FieldTypes.listFieldType(StringType.type, "values", "name", "type"), null,
              emptyList(), emptyList(), emptyList()),
        ),
      ),
      T4.k(
        "MobileAppSearchProductFilterTag",
        FieldTypes.possibleTypes("MobileAppSearchProductFilterTag", "MobileAppSearchProductFilterTag",
            "typeCondition", "possibleTypes"),
        emptyList(),
        listOf(
          T4.j_2("id", FieldTypes.fieldType(IdType.type, "id", "name", "type"), null,
              emptyList(), emptyList(), emptyList()),
          T4.j_2("values", FieldTypes.listFieldType(StringType.type, "values", "name", "type"), null,
              emptyList(), emptyList(), emptyList()),
        ),
      ),
      T4.k(
        "MobileAppSearchProductFilterPriceRange",
        listOf("MobileAppSearchProductFilterPriceRange"),
        emptyList(),
        listOf(
          T4.j_2("id", FieldTypes.fieldType(IdType.type, "id", "name", "type"), null,
              emptyList(), emptyList(), emptyList()),
          T4.j_2("maxPrice", FieldTypes.fieldType(FloatType2.type, "maxPrice", "name", "type"), null,
              emptyList(), emptyList(), emptyList()),
        ),
      ),
      T4.k(
        "MobileAppSearchProductFilterAvailable",
        FieldTypes.possibleTypes("MobileAppSearchProductFilterAvailable",
            "MobileAppSearchProductFilterAvailable", "typeCondition", "possibleTypes"),
        emptyList(),
        listOf(
          T4.j_2("id", T4.m_2.b(IdType.type), null, emptyList(), emptyList(), emptyList()),
        ),
      ),
      T4.k(
        "MobileAppSearchProductFilterMetafield",
        FieldTypes.possibleTypes("MobileAppSearchProductFilterMetafield",
            "MobileAppSearchProductFilterMetafield", "typeCondition", "possibleTypes"),
        emptyList(),
        listOf(
          T4.j_2("id", FieldTypes.fieldType(IdType.type, "id", "name", "type"), null,
              emptyList(), emptyList(), emptyList()),
          T4.j_2("namespace", FieldTypes.fieldType(StringType.type, "namespace", "name", "type"), null,
              emptyList(), emptyList(), emptyList()),
          T4.j_2("key", FieldTypes.fieldType(StringType.type, "key", "name", "type"), null,
              emptyList(), emptyList(), emptyList()),
          T4.j_2("values", FieldTypes.listFieldType(StringType.type, "values", "name", "type"), null,
              emptyList(), emptyList(), emptyList()),
        ),
      ),
    )
}
