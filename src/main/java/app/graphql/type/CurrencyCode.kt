package app.graphql.type

/** A currency (Storefront API enum CurrencyCode); the app formats member card amounts in yen. */
enum class CurrencyCode {
    JPY,
}
