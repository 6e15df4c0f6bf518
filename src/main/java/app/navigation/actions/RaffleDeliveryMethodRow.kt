package app.navigation.actions

import B0.E
import B0.R
import app.api.O9_2
import app.membercard.ui.B7_2
import n1.W_2
/**
 * ScreenContentLambda kind 26, moved out unchanged as ScreenContentLambda can't compile whole: an offline-paying raffle
 * winner's delivery method row (store pickup) with the pickup's store and window below ([first] the result, [second]
 * the uri handler).
 */
class RaffleDeliveryMethodRow(val first: Any?, val second: Any?) : we.l {
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as B0.p_2
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x11) == 16 && composer.E()) {
            composer.R()
        } else {
            B7_2.a("${g6.e_2.ShopifyProductRaffleResultPageDeliveryMethodTitle}",
                "${g6.e_2.ShopifyProductRaffleResultPageDeliveryMethodStorePickup}",
                J0.d_2.d(-1240775955, L5.k(21, first as O9_2?, second as W_2?), composer), composer, 384, 0)
        }
        return Unit
    }
}
