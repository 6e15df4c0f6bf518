/*
 * Loads the search page's filter definitions and turns each one into a SearchFilter. document()
 * sends a query with no variables. The response is decoded with kotlinx.serialization into Data,
 * whose nodes carry the union of every filter kind's fields. Node.toFilter then picks the
 * SearchFilter subclass by __typename and pulls out the fields that kind needs. rootField() builds
 * the same tree from ROOT, using SearchProductFilterSelections for the nodes, so the document and
 * that selection set must agree.
 */
package app.api

import app.schema.QueryRootFields
import app.selections.SchemaHelpers
import app.selections.SearchProductFilterSelections
import app.type.IdType
import com.apollographql.apollo.api.ObjectType
import schema.Application2
import schema.MobileApp
import schema.Viewer
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import kotlinx.serialization.Serializable
import model.JsonDataAdapter

/** The search page's filters: the app's searchProductFilters, each with the fields of its kind. */
class SearchQuery : Query<SearchQuery.Data> {
    /**
     * Each filter kind's own fields come from an inline fragment. The Available kind has no
     * fragment because it needs only the base fields id and the two display names. Any field
     * missing from a node decodes to the default set in Node.
     */
    override fun document(): String = "query GarrerexSearchProductFilters { viewer { id application { id mobileApp { id searchProductFilters { nodes { __typename id displayNameEnglish displayNameJapanese ... on MobileAppSearchProductFilterProductVendor { values } ... on MobileAppSearchProductFilterProductType { values } ... on MobileAppSearchProductFilterTag { values } ... on MobileAppSearchProductFilterVariantOption { optionName values } ... on MobileAppSearchProductFilterPriceRange { maxPrice } ... on MobileAppSearchProductFilterMetafield { namespace key values } } } } } } }"

    /**
     * The id is the same string as name().
     */
    override fun id(): String = "GarrerexSearchProductFilters"

    override fun name(): String = "GarrerexSearchProductFilters"

    /**
     * The query takes no variables, so nothing is written.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {}

    override fun adapter(): Adapter<Data> = JsonDataAdapter(Data.serializer())

    override fun rootField(): CompiledField = CompiledField.Builder("data", QueryRootFields.type).selections(ROOT).build()

    /**
     * Any two SearchQuery instances are equal because there are no variables to tell them apart.
     * The constant hashCode below keeps hashing consistent with that.
     */
    override fun equals(other: Any?) = other is SearchQuery

    override fun hashCode() = 0

    private companion object {
        /**
         * Builds the selection for the "id" leaf field. It is unrelated to the operation id() of
         * the query itself.
         */
        fun id() = CompiledField.Builder("id", SchemaHelpers.scalarField(IdType.type, "id", "name", "type")).build()

        /** The root selections: the filters' nodes are what SearchProductFilterSelections selects. */
        val ROOT = listOf(
            CompiledField.Builder("viewer", SchemaHelpers.nullableField(Viewer.type, "viewer", "name", "type")).selections(listOf(
                id(),
                CompiledField.Builder("application", SchemaHelpers.nullableField(Application2.type, "application", "name", "type")).selections(listOf(
                    id(),
                    CompiledField.Builder("mobileApp", MobileApp.type).selections(listOf(
                        id(),
                        CompiledField.Builder("searchProductFilters", ObjectType.Builder("SearchProductFilters").build()).selections(listOf(
                            CompiledField.Builder("nodes", SchemaHelpers.requiredListField(ObjectType.Builder("SearchProductFilter").build(), "nodes", "name", "type"))
                                .selections(SearchProductFilterSelections.selections).build(),
                        )).build(),
                    )).build(),
                )).build(),
            )).build(),
        )
    }

    /**
     * viewer, application and mobileApp are non-null in Kotlin, so a null at any of those levels
     * fails decoding. The id fields the document selects there are not mapped into Data.
     */
    @Serializable
    class Data(val viewer: Viewer) : Query.Data {
        @Serializable
        class Viewer(val application: Application)

        @Serializable
        class Application(val mobileApp: MobileApp)

        @Serializable
        class MobileApp(val searchProductFilters: Filters)

        @Serializable
        class Filters(val nodes: List<Node>)

        /**
         * Node merges every filter kind's fields. values defaults to empty and the rest default to
         * null, so one class can decode any kind. In toFilter, the Japanese name is passed first,
         * in SearchFilter's parameter order. For example, a PriceRange node with id "p",
         * displayNameEnglish "Price" and maxPrice 5000 becomes PriceFilter("p", japanese, "Price",
         * 5000), with field "price" and empty values. If the PriceRange, Metafield or
         * VariantOption kind arrives without its extra field, the !! in toFilter throws. A
         * __typename missing from the when, such as a sort kind, gives null.
         */
        @Serializable
        class Node(
            val __typename: String,
            val id: String,
            val displayNameEnglish: String,
            val displayNameJapanese: String,
            val values: List<String> = emptyList(),
            val optionName: String? = null,
            val maxPrice: Int? = null,
            val namespace: String? = null,
            val key: String? = null,
        ) {
            /** The page's filter for this node; null for a kind the page does not show. */
            fun toFilter(): SearchFilter? = when (__typename) {
                "MobileAppSearchProductFilterAvailable" -> ToggleFilter(id, displayNameJapanese, displayNameEnglish)
                "MobileAppSearchProductFilterPriceRange" -> PriceFilter(id, displayNameJapanese, displayNameEnglish, maxPrice!!)
                "MobileAppSearchProductFilterProductType" -> CategoryFilter(id, displayNameJapanese, displayNameEnglish, values)
                "MobileAppSearchProductFilterTag" -> TagFilter(id, displayNameJapanese, displayNameEnglish, values)
                "MobileAppSearchProductFilterMetafield" -> MetafieldFilter(id, displayNameJapanese, displayNameEnglish, namespace!!, key!!, values)
                "MobileAppSearchProductFilterProductVendor" -> BrandFilter(id, displayNameJapanese, displayNameEnglish, values)
                "MobileAppSearchProductFilterVariantOption" -> OptionFilter(id, displayNameJapanese, displayNameEnglish, optionName!!, values)
                else -> null
            }
        }
    }
}
