package app.api

/** What the product page's action does (ProductVariantsAction): read the product again, choose a variant, nothing. */
enum class ProductActionType {
    RELOAD,
    SELECT_VARIANT,
    NONE,
}
