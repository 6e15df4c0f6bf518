/*
 * Describes the fields read for a carousel block: its id, an imageRatio float and a banners
 * connection whose nodes can be any of seven banner kinds. Each node always brings back
 * __typename. For each kind, an inline fragment on that type pulls in the matching list from
 * BannerWebSelections, BannerProductSelections, CollectionBlockSelections, BannerPageSelections,
 * BannerPlainSelections, BannerResourcePageSelections or DesignPageBlockSelections. Those lists
 * are read while this one is built, so they are evaluated first.
 */
package app.selections

import app.selections.CompiledField
import app.selections.CompiledFragment
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.CompiledSelection
import app.selections.SchemaHelpers as FieldTypes
import app.type.BannersConnectionType
import app.type.FloatType
import app.type.IdType
import app.type.NodeListType
import app.type.StringType

/**
 * The type of nodes is built with Apollo's notNull() and list() calls, which declares a non-null
 * list of non-null NodeListType items. Each kind is nested twice: an outer fragment holding
 * __typename, and an inner fragment with the same type condition holding the shared list. Only
 * fragments whose type condition matches a node's __typename apply. A web banner, for example,
 * reads BannerWebSelections' six fields and nothing from the product list. Adding an eighth kind
 * means adding another such pair under nodes.
 */
public object CarouselBannerSelections {
  // Each banner kind is matched by an inline fragment that wraps the selections of that banner type.
  public val selections: List<CompiledSelection> = listOf(
      CompiledField(
        "id",
        FieldTypes.scalarField(IdType.type, "id", "name", "type"),
        null, emptyList(), emptyList(), emptyList(),
      ),
      CompiledField(
        "banners",
        FieldTypes.nullableField(BannersConnectionType.type, "banners", "name", "type"),
        null, emptyList(), emptyList(),
        listOf(
            CompiledField(
              "nodes",
              NodeListType.type.notNull().list().notNull(),
              null, emptyList(), emptyList(),
              listOf(
                  CompiledField(
                    "__typename",
                    FieldTypes.scalarField(StringType.type, "__typename", "name", "type"),
                    null, emptyList(), emptyList(), emptyList(),
                  ),
                  CompiledFragment(
                    "MobileAppDesignPageBlockCarouselBannerWeb",
                    FieldTypes.possibleTypesOf("MobileAppDesignPageBlockCarouselBannerWeb",
                        "MobileAppDesignPageBlockCarouselBannerWeb", "typeCondition", "possibleTypes"),
                    emptyList(),
                    listOf(
                        CompiledField(
                          "__typename",
                          FieldTypes.scalarField(StringType.type, "__typename", "name", "type"),
                          null, emptyList(), emptyList(), emptyList(),
                        ),
                        CompiledFragment(
                          "MobileAppDesignPageBlockCarouselBannerWeb",
                          FieldTypes.possibleTypesOf("MobileAppDesignPageBlockCarouselBannerWeb",
                              "MobileAppDesignPageBlockCarouselBannerWeb", "typeCondition", "possibleTypes"),
                          emptyList(),
                          BannerWebSelections.selections,
                        ),
                    ),
                  ),
                  CompiledFragment(
                    "MobileAppDesignPageBlockCarouselBannerProduct",
                    FieldTypes.possibleTypesOf("MobileAppDesignPageBlockCarouselBannerProduct",
                        "MobileAppDesignPageBlockCarouselBannerProduct", "typeCondition", "possibleTypes"),
                    emptyList(),
                    listOf(
                        CompiledField(
                          "__typename",
                          FieldTypes.scalarField(StringType.type, "__typename", "name", "type"),
                          null, emptyList(), emptyList(), emptyList(),
                        ),
                        CompiledFragment(
                          "MobileAppDesignPageBlockCarouselBannerProduct",
                          FieldTypes.possibleTypesOf("MobileAppDesignPageBlockCarouselBannerProduct",
                              "MobileAppDesignPageBlockCarouselBannerProduct", "typeCondition", "possibleTypes"),
                          emptyList(),
                          BannerProductSelections.selections,
                        ),
                    ),
                  ),
                  CompiledFragment(
                    "MobileAppDesignPageBlockCarouselBannerCollection",
                    FieldTypes.possibleTypesOf("MobileAppDesignPageBlockCarouselBannerCollection",
                        "MobileAppDesignPageBlockCarouselBannerCollection", "typeCondition", "possibleTypes"),
                    emptyList(),
                    listOf(
                        CompiledField(
                          "__typename",
                          FieldTypes.scalarField(StringType.type, "__typename", "name", "type"),
                          null, emptyList(), emptyList(), emptyList(),
                        ),
                        CompiledFragment(
                          "MobileAppDesignPageBlockCarouselBannerCollection",
                          FieldTypes.possibleTypesOf("MobileAppDesignPageBlockCarouselBannerCollection",
                              "MobileAppDesignPageBlockCarouselBannerCollection", "typeCondition", "possibleTypes"),
                          emptyList(),
                          CollectionBlockSelections.selections,
                        ),
                    ),
                  ),
                  CompiledFragment(
                    "MobileAppDesignPageBlockCarouselBannerPage",
                    FieldTypes.possibleTypesOf("MobileAppDesignPageBlockCarouselBannerPage",
                        "MobileAppDesignPageBlockCarouselBannerPage", "typeCondition", "possibleTypes"),
                    emptyList(),
                    listOf(
                        CompiledField(
                          "__typename",
                          FieldTypes.scalarField(StringType.type, "__typename", "name", "type"),
                          null, emptyList(), emptyList(), emptyList(),
                        ),
                        CompiledFragment(
                          "MobileAppDesignPageBlockCarouselBannerPage",
                          FieldTypes.possibleTypesOf("MobileAppDesignPageBlockCarouselBannerPage",
                              "MobileAppDesignPageBlockCarouselBannerPage", "typeCondition", "possibleTypes"),
                          emptyList(),
                          BannerPageSelections.selections,
                        ),
                    ),
                  ),
                  CompiledFragment(
                    "MobileAppDesignPageBlockCarouselBannerPlain",
                    FieldTypes.possibleTypesOf("MobileAppDesignPageBlockCarouselBannerPlain",
                        "MobileAppDesignPageBlockCarouselBannerPlain", "typeCondition", "possibleTypes"),
                    emptyList(),
                    listOf(
                        CompiledField(
                          "__typename",
                          FieldTypes.scalarField(StringType.type, "__typename", "name", "type"),
                          null, emptyList(), emptyList(), emptyList(),
                        ),
                        CompiledFragment(
                          "MobileAppDesignPageBlockCarouselBannerPlain",
                          FieldTypes.possibleTypesOf("MobileAppDesignPageBlockCarouselBannerPlain",
                              "MobileAppDesignPageBlockCarouselBannerPlain", "typeCondition", "possibleTypes"),
                          emptyList(),
                          BannerPlainSelections.selections,
                        ),
                    ),
                  ),
                  CompiledFragment(
                    "MobileAppDesignPageBlockCarouselBannerResourcePage",
                    FieldTypes.possibleTypesOf("MobileAppDesignPageBlockCarouselBannerResourcePage",
                        "MobileAppDesignPageBlockCarouselBannerResourcePage", "typeCondition", "possibleTypes"),
                    emptyList(),
                    listOf(
                        CompiledField(
                          "__typename",
                          FieldTypes.scalarField(StringType.type, "__typename", "name", "type"),
                          null, emptyList(), emptyList(), emptyList(),
                        ),
                        CompiledFragment(
                          "MobileAppDesignPageBlockCarouselBannerResourcePage",
                          listOf("MobileAppDesignPageBlockCarouselBannerResourcePage"),
                          emptyList(),
                          BannerResourcePageSelections.selections,
                        ),
                    ),
                  ),
                  CompiledFragment(
                    "MobileAppDesignPageBlockCarouselBannerDesignPage",
                    FieldTypes.possibleTypesOf("MobileAppDesignPageBlockCarouselBannerDesignPage",
                        "MobileAppDesignPageBlockCarouselBannerDesignPage", "typeCondition", "possibleTypes"),
                    emptyList(),
                    listOf(
                        CompiledField(
                          "__typename",
                          FieldTypes.scalarField(StringType.type, "__typename", "name", "type"),
                          null, emptyList(), emptyList(), emptyList(),
                        ),
                        CompiledFragment(
                          "MobileAppDesignPageBlockCarouselBannerDesignPage",
                          FieldTypes.possibleTypesOf("MobileAppDesignPageBlockCarouselBannerDesignPage",
                              "MobileAppDesignPageBlockCarouselBannerDesignPage", "typeCondition", "possibleTypes"),
                          emptyList(),
                          DesignPageBlockSelections.selections,
                        ),
                    ),
                  ),
              ),
            ),
        ),
      ),
      CompiledField(
        "imageRatio",
        FieldTypes.scalarField(FloatType.type, "imageRatio", "name", "type"),
        null, emptyList(), emptyList(), emptyList(),
      ),
  )
}
