package app.api

import androidx.compose.ui.text.intl.Locale

/**
 * A filter of the search page, from the app's searchProductFilters; [field] is the Storefront
 * ProductFilter field that a chosen value fills.
 */
sealed class SearchFilter(val id: String, val japaneseName: String, val englishName: String, val field: String, val values: List<String>) {
    /** The name in the app's language: English under "en", else Japanese (as the search page's rows pick it). */
    val title: String get() = if (Locale.current.language == "en") englishName else japaneseName
}

/** Available: a switch for products for sale. */
class ToggleFilter(id: String, japaneseName: String, englishName: String) : SearchFilter(id, japaneseName, englishName, "available", emptyList())

/** PriceRange: a range from 0 to [maxPrice] yen. */
class PriceFilter(id: String, japaneseName: String, englishName: String, val maxPrice: Int) : SearchFilter(id, japaneseName, englishName, "price", emptyList()) {
    val label get() = title
    val max get() = maxPrice
}

/** ProductType. */
class CategoryFilter(id: String, japaneseName: String, englishName: String, values: List<String>) : SearchFilter(id, japaneseName, englishName, "productType", values)

/** Tag; a metafield's values are listed as a tag's are. */
open class TagFilter(id: String, japaneseName: String, englishName: String, values: List<String>, field: String = "tag") :
    SearchFilter(id, japaneseName, englishName, field, values)

/** ProductVendor. */
class BrandFilter(id: String, japaneseName: String, englishName: String, values: List<String>) : SearchFilter(id, japaneseName, englishName, "productVendor", values)

/** VariantOption: the values of the variant option [optionName]. */
class OptionFilter(id: String, japaneseName: String, englishName: String, val optionName: String, values: List<String>) :
    SearchFilter(id, japaneseName, englishName, "variantOption", values)

/** Metafield: the values of the product metafield [namespace].[key]. */
class MetafieldFilter(id: String, japaneseName: String, englishName: String, val namespace: String, val key: String, values: List<String>) :
    TagFilter(id, japaneseName, englishName, values, "productMetafield")

/** A sort choice group; no kind of searchProductFilters makes one yet, so the page shows none. */
class SortFilter(id: String, japaneseName: String, englishName: String, values: List<String>) : SearchFilter(id, japaneseName, englishName, "sortKey", values)
