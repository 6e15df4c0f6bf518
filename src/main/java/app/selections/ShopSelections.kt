package app.selections

import app.type.BooleanType
import app.selections.types.CartType
import app.selections.types.CheckoutAgreementType
import app.selections.types.ColorType
import app.selections.types.CustomerProfileType
import app.selections.types.DesignButtonType
import app.selections.types.DesignFavoriteSettingType
import app.selections.types.DesignLimitCartType
import app.selections.types.DesignProductRecommendationType
import app.selections.types.DesignSignupType
import app.selections.types.DesignType
import app.type.FloatType
import scalars.FloatType2
import app.selections.types.FooterColorType
import app.selections.types.FooterTabNodesType
import app.selections.types.FooterTabsType
import app.selections.types.HeaderType
import app.type.IdType
import app.selections.types.ItemsDefinition
import app.selections.types.ItemsType
import app.selections.types.LoginType
import app.selections.types.MemberCardType
import app.selections.types.MemberIdProviderKindType
import app.selections.types.NodesType
import app.selections.types.PointSystemProviderKindType
import app.selections.types.PointType
import app.selections.types.ProductType
import app.selections.types.ProductVariantType
import app.selections.types.SearchTypes
import app.type.StringType
import app.selections.types.UiConfigurationType
import app.schema.UrlType
import com.apollographql.apollo.api.Optional.Present as K_2
import app.selections.CompiledField as j_2
import app.selections.CompiledFragment as k
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.CompiledSelection as q_2

/**
 * Holds the fixed selection tree for the shop query as data, not as query text. Field names are
 * plain string literals, so a misspelled or renamed field still compiles and only shows up when
 * the query runs. Each name must match the schema exactly, and the copy passed to the field helper
 * must stay equal to the first argument of its entry. Each entry gives, in order, the field name,
 * its type, null, two lists and its child selections. Scalars leave the child list empty; object
 * fields put their children in that last position. In this tree only the merchantSection items
 * entry fills the second list; every other entry leaves both lists empty. Most object nodes ask
 * for id first. footerTabs, footerColor and header request no id, so their results carry none.
 */
object ShopSelections {
    val selections: List<q_2> =
        listOf(
            j_2("id", SchemaHelpers.scalarField(IdType.type, "id", "name", "type"), null, emptyList(), emptyList(), emptyList()),
            // design
            j_2(
                "design",
                SchemaHelpers.nullableField(DesignType.type, "design", "name", "type"),
                null,
                emptyList(),
                emptyList(),
                listOf(
                    j_2("id", SchemaHelpers.scalarField(IdType.type, "id", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                    j_2(
                        "color",
                        SchemaHelpers.nullableField(ColorType.type, "color", "name", "type"),
                        null,
                        emptyList(),
                        emptyList(),
                        listOf(
                            j_2("primaryColor", SchemaHelpers.scalarField(StringType.type, "primaryColor", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                        )
                    ),
                    j_2(
                        "product",
                        SchemaHelpers.nullableField(ProductType.type, "product", "name", "type"),
                        null,
                        emptyList(),
                        emptyList(),
                        listOf(
                            j_2("id", SchemaHelpers.scalarField(IdType.type, "id", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                            j_2("taxesIncluded", SchemaHelpers.scalarField(BooleanType.type, "taxesIncluded", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                            j_2("isDisplayVendor", SchemaHelpers.scalarField(BooleanType.type, "isDisplayVendor", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                            j_2("isDisplayChannelTalk", SchemaHelpers.scalarField(BooleanType.type, "isDisplayChannelTalk", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                            j_2("isShowFavoriteButtonAtProductListPage", SchemaHelpers.scalarField(BooleanType.type, "isShowFavoriteButtonAtProductListPage", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                            j_2("isDisplayComparedAtPrice", SchemaHelpers.scalarField(BooleanType.type, "isDisplayComparedAtPrice", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                            j_2("isDisplayLowStockAlert", SchemaHelpers.scalarField(BooleanType.type, "isDisplayLowStockAlert", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                            j_2("isShowDiscountPercentage", SchemaHelpers.scalarField(BooleanType.type, "isShowDiscountPercentage", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                            j_2("lowStockThreshold", SchemaHelpers.scalarField(FloatType2.type, "lowStockThreshold", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                            j_2("taxesIncluded", SchemaHelpers.scalarField(BooleanType.type, "taxesIncluded", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                            j_2("imageRatio", SchemaHelpers.scalarField(FloatType.type, "imageRatio", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                            j_2("imageRatioWidth", SchemaHelpers.scalarField(FloatType2.type, "imageRatioWidth", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                            j_2("imageRatioHeight", SchemaHelpers.scalarField(FloatType2.type, "imageRatioHeight", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                            j_2("channelTalkDescription", SchemaHelpers.scalarField(StringType.type, "channelTalkDescription", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                            j_2(
                                "productVariant",
                                SchemaHelpers.nullableField(ProductVariantType.type, "productVariant", "name", "type"),
                                null,
                                emptyList(),
                                emptyList(),
                                listOf(
                                    j_2("id", SchemaHelpers.scalarField(IdType.type, "id", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                                    j_2("isDisplayImage", SchemaHelpers.scalarField(BooleanType.type, "isDisplayImage", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                                )
                            ),
                        )
                    ),
                    j_2(
                        "memberCard",
                        SchemaHelpers.nullableField(MemberCardType.type, "memberCard", "name", "type"),
                        null,
                        emptyList(),
                        emptyList(),
                        listOf(
                            j_2("id", SchemaHelpers.scalarField(IdType.type, "id", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                            j_2("memberIDProviderKind", SchemaHelpers.nonNullField(MemberIdProviderKindType.kindType, "memberIDProviderKind", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                            j_2("displayMessage", SchemaHelpers.scalarField(StringType.type, "displayMessage", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                            j_2("isDisplayed", SchemaHelpers.scalarField(BooleanType.type, "isDisplayed", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                            j_2("isDisplayedCustomerPoint", SchemaHelpers.scalarField(BooleanType.type, "isDisplayedCustomerPoint", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                            j_2("isDisplayedExpiresPoint", SchemaHelpers.scalarField(BooleanType.type, "isDisplayedExpiresPoint", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                            j_2("isDisplayedCustomerRank", SchemaHelpers.scalarField(BooleanType.type, "isDisplayedCustomerRank", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                            j_2("isDisplayedCustomerPointMultiplier", SchemaHelpers.scalarField(BooleanType.type, "isDisplayedCustomerPointMultiplier", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                            j_2("isDisplayedFavorite", BooleanType.type.notNull(), null, emptyList(), emptyList(), emptyList()),
                            j_2("displayedCustomerRankNameEnglish", SchemaHelpers.scalarField(StringType.type, "displayedCustomerRankNameEnglish", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                            j_2("displayedCustomerRankNameJapanese", SchemaHelpers.scalarField(StringType.type, "displayedCustomerRankNameJapanese", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                        )
                    ),
                    j_2(
                        "point",
                        SchemaHelpers.nullableField(PointType.type, "point", "name", "type"),
                        null,
                        emptyList(),
                        emptyList(),
                        listOf(
                            j_2("id", SchemaHelpers.scalarField(IdType.type, "id", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                            j_2("pointUnitName", SchemaHelpers.scalarField(StringType.type, "pointUnitName", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                            j_2("pointUnitAbbreviation", SchemaHelpers.scalarField(StringType.type, "pointUnitAbbreviation", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                            j_2("pointSystemProviderKind", SchemaHelpers.nonNullField(PointSystemProviderKindType.kindType, "pointSystemProviderKind", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                        )
                    ),
                    j_2(
                        "customerProfile",
                        SchemaHelpers.nullableField(CustomerProfileType.type, "customerProfile", "name", "type"),
                        null,
                        emptyList(),
                        emptyList(),
                        listOf(
                            j_2("id", SchemaHelpers.scalarField(IdType.type, "id", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                            j_2("isDisplayNameKana", SchemaHelpers.scalarField(BooleanType.type, "isDisplayNameKana", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                            j_2("isDisplayBirthdate", SchemaHelpers.scalarField(BooleanType.type, "isDisplayBirthdate", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                            j_2("isDisplayGender", SchemaHelpers.scalarField(BooleanType.type, "isDisplayGender", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                            j_2("isDisplayPhone", SchemaHelpers.scalarField(BooleanType.type, "isDisplayPhone", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                        )
                    ),
                    j_2(
                        "merchantSection",
                        SchemaHelpers.nullableField(ItemsDefinition.type, "merchantSection", "name", "type"),
                        null,
                        emptyList(),
                        emptyList(),
                        listOf(
                            j_2("id", SchemaHelpers.scalarField(IdType.type, "id", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                            // items is requested with a fixed argument value of 20
                            run {
                                // The nodes selection is declared once inside this run block
                                // because listOf only takes expressions. The local val has to
                                // exist before it is used twice below: once inside the argument
                                // builder and once as the children of items. Sharing one list
                                // keeps the two uses in step, so a field added to nodes here
                                // reaches both. Two separately written lists could drift apart,
                                // and the argument would then describe a different selection from
                                // the one actually requested. Each node asks only for id, title
                                // and link, and nodes itself goes through optionalListField,
                                // unlike the nullableField used for the object fields around it.
                                val nodesSelections = listOf(
                                    j_2(
                                        "nodes",
                                        SchemaHelpers.optionalListField(NodesType.type, "nodes", "name", "type"),
                                        null,
                                        emptyList(),
                                        emptyList(),
                                        listOf(
                                            j_2("id", SchemaHelpers.scalarField(IdType.type, "id", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                                            j_2("title", SchemaHelpers.scalarField(StringType.type, "title", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                                            j_2("link", SchemaHelpers.scalarField(UrlType.type, "link", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                                        )
                                    ),
                                )
                                // items is the only entry in this tree whose argument list is
                                // filled; every other field passes emptyList() in that position.
                                // The argument is built from ItemsDefinition.argumentDefinition,
                                // the same ItemsDefinition whose type describes merchantSection
                                // above. Its value is the literal wrapped in K_2, so every request
                                // built from these selections sends the same number. Changing it
                                // means editing that literal, since nothing outside this object
                                // supplies it. nodesSelections goes to the argument builder and is
                                // also the child list, so both positions must keep receiving that
                                // one list.
                                j_2(
                                    "items",
                                    SchemaHelpers.nullableField(ItemsType.type, "items", "name", "type"),
                                    null,
                                    emptyList(),
                                    SchemaHelpers.listOfArgumentWith(ItemsDefinition.argumentDefinition, K_2(20), "arguments", nodesSelections, "selections"),
                                    nodesSelections
                                )
                            },
                        )
                    ),
                    j_2(
                        "cart",
                        SchemaHelpers.nullableField(CartType.type, "cart", "name", "type"),
                        null,
                        emptyList(),
                        emptyList(),
                        listOf(
                            j_2("id", SchemaHelpers.scalarField(IdType.type, "id", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                            j_2("isDisplayEstimatedOrderPointEnabled", SchemaHelpers.scalarField(BooleanType.type, "isDisplayEstimatedOrderPointEnabled", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                            j_2("isDisplayReceipt", SchemaHelpers.scalarField(BooleanType.type, "isDisplayReceipt", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                            j_2("isDisplayNoshi", SchemaHelpers.scalarField(BooleanType.type, "isDisplayNoshi", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                            j_2("isDisplayNote", SchemaHelpers.scalarField(BooleanType.type, "isDisplayNote", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                            j_2(
                                "checkoutAgreement",
                                SchemaHelpers.nullableField(CheckoutAgreementType.type, "checkoutAgreement", "name", "type"),
                                null,
                                emptyList(),
                                emptyList(),
                                listOf(
                                    j_2("id", SchemaHelpers.scalarField(IdType.type, "id", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                                    j_2("markdown", SchemaHelpers.scalarField(StringType.type, "markdown", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                                    j_2("isDisplay", SchemaHelpers.scalarField(BooleanType.type, "isDisplay", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                                )
                            ),
                        )
                    ),
                    j_2(
                        "login",
                        SchemaHelpers.nullableField(LoginType.type, "login", "name", "type"),
                        null,
                        emptyList(),
                        emptyList(),
                        listOf(
                            j_2("id", SchemaHelpers.scalarField(IdType.type, "id", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                            j_2("isDisplaySocialLogin", SchemaHelpers.scalarField(BooleanType.type, "isDisplaySocialLogin", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                        )
                    ),
                    j_2(
                        "uiConfiguration",
                        SchemaHelpers.nullableField(UiConfigurationType.type, "uiConfiguration", "name", "type"),
                        null,
                        emptyList(),
                        emptyList(),
                        listOf(
                            j_2("id", SchemaHelpers.scalarField(IdType.type, "id", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                            j_2("orderReturnExternalURL", UrlType.type, null, emptyList(), emptyList(), emptyList()),
                            j_2("isAvailableCountriesSelectEnabled", SchemaHelpers.scalarField(BooleanType.type, "isAvailableCountriesSelectEnabled", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                            j_2("isSearchBarDisplayed", SchemaHelpers.scalarField(BooleanType.type, "isSearchBarDisplayed", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                            j_2("searchTypes", SearchTypes.searchType.notNull().list().notNull(), null, emptyList(), emptyList(), emptyList()),
                        )
                    ),
                )
            ),
            // designButton
            j_2(
                "designButton",
                SchemaHelpers.nullableField(DesignButtonType.type, "designButton", "name", "type"),
                null,
                emptyList(),
                emptyList(),
                listOf(
                    j_2("id", SchemaHelpers.scalarField(IdType.type, "id", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                    j_2("selectOptionsButtonNameJapanese", SchemaHelpers.scalarField(StringType.type, "selectOptionsButtonNameJapanese", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                    j_2("selectOptionsButtonNameEnglish", SchemaHelpers.scalarField(StringType.type, "selectOptionsButtonNameEnglish", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                    j_2("addToCartButtonTitleJapanese", SchemaHelpers.scalarField(StringType.type, "addToCartButtonTitleJapanese", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                    j_2("addToCartButtonTitleEnglish", SchemaHelpers.scalarField(StringType.type, "addToCartButtonTitleEnglish", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                )
            ),
            // designProductRecommendation
            j_2(
                "designProductRecommendation",
                SchemaHelpers.nullableField(DesignProductRecommendationType.type, "designProductRecommendation", "name", "type"),
                null,
                emptyList(),
                emptyList(),
                listOf(
                    j_2("id", SchemaHelpers.scalarField(IdType.type, "id", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                    j_2("recommendationTitleJapanese", SchemaHelpers.scalarField(StringType.type, "recommendationTitleJapanese", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                    j_2("recommendationTitleEnglish", SchemaHelpers.scalarField(StringType.type, "recommendationTitleEnglish", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                )
            ),
            // designSignup
            j_2(
                "designSignup",
                SchemaHelpers.nullableField(DesignSignupType.type, "designSignup", "name", "type"),
                null,
                emptyList(),
                emptyList(),
                listOf(
                    j_2("id", SchemaHelpers.scalarField(IdType.type, "id", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                    j_2("webSignupURL", SchemaHelpers.scalarField(StringType.type, "webSignupURL", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                )
            ),
            // designLimitCartAddProductVariant
            j_2(
                "designLimitCartAddProductVariant",
                SchemaHelpers.nullableField(DesignLimitCartType.type, "designLimitCartAddProductVariant", "name", "type"),
                null,
                emptyList(),
                emptyList(),
                listOf(
                    j_2("id", SchemaHelpers.scalarField(IdType.type, "id", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                    j_2("limit", SchemaHelpers.scalarField(FloatType2.type, "limit", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                    j_2("isEnabled", SchemaHelpers.scalarField(BooleanType.type, "isEnabled", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                )
            ),
            // designFavoriteSetting
            j_2(
                "designFavoriteSetting",
                SchemaHelpers.nullableField(DesignFavoriteSettingType.type, "designFavoriteSetting", "name", "type"),
                null,
                emptyList(),
                emptyList(),
                listOf(
                    j_2("id", SchemaHelpers.scalarField(IdType.type, "id", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                    j_2("isDisplayProductFavorite", SchemaHelpers.scalarField(BooleanType.type, "isDisplayProductFavorite", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                    j_2("isDisplayProductFavoriteCount", SchemaHelpers.scalarField(BooleanType.type, "isDisplayProductFavoriteCount", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                    j_2("isDisplayOfflineStoreFavorite", SchemaHelpers.scalarField(BooleanType.type, "isDisplayOfflineStoreFavorite", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                    j_2("isDisplayResourcePage", SchemaHelpers.scalarField(BooleanType.type, "isDisplayResourcePage", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                    j_2("productFavoriteDisplayTitleJapan", StringType.type.notNull(), null, emptyList(), emptyList(), emptyList()),
                    j_2("productFavoriteDisplayTitleEnglish", SchemaHelpers.scalarField(StringType.type, "productFavoriteDisplayTitleEnglish", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                    j_2("offlineStoreFavoriteDisplayTitleJapan", SchemaHelpers.scalarField(StringType.type, "offlineStoreFavoriteDisplayTitleJapan", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                    j_2("offlineStoreFavoriteDisplayTitleEnglish", SchemaHelpers.scalarField(StringType.type, "offlineStoreFavoriteDisplayTitleEnglish", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                    j_2("resourcePageDisplayTitleJapan", SchemaHelpers.scalarField(StringType.type, "resourcePageDisplayTitleJapan", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                    j_2("resourcePageDisplayTitleEnglish", SchemaHelpers.scalarField(StringType.type, "resourcePageDisplayTitleEnglish", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                )
            ),
            // footerTabs: nodes carry __typename plus a fragment on ShopifyDesignFooterTab
            j_2(
                "footerTabs",
                SchemaHelpers.nullableField(FooterTabsType.type, "footerTabs", "name", "type"),
                null,
                emptyList(),
                emptyList(),
                listOf(
                    j_2(
                        "nodes",
                        SchemaHelpers.optionalListField(FooterTabNodesType.type, "nodes", "name", "type"),
                        null,
                        emptyList(),
                        emptyList(),
                        listOf<q_2>(
                            j_2("__typename", SchemaHelpers.scalarField(StringType.type, "__typename", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                            k(
                                "ShopifyDesignFooterTab",
                                SchemaHelpers.possibleTypesOf("ShopifyDesignFooterTab", "ShopifyDesignFooterTab", "typeCondition", "possibleTypes"),
                                emptyList(),
                                NavigationBarSelections.navigationItems
                            ),
                        )
                    ),
                )
            ),
            // footerColor
            j_2(
                "footerColor",
                SchemaHelpers.nullableField(FooterColorType.type, "footerColor", "name", "type"),
                null,
                emptyList(),
                emptyList(),
                listOf(
                    j_2("backgroundColor", SchemaHelpers.scalarField(StringType.type, "backgroundColor", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                    j_2("iconColor", SchemaHelpers.scalarField(StringType.type, "iconColor", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                )
            ),
            // header
            j_2(
                "header",
                SchemaHelpers.nullableField(HeaderType.type, "header", "name", "type"),
                null,
                emptyList(),
                emptyList(),
                listOf(
                    j_2("backgroundColor", SchemaHelpers.scalarField(StringType.type, "backgroundColor", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                    j_2("contentColor", SchemaHelpers.scalarField(StringType.type, "contentColor", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                    j_2("isColoredIcon", BooleanType.type.notNull(), null, emptyList(), emptyList(), emptyList()),
                )
            ),
        )
}
