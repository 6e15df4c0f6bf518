package app.selections

import app.selections.CompiledField as j_2
import com.apollographql.apollo.api.CompiledField as j_2
import app.selections.CompiledFragment as k
import com.apollographql.apollo.api.CompiledFragment as k
import com.apollographql.apollo.api.CompiledSelection as q_2
import app.selections.SchemaHelpers as SelectionTypes
import app.type.IdType
import app.type.StringType

/** Compiled GraphQL selections of a design page block and its block variants. */
object MobileAppDesignPageBlockFragment {
  /**
   * Each block variant is selected on two levels. An outer inline fragment holds a list that
   * selects __typename and id again, then an inner fragment with the same type condition that
   * wraps a shared selection set.
   */
  val blockContentSelections: List<q_2> = run {
    // Horizontal layout of the collections block. It reuses
    // CollectionWithTitleSelections.selections, so any change there also reaches this block.
    val collectionFragmentLayoutHorizontalResp = listOf<q_2>(
      j_2(
        "__typename",
        SelectionTypes.scalarField(StringType.type, "__typename", "name", "type"),
        null,
        emptyList(),
        emptyList(),
        emptyList(),
      ),
      j_2(
        "id",
        SelectionTypes.scalarField(IdType.type, "id", "name", "type"),
        null,
        emptyList(),
        emptyList(),
        emptyList(),
      ),
      k(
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

    // The four-item layout uses the Collections2 type and CollectionSelections.selections, not the
    // titled set used by the horizontal layout.
    val collectionFragmentLayoutFourResp = listOf<q_2>(
      j_2(
        "__typename",
        SelectionTypes.scalarField(StringType.type, "__typename", "name", "type"),
        null,
        emptyList(),
        emptyList(),
        emptyList(),
      ),
      j_2(
        "id",
        SelectionTypes.scalarField(IdType.type, "id", "name", "type"),
        null,
        emptyList(),
        emptyList(),
        emptyList(),
      ),
      k(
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

    // Vertical layout of the collection-products block, reusing CollectionDisplayFields.fields.
    val collectionProductFragmentLayoutVerticalResp = listOf<q_2>(
      j_2(
        "__typename",
        SelectionTypes.scalarField(StringType.type, "__typename", "name", "type"),
        null,
        emptyList(),
        emptyList(),
        emptyList(),
      ),
      j_2(
        "id",
        SelectionTypes.scalarField(IdType.type, "id", "name", "type"),
        null,
        emptyList(),
        emptyList(),
        emptyList(),
      ),
      k(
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

    // The four-item layout of collection products uses CollectionFields.fields. The type names
    // differ from the vertical layout only by the "2" suffix, so swapping them quietly selects the
    // other field set.
    val collectionProductFragmentLayoutFourResp = listOf<q_2>(
      j_2(
        "__typename",
        SelectionTypes.scalarField(StringType.type, "__typename", "name", "type"),
        null,
        emptyList(),
        emptyList(),
        emptyList(),
      ),
      j_2(
        "id",
        SelectionTypes.scalarField(IdType.type, "id", "name", "type"),
        null,
        emptyList(),
        emptyList(),
        emptyList(),
      ),
      k(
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

    // The carousel banner variant reuses CarouselBannerSelections.selections.
    val carouselBannerResp = listOf<q_2>(
      j_2(
        "__typename",
        SelectionTypes.scalarField(StringType.type, "__typename", "name", "type"),
        null,
        emptyList(),
        emptyList(),
        emptyList(),
      ),
      j_2(
        "id",
        SelectionTypes.scalarField(IdType.type, "id", "name", "type"),
        null,
        emptyList(),
        emptyList(),
        emptyList(),
      ),
      k(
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
    listOf<q_2>(
      j_2(
        "__typename",
        SelectionTypes.scalarField(StringType.type, "__typename", "name", "type"),
        null,
        emptyList(),
        emptyList(),
        emptyList(),
      ),
      k(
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
      k(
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
      k(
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
      k(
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
      k(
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
