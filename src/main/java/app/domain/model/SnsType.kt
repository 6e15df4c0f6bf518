package app.domain.model

/**
 * The SNS services that the app names; SnsItemRow tints their icons.
 */
enum class SnsType {
    INSTAGRAM,
    FACEBOOK,
    X,
}
