/*
 * Builds the query that loads one design page by its id and reads the answer into DesignPageData.
 * serializeVariables sends the single designPageID variable. DesignPageDataAdapter parses the
 * response. rootField gives the normalized cache the selection tree of DesignPageSelections under
 * `data`. Because the class is a data class, two queries for the same page id are equal, while
 * different ids stay apart.
 */
package app.api

import app.graphql.adapters2.DesignPageDataAdapter
import app.schema.QueryRootFields
import com.apollographql.apollo.api.Adapter
import app.selections.CompiledField
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import app.announcements.query.DesignPageQuery as DesignPageSelections

/**
 * The design page with id [designPageID] (document B2): its header tabs (at most 7) and blocks, with
 * the page information banner of design pages and the search product filters. Its result is read into
 * DesignPageData; the normalized cache stores it through the selection tree DesignPageSelections.
 */
data class DesignPageQuery(val designPageID: String) : Query<DesignPageData> {
    /**
     * The banner asks for kind DESIGN_PAGE and the header tabs for first: 7. Each union member
     * brings its own fields after __typename, which the data classes keep as nullable.
     */
    override fun document(): String = "query DesignPage(\$designPageID: ID!) { viewer { id application { id mobileApp { id pageInformationBanner(kind: DESIGN_PAGE) { __typename id ... on MobileAppPageInformationBanner { id text url backgroundColor fontColor } } design { id page(id: \$designPageID) { id name headerTabs(first: 7) { nodes { __typename ... on MobileAppDesignPageHeaderTab { id titleJapanese titleEnglish kind content { __typename ... on MobileAppDesignPageHeaderTabContentPage { pageKind } ... on MobileAppDesignPageHeaderTabContentDesignPage { designPage { id name } } ... on MobileAppDesignPageHeaderTabContentResourcePage { resourcePage { id name } } ... on MobileAppDesignPageHeaderTabContentWeb { url isOpenExternalBrowser } ... on MobileAppDesignPageHeaderTabContentCollection { collectionID collectionShopifyAPIID } ... on MobileAppDesignPageHeaderTabContentProduct { product { id shopifyAPIID } productShopifyID } } } } } blocks { nodes { __typename ... on MobileAppDesignPageBlockCollections { id collectionWithoutStorefrontAPIs { nodes { id shopifyAPIID } } title showsTitle analyticsKey } ... on MobileAppDesignPageBlockCollections2 { id collectionWithoutStorefrontAPIs { nodes { id shopifyAPIID } } showsTitle analyticsKey } ... on MobileAppDesignPageBlockCollectionProducts { id collectionShopifyAPIID productDisplayRows productDisplayColumns productDisplayCount analyticsKey } ... on MobileAppDesignPageBlockCollectionProducts2 { id collectionShopifyAPIID productDisplayCount analyticsKey } ... on MobileAppDesignPageBlockCarouselBanner { id imageRatio banners { nodes { __typename ... on MobileAppDesignPageBlockCarouselBannerWeb { id url kind image { id url } isOpenExternalBrowser analyticsKey } ... on MobileAppDesignPageBlockCarouselBannerProduct { id kind product { id shopifyAPIID } image { id url } analyticsKey } ... on MobileAppDesignPageBlockCarouselBannerCollection { id kind collectionID collectionShopifyAPIID image { id url } analyticsKey } ... on MobileAppDesignPageBlockCarouselBannerPage { id kind pageKind image { id url } analyticsKey } ... on MobileAppDesignPageBlockCarouselBannerPlain { id kind image { id url } } ... on MobileAppDesignPageBlockCarouselBannerResourcePage { id resourcePage { id } image { id url } analyticsKey } ... on MobileAppDesignPageBlockCarouselBannerDesignPage { id designPage { id } image { id url } analyticsKey } } } } } } } } searchProductFilters { nodes { id } } } } } }"

    /**
     * A fixed hex string returned as is; it is not derived from document(), so editing the
     * document leaves it unchanged.
     */
    override fun id(): String = "198dd58d78853c20a5cf2fcc8502dde5bf9144a61049bb38d497ecd6613ea865"

    /**
     * Writes only the page id; no other variable exists, and withDefaultValues is not used.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        writer.name("designPageID")
        writer.value(designPageID)
    }

    /**
     * The page data is read by DesignPageDataAdapter, not by a generic map adapter.
     */
    override fun adapter(): Adapter<DesignPageData> = DesignPageDataAdapter

    /**
     * The root is `data` of the query root type, holding the DesignPageSelections tree and no
     * alias.
     */
    override fun rootField(): CompiledField = CompiledField(
        "data",
        QueryRootFields.type,
        null,
        emptyList(),
        emptyList(),
        DesignPageSelections.selections,
    )

    override fun name(): String = "DesignPage"
}
