package app.selections

import app.selections.CompiledField as j_2
import app.selections.CompiledFragment as k
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.CompiledSelection as q_2
import app.selections.SchemaHelpers as FieldTypes
import app.type.BannersConnectionType
import app.type.FloatType
import app.type.IdType
import app.type.NodeListType
import app.type.StringType

public object CarouselBannerSelections {
  // Each banner kind is matched by an inline fragment that wraps the selections of that banner type.
  public val selections: List<q_2> = listOf(
      j_2(
        "id",
        FieldTypes.scalarField(IdType.type, "id", "name", "type"),
        null, emptyList(), emptyList(), emptyList(),
      ),
      j_2(
        "banners",
        FieldTypes.nullableField(BannersConnectionType.type, "banners", "name", "type"),
        null, emptyList(), emptyList(),
        listOf(
            j_2(
              "nodes",
              NodeListType.type.notNull().list().notNull(),
              null, emptyList(), emptyList(),
              listOf(
                  j_2(
                    "__typename",
                    FieldTypes.scalarField(StringType.type, "__typename", "name", "type"),
                    null, emptyList(), emptyList(), emptyList(),
                  ),
                  k(
                    "MobileAppDesignPageBlockCarouselBannerWeb",
                    FieldTypes.possibleTypesOf("MobileAppDesignPageBlockCarouselBannerWeb",
                        "MobileAppDesignPageBlockCarouselBannerWeb", "typeCondition", "possibleTypes"),
                    emptyList(),
                    listOf(
                        j_2(
                          "__typename",
                          FieldTypes.scalarField(StringType.type, "__typename", "name", "type"),
                          null, emptyList(), emptyList(), emptyList(),
                        ),
                        k(
                          "MobileAppDesignPageBlockCarouselBannerWeb",
                          FieldTypes.possibleTypesOf("MobileAppDesignPageBlockCarouselBannerWeb",
                              "MobileAppDesignPageBlockCarouselBannerWeb", "typeCondition", "possibleTypes"),
                          emptyList(),
                          BannerWebSelections.selections,
                        ),
                    ),
                  ),
                  k(
                    "MobileAppDesignPageBlockCarouselBannerProduct",
                    FieldTypes.possibleTypesOf("MobileAppDesignPageBlockCarouselBannerProduct",
                        "MobileAppDesignPageBlockCarouselBannerProduct", "typeCondition", "possibleTypes"),
                    emptyList(),
                    listOf(
                        j_2(
                          "__typename",
                          FieldTypes.scalarField(StringType.type, "__typename", "name", "type"),
                          null, emptyList(), emptyList(), emptyList(),
                        ),
                        k(
                          "MobileAppDesignPageBlockCarouselBannerProduct",
                          FieldTypes.possibleTypesOf("MobileAppDesignPageBlockCarouselBannerProduct",
                              "MobileAppDesignPageBlockCarouselBannerProduct", "typeCondition", "possibleTypes"),
                          emptyList(),
                          BannerProductSelections.selections,
                        ),
                    ),
                  ),
                  k(
                    "MobileAppDesignPageBlockCarouselBannerCollection",
                    FieldTypes.possibleTypesOf("MobileAppDesignPageBlockCarouselBannerCollection",
                        "MobileAppDesignPageBlockCarouselBannerCollection", "typeCondition", "possibleTypes"),
                    emptyList(),
                    listOf(
                        j_2(
                          "__typename",
                          FieldTypes.scalarField(StringType.type, "__typename", "name", "type"),
                          null, emptyList(), emptyList(), emptyList(),
                        ),
                        k(
                          "MobileAppDesignPageBlockCarouselBannerCollection",
                          FieldTypes.possibleTypesOf("MobileAppDesignPageBlockCarouselBannerCollection",
                              "MobileAppDesignPageBlockCarouselBannerCollection", "typeCondition", "possibleTypes"),
                          emptyList(),
                          CollectionBlockSelections.selections,
                        ),
                    ),
                  ),
                  k(
                    "MobileAppDesignPageBlockCarouselBannerPage",
                    FieldTypes.possibleTypesOf("MobileAppDesignPageBlockCarouselBannerPage",
                        "MobileAppDesignPageBlockCarouselBannerPage", "typeCondition", "possibleTypes"),
                    emptyList(),
                    listOf(
                        j_2(
                          "__typename",
                          FieldTypes.scalarField(StringType.type, "__typename", "name", "type"),
                          null, emptyList(), emptyList(), emptyList(),
                        ),
                        k(
                          "MobileAppDesignPageBlockCarouselBannerPage",
                          FieldTypes.possibleTypesOf("MobileAppDesignPageBlockCarouselBannerPage",
                              "MobileAppDesignPageBlockCarouselBannerPage", "typeCondition", "possibleTypes"),
                          emptyList(),
                          BannerPageSelections.selections,
                        ),
                    ),
                  ),
                  k(
                    "MobileAppDesignPageBlockCarouselBannerPlain",
                    FieldTypes.possibleTypesOf("MobileAppDesignPageBlockCarouselBannerPlain",
                        "MobileAppDesignPageBlockCarouselBannerPlain", "typeCondition", "possibleTypes"),
                    emptyList(),
                    listOf(
                        j_2(
                          "__typename",
                          FieldTypes.scalarField(StringType.type, "__typename", "name", "type"),
                          null, emptyList(), emptyList(), emptyList(),
                        ),
                        k(
                          "MobileAppDesignPageBlockCarouselBannerPlain",
                          FieldTypes.possibleTypesOf("MobileAppDesignPageBlockCarouselBannerPlain",
                              "MobileAppDesignPageBlockCarouselBannerPlain", "typeCondition", "possibleTypes"),
                          emptyList(),
                          BannerPlainSelections.selections,
                        ),
                    ),
                  ),
                  k(
                    "MobileAppDesignPageBlockCarouselBannerResourcePage",
                    FieldTypes.possibleTypesOf("MobileAppDesignPageBlockCarouselBannerResourcePage",
                        "MobileAppDesignPageBlockCarouselBannerResourcePage", "typeCondition", "possibleTypes"),
                    emptyList(),
                    listOf(
                        j_2(
                          "__typename",
                          FieldTypes.scalarField(StringType.type, "__typename", "name", "type"),
                          null, emptyList(), emptyList(), emptyList(),
                        ),
                        k(
                          "MobileAppDesignPageBlockCarouselBannerResourcePage",
                          listOf("MobileAppDesignPageBlockCarouselBannerResourcePage"),
                          emptyList(),
                          BannerResourcePageSelections.selections,
                        ),
                    ),
                  ),
                  k(
                    "MobileAppDesignPageBlockCarouselBannerDesignPage",
                    FieldTypes.possibleTypesOf("MobileAppDesignPageBlockCarouselBannerDesignPage",
                        "MobileAppDesignPageBlockCarouselBannerDesignPage", "typeCondition", "possibleTypes"),
                    emptyList(),
                    listOf(
                        j_2(
                          "__typename",
                          FieldTypes.scalarField(StringType.type, "__typename", "name", "type"),
                          null, emptyList(), emptyList(), emptyList(),
                        ),
                        k(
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
      j_2(
        "imageRatio",
        FieldTypes.scalarField(FloatType.type, "imageRatio", "name", "type"),
        null, emptyList(), emptyList(), emptyList(),
      ),
  )
}
