package app.api

/**
 * The product page button titles in Japanese and English (designButton).
 */
data class LocalizedLabels(
    val id: String,
    val selectOptionsButtonNameJapanese: String,
    val selectOptionsButtonNameEnglish: String,
    val addToCartButtonTitleJapanese: String,
    val addToCartButtonTitleEnglish: String,
)
