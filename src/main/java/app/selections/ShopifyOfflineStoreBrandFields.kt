package app.selections

import app.selections.CompiledField as j_2
import com.apollographql.apollo.api.CompiledField as j_2
import app.selections.CompiledFragment as k
import com.apollographql.apollo.api.CompiledFragment as k
import com.apollographql.apollo.api.CompiledSelection as q_2
import app.type.IdType
import app.type.ImageType
import app.schema.ShopifyOfflineStoreBrandConnectionType
import app.schema.ShopifyOfflineStoreNodeType
import app.type.StringType
import app.schema.UrlType

/** Compiled selections for an offline store, its image and its brands. */
object ShopifyOfflineStoreBrandFields {
  /**
   * run builds the inner lists first so the outer list can name them, and the listOf at its end
   * becomes fields. Local vals are visible only after their declaration, so these lists stay above
   * the ones that use them. On nodes, __typename gives each node's concrete type, which the entry
   * conditioned on ShopifyOfflineStoreBrand relies on. That entry takes
   * ImageSelections.root, not the local imageSelections.
   */
  val fields: List<q_2> =
      run {
        // image { id url }
        val imageSelections: List<q_2> =
            listOf(
                j_2(
                    "id",
                    SchemaHelpers.scalarField(IdType.type, "id", "name", "type"),
                    null,
                    emptyList(),
                    emptyList(),
                    emptyList()),
                j_2(
                    "url",
                    SchemaHelpers.scalarField(UrlType.type, "url", "name", "type"),
                    null,
                    emptyList(),
                    emptyList(),
                    emptyList()),
            )
        // nodes { __typename id ... on ShopifyOfflineStoreBrand }
        val nodesSelections: List<q_2> =
            listOf(
                j_2(
                    "__typename",
                    SchemaHelpers.scalarField(StringType.type, "__typename", "name", "type"),
                    null,
                    emptyList(),
                    emptyList(),
                    emptyList()),
                j_2(
                    "id",
                    SchemaHelpers.scalarField(IdType.type, "id", "name", "type"),
                    null,
                    emptyList(),
                    emptyList(),
                    emptyList()),
                k(
                    "ShopifyOfflineStoreBrand",
                    SchemaHelpers.possibleTypes(
                        "ShopifyOfflineStoreBrand",
                        "ShopifyOfflineStoreBrand",
                        "typeCondition",
                        "possibleTypes"),
                    emptyList(),
                    ImageSelections.root,
                ),
            )
        // nodes is the only selection under brands, built with SchemaHelpers.optionalListField
        // around ShopifyOfflineStoreNodeType.type.
        val brandsSelections: List<q_2> =
            listOf(
                j_2(
                    "nodes",
                    SchemaHelpers.optionalListField(
                        ShopifyOfflineStoreNodeType.type, "nodes", "name", "type"),
                    null,
                    emptyList(),
                    emptyList(),
                    nodesSelections,
                ),
            )
      // Only id and name go through scalarField, and brands goes through nullableField. image and
      // the fields from phone to url2 pass bare type objects with no helper.
      listOf(
          j_2(
              "id",
              SchemaHelpers.scalarField(IdType.type, "id", "name", "type"),
              null,
              emptyList(),
              emptyList(),
              emptyList()),
          j_2(
              "name",
              SchemaHelpers.scalarField(StringType.type, "name", "name", "type"),
              null,
              emptyList(),
              emptyList(),
              emptyList()),
          j_2("image", ImageType.type, null, emptyList(), emptyList(), imageSelections),
          j_2(
              "brands",
              SchemaHelpers.nullableField(
                  ShopifyOfflineStoreBrandConnectionType.type,
                  "brands",
                  "name",
                  "type"),
              null,
              emptyList(),
              emptyList(),
              brandsSelections,
          ),
          j_2("phone", StringType.type, null, emptyList(), emptyList(), emptyList()),
          j_2("zip", StringType.type, null, emptyList(), emptyList(), emptyList()),
          j_2("address", StringType.type, null, emptyList(), emptyList(), emptyList()),
          j_2("googleMapURL", UrlType.type, null, emptyList(), emptyList(), emptyList()),
          j_2("officeHour", StringType.type, null, emptyList(), emptyList(), emptyList()),
          j_2("url1", UrlType.type, null, emptyList(), emptyList(), emptyList()),
          j_2("url2", UrlType.type, null, emptyList(), emptyList(), emptyList()),
      )
      }
}
