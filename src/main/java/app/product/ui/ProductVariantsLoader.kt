package app.product.ui

import app.result.ResultState

/** Reads the product's query again. */
class ProductVariantsLoader(private val state: ResultState) {
    operator fun invoke() = state.refetch()
}
