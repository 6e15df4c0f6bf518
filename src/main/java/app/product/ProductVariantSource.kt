package app.product

/** The product whose variants the variants page shows. */
fun interface ProductVariantSource {
    fun id(): String
}
