package app.graphql.type

/**
 * A currency (Storefront API enum CurrencyCode); the app formats member card amounts in yen. A code
 * this enum does not list reads as UNKNOWN__.
 */
enum class CurrencyCode(val rawValue: String) {
    JPY("JPY"),
    UNKNOWN__("UNKNOWN__"),
    ;

    companion object {
        /** The listed codes, UNKNOWN__ aside. */
        val knownValues: List<CurrencyCode> = listOf(JPY)
    }
}
