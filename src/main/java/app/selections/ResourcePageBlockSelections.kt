/*
 * Builds the polymorphic selection for a resource page block: a root "__typename" and five Apollo
 * CompiledFragment branches, one per concrete block type. The five types are DesignPage,
 * ShopifyCollection, ResourcePage, Web and OfflineStore. A fragment's first argument is its type
 * condition and its second the possible types it applies to, so the branch taken depends on the
 * object's __typename read alongside. For example, the Web branch has the type condition
 * MobileAppResourcePageBlockWeb, and its inner fragment supplies PageBlockImageSelections. No
 * field other than "__typename" is read outside the branches.
 */
package app.selections

import app.selections.CompiledField
import com.apollographql.apollo.api.CompiledField
import app.selections.CompiledFragment
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import app.type.StringType

/**
 * Every branch has the same two-layer form: an outer fragment whose selections are "__typename"
 * plus an inner fragment with the same type condition, and only the inner one points at the shared
 * list. Adding a sixth block type means copying a whole branch, changing the type name everywhere
 * it appears in that branch and pointing the inner fragment at the new list. The DesignPage branch
 * writes its outer possible types with listOf, so that list does not pass through
 * SchemaHelpers.singletonStringList like the others.
 */
object ResourcePageBlockSelections {
    /**
     * Typed List<CompiledSelection>, not List<CompiledField> like the flat lists, because it holds CompiledFragment entries as well as
     * CompiledField ones. Each branch wraps a nested entry under the same type name, and its contents come
     * from another object. DesignPage takes ResourcePageBlockFragment.resourcePageBlockFields and
     * ShopifyCollection takes PageBlockCollectionSelections. ResourcePage takes
     * PageBlockResourcePageSelections, Web takes PageBlockImageSelections and OfflineStore takes
     * PageBlockBrandAreaImageSelections. Any edit to those lists changes this one too. The first
     * branch passes its type name as a plain listOf. The rest use
     * SchemaHelpers.singletonStringList with the name given twice. Those objects are read while
     * this object is first initialised. If any of them referred back to
     * ResourcePageBlockSelections, it would see a null list.
     */
    val selections: List<CompiledSelection> =
        listOf(
            CompiledField(
                "__typename",
                SchemaHelpers.scalarField(StringType.type, "__typename", "name", "type"),
                null,
                emptyList(),
                emptyList(),
                emptyList(),
            ),
            CompiledFragment(
                "MobileAppResourcePageBlockDesignPage",
                listOf("MobileAppResourcePageBlockDesignPage"),
                emptyList(),
                listOf(
                    CompiledField(
                        "__typename",
                        SchemaHelpers.scalarField(StringType.type, "__typename", "name", "type"),
                        null,
                        emptyList(),
                        emptyList(),
                        emptyList(),
                    ),
                    CompiledFragment(
                        "MobileAppResourcePageBlockDesignPage",
                        SchemaHelpers.singletonStringList(
                            "MobileAppResourcePageBlockDesignPage",
                            "MobileAppResourcePageBlockDesignPage",
                            "typeCondition",
                            "possibleTypes",
                        ),
                        emptyList(),
                        ResourcePageBlockFragment.resourcePageBlockFields,
                    ),
                ),
            ),
            CompiledFragment(
                "MobileAppResourcePageBlockShopifyCollection",
                SchemaHelpers.singletonStringList(
                    "MobileAppResourcePageBlockShopifyCollection",
                    "MobileAppResourcePageBlockShopifyCollection",
                    "typeCondition",
                    "possibleTypes",
                ),
                emptyList(),
                listOf(
                    CompiledField(
                        "__typename",
                        SchemaHelpers.scalarField(StringType.type, "__typename", "name", "type"),
                        null,
                        emptyList(),
                        emptyList(),
                        emptyList(),
                    ),
                    CompiledFragment(
                        "MobileAppResourcePageBlockShopifyCollection",
                        SchemaHelpers.singletonStringList(
                            "MobileAppResourcePageBlockShopifyCollection",
                            "MobileAppResourcePageBlockShopifyCollection",
                            "typeCondition",
                            "possibleTypes",
                        ),
                        emptyList(),
                        PageBlockCollectionSelections.selections,
                    ),
                ),
            ),
            CompiledFragment(
                "MobileAppResourcePageBlockResourcePage",
                SchemaHelpers.singletonStringList(
                    "MobileAppResourcePageBlockResourcePage",
                    "MobileAppResourcePageBlockResourcePage",
                    "typeCondition",
                    "possibleTypes",
                ),
                emptyList(),
                listOf(
                    CompiledField(
                        "__typename",
                        SchemaHelpers.scalarField(StringType.type, "__typename", "name", "type"),
                        null,
                        emptyList(),
                        emptyList(),
                        emptyList(),
                    ),
                    CompiledFragment(
                        "MobileAppResourcePageBlockResourcePage",
                        SchemaHelpers.singletonStringList(
                            "MobileAppResourcePageBlockResourcePage",
                            "MobileAppResourcePageBlockResourcePage",
                            "typeCondition",
                            "possibleTypes",
                        ),
                        emptyList(),
                        PageBlockResourcePageSelections.selections,
                    ),
                ),
            ),
            CompiledFragment(
                "MobileAppResourcePageBlockWeb",
                SchemaHelpers.singletonStringList(
                    "MobileAppResourcePageBlockWeb",
                    "MobileAppResourcePageBlockWeb",
                    "typeCondition",
                    "possibleTypes",
                ),
                emptyList(),
                listOf(
                    CompiledField(
                        "__typename",
                        SchemaHelpers.scalarField(StringType.type, "__typename", "name", "type"),
                        null,
                        emptyList(),
                        emptyList(),
                        emptyList(),
                    ),
                    CompiledFragment(
                        "MobileAppResourcePageBlockWeb",
                        SchemaHelpers.singletonStringList(
                            "MobileAppResourcePageBlockWeb",
                            "MobileAppResourcePageBlockWeb",
                            "typeCondition",
                            "possibleTypes",
                        ),
                        emptyList(),
                        PageBlockImageSelections.selections,
                    ),
                ),
            ),
            CompiledFragment(
                "MobileAppResourcePageBlockOfflineStore",
                SchemaHelpers.singletonStringList(
                    "MobileAppResourcePageBlockOfflineStore",
                    "MobileAppResourcePageBlockOfflineStore",
                    "typeCondition",
                    "possibleTypes",
                ),
                emptyList(),
                listOf(
                    CompiledField(
                        "__typename",
                        SchemaHelpers.scalarField(StringType.type, "__typename", "name", "type"),
                        null,
                        emptyList(),
                        emptyList(),
                        emptyList(),
                    ),
                    CompiledFragment(
                        "MobileAppResourcePageBlockOfflineStore",
                        SchemaHelpers.singletonStringList(
                            "MobileAppResourcePageBlockOfflineStore",
                            "MobileAppResourcePageBlockOfflineStore",
                            "typeCondition",
                            "possibleTypes",
                        ),
                        emptyList(),
                        PageBlockBrandAreaImageSelections.selections,
                    ),
                ),
            ),
        )
}
