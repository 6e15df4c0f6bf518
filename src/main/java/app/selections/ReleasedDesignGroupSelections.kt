/*
 * Builds a polymorphic selection for a released design group value: a root "__typename" followed
 * by one Apollo CompiledFragment per concrete type, here two, one for the group case and one for
 * the collection case. An Apollo CompiledFragment takes a type condition, a list of possible
 * types, a condition list and its own selections. Its selections apply to objects whose __typename
 * is among those possible types, which is why "__typename" is read at the root. Each branch
 * repeats "__typename" and wraps a second fragment with the same type name around fields taken
 * from another object.
 */
package app.selections

import app.selections.CompiledField
import com.apollographql.apollo.api.CompiledField
import app.selections.CompiledFragment
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import app.type.StringType

/**
 * Both inner fragments hold the other object's list itself, so reading these selections first
 * initialises ReleasedDesignFields and CollectionOptionSelections. If either of them read
 * ReleasedDesignGroupSelections during its own setup, it would see a null list. Each type name
 * appears six times in its branch: as the first argument of both fragments and twice in each
 * singletonStringList call. Renaming a type means changing all six.
 */
object ReleasedDesignGroupSelections {
    /**
     * Typed List<CompiledSelection> because it holds CompiledFragment entries as well as CompiledField ones. The group branch takes its
     * fields from ReleasedDesignFields.fields, and the collection branch takes
     * CollectionOptionSelections.selections. Changes in either object flow through here. A further
     * concrete type would need its own branch in the same form, with "__typename" and a nested
     * entry under the same name.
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
                "ShopifyReleasedDesignCollectionGroupValueGroup",
                SchemaHelpers.singletonStringList(
                    "ShopifyReleasedDesignCollectionGroupValueGroup",
                    "ShopifyReleasedDesignCollectionGroupValueGroup",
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
            CompiledFragment(
                "ShopifyReleasedDesignCollectionGroupValueCollection",
                SchemaHelpers.singletonStringList(
                    "ShopifyReleasedDesignCollectionGroupValueCollection",
                    "ShopifyReleasedDesignCollectionGroupValueCollection",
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
