/*
 * Describes a Storefront API collection query with a chosen sort order and product filters,
 * written as a hand-built Apollo query. CollectionSortOrder maps each option to a
 * ProductCollectionSortKeys value and a reverse flag. serializeVariables writes these along with
 * the id, the product count and the filters. JsonDataAdapter decodes the response with the
 * serializable Data classes, whose fields mirror the selection set field for field.
 */
package app.ui

import app.schema.QueryRootFields
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject
import model.JsonDataAdapter

/** The order of a collection's products: the Storefront API's ProductCollectionSortKeys and whether it is reversed. */
enum class CollectionSortOrder(val sortKey: String, val reverse: Boolean, val label: String) {
    DEFAULT("COLLECTION_DEFAULT", false, "Recommended"),
    /**
     * Both price orders share the PRICE key; only reverse tells them apart, so descending is
     * ascending reversed.
     */
    PRICE_ASCENDING("PRICE", false, "Price: low to high"),
    PRICE_DESCENDING("PRICE", true, "Price: high to low"),
}

/** The Storefront API's collection [id]: its title and its first [first] products in [sortOrder] under the product [filters]. */
data class CollectionProductsQuery(
    val id: String,
    val first: Int,
    val sortOrder: CollectionSortOrder = CollectionSortOrder.DEFAULT,
    val filters: List<JsonObject> = emptyList(),
) : Query<CollectionProductsQuery.Data> {
    /**
     * The sort key and reverse flag are separate variables, so one document text serves every
     * CollectionSortOrder.
     */
    override fun document(): String = "query CollectionProducts(\$id: ID!, \$first: Int, \$sortKey: ProductCollectionSortKeys, \$reverse: Boolean, \$filters: [ProductFilter!]) { collection(id: \$id) { id title products(first: \$first, sortKey: \$sortKey, reverse: \$reverse, filters: \$filters) { nodes { id title vendor priceRange { minVariantPrice { amount currencyCode } } } } } }"

    override fun id(): String = "CollectionProducts"

    override fun name(): String = "CollectionProducts"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("id").value(id)
        writer.name("first").value(first)
        writer.name("sortKey").value(sortOrder.sortKey)
        writer.name("reverse").value(sortOrder.reverse)
        // Each filter passes through plain before AnyAdapter writes the list as plain JSON. An
        // empty list is sent as [] rather than left out.
        writer.name("filters")
        AnyAdapter.toJson(writer, customScalarAdapters, filters.map(::plain))
    }

    /**
     * JsonDataAdapter is given Data's generated serializer, so decoding follows the classes below.
     */
    override fun adapter(): Adapter<Data> = JsonDataAdapter(Data.serializer())

    override fun rootField(): CompiledField = CompiledField.Builder("data", QueryRootFields.type).build()

    /**
     * collection is nullable, so a null collection in the response decodes to null data instead of
     * failing.
     */
    @Serializable
    class Data(val collection: Collection?) : Query.Data

    @Serializable
    class Collection(val id: String, val title: String, val products: Products)

    @Serializable
    class Products(val nodes: List<Product>)

    @Serializable
    class Product(val id: String, val title: String, val vendor: String, val priceRange: PriceRange)

    @Serializable
    class PriceRange(val minVariantPrice: Amount)

    /**
     * amount stays the String the API sends; no number parsing happens here.
     */
    @Serializable
    class Amount(val amount: String, val currencyCode: String)
}
