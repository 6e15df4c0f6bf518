package app.selections

import app.selections.CompiledField as j_2
import com.apollographql.apollo.api.CompiledField as j_2
import app.selections.CompiledFragment as k
import com.apollographql.apollo.api.CompiledFragment as k
import com.apollographql.apollo.api.CompiledSelection as q_2
import app.type.StringType

/**
 * Selections for a released design collection group value, which is either a group or a
 * collection. This follows the same shape as the resource page block selections. "__typename"
 * appears at the top and inside each branch, then a nested entry repeats the branch's type name.
 */
object ReleasedDesignGroupSelections {
    /**
     * Typed List<q_2> because it holds k entries as well as j_2 ones. The group branch takes its
     * fields from ReleasedDesignFields.fields, and the collection branch takes
     * CollectionOptionSelections.selections. Changes in either object flow through here. A further
     * concrete type would need its own branch in the same form, with "__typename" and a nested
     * entry under the same name.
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
                "ShopifyReleasedDesignCollectionGroupValueGroup",
                SchemaHelpers.singletonStringList(
                    "ShopifyReleasedDesignCollectionGroupValueGroup",
                    "ShopifyReleasedDesignCollectionGroupValueGroup",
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
                        "ShopifyReleasedDesignCollectionGroupValueGroup",
                        SchemaHelpers.singletonStringList(
                            "ShopifyReleasedDesignCollectionGroupValueGroup",
                            "ShopifyReleasedDesignCollectionGroupValueGroup",
                            "typeCondition",
                            "possibleTypes",
                        ),
                        emptyList(),
                        ReleasedDesignFields.fields,
                    ),
                ),
            ),
            k(
                "ShopifyReleasedDesignCollectionGroupValueCollection",
                SchemaHelpers.singletonStringList(
                    "ShopifyReleasedDesignCollectionGroupValueCollection",
                    "ShopifyReleasedDesignCollectionGroupValueCollection",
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
                        "ShopifyReleasedDesignCollectionGroupValueCollection",
                        SchemaHelpers.singletonStringList(
                            "ShopifyReleasedDesignCollectionGroupValueCollection",
                            "ShopifyReleasedDesignCollectionGroupValueCollection",
                            "typeCondition",
                            "possibleTypes",
                        ),
                        emptyList(),
                        CollectionOptionSelections.selections,
                    ),
                ),
            ),
        )
}
