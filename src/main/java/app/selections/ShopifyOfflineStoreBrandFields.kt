/*
 * Builds the Apollo compiled selection tree for an offline store: its scalar details, an image
 * object and a brands connection. Control runs through a single run block that builds three local
 * lists bottom-up, in the order image, node and connection, and then returns the store-level list.
 * Data nests as brands, then nodes, then each node's __typename and id, plus a fragment that
 * applies only when the node's type matches ShopifyOfflineStoreBrand. The result is computed once,
 * when the object is first accessed, and the object holds no other state.
 */
package app.selections

import app.selections.CompiledField
import com.apollographql.apollo.api.CompiledField
import app.selections.CompiledFragment
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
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
  val fields: List<CompiledSelection> =
      run {
        // image { id url }
        val imageSelections: List<CompiledSelection> =
            listOf(
                CompiledField(
                    "id",
                    SchemaHelpers.scalarField(IdType.type, "id", "name", "type"),
                    null,
                    emptyList(),
                    emptyList(),
                    emptyList()),
                CompiledField(
                    "url",
                    SchemaHelpers.scalarField(UrlType.type, "url", "name", "type"),
                    null,
                    emptyList(),
                    emptyList(),
                    emptyList()),
            )
        // nodes { __typename id ... on ShopifyOfflineStoreBrand }
        val nodesSelections: List<CompiledSelection> =
            listOf(
                CompiledField(
                    "__typename",
                    SchemaHelpers.scalarField(StringType.type, "__typename", "name", "type"),
                    null,
                    emptyList(),
                    emptyList(),
                    emptyList()),
                CompiledField(
                    "id",
                    SchemaHelpers.scalarField(IdType.type, "id", "name", "type"),
                    null,
                    emptyList(),
                    emptyList(),
                    emptyList()),
                CompiledFragment(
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
        // The connection level selects only nodes. Its type comes from
        // SchemaHelpers.optionalListField rather than scalarField or nullableField, and its
        // children are nodesSelections. A response matching this subtree reads brands { nodes {
        // __typename id } }. The fragment's selections are added only for nodes whose __typename
        // is ShopifyOfflineStoreBrand.
        val brandsSelections: List<CompiledSelection> =
            listOf(
                CompiledField(
                    "nodes",
                    SchemaHelpers.optionalListField(
                        ShopifyOfflineStoreNodeType.type, "nodes", "name", "type"),
                    null,
                    emptyList(),
                    emptyList(),
                    nodesSelections,
                ),
            )
      // id and name get their types through SchemaHelpers.scalarField. image passes ImageType.type
      // bare, with imageSelections as its children. brands wraps its connection type in
      // SchemaHelpers.nullableField. The seven trailing leaves are phone, zip, address,
      // googleMapURL, officeHour, url1 and url2. They pass StringType.type or UrlType.type
      // directly, with no helper and empty child lists. brands is the only entry whose subtree
      // reaches a fragment; image stops at id and url.
      listOf(
          CompiledField(
              "id",
              SchemaHelpers.scalarField(IdType.type, "id", "name", "type"),
              null,
              emptyList(),
              emptyList(),
              emptyList()),
          CompiledField(
              "name",
              SchemaHelpers.scalarField(StringType.type, "name", "name", "type"),
              null,
              emptyList(),
              emptyList(),
              emptyList()),
          CompiledField("image", ImageType.type, null, emptyList(), emptyList(), imageSelections),
          CompiledField(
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
          CompiledField("phone", StringType.type, null, emptyList(), emptyList(), emptyList()),
          CompiledField("zip", StringType.type, null, emptyList(), emptyList(), emptyList()),
          CompiledField("address", StringType.type, null, emptyList(), emptyList(), emptyList()),
          CompiledField("googleMapURL", UrlType.type, null, emptyList(), emptyList(), emptyList()),
          CompiledField("officeHour", StringType.type, null, emptyList(), emptyList(), emptyList()),
          CompiledField("url1", UrlType.type, null, emptyList(), emptyList(), emptyList()),
          CompiledField("url2", UrlType.type, null, emptyList(), emptyList(), emptyList()),
      )
      }
}
