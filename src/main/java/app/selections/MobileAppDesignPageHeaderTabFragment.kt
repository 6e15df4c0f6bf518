/*
 * Builds a fixed selection tree for a header tab: the tab's id, two titles and kind, plus a
 * content field whose concrete type varies. The content selections start with __typename and then
 * hold six inline fragments (Page, DesignPage, ResourcePage, Web, Collection, Product). Each
 * fragment carries a small per-type field list built earlier in the run block. The nested
 * designPage, resourcePage and product objects are typed through nullableField, and each carries
 * an id plus one other field as children. The tree is computed once at object initialization and
 * only read afterwards.
 */
package app.selections

import app.selections.CompiledField
import com.apollographql.apollo.api.CompiledField
import app.selections.CompiledFragment
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.CompiledSelection
import app.selections.SchemaHelpers as SelectionTypes
import app.type.BooleanType
import types.ContentTypeEnum
import app.schema.DesignPageTypeRef
import app.type.IdType
import types.KindEnum
import app.schema.WebPageType as PageKindEnum
import types.ProductType2
import app.schema.ResourcePageType
import app.type.StringType

/** Compiled GraphQL selections of a design page header tab and its content variants. */
object MobileAppDesignPageHeaderTabFragment {
  /**
   * Five root selections: id, titleJapanese, titleEnglish, kind and content. Only content has
   * children, the seven-entry contentSelections list.
   */
  val headerTabContentSelections: List<CompiledSelection> = run {
    // The Page variant asks only for pageKind, an enum typed through the name imported as
    // PageKindEnum.
    val pageResp = listOf(
      CompiledField(
        "pageKind",
        SelectionTypes.enumField(PageKindEnum.type, "pageKind", "name", "type"),
        null,
        emptyList(),
        emptyList(),
        emptyList(),
      ),
    )

    // A run block of its own keeps this variant's id and name locals apart from the same-named
    // locals in resourcePageResp, productResp and the root level. Without it, those repeated val
    // declarations in one scope would not compile.
    val designPageResp = run {
      val id = CompiledField(
        "id",
        SelectionTypes.scalarField(IdType.type, "id", "name", "type"),
        null,
        emptyList(),
        emptyList(),
        emptyList(),
      )
      val name = CompiledField(
        "name",
        SelectionTypes.scalarField(StringType.type, "name", "name", "type"),
        null,
        emptyList(),
        emptyList(),
        emptyList(),
      )
      // The two leaves requested on the nested designPage object.
      val designPageSelections = listOf(
        id,
        name,
      )
      // A one-element list: this variant contributes only the designPage object field, which is
      // typed through nullableField rather than scalarField.
      listOf(
        CompiledField(
          "designPage",
          SelectionTypes.nullableField(DesignPageTypeRef.type, "designPage", "name", "type"),
          null,
          emptyList(),
          emptyList(),
          designPageSelections,
        ),
      )
    }

    // Same shape as designPageResp, but for resourcePage with ResourcePageType. Every field here
    // is a new instance rather than one shared with the design page list.
    val resourcePageResp = run {
      val id = CompiledField(
        "id",
        SelectionTypes.scalarField(IdType.type, "id", "name", "type"),
        null,
        emptyList(),
        emptyList(),
        emptyList(),
      )
      val name = CompiledField(
        "name",
        SelectionTypes.scalarField(StringType.type, "name", "name", "type"),
        null,
        emptyList(),
        emptyList(),
        emptyList(),
      )
      val resourcePageSelections = listOf(
        id,
        name,
      )
      listOf(
        CompiledField(
          "resourcePage",
          SelectionTypes.nullableField(ResourcePageType.type, "resourcePage", "name", "type"),
          null,
          emptyList(),
          emptyList(),
          resourcePageSelections,
        ),
      )
    }

    // The Web variant has two flat leaves, url and isOpenExternalBrowser, and no nested object.
    val webResp = listOf(
      CompiledField(
        "url",
        SelectionTypes.scalarField(StringType.type, "url", "name", "type"),
        null,
        emptyList(),
        emptyList(),
        emptyList(),
      ),
      CompiledField(
        "isOpenExternalBrowser",
        SelectionTypes.scalarField(BooleanType.type, "isOpenExternalBrowser", "name", "type"),
        null,
        emptyList(),
        emptyList(),
        emptyList(),
      ),
    )

    // The Collection variant requests two flat identifiers rather than a nested collection object,
    // unlike the Product variant below.
    val collectionResp = listOf(
      CompiledField(
        "collectionID",
        SelectionTypes.scalarField(IdType.type, "collectionID", "name", "type"),
        null,
        emptyList(),
        emptyList(),
        emptyList(),
      ),
      CompiledField(
        "collectionShopifyAPIID",
        SelectionTypes.scalarField(StringType.type, "collectionShopifyAPIID", "name", "type"),
        null,
        emptyList(),
        emptyList(),
        emptyList(),
      ),
    )

    // The Product variant combines both styles: a nested product object carrying id and
    // shopifyAPIID, and the flat productShopifyID leaf beside it.
    val productResp = run {
      val id = CompiledField(
        "id",
        SelectionTypes.scalarField(IdType.type, "id", "name", "type"),
        null,
        emptyList(),
        emptyList(),
        emptyList(),
      )
      val shopifyAPIID = CompiledField(
        "shopifyAPIID",
        SelectionTypes.scalarField(StringType.type, "shopifyAPIID", "name", "type"),
        null,
        emptyList(),
        emptyList(),
        emptyList(),
      )
      val productSelections = listOf(
        id,
        shopifyAPIID,
      )
      // Typed through nullableField with ProductType2.Companion.type, and given productSelections
      // as its children.
      val product = CompiledField(
        "product",
        SelectionTypes.nullableField(ProductType2.Companion.type, "product", "name", "type"),
        null,
        emptyList(),
        emptyList(),
        productSelections,
      )
      val productShopifyID = CompiledField(
        "productShopifyID",
        SelectionTypes.scalarField(StringType.type, "productShopifyID", "name", "type"),
        null,
        emptyList(),
        emptyList(),
        emptyList(),
      )
      listOf(
        product,
        productShopifyID,
      )
    }

    // Used only at the head of contentSelections; the root list has no __typename entry.
    val typename = CompiledField(
      "__typename",
      SelectionTypes.scalarField(StringType.type, "__typename", "name", "type"),
      null,
      emptyList(),
      emptyList(),
      emptyList(),
    )

    // One inline fragment per concrete type of the tab content.
    val pageFragment = CompiledFragment(
      "MobileAppDesignPageHeaderTabContentPage",
      SelectionTypes.possibleTypesOf(
        "MobileAppDesignPageHeaderTabContentPage",
        "MobileAppDesignPageHeaderTabContentPage",
        "typeCondition",
        "possibleTypes",
      ),
      emptyList(),
      pageResp,
    )
    // Each fragment repeats its type name three times: once as the fragment name and twice as
    // possibleTypesOf arguments. All three strings change together on a rename.
    val designPageFragment = CompiledFragment(
      "MobileAppDesignPageHeaderTabContentDesignPage",
      SelectionTypes.possibleTypesOf(
        "MobileAppDesignPageHeaderTabContentDesignPage",
        "MobileAppDesignPageHeaderTabContentDesignPage",
        "typeCondition",
        "possibleTypes",
      ),
      emptyList(),
      designPageResp,
    )
    val resourcePageFragment = CompiledFragment(
      "MobileAppDesignPageHeaderTabContentResourcePage",
      SelectionTypes.possibleTypesOf(
        "MobileAppDesignPageHeaderTabContentResourcePage",
        "MobileAppDesignPageHeaderTabContentResourcePage",
        "typeCondition",
        "possibleTypes",
      ),
      emptyList(),
      resourcePageResp,
    )
    val webFragment = CompiledFragment(
      "MobileAppDesignPageHeaderTabContentWeb",
      SelectionTypes.possibleTypesOf(
        "MobileAppDesignPageHeaderTabContentWeb",
        "MobileAppDesignPageHeaderTabContentWeb",
        "typeCondition",
        "possibleTypes",
      ),
      emptyList(),
      webResp,
    )
    val collectionFragment = CompiledFragment(
      "MobileAppDesignPageHeaderTabContentCollection",
      SelectionTypes.possibleTypesOf(
        "MobileAppDesignPageHeaderTabContentCollection",
        "MobileAppDesignPageHeaderTabContentCollection",
        "typeCondition",
        "possibleTypes",
      ),
      emptyList(),
      collectionResp,
    )
    // The Product variant's possible types are computed apart and used by the inline fragment at
    // the end of contentSelections, while the other five fragments pass theirs directly.
    val productTypes = SelectionTypes.possibleTypesOf(
      "MobileAppDesignPageHeaderTabContentProduct",
      "MobileAppDesignPageHeaderTabContentProduct",
      "typeCondition",
      "possibleTypes",
    )
    // The order is __typename, then Page, DesignPage, ResourcePage, Web, Collection, Product.
    // These seven entries become the children of content.
    val contentSelections = listOf<CompiledSelection>(
      typename,
      pageFragment,
      designPageFragment,
      resourcePageFragment,
      webFragment,
      collectionFragment,
      CompiledFragment(
        "MobileAppDesignPageHeaderTabContentProduct",
        productTypes,
        emptyList(),
        productResp,
      ),
    )

    // The tab's own id, distinct from the id fields nested under designPage, resourcePage and
    // product.
    val id = CompiledField(
      "id",
      SelectionTypes.scalarField(IdType.type, "id", "name", "type"),
      null,
      emptyList(),
      emptyList(),
      emptyList(),
    )
    val titleJapanese = CompiledField(
      "titleJapanese",
      SelectionTypes.scalarField(StringType.type, "titleJapanese", "name", "type"),
      null,
      emptyList(),
      emptyList(),
      emptyList(),
    )
    // titleEnglish takes its type from notNull(), not from SelectionTypes.scalarField as
    // titleJapanese does. The two titles are built differently, so check both when changing
    // either.
    val titleEnglish = CompiledField(
      "titleEnglish",
      StringType.type.notNull(),
      null,
      emptyList(),
      emptyList(),
      emptyList(),
    )
    // kind goes through enumField with KindEnum.type, the same helper the Page variant uses for
    // pageKind.
    val kind = CompiledField(
      "kind",
      SelectionTypes.enumField(KindEnum.type, "kind", "name", "type"),
      null,
      emptyList(),
      emptyList(),
      emptyList(),
    )
    // The content field also takes its type from notNull(), here with ContentTypeEnum.type.
    val contentType = ContentTypeEnum.type.notNull()

    // content is the only root field with children, and it receives the seven-entry
    // contentSelections as its last argument.
    listOf<CompiledSelection>(
      id,
      titleJapanese,
      titleEnglish,
      kind,
      CompiledField(
        "content",
        contentType,
        null,
        emptyList(),
        emptyList(),
        contentSelections,
      ),
    )
  }
}
