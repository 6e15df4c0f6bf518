package app.selections

import app.selections.CompiledField as j_2
import com.apollographql.apollo.api.CompiledField as j_2
import app.selections.CompiledFragment as k
import com.apollographql.apollo.api.CompiledFragment as k
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.CompiledSelection as q_2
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
   * Built once, when the object is first used. Every nested list is put together inside this run
   * block, so the helper values never leave it.
   */
  val headerTabContentSelections: List<q_2> = run {
    // The page variant selects only the pageKind enum. No id is selected, so this variant names a
    // kind of page, not a specific page.
    val pageResp = listOf(
      j_2(
        "pageKind",
        SelectionTypes.enumField(PageKindEnum.type, "pageKind", "name", "type"),
        null,
        emptyList(),
        emptyList(),
        emptyList(),
      ),
    )

    // Each variant builds its own id and name inside its own run block. These locals never clash
    // with the tab's id declared further down.
    val designPageResp = run {
      val id = j_2(
        "id",
        SelectionTypes.scalarField(IdType.type, "id", "name", "type"),
        null,
        emptyList(),
        emptyList(),
        emptyList(),
      )
      val name = j_2(
        "name",
        SelectionTypes.scalarField(StringType.type, "name", "name", "type"),
        null,
        emptyList(),
        emptyList(),
        emptyList(),
      )
      val designPageSelections = listOf(
        id,
        name,
      )
      // The design page variant exposes id and name only through the nested designPage object,
      // never on the variant itself.
      listOf(
        j_2(
          "designPage",
          SelectionTypes.nullableField(DesignPageTypeRef.type, "designPage", "name", "type"),
          null,
          emptyList(),
          emptyList(),
          designPageSelections,
        ),
      )
    }

    val resourcePageResp = run {
      val id = j_2(
        "id",
        SelectionTypes.scalarField(IdType.type, "id", "name", "type"),
        null,
        emptyList(),
        emptyList(),
        emptyList(),
      )
      val name = j_2(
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
        j_2(
          "resourcePage",
          SelectionTypes.nullableField(ResourcePageType.type, "resourcePage", "name", "type"),
          null,
          emptyList(),
          emptyList(),
          resourcePageSelections,
        ),
      )
    }

    // The web variant selects url and the isOpenExternalBrowser flag side by side, with no nested
    // object.
    val webResp = listOf(
      j_2(
        "url",
        SelectionTypes.scalarField(StringType.type, "url", "name", "type"),
        null,
        emptyList(),
        emptyList(),
        emptyList(),
      ),
      j_2(
        "isOpenExternalBrowser",
        SelectionTypes.scalarField(BooleanType.type, "isOpenExternalBrowser", "name", "type"),
        null,
        emptyList(),
        emptyList(),
        emptyList(),
      ),
    )

    // The collection variant carries two identifiers: collectionID as an ID, and
    // collectionShopifyAPIID as a plain string.
    val collectionResp = listOf(
      j_2(
        "collectionID",
        SelectionTypes.scalarField(IdType.type, "collectionID", "name", "type"),
        null,
        emptyList(),
        emptyList(),
        emptyList(),
      ),
      j_2(
        "collectionShopifyAPIID",
        SelectionTypes.scalarField(StringType.type, "collectionShopifyAPIID", "name", "type"),
        null,
        emptyList(),
        emptyList(),
        emptyList(),
      ),
    )

    // The product variant selects two identifiers: shopifyAPIID inside the nested product object,
    // and productShopifyID on the variant itself.
    val productResp = run {
      val id = j_2(
        "id",
        SelectionTypes.scalarField(IdType.type, "id", "name", "type"),
        null,
        emptyList(),
        emptyList(),
        emptyList(),
      )
      val shopifyAPIID = j_2(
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
      val product = j_2(
        "product",
        SelectionTypes.nullableField(ProductType2.Companion.type, "product", "name", "type"),
        null,
        emptyList(),
        emptyList(),
        productSelections,
      )
      val productShopifyID = j_2(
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

    // __typename is selected next to the inline fragments so that a response can be matched to one
    // concrete content type.
    val typename = j_2(
      "__typename",
      SelectionTypes.scalarField(StringType.type, "__typename", "name", "type"),
      null,
      emptyList(),
      emptyList(),
      emptyList(),
    )

    // One inline fragment per concrete type of the tab content.
    val pageFragment = k(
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
    val designPageFragment = k(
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
    val resourcePageFragment = k(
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
    val webFragment = k(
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
    val collectionFragment = k(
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
    val productTypes = SelectionTypes.possibleTypesOf(
      "MobileAppDesignPageHeaderTabContentProduct",
      "MobileAppDesignPageHeaderTabContentProduct",
      "typeCondition",
      "possibleTypes",
    )
    // __typename comes first, then one fragment per variant. Each type condition must equal the
    // server's concrete type name exactly, or that variant's fields are not selected.
    val contentSelections = listOf<q_2>(
      typename,
      pageFragment,
      designPageFragment,
      resourcePageFragment,
      webFragment,
      collectionFragment,
      k(
        "MobileAppDesignPageHeaderTabContentProduct",
        productTypes,
        emptyList(),
        productResp,
      ),
    )

    // This id belongs to the tab itself, not to any content variant.
    val id = j_2(
      "id",
      SelectionTypes.scalarField(IdType.type, "id", "name", "type"),
      null,
      emptyList(),
      emptyList(),
      emptyList(),
    )
    val titleJapanese = j_2(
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
    val titleEnglish = j_2(
      "titleEnglish",
      StringType.type.notNull(),
      null,
      emptyList(),
      emptyList(),
      emptyList(),
    )
    val kind = j_2(
      "kind",
      SelectionTypes.enumField(KindEnum.type, "kind", "name", "type"),
      null,
      emptyList(),
      emptyList(),
      emptyList(),
    )
    // The content field also takes its type from notNull(), here with ContentTypeEnum.type.
    val contentType = ContentTypeEnum.type.notNull()

    listOf<q_2>(
      id,
      titleJapanese,
      titleEnglish,
      kind,
      j_2(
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
