package app.product

/**
 * The languages the app is shown in. The language screen stores the chosen one by name under
 * LanguageCodeRepository.LANGUAGE_CODE_KEY; [label] is how the screen names it.
 */
enum class ProductNavigator(val label: String) {
    JA("日本語"),
    EN("English"),
}
