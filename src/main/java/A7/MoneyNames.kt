package A7

import app.common.formatPrice
import app.model.Money
import common.toMoney

/** A Storefront amount as the app's Money (common.toMoney). */
object R3_2 {
    fun g(money: models.Money): Money = money.toMoney()

    /** IntSize.toSize of a packed IntSize (I1.j_2's a): the layout size in pixels as a Size. */
    fun f(packed: Long) = androidx.compose.ui.geometry.Size((packed ushr 32).toInt().toFloat(), packed.toInt().toFloat())
}

/** formatPrice(money, withCurrencyCode) */
object S3_2 {
    fun b(money: Money, withCurrencyCode: Boolean): String = formatPrice(money, withCurrencyCode)
}