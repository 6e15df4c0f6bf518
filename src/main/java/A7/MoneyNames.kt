package A7

import app.common.formatPrice
import app.model.Money
import common.toMoney

/** A Storefront amount as the app's Money (common.toMoney). */
object R3_2 {
    fun g(money: models.Money): Money = money.toMoney()
}

/** formatPrice(money, withCurrencyCode) */
object S3_2 {
    fun b(money: Money, withCurrencyCode: Boolean): String = formatPrice(money, withCurrencyCode)
}
