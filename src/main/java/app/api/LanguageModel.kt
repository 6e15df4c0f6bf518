package app.api

import app.product.ProductNavigator

/**
 * A row of the language screen: one language and whether it is the one chosen.
 */
data class LanguageModel(
    val language: ProductNavigator,
    val isSelected: Boolean,
)
