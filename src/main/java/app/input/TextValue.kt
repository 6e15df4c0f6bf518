package app.input

/**
 * Input of readQRCodePromotion: the text read from a shop's QR code.
 */
data class TextValue(
    val code: String,
)
