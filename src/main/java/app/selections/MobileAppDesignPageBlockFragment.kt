/*
 * Builds a fixed selection tree for a design page block whose concrete type varies. The root asks
 * for __typename and then holds one inline fragment per block type. Each fragment body asks again
 * for __typename and id, then spreads a second fragment on the same type condition, whose fields
 * come from another object's shared selection list. The five per-type body lists are built first
 * and referenced from the root list, so they must come before it. The result is computed once at
 * object initialization and is only read afterwards.
 */
package app.selections

import app.selections.CompiledField
import com.apollographql.apollo.api.CompiledField
import app.selections.CompiledFragment
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import app.selections.SchemaHelpers as SelectionTypes
import app.type.IdType
import app.type.StringType

/** Compiled GraphQL selections of a design page block and its block variants. */
object MobileAppDesignPageBlockFragment {
  /**
   * Six root entries: __typename, then fragments for Collections, Collections2,
   * CollectionProducts, CollectionProducts2 and CarouselBanner, in that order.
   */
  val blockContentSelections: List<CompiledSelection> = run {
    // Body of the Collections fragment. The inner fragment has the same name and type condition as
    // the outer one. Under GraphQL field collection, the fields it takes from
    // CollectionWithTitleSelections.selections therefore land at the same level as __typename and
    // id.
    val collectionFragmentLayoutHorizontalResp = listOf<CompiledSelection>(
      CompiledField(
        "__typename",
        SelectionTypes.scalarField(StringType.type, "__typename", "name", "type"),
        null,
        emptyList(),
        emptyList(),
        emptyList(),
      ),
      CompiledField(
        "id",
        SelectionTypes.scalarField(IdType.type, "id", "name", "type"),
        null,
        emptyList(),
        emptyList(),
        emptyList(),
      ),
      CompiledFragment(
        "MobileAppDesignPageBlockCollections",
        SelectionTypes.possibleTypesOf(
          "MobileAppDesignPageBlockCollections",
          "MobileAppDesignPageBlockCollections",
          "typeCondition",
          "possibleTypes",
        ),
        emptyList(),
        CollectionWithTitleSelections.selections,
      ),
    )

    // Same three-part shape as the list above, but for the Collections2 condition and with
    // CollectionSelections.selections. Each block type name is written six times in this file:
    // three times in the inner fragment, as its name and twice in possibleTypesOf, and three more
    // times in the root fragment that wraps this list. Renaming a type means changing all six.
    val collectionFragmentLayoutFourResp = listOf<CompiledSelection>(
      CompiledField(
        "__typename",
        SelectionTypes.scalarField(StringType.type, "__typename", "name", "type"),
        null,
        emptyList(),
        emptyList(),
        emptyList(),
      ),
      CompiledField(
        "id",
        SelectionTypes.scalarField(IdType.type, "id", "name", "type"),
        null,
        emptyList(),
        emptyList(),
        emptyList(),
      ),
      CompiledFragment(
        "MobileAppDesignPageBlockCollections2",
        SelectionTypes.possibleTypesOf(
          "MobileAppDesignPageBlockCollections2",
          "MobileAppDesignPageBlockCollections2",
          "typeCondition",
          "possibleTypes",
        ),
        emptyList(),
        CollectionSelections.selections,
      ),
    )

    // Body for the CollectionProducts condition, which spreads CollectionDisplayFields.fields
    // after the __typename and id leaves.
    val collectionProductFragmentLayoutVerticalResp = listOf<CompiledSelection>(
      CompiledField(
        "__typename",
        SelectionTypes.scalarField(StringType.type, "__typename", "name", "type"),
        null,
        emptyList(),
        emptyList(),
        emptyList(),
      ),
      CompiledField(
        "id",
        SelectionTypes.scalarField(IdType.type, "id", "name", "type"),
        null,
        emptyList(),
        emptyList(),
        emptyList(),
      ),
      CompiledFragment(
        "MobileAppDesignPageBlockCollectionProducts",
        SelectionTypes.possibleTypesOf(
          "MobileAppDesignPageBlockCollectionProducts",
          "MobileAppDesignPageBlockCollectionProducts",
          "typeCondition",
          "possibleTypes",
        ),
        emptyList(),
        CollectionDisplayFields.fields,
      ),
    )

    // Body for CollectionProducts2, which uses CollectionFields.fields. Each of the four
    // collection variants pulls in a different shared list: CollectionWithTitleSelections,
    // CollectionSelections, CollectionDisplayFields and CollectionFields.
    val collectionProductFragmentLayoutFourResp = listOf<CompiledSelection>(
      CompiledField(
        "__typename",
        SelectionTypes.scalarField(StringType.type, "__typename", "name", "type"),
        null,
        emptyList(),
        emptyList(),
        emptyList(),
      ),
      CompiledField(
        "id",
        SelectionTypes.scalarField(IdType.type, "id", "name", "type"),
        null,
        emptyList(),
        emptyList(),
        emptyList(),
      ),
      CompiledFragment(
        "MobileAppDesignPageBlockCollectionProducts2",
        SelectionTypes.possibleTypesOf(
          "MobileAppDesignPageBlockCollectionProducts2",
          "MobileAppDesignPageBlockCollectionProducts2",
          "typeCondition",
          "possibleTypes",
        ),
        emptyList(),
        CollectionFields.fields,
      ),
    )

    // Body for the carousel banner block, which spreads CarouselBannerSelections.selections. This
    // is the last body list the root references. Adding a block type means adding another body
    // list here and another wrapping fragment to the root list.
    val carouselBannerResp = listOf<CompiledSelection>(
      CompiledField(
        "__typename",
        SelectionTypes.scalarField(StringType.type, "__typename", "name", "type"),
        null,
        emptyList(),
        emptyList(),
        emptyList(),
      ),
      CompiledField(
        "id",
        SelectionTypes.scalarField(IdType.type, "id", "name", "type"),
        null,
        emptyList(),
        emptyList(),
        emptyList(),
      ),
      CompiledFragment(
        "MobileAppDesignPageBlockCarouselBanner",
        SelectionTypes.possibleTypesOf(
          "MobileAppDesignPageBlockCarouselBanner",
          "MobileAppDesignPageBlockCarouselBanner",
          "typeCondition",
          "possibleTypes",
        ),
        emptyList(),
        CarouselBannerSelections.selections,
      ),
    )

    // One inline fragment per concrete block type.
    listOf<CompiledSelection>(
      CompiledField(
        "__typename",
        SelectionTypes.scalarField(StringType.type, "__typename", "name", "type"),
        null,
        emptyList(),
        emptyList(),
        emptyList(),
      ),
      CompiledFragment(
        "MobileAppDesignPageBlockCollections",
        SelectionTypes.possibleTypesOf(
          "MobileAppDesignPageBlockCollections",
          "MobileAppDesignPageBlockCollections",
          "typeCondition",
          "possibleTypes",
        ),
        emptyList(),
        collectionFragmentLayoutHorizontalResp,
      ),
      CompiledFragment(
        "MobileAppDesignPageBlockCollections2",
        SelectionTypes.possibleTypesOf(
          "MobileAppDesignPageBlockCollections2",
          "MobileAppDesignPageBlockCollections2",
          "typeCondition",
          "possibleTypes",
        ),
        emptyList(),
        collectionFragmentLayoutFourResp,
      ),
      CompiledFragment(
        "MobileAppDesignPageBlockCollectionProducts",
        SelectionTypes.possibleTypesOf(
          "MobileAppDesignPageBlockCollectionProducts",
          "MobileAppDesignPageBlockCollectionProducts",
          "typeCondition",
          "possibleTypes",
        ),
        emptyList(),
        collectionProductFragmentLayoutVerticalResp,
      ),
      CompiledFragment(
        "MobileAppDesignPageBlockCollectionProducts2",
        SelectionTypes.possibleTypesOf(
          "MobileAppDesignPageBlockCollectionProducts2",
          "MobileAppDesignPageBlockCollectionProducts2",
          "typeCondition",
          "possibleTypes",
        ),
        emptyList(),
        collectionProductFragmentLayoutFourResp,
      ),
      CompiledFragment(
        "MobileAppDesignPageBlockCarouselBanner",
        SelectionTypes.possibleTypesOf(
          "MobileAppDesignPageBlockCarouselBanner",
          "MobileAppDesignPageBlockCarouselBanner",
          "typeCondition",
          "possibleTypes",
        ),
        emptyList(),
        carouselBannerResp,
      ),
    )
  }
}
