package app.selections

import app.selections.CompiledField as j_2
import com.apollographql.apollo.api.CompiledField as j_2
import app.selections.CompiledFragment as k
import com.apollographql.apollo.api.CompiledFragment as k
import com.apollographql.apollo.api.CompiledSelection as q_2
import app.type.StringType

/**
 * Selections for a resource page block, which can be one of five concrete types. In GraphQL,
 * "__typename" names the concrete type of each returned object. It comes first at the top level
 * and again inside every branch, and each branch below is keyed by one such type name.
 */
object ResourcePageBlockSelections {
    /**
     * Typed List<q_2>, not List<j_2> like the flat lists, because it holds k entries as well as
     * j_2 ones. Each branch wraps a nested entry under the same type name, and its contents come
     * from another object. DesignPage takes ResourcePageBlockFragment.resourcePageBlockFields and
     * ShopifyCollection takes PageBlockCollectionSelections. ResourcePage takes
     * PageBlockResourcePageSelections, Web takes PageBlockImageSelections and OfflineStore takes
     * PageBlockBrandAreaImageSelections. Any edit to those lists changes this one too. The first
     * branch passes its type name as a plain listOf. The rest use
     * SchemaHelpers.singletonStringList with the name given twice. Those objects are read while
     * this object is first initialised. If any of them referred back to
     * ResourcePageBlockSelections, it would see a null list.
     */
    val selections: List<q_2> =
        listOf(
            j_2(
                "__typename",
                SchemaHelpers.scalarField(StringType.type, "__typename", "name", "type"),
                null,
                emptyList(),
                emptyList(),
                emptyList(),
            ),
            k(
                "MobileAppResourcePageBlockDesignPage",
                listOf("MobileAppResourcePageBlockDesignPage"),
                emptyList(),
                listOf(
                    j_2(
                        "__typename",
                        SchemaHelpers.scalarField(StringType.type, "__typename", "name", "type"),
                        null,
                        emptyList(),
                        emptyList(),
                        emptyList(),
                    ),
                    k(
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
            k(
                "MobileAppResourcePageBlockShopifyCollection",
                SchemaHelpers.singletonStringList(
                    "MobileAppResourcePageBlockShopifyCollection",
                    "MobileAppResourcePageBlockShopifyCollection",
                    "typeCondition",
                    "possibleTypes",
                ),
                emptyList(),
                listOf(
                    j_2(
                        "__typename",
                        SchemaHelpers.scalarField(StringType.type, "__typename", "name", "type"),
                        null,
                        emptyList(),
                        emptyList(),
                        emptyList(),
                    ),
                    k(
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
            k(
                "MobileAppResourcePageBlockResourcePage",
                SchemaHelpers.singletonStringList(
                    "MobileAppResourcePageBlockResourcePage",
                    "MobileAppResourcePageBlockResourcePage",
                    "typeCondition",
                    "possibleTypes",
                ),
                emptyList(),
                listOf(
                    j_2(
                        "__typename",
                        SchemaHelpers.scalarField(StringType.type, "__typename", "name", "type"),
                        null,
                        emptyList(),
                        emptyList(),
                        emptyList(),
                    ),
                    k(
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
            k(
                "MobileAppResourcePageBlockWeb",
                SchemaHelpers.singletonStringList(
                    "MobileAppResourcePageBlockWeb",
                    "MobileAppResourcePageBlockWeb",
                    "typeCondition",
                    "possibleTypes",
                ),
                emptyList(),
                listOf(
                    j_2(
                        "__typename",
                        SchemaHelpers.scalarField(StringType.type, "__typename", "name", "type"),
                        null,
                        emptyList(),
                        emptyList(),
                        emptyList(),
                    ),
                    k(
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
            k(
                "MobileAppResourcePageBlockOfflineStore",
                SchemaHelpers.singletonStringList(
                    "MobileAppResourcePageBlockOfflineStore",
                    "MobileAppResourcePageBlockOfflineStore",
                    "typeCondition",
                    "possibleTypes",
                ),
                emptyList(),
                listOf(
                    j_2(
                        "__typename",
                        SchemaHelpers.scalarField(StringType.type, "__typename", "name", "type"),
                        null,
                        emptyList(),
                        emptyList(),
                        emptyList(),
                    ),
                    k(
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
