/*
 * Builds, once, the selection tree of the design page query: under the viewer's application and
 * mobile app it selects the design page banner, one design page with its header tabs and blocks,
 * and the ids of the search product filters. As in the other query objects, each field is a local
 * val inside nested run blocks, declared leaves first so that every parent can refer to the lists
 * below it. The last expression, listOf(viewerField), is the value stored in selections, built on
 * first access to the object. The page is chosen by an argument built with ref from designPageID,
 * the header tabs by the fixed literal 7, and the banner by the literal DESIGN_PAGE.
 */
package app.announcements.query

import com.apollographql.apollo.api.Optional.Present
import app.selections.CompiledField
import com.apollographql.apollo.api.CompiledField
import app.selections.CompiledFragment
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.CompiledSelection
import app.selections.ColorSchemeSelections
import app.selections.MobileAppDesignPageBlockFragment
import app.selections.MobileAppDesignPageHeaderTabFragment
import app.selections.SchemaHelpers
import schema.Application2
import schema.DesignPageBlock
import schema.DesignPageBlocks
import schema.DesignPageHeaderTabConnection
import schema.DesignPageHeaderTabs
import app.schema.DesignPageTypeRef
import app.selections.types.DesignType
import app.type.IdType
import schema.MobileApp
import schema.PageInformationBannerType
import schema.SearchProductFilterConnection
import schema.SearchProductFilters
import app.type.StringType
import schema.Viewer

/**
 * Compiled selections of the design page query.
 */
object DesignPageQuery {
    /**
     * The outer run just passes through the inner run's result, the one-item list holding
     * viewerField.
     */
    val selections: List<CompiledSelection> = run {
        run {
            val __typenameField = CompiledField(
                "__typename",
                SchemaHelpers.scalarField(StringType.type, "__typename", "name", "type"),
                null,
                emptyList(),
                emptyList(),
                emptyList(),
            )

            val idField = CompiledField(
                "id",
                SchemaHelpers.scalarField(IdType.type, "id", "name", "type"),
                null,
                emptyList(),
                emptyList(),
                emptyList(),
            )

            val bannerPossibleTypes = SchemaHelpers.possibleTypesOf(
                "MobileAppPageInformationBanner",
                "MobileAppPageInformationBanner",
                "typeCondition",
                "possibleTypes",
            )

            // The banner fragment takes ColorSchemeSelections.root as its fields, while
            // CheckoutAccountQuery uses ColorSchemeSelections.selections for the same fragment
            // type.
            val mobileappPageInformationBannerInlineFragment =
                CompiledFragment(
                    "MobileAppPageInformationBanner",
                    bannerPossibleTypes,
                    emptyList(),
                    ColorSchemeSelections.root,
                )

            val pageInformationBannerSelections = listOf(
                __typenameField,
                idField,
                mobileappPageInformationBannerInlineFragment,
            )

            // Each polymorphic list below gets its own __typename field, __typenameField2 for
            // header tabs and __typenameField3 for blocks, placed before the inline fragment in
            // the same list so each node's concrete type name is read alongside the fragment.
            val __typenameField2 = CompiledField(
                "__typename",
                SchemaHelpers.scalarField(StringType.type, "__typename", "name", "type"),
                null,
                emptyList(),
                emptyList(),
                emptyList(),
            )

            val headerTabPossibleTypes = SchemaHelpers.possibleTypesOf(
                "MobileAppDesignPageHeaderTab",
                "MobileAppDesignPageHeaderTab",
                "typeCondition",
                "possibleTypes",
            )

            // Header tab content comes from
            // MobileAppDesignPageHeaderTabFragment.headerTabContentSelections, applied to nodes
            // whose type is among headerTabPossibleTypes.
            val mobileappDesignPageHeaderTabInlineFragment =
                CompiledFragment(
                    "MobileAppDesignPageHeaderTab",
                    headerTabPossibleTypes,
                    emptyList(),
                    MobileAppDesignPageHeaderTabFragment.headerTabContentSelections,
                )

            val headerTabNodeSelections = listOf(
                __typenameField2,
                mobileappDesignPageHeaderTabInlineFragment,
            )

            // Header tab nodes go through optionalListField, while block nodes and filter nodes
            // below are built directly with notNull().list().notNull(), so the two kinds of list
            // are declared differently.
            val headerTabNodesField = CompiledField(
                "nodes",
                SchemaHelpers.optionalListField(DesignPageHeaderTabConnection.type, "nodes", "name", "type"),
                null,
                emptyList(),
                emptyList(),
                headerTabNodeSelections,
            )

            // headerTabsSelections holds only nodes, so headerTabs yields nothing but the tab node
            // list.
            val headerTabsSelections = listOf(
                headerTabNodesField,
            )

            val __typenameField3 = CompiledField(
                "__typename",
                SchemaHelpers.scalarField(StringType.type, "__typename", "name", "type"),
                null,
                emptyList(),
                emptyList(),
                emptyList(),
            )

            // Unlike the other fragments in this file, the block fragment lists its five possible
            // concrete types inline instead of calling possibleTypesOf, and its fields come from
            // MobileAppDesignPageBlockFragment.blockContentSelections.
            val mobileappDesignPageBlockInlineFragment =
                CompiledFragment(
                    "MobileAppDesignPageBlock",
                    listOf(
                        "MobileAppDesignPageBlockCarouselBanner",
                        "MobileAppDesignPageBlockCollections",
                        "MobileAppDesignPageBlockCollections2",
                        "MobileAppDesignPageBlockCollectionProducts",
                        "MobileAppDesignPageBlockCollectionProducts2",
                    ),
                    emptyList(),
                    MobileAppDesignPageBlockFragment.blockContentSelections,
                )

            val blockNodeSelections = listOf(
                __typenameField3,
                mobileappDesignPageBlockInlineFragment,
            )

            // Non-null list of non-null blocks
            val blockNodesField = CompiledField(
                "nodes",
                DesignPageBlock.type.notNull().list().notNull(),
                null,
                emptyList(),
                emptyList(),
                blockNodeSelections,
            )

            val blocksSelections = listOf(
                blockNodesField,
            )

            // pageIdField and nameField are plain scalars with no arguments; name uses
            // StringType.type just as __typename does.
            val pageIdField = CompiledField(
                "id",
                SchemaHelpers.scalarField(IdType.type, "id", "name", "type"),
                null,
                emptyList(),
                emptyList(),
                emptyList(),
            )

            val nameField = CompiledField(
                "name",
                SchemaHelpers.scalarField(StringType.type, "name", "name", "type"),
                null,
                emptyList(),
                emptyList(),
                emptyList(),
            )

            // headerTabs passes the fixed value Present(7) for headerTabsArgument rather than a
            // value built with ref, and hands headerTabsSelections both to listOfArgumentWith and
            // as the field's own selections, so the two are the same list.
            val headerTabsField = CompiledField(
                "headerTabs",
                SchemaHelpers.nullableField(DesignPageHeaderTabs.type, "headerTabs", "name", "type"),
                null,
                emptyList(),
                SchemaHelpers.listOfArgumentWith(
                    DesignPageTypeRef.headerTabsArgument,
                    Present(7),
                    "arguments",
                    headerTabsSelections,
                    "selections",
                ),
                headerTabsSelections,
            )

            // blocks takes no arguments; its only child is the non-null node list built above.
            val blocksField = CompiledField(
                "blocks",
                SchemaHelpers.nullableField(DesignPageBlocks.type, "blocks", "name", "type"),
                null,
                emptyList(),
                emptyList(),
                blocksSelections,
            )

            // Within a page the fields sit in the order id, name, headerTabs, blocks, and that
            // list order is the order they take in the tree.
            val pageSelections = listOf(
                pageIdField,
                nameField,
                headerTabsField,
                blocksField,
            )

            val designIdField = CompiledField(
                "id",
                SchemaHelpers.scalarField(IdType.type, "id", "name", "type"),
                null,
                emptyList(),
                emptyList(),
                emptyList(),
            )

            // pageType is pulled out as its own val but, like the other nullableField calls, gets
            // only the type, the field name and the two key strings.
            val pageType = SchemaHelpers.nullableField(DesignPageTypeRef.type, "page", "name", "type")

            // The page argument is built with ref from DesignType.pageArgument and the name
            // designPageID, so which page comes back depends on that value, not on anything fixed
            // in this file; pageSelections goes both to the helper and into the field.
            val pageField = CompiledField(
                "page",
                pageType,
                null,
                emptyList(),
                SchemaHelpers.listOfArgumentWith(
                    DesignType.pageArgument,
                    Present(ref(DesignType.pageArgument, "definition", "designPageID")),
                    "arguments",
                    pageSelections,
                    "selections",
                ),
                pageSelections,
            )

            // design selects only its id and the one page, so the query fetches a single page per
            // request.
            val designSelections = listOf(
                designIdField,
                pageField,
            )

            val filterIdField = CompiledField(
                "id",
                SchemaHelpers.scalarField(IdType.type, "id", "name", "type"),
                null,
                emptyList(),
                emptyList(),
                emptyList(),
            )

            // Filter nodes carry only their id, so searchProductFilters yields no more than the
            // ids of the filters.
            val filterNodeSelections = listOf(
                filterIdField,
            )

            // Non-null list of non-null filters
            val nodesField = CompiledField(
                "nodes",
                SearchProductFilterConnection.type.notNull().list().notNull(),
                null,
                emptyList(),
                emptyList(),
                filterNodeSelections,
            )

            val searchProductFiltersSelections = listOf(
                nodesField,
            )

            val mobileAppIdField = CompiledField(
                "id",
                SchemaHelpers.scalarField(IdType.type, "id", "name", "type"),
                null,
                emptyList(),
                emptyList(),
                emptyList(),
            )

            // PageInformationBannerType.type is passed without nullableField, unlike most fields
            // in this file. The argument is the literal DESIGN_PAGE passed straight to Present.
            // CheckoutAccountQuery passes ACCOUNT_PAGE through SchemaHelpers.argumentValue
            // instead.
            val pageInformationBannerField = CompiledField(
                "pageInformationBanner",
                PageInformationBannerType.type,
                null,
                emptyList(),
                SchemaHelpers.listOfArgumentWith(
                    MobileApp.pageInformationBannerArgument,
                    Present("DESIGN_PAGE"),
                    "arguments",
                    pageInformationBannerSelections,
                    "selections",
                ),
                pageInformationBannerSelections,
            )

            // design and searchProductFilters take no arguments of their own; only page and
            // headerTabs below design carry arguments.
            val designField = CompiledField(
                "design",
                SchemaHelpers.nullableField(DesignType.type, "design", "name", "type"),
                null,
                emptyList(),
                emptyList(),
                designSelections,
            )

            val searchProductFiltersField = CompiledField(
                "searchProductFilters",
                SchemaHelpers.nullableField(SearchProductFilters.type, "searchProductFilters", "name", "type"),
                null,
                emptyList(),
                emptyList(),
                searchProductFiltersSelections,
            )

            // mobileApp's four children share one level, its id, the banner, the design and the
            // filters, so one request fetches all three parts of the page.
            val mobileAppSelections = listOf(
                mobileAppIdField,
                pageInformationBannerField,
                designField,
                searchProductFiltersField,
            )

            val applicationIdField = CompiledField(
                "id",
                SchemaHelpers.scalarField(IdType.type, "id", "name", "type"),
                null,
                emptyList(),
                emptyList(),
                emptyList(),
            )

            // As in CheckoutAccountQuery, mobileApp uses MobileApp.type directly, not through
            // nullableField.
            val mobileAppField = CompiledField(
                "mobileApp",
                MobileApp.type,
                null,
                emptyList(),
                emptyList(),
                mobileAppSelections,
            )

            // Unlike CheckoutAccountQuery, application here selects no __typename and no
            // Application fragment, only its id and mobileApp.
            val applicationSelections = listOf(
                applicationIdField,
                mobileAppField,
            )

            val viewerIdField = CompiledField(
                "id",
                SchemaHelpers.scalarField(IdType.type, "id", "name", "type"),
                null,
                emptyList(),
                emptyList(),
                emptyList(),
            )

            val applicationField = CompiledField(
                "application",
                SchemaHelpers.nullableField(Application2.type, "application", "name", "type"),
                null,
                emptyList(),
                emptyList(),
                applicationSelections,
            )

            val viewerSelections = listOf(
                viewerIdField,
                applicationField,
            )

            // viewer is the single root field, and at its own level it selects only its id and
            // application.
            val viewerField = CompiledField(
                "viewer",
                SchemaHelpers.nullableField(Viewer.type, "viewer", "name", "type"),
                null,
                emptyList(),
                emptyList(),
                viewerSelections,
            )

            listOf(
                viewerField,
            )
        }
    }
}
