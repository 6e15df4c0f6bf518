package graphql

import kotlinx.serialization.Serializable

/** One chosen option of a product variant (Storefront `SelectedOption`, also sent as `SelectedOptionInput`). */
@Serializable
data class ProductVariantSelectedOption(val name: String, val value: String)
