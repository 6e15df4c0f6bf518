package app.screen

import app.format.formatRange
import app.ui.SortOrder
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * The search conditions chosen on the search page: what the results page turns into the Storefront
 * search's product filters, and the results' [sort] chosen on the query condition page. Kept as JSON
 * in the saved state and in the routes.
 */
@Serializable
data class ContentSource(val conditions: List<ConditionItem> = emptyList(), val sort: SortOrder? = null) {
    /** The conditions as the Storefront API's ProductFilter inputs, in the order they were chosen. */
    fun productList(): List<JsonObject> = conditions.map { it.productFilter() }

    /** The conditions, under the name the query condition page reads them by. */
    val items: List<ConditionItem> get() = conditions

    companion object {
        /** No condition. */
        val Empty = ContentSource()
    }
}

/** One chosen condition of the search filter [id]; [name] is what the filter's row shows. */
@Serializable
sealed class ConditionItem {
    abstract val id: String
    abstract val name: String

    /** The id of the filter the condition belongs to. */
    fun value(): String = id

    /** The filter the condition belongs to, under the name the query condition page reads it by. */
    val key: String get() = id

    abstract fun productFilter(): JsonObject
}

/** The switch of an availability filter is on: only products for sale. */
@Serializable
data class ComposableContent(override val id: String, override val name: String) : ConditionItem() {
    override fun productFilter() = JsonObject(mapOf("available" to JsonPrimitive(true)))
}

/** The price range of a price filter, in yen. */
@Serializable
data class PriceCondition(override val id: String, val min: Double, val max: Double) : ConditionItem() {
    override val name: String get() = formatRange(min.toInt(), max.toInt(), "¥", " ~ ¥")

    override fun productFilter() = JsonObject(mapOf("price" to JsonObject(mapOf("min" to JsonPrimitive(min), "max" to JsonPrimitive(max)))))
}

/**
 * One value chosen in an option list: [field] is the ProductFilter field of the filter's kind (tag,
 * productVendor, productType, variantOption, productMetafield; [optionName] names the variant option,
 * [namespace] and [metafieldKey] the metafield).
 */
@Serializable
data class FilterValue(
    override val id: String, val field: String, override val name: String, val optionName: String? = null,
    val namespace: String? = null, val metafieldKey: String? = null,
) : ConditionItem() {
    override fun productFilter(): JsonObject {
        val value: JsonElement = when {
            namespace != null -> JsonObject(mapOf("namespace" to JsonPrimitive(namespace), "key" to JsonPrimitive(metafieldKey), "value" to JsonPrimitive(name)))
            optionName != null -> JsonObject(mapOf("name" to JsonPrimitive(optionName), "value" to JsonPrimitive(name)))
            else -> JsonPrimitive(name)
        }
        return JsonObject(mapOf(field to value))
    }
}
