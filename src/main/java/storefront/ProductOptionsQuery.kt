/*
 * Describes the Storefront product as the variants page reads it, with two queries that fetch it.
 * ProductQuery returns the product with its options and up to 100 variants. ProductOptionsQuery
 * asks for the same fields plus variantBySelectedOptions for a list of chosen option values. Both
 * decode into StorefrontProductData through JsonDataAdapter, so variantBySelectedOptions keeps its
 * null default when ProductQuery leaves it out.
 */
package storefront

import app.product.VariantSelectionItem
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import graphql.ProductVariantSelectedOption
import kotlinx.serialization.Serializable
import model.JsonDataAdapter
import model.PriceRange
import model.storefrontRootField

// The Storefront product as the variants page reads it. The code has no documents of these operations; they
// are written plainly, with what the page reads.

private const val VARIANT_FIELDS = "id title isAvailable: availableForSale maxQuantity: quantityAvailable price { __typename amount currencyCode } selectedOptions { name value }"

/**
 * Shared product selection. Its variants use VARIANT_FIELDS, whose aliases isAvailable and
 * maxQuantity make the response carry availableForSale and quantityAvailable under those names,
 * and variants(first: 100) returns at most 100 variants.
 */
private const val PRODUCT_FIELDS = "id title tags priceRange { minVariantPrice { __typename amount currencyCode } maxVariantPrice { __typename amount currencyCode } } options { name optionValues { name } } variants(first: 100) { nodes { $VARIANT_FIELDS } }"

@Serializable
data class ProductOptionValueName(val name: String)

/**
 * An option's name and its values' names, as options { name optionValues { name } } returns them.
 */
@Serializable
data class StorefrontProductOption(val name: String, val optionValues: List<ProductOptionValueName>)

/**
 * Variants arrive wrapped in nodes, matching the variants { nodes { ... } } selection.
 */
@Serializable
data class StorefrontProductVariants(val nodes: List<VariantSelectionItem>)

/** The product with its options and variants; [variantBySelectedOptions] is the variant of the chosen options, if any. */
@Serializable
data class StorefrontProduct(
    val id: String,
    val title: String,
    val tags: List<String>,
    val priceRange: PriceRange,
    val options: List<StorefrontProductOption>,
    val variants: StorefrontProductVariants,
    val variantBySelectedOptions: VariantSelectionItem? = null,
)

/**
 * product decodes to null when the response has null in that place.
 */
@Serializable
data class StorefrontProductData(val product: StorefrontProduct?) : Query.Data

/** The product [id] in the [countryCode]/[languageCode] context. */
data class ProductQuery(val id: String, val countryCode: String, val languageCode: String) : Query<StorefrontProductData> {
    /**
     * The operation name ProductVariantsProduct also serves as its id through name().
     */
    override fun document(): String = "query ProductVariantsProduct(\$id: ID!, \$country: CountryCode, \$language: LanguageCode) @inContext(country: \$country, language: \$language) { product(id: \$id) { $PRODUCT_FIELDS } }"

    override fun id(): String = name()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("id").value(id)
        writer.name("country").value(countryCode)
        writer.name("language").value(languageCode)
    }

    override fun adapter(): Adapter<StorefrontProductData> = JsonDataAdapter(StorefrontProductData.serializer())

    /**
     * Root field comes from model.storefrontRootField, unlike CartQuery's own cartRootField.
     */
    override fun rootField(): CompiledField = storefrontRootField()

    override fun name(): String = "ProductVariantsProduct"
}

/** The product [id] and the variant of the [selectedOptions]. */
data class ProductOptionsQuery(
    val countryCode: String,
    val languageCode: String,
    val id: String,
    val selectedOptions: List<ProductVariantSelectedOption>,
) : Query<StorefrontProductData> {
    /**
     * variantBySelectedOptions sits inside product next to PRODUCT_FIELDS, so one answer holds the
     * full variant list and the single matching variant, which is null when none matches.
     */
    override fun document(): String = "query ProductOptions(\$id: ID!, \$selectedOptions: [SelectedOptionInput!]!, \$country: CountryCode, \$language: LanguageCode) @inContext(country: \$country, language: \$language) { product(id: \$id) { $PRODUCT_FIELDS variantBySelectedOptions(selectedOptions: \$selectedOptions) { $VARIANT_FIELDS } } }"

    override fun id(): String = name()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("id").value(id)
        // Writes selectedOptions as an array of {name, value} objects in list order; an empty list
        // writes [].
        writer.name("selectedOptions").beginArray()
        selectedOptions.forEach { writer.beginObject().name("name").value(it.name).name("value").value(it.value).endObject() }
        writer.endArray()
        writer.name("country").value(countryCode)
        writer.name("language").value(languageCode)
    }

    override fun adapter(): Adapter<StorefrontProductData> = JsonDataAdapter(StorefrontProductData.serializer())

    override fun rootField(): CompiledField = storefrontRootField()

    override fun name(): String = "ProductOptions"
}
