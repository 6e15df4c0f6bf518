/*
 * Searches Storefront products: a sort order and a request are turned into an Apollo query whose
 * variables are written by hand and whose response is decoded with kotlinx serialization. JSON
 * product filters are converted to plain maps, lists and values before they are written.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import app.membercard.ui.rememberQuery
import app.result.QueryResult
import app.schema.QueryRootFields
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import kotlinx.serialization.Serializable
import com.apollographql.apollo.api.AnyAdapter
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.longOrNull
import model.JsonDataAdapter

/** The order of the search results: the Storefront API's SearchSortKeys and whether it is reversed. */
enum class SortOrder(val sortKey: String, val reverse: Boolean, val label: String = "Recommended") {
    /**
     * Uses the default label "Recommended"; the two price orders share the PRICE key and differ
     * only in reverse.
     */
    DEFAULT("RELEVANCE", false),
    PRICE_ASCENDING("PRICE", false, "Price: low to high"),
    PRICE_DESCENDING("PRICE", true, "Price: high to low"),
}

/** A search of the Storefront products: [query] words, the first [pageSize], [source] as product filters; [navigator] opens a product. */
class ProductRequest(
    val query: String,
    val pageSize: Int,
    val sortOrder: SortOrder,
    val source: List<JsonObject>,
    val navigator: NavHostController,
) {
    /**
     * The navigator is not part of the query; only the search arguments are passed.
     */
    fun toQuery() = SearchProductsQuery(query, pageSize, sortOrder, source)
}

/** The products of [request], fetched while in composition. */
@Composable
fun ApolloClient.rememberQueryState(request: ProductRequest): QueryResult<SearchProductsQuery.Data> =
    rememberQuery(this, request.toQuery())

/** The Storefront API's search for products. */
data class SearchProductsQuery(
    val query: String,
    val first: Int,
    val sortOrder: SortOrder,
    val productFilters: List<JsonObject>,
) : Query<SearchProductsQuery.Data> {
    // Asks only for each product's id, title and vendor, which are exactly the fields
    // SearchProduct decodes. The dollar signs are escaped so that Kotlin does not read them as
    // string templates.
    override fun document(): String = "query SearchProducts(\$query: String!, \$first: Int, \$sortKey: SearchSortKeys, \$reverse: Boolean, \$productFilters: [ProductFilter!]) { search(query: \$query, first: \$first, sortKey: \$sortKey, reverse: \$reverse, productFilters: \$productFilters) { nodes { id title vendor } } }"

    override fun id(): String = "SearchProducts"

    override fun name(): String = "SearchProducts"

    // All five variables are always written, so reverse false and an empty filter list are sent
    // explicitly.
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("query").value(query)
        writer.name("first").value(first)
        writer.name("sortKey").value(sortOrder.sortKey)
        writer.name("reverse").value(sortOrder.reverse)
        writer.name("productFilters")
        // AnyAdapter writes maps, lists and plain values, so each JsonObject filter is converted
        // first.
        AnyAdapter.toJson(writer, customScalarAdapters, productFilters.map(::plain))
    }

    // The response data is decoded with Data's kotlinx serializer.
    override fun adapter(): Adapter<Data> = JsonDataAdapter(Data.serializer())

    override fun rootField(): CompiledField = CompiledField.Builder("data", QueryRootFields.type).build()

    @Serializable
    class Data(val search: Results) : Query.Data

    @Serializable
    class Results(val nodes: List<SearchProduct>)

    @Serializable
    class SearchProduct(val id: String, val title: String, val vendor: String)
}

/** A JSON element as the maps, lists and values that AnyAdapter writes. */
internal fun plain(e: JsonElement): Any? = when (e) {
    is JsonObject -> e.mapValues { plain(it.value) }
    is JsonArray -> e.map(::plain)
    // A JSON null becomes null. A quoted primitive gives its text, and an unquoted one is tried as
    // a boolean, then a long, then a double. Example: 5 gives 5L, 2.5 gives 2.5 and true gives
    // true; an unquoted value that is none of these gives null.
    JsonNull -> null
    is JsonPrimitive -> if (e.isString) e.content else e.booleanOrNull ?: e.longOrNull ?: e.doubleOrNull
}
