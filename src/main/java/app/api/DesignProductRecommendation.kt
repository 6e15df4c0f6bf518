package app.api

/**
 * The title of the recommended products section in Japanese and English.
 */
data class DesignProductRecommendation(
    val id: String,
    val recommendationTitleJapanese: String,
    val recommendationTitleEnglish: String,
)
