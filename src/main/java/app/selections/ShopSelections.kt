/*
 * Describes, as a fixed tree of CompiledField and CompiledFragment values, which fields are
 * requested for a shop and its design settings, down to product, member card, point, cart, login
 * and UI options, footer tabs and header. Each field entry pairs a response name with a type
 * descriptor built through SchemaHelpers or directly from a type object, and ends with its child
 * selections, which are empty for leaves. The whole tree is one list, built when the object is
 * first used and only read after that. Only merchantSection.items carries an argument. The footer
 * tab nodes take their fields from NavigationBarSelections.navigationItems through a fragment, so
 * edits there also change what this tree selects.
 */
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
import com.apollographql.apollo.api.Optional.Present
import app.selections.CompiledField
import app.selections.CompiledFragment
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.CompiledSelection

/**
 * Being a Kotlin object, it has a single instance, so callers read ShopSelections.selections
 * without constructing anything. Every field entry has the same six-argument shape: the response
 * name, a type descriptor, null, an empty list, an argument list and a child list. The
 * SchemaHelpers calls always take the field name followed by the same two string labels, "name"
 * and "type". A few entries skip SchemaHelpers and apply notNull() or list() directly. For
 * example, searchTypes wraps SearchTypes.searchType as a non-null list of non-null items.
 */
object ShopSelections {
    /**
     * The list is built once, when the object initializes, and listOf keeps declaration order. The
     * ten top-level entries therefore appear as written: id, design, designButton,
     * designProductRecommendation, designSignup, designLimitCartAddProductVariant,
     * designFavoriteSetting, footerTabs, footerColor and header. design is the deepest branch. It
     * nests color, product with productVariant under it, memberCard, point, customerProfile,
     * merchantSection, cart with checkoutAgreement, login and uiConfiguration. To add a field, put
     * a new CompiledField into the matching child list, with a type descriptor from the type
     * object for that field.
     */
    val selections: List<CompiledSelection> =
        listOf(
            CompiledField("id", SchemaHelpers.scalarField(IdType.type, "id", "name", "type"), null, emptyList(), emptyList(), emptyList()),
            // design
            CompiledField(
                "design",
                SchemaHelpers.nullableField(DesignType.type, "design", "name", "type"),
                null,
                emptyList(),
                emptyList(),
                listOf(
                    CompiledField("id", SchemaHelpers.scalarField(IdType.type, "id", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                    CompiledField(
                        "color",
                        SchemaHelpers.nullableField(ColorType.type, "color", "name", "type"),
                        null,
                        emptyList(),
                        emptyList(),
                        listOf(
                            CompiledField("primaryColor", SchemaHelpers.scalarField(StringType.type, "primaryColor", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                        )
                    ),
                    CompiledField(
                        "product",
                        SchemaHelpers.nullableField(ProductType.type, "product", "name", "type"),
                        null,
                        emptyList(),
                        emptyList(),
                        listOf(
                            CompiledField("id", SchemaHelpers.scalarField(IdType.type, "id", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                            CompiledField("taxesIncluded", SchemaHelpers.scalarField(BooleanType.type, "taxesIncluded", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                            CompiledField("isDisplayVendor", SchemaHelpers.scalarField(BooleanType.type, "isDisplayVendor", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                            CompiledField("isDisplayChannelTalk", SchemaHelpers.scalarField(BooleanType.type, "isDisplayChannelTalk", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                            CompiledField("isShowFavoriteButtonAtProductListPage", SchemaHelpers.scalarField(BooleanType.type, "isShowFavoriteButtonAtProductListPage", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                            CompiledField("isDisplayComparedAtPrice", SchemaHelpers.scalarField(BooleanType.type, "isDisplayComparedAtPrice", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                            CompiledField("isDisplayLowStockAlert", SchemaHelpers.scalarField(BooleanType.type, "isDisplayLowStockAlert", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                            CompiledField("isShowDiscountPercentage", SchemaHelpers.scalarField(BooleanType.type, "isShowDiscountPercentage", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                            CompiledField("lowStockThreshold", SchemaHelpers.scalarField(FloatType2.type, "lowStockThreshold", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                            CompiledField("taxesIncluded", SchemaHelpers.scalarField(BooleanType.type, "taxesIncluded", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                            CompiledField("imageRatio", SchemaHelpers.scalarField(FloatType.type, "imageRatio", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                            CompiledField("imageRatioWidth", SchemaHelpers.scalarField(FloatType2.type, "imageRatioWidth", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                            CompiledField("imageRatioHeight", SchemaHelpers.scalarField(FloatType2.type, "imageRatioHeight", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                            CompiledField("channelTalkDescription", SchemaHelpers.scalarField(StringType.type, "channelTalkDescription", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                            CompiledField(
                                "productVariant",
                                SchemaHelpers.nullableField(ProductVariantType.type, "productVariant", "name", "type"),
                                null,
                                emptyList(),
                                emptyList(),
                                listOf(
                                    CompiledField("id", SchemaHelpers.scalarField(IdType.type, "id", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                                    CompiledField("isDisplayImage", SchemaHelpers.scalarField(BooleanType.type, "isDisplayImage", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                                )
                            ),
                        )
                    ),
                    CompiledField(
                        "memberCard",
                        SchemaHelpers.nullableField(MemberCardType.type, "memberCard", "name", "type"),
                        null,
                        emptyList(),
                        emptyList(),
                        listOf(
                            CompiledField("id", SchemaHelpers.scalarField(IdType.type, "id", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                            CompiledField("memberIDProviderKind", SchemaHelpers.nonNullField(MemberIdProviderKindType.kindType, "memberIDProviderKind", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                            CompiledField("displayMessage", SchemaHelpers.scalarField(StringType.type, "displayMessage", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                            CompiledField("isDisplayed", SchemaHelpers.scalarField(BooleanType.type, "isDisplayed", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                            CompiledField("isDisplayedCustomerPoint", SchemaHelpers.scalarField(BooleanType.type, "isDisplayedCustomerPoint", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                            CompiledField("isDisplayedExpiresPoint", SchemaHelpers.scalarField(BooleanType.type, "isDisplayedExpiresPoint", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                            CompiledField("isDisplayedCustomerRank", SchemaHelpers.scalarField(BooleanType.type, "isDisplayedCustomerRank", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                            CompiledField("isDisplayedCustomerPointMultiplier", SchemaHelpers.scalarField(BooleanType.type, "isDisplayedCustomerPointMultiplier", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                            CompiledField("isDisplayedFavorite", BooleanType.type.notNull(), null, emptyList(), emptyList(), emptyList()),
                            CompiledField("displayedCustomerRankNameEnglish", SchemaHelpers.scalarField(StringType.type, "displayedCustomerRankNameEnglish", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                            CompiledField("displayedCustomerRankNameJapanese", SchemaHelpers.scalarField(StringType.type, "displayedCustomerRankNameJapanese", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                        )
                    ),
                    CompiledField(
                        "point",
                        SchemaHelpers.nullableField(PointType.type, "point", "name", "type"),
                        null,
                        emptyList(),
                        emptyList(),
                        listOf(
                            CompiledField("id", SchemaHelpers.scalarField(IdType.type, "id", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                            CompiledField("pointUnitName", SchemaHelpers.scalarField(StringType.type, "pointUnitName", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                            CompiledField("pointUnitAbbreviation", SchemaHelpers.scalarField(StringType.type, "pointUnitAbbreviation", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                            CompiledField("pointSystemProviderKind", SchemaHelpers.nonNullField(PointSystemProviderKindType.kindType, "pointSystemProviderKind", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                        )
                    ),
                    CompiledField(
                        "customerProfile",
                        SchemaHelpers.nullableField(CustomerProfileType.type, "customerProfile", "name", "type"),
                        null,
                        emptyList(),
                        emptyList(),
                        listOf(
                            CompiledField("id", SchemaHelpers.scalarField(IdType.type, "id", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                            CompiledField("isDisplayNameKana", SchemaHelpers.scalarField(BooleanType.type, "isDisplayNameKana", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                            CompiledField("isDisplayBirthdate", SchemaHelpers.scalarField(BooleanType.type, "isDisplayBirthdate", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                            CompiledField("isDisplayGender", SchemaHelpers.scalarField(BooleanType.type, "isDisplayGender", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                            CompiledField("isDisplayPhone", SchemaHelpers.scalarField(BooleanType.type, "isDisplayPhone", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                        )
                    ),
                    CompiledField(
                        "merchantSection",
                        SchemaHelpers.nullableField(ItemsDefinition.type, "merchantSection", "name", "type"),
                        null,
                        emptyList(),
                        emptyList(),
                        listOf(
                            CompiledField("id", SchemaHelpers.scalarField(IdType.type, "id", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                            // items is requested with a fixed argument value of 20
                            run {
                                // run gives the nodes list a local name and yields the items
                                // CompiledField, its last expression. That field becomes the
                                // second entry of merchantSection's child list, after id. Each
                                // node selects id, title and link, with link typed by UrlType.
                                // nodes is built with optionalListField, the same helper used for
                                // footerTabs.nodes below. Those footer nodes select __typename and
                                // a fragment instead of plain leaves.
                                val nodesSelections = listOf(
                                    CompiledField(
                                        "nodes",
                                        SchemaHelpers.optionalListField(NodesType.type, "nodes", "name", "type"),
                                        null,
                                        emptyList(),
                                        emptyList(),
                                        listOf(
                                            CompiledField("id", SchemaHelpers.scalarField(IdType.type, "id", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                                            CompiledField("title", SchemaHelpers.scalarField(StringType.type, "title", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                                            CompiledField("link", SchemaHelpers.scalarField(UrlType.type, "link", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                                        )
                                    ),
                                )
                                // items is the only entry in this tree whose argument list is
                                // filled; every other field passes emptyList() in that position.
                                // The argument is built from ItemsDefinition.argumentDefinition,
                                // the same ItemsDefinition whose type describes merchantSection
                                // above. Its value is the literal wrapped in Present, so every request
                                // built from these selections sends the same number. Changing it
                                // means editing that literal, since nothing outside this object
                                // supplies it. nodesSelections goes to the argument builder and is
                                // also the child list, so both positions must keep receiving that
                                // one list.
                                CompiledField(
                                    "items",
                                    SchemaHelpers.nullableField(ItemsType.type, "items", "name", "type"),
                                    null,
                                    emptyList(),
                                    SchemaHelpers.listOfArgumentWith(ItemsDefinition.argumentDefinition, Present(20), "arguments", nodesSelections, "selections"),
                                    nodesSelections
                                )
                            },
                        )
                    ),
                    CompiledField(
                        "cart",
                        SchemaHelpers.nullableField(CartType.type, "cart", "name", "type"),
                        null,
                        emptyList(),
                        emptyList(),
                        listOf(
                            CompiledField("id", SchemaHelpers.scalarField(IdType.type, "id", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                            CompiledField("isDisplayEstimatedOrderPointEnabled", SchemaHelpers.scalarField(BooleanType.type, "isDisplayEstimatedOrderPointEnabled", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                            CompiledField("isDisplayReceipt", SchemaHelpers.scalarField(BooleanType.type, "isDisplayReceipt", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                            CompiledField("isDisplayNoshi", SchemaHelpers.scalarField(BooleanType.type, "isDisplayNoshi", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                            CompiledField("isDisplayNote", SchemaHelpers.scalarField(BooleanType.type, "isDisplayNote", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                            CompiledField(
                                "checkoutAgreement",
                                SchemaHelpers.nullableField(CheckoutAgreementType.type, "checkoutAgreement", "name", "type"),
                                null,
                                emptyList(),
                                emptyList(),
                                listOf(
                                    CompiledField("id", SchemaHelpers.scalarField(IdType.type, "id", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                                    CompiledField("markdown", SchemaHelpers.scalarField(StringType.type, "markdown", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                                    CompiledField("isDisplay", SchemaHelpers.scalarField(BooleanType.type, "isDisplay", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                                )
                            ),
                        )
                    ),
                    CompiledField(
                        "login",
                        SchemaHelpers.nullableField(LoginType.type, "login", "name", "type"),
                        null,
                        emptyList(),
                        emptyList(),
                        listOf(
                            CompiledField("id", SchemaHelpers.scalarField(IdType.type, "id", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                            CompiledField("isDisplaySocialLogin", SchemaHelpers.scalarField(BooleanType.type, "isDisplaySocialLogin", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                        )
                    ),
                    CompiledField(
                        "uiConfiguration",
                        SchemaHelpers.nullableField(UiConfigurationType.type, "uiConfiguration", "name", "type"),
                        null,
                        emptyList(),
                        emptyList(),
                        listOf(
                            CompiledField("id", SchemaHelpers.scalarField(IdType.type, "id", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                            CompiledField("orderReturnExternalURL", UrlType.type, null, emptyList(), emptyList(), emptyList()),
                            CompiledField("isAvailableCountriesSelectEnabled", SchemaHelpers.scalarField(BooleanType.type, "isAvailableCountriesSelectEnabled", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                            CompiledField("isSearchBarDisplayed", SchemaHelpers.scalarField(BooleanType.type, "isSearchBarDisplayed", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                            CompiledField("searchTypes", SearchTypes.searchType.notNull().list().notNull(), null, emptyList(), emptyList(), emptyList()),
                        )
                    ),
                )
            ),
            // designButton
            CompiledField(
                "designButton",
                SchemaHelpers.nullableField(DesignButtonType.type, "designButton", "name", "type"),
                null,
                emptyList(),
                emptyList(),
                listOf(
                    CompiledField("id", SchemaHelpers.scalarField(IdType.type, "id", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                    CompiledField("selectOptionsButtonNameJapanese", SchemaHelpers.scalarField(StringType.type, "selectOptionsButtonNameJapanese", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                    CompiledField("selectOptionsButtonNameEnglish", SchemaHelpers.scalarField(StringType.type, "selectOptionsButtonNameEnglish", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                    CompiledField("addToCartButtonTitleJapanese", SchemaHelpers.scalarField(StringType.type, "addToCartButtonTitleJapanese", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                    CompiledField("addToCartButtonTitleEnglish", SchemaHelpers.scalarField(StringType.type, "addToCartButtonTitleEnglish", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                )
            ),
            // designProductRecommendation
            CompiledField(
                "designProductRecommendation",
                SchemaHelpers.nullableField(DesignProductRecommendationType.type, "designProductRecommendation", "name", "type"),
                null,
                emptyList(),
                emptyList(),
                listOf(
                    CompiledField("id", SchemaHelpers.scalarField(IdType.type, "id", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                    CompiledField("recommendationTitleJapanese", SchemaHelpers.scalarField(StringType.type, "recommendationTitleJapanese", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                    CompiledField("recommendationTitleEnglish", SchemaHelpers.scalarField(StringType.type, "recommendationTitleEnglish", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                )
            ),
            // designSignup
            CompiledField(
                "designSignup",
                SchemaHelpers.nullableField(DesignSignupType.type, "designSignup", "name", "type"),
                null,
                emptyList(),
                emptyList(),
                listOf(
                    CompiledField("id", SchemaHelpers.scalarField(IdType.type, "id", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                    CompiledField("webSignupURL", SchemaHelpers.scalarField(StringType.type, "webSignupURL", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                )
            ),
            // designLimitCartAddProductVariant
            CompiledField(
                "designLimitCartAddProductVariant",
                SchemaHelpers.nullableField(DesignLimitCartType.type, "designLimitCartAddProductVariant", "name", "type"),
                null,
                emptyList(),
                emptyList(),
                listOf(
                    CompiledField("id", SchemaHelpers.scalarField(IdType.type, "id", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                    CompiledField("limit", SchemaHelpers.scalarField(FloatType2.type, "limit", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                    CompiledField("isEnabled", SchemaHelpers.scalarField(BooleanType.type, "isEnabled", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                )
            ),
            // designFavoriteSetting
            CompiledField(
                "designFavoriteSetting",
                SchemaHelpers.nullableField(DesignFavoriteSettingType.type, "designFavoriteSetting", "name", "type"),
                null,
                emptyList(),
                emptyList(),
                listOf(
                    CompiledField("id", SchemaHelpers.scalarField(IdType.type, "id", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                    CompiledField("isDisplayProductFavorite", SchemaHelpers.scalarField(BooleanType.type, "isDisplayProductFavorite", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                    CompiledField("isDisplayProductFavoriteCount", SchemaHelpers.scalarField(BooleanType.type, "isDisplayProductFavoriteCount", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                    CompiledField("isDisplayOfflineStoreFavorite", SchemaHelpers.scalarField(BooleanType.type, "isDisplayOfflineStoreFavorite", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                    CompiledField("isDisplayResourcePage", SchemaHelpers.scalarField(BooleanType.type, "isDisplayResourcePage", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                    CompiledField("productFavoriteDisplayTitleJapan", StringType.type.notNull(), null, emptyList(), emptyList(), emptyList()),
                    CompiledField("productFavoriteDisplayTitleEnglish", SchemaHelpers.scalarField(StringType.type, "productFavoriteDisplayTitleEnglish", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                    CompiledField("offlineStoreFavoriteDisplayTitleJapan", SchemaHelpers.scalarField(StringType.type, "offlineStoreFavoriteDisplayTitleJapan", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                    CompiledField("offlineStoreFavoriteDisplayTitleEnglish", SchemaHelpers.scalarField(StringType.type, "offlineStoreFavoriteDisplayTitleEnglish", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                    CompiledField("resourcePageDisplayTitleJapan", SchemaHelpers.scalarField(StringType.type, "resourcePageDisplayTitleJapan", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                    CompiledField("resourcePageDisplayTitleEnglish", SchemaHelpers.scalarField(StringType.type, "resourcePageDisplayTitleEnglish", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                )
            ),
            // footerTabs: nodes carry __typename plus a fragment on ShopifyDesignFooterTab
            CompiledField(
                "footerTabs",
                SchemaHelpers.nullableField(FooterTabsType.type, "footerTabs", "name", "type"),
                null,
                emptyList(),
                emptyList(),
                listOf(
                    CompiledField(
                        "nodes",
                        SchemaHelpers.optionalListField(FooterTabNodesType.type, "nodes", "name", "type"),
                        null,
                        emptyList(),
                        emptyList(),
                        listOf<CompiledSelection>(
                            CompiledField("__typename", SchemaHelpers.scalarField(StringType.type, "__typename", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                            CompiledFragment(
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
            CompiledField(
                "footerColor",
                SchemaHelpers.nullableField(FooterColorType.type, "footerColor", "name", "type"),
                null,
                emptyList(),
                emptyList(),
                listOf(
                    CompiledField("backgroundColor", SchemaHelpers.scalarField(StringType.type, "backgroundColor", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                    CompiledField("iconColor", SchemaHelpers.scalarField(StringType.type, "iconColor", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                )
            ),
            // header
            CompiledField(
                "header",
                SchemaHelpers.nullableField(HeaderType.type, "header", "name", "type"),
                null,
                emptyList(),
                emptyList(),
                listOf(
                    CompiledField("backgroundColor", SchemaHelpers.scalarField(StringType.type, "backgroundColor", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                    CompiledField("contentColor", SchemaHelpers.scalarField(StringType.type, "contentColor", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                    CompiledField("isColoredIcon", BooleanType.type.notNull(), null, emptyList(), emptyList(), emptyList()),
                )
            ),
        )
}
