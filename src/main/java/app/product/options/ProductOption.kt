package app.product.options

/** A product option (e.g. Size) with its values, each marked whether some variant that can be chosen has it. */
data class ProductOption(val name: String, val values: List<ProductOptionValue>)

data class ProductOptionValue(val value: String, val available: Boolean)
