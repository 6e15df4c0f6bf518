package types

/** A Storefront API global id (gid://shopify/...); [Empty] only fills a required argument of a skipped query. */
@JvmInline
value class GlobalId(val value: String) {
    override fun toString(): String = value

    companion object {
        val Empty = GlobalId("")
    }
}
