/*
 * Builds, once, the selection set of the mutation that removes a favorite resource page block. The
 * single root field takes an input argument built with ref, and its result selects the resource
 * page and, under it, every block node with its type name and the union fields. Vals are declared
 * leaves first inside nested run blocks, and the one-item root list at the end becomes selections.
 * From the mutation's result, only resourcePage is selected.
 */
package app.announcements.query

import com.apollographql.apollo.api.Optional.Present
import app.selections.CompiledField
import com.apollographql.apollo.api.CompiledField
import app.selections.CompiledFragment
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import app.selections.ResourcePageBlockUnionFragment
import app.selections.SchemaHelpers
import schema.MutationDefinitions
import app.schema.ResourcePageBlockType as ResourcePageBlock
import schema.ResourcePageBlockRemove
import app.schema.ResourcePageBlocksType as ResourcePageBlocks
import app.schema.ResourcePageType
import app.type.StringType
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull

/**
 * Compiled selections of the mutation that removes a favorite resource page block.
 */
object ResourcePageFavoriteRemoveMutation {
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

            // The fragment lists its five concrete block types inline rather than through
            // possibleTypesOf, and its fields come from
            // ResourcePageBlockUnionFragment.resourcePageBlockUnionFields; __typenameField before
            // it in nodeSelections gives each node's concrete type name.
            val mobileappResourcePageBlockInlineFragment =
                CompiledFragment(
                    "MobileAppResourcePageBlock",
                    listOf(
                        "MobileAppResourcePageBlockDesignPage",
                        "MobileAppResourcePageBlockShopifyCollection",
                        "MobileAppResourcePageBlockResourcePage",
                        "MobileAppResourcePageBlockWeb",
                        "MobileAppResourcePageBlockOfflineStore",
                    ),
                    emptyList(),
                    ResourcePageBlockUnionFragment.resourcePageBlockUnionFields,
                )

            val nodeSelections = listOf(
                __typenameField,
                mobileappResourcePageBlockInlineFragment,
            )

            // Non-null list of non-null blocks
            val nodesField = CompiledField(
                "nodes",
                ResourcePageBlock.type.notNull().list().notNull(),
                null,
                emptyList(),
                emptyList(),
                nodeSelections,
            )

            val blocksSelections = listOf(
                nodesField,
            )

            // blocks takes no arguments, so every block of the page is returned, not a slice.
            val blocksField = CompiledField(
                "blocks",
                SchemaHelpers.nullableField(ResourcePageBlocks.type, "blocks", "name", "type"),
                null,
                emptyList(),
                emptyList(),
                blocksSelections,
            )

            val resourcePageSelections = listOf(
                blocksField,
            )

            // resourcePage holds only blocks, so the result carries the page's blocks but not its
            // id.
            val resourcePageField = CompiledField(
                "resourcePage",
                SchemaHelpers.nullableField(ResourcePageType.type, "resourcePage", "name", "type"),
                null,
                emptyList(),
                emptyList(),
                resourcePageSelections,
            )

            val removeSelections = listOf(
                resourcePageField,
            )

            // removeType is pulled out as its own val and gets the payload type, the field name
            // and the two key strings.
            val removeType = SchemaHelpers.nullableField(
                ResourcePageBlockRemove.type,
                "mobileAppCustomerFavoriteResourcePageBlockRemove",
                "name",
                "type",
            )

            // The input argument is built by ref from favoriteResourcePageBlockRemoveArgument and
            // the name input, and removeSelections is passed both to singleArgumentWithSelections
            // and as the field's selections, so the two are the same list.
            val mobileappCustomerFavoriteResourcePageBlockRemoveField = CompiledField(
                "mobileAppCustomerFavoriteResourcePageBlockRemove",
                removeType,
                null,
                emptyList(),
                SchemaHelpers.singleArgumentWithSelections(
                    MutationDefinitions.favoriteResourcePageBlockRemoveArgument,
                    Present(ref(MutationDefinitions.favoriteResourcePageBlockRemoveArgument, "definition", "input")),
                    "arguments",
                    removeSelections,
                    "selections",
                ),
                removeSelections,
            )

            listOf(
                mobileappCustomerFavoriteResourcePageBlockRemoveField,
            )
        }
    }
}
