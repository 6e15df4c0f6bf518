package app.notify

import app.api.FooterTabNode
import app.mypage.MyPageActions
import app.navigation.Account.INSTANCE as ShopifyCustomerAccount
import app.navigation.CartNote.INSTANCE as NoteScreen
import app.navigation.Favorite as SnackbarEvent
import app.navigation.LinkEvent
import app.navigation.Setting.INSTANCE as ShopifyCustomerSettings
import app.navigation.ShopifyCustomerOrders.INSTANCE as ShopifyCustomerOrders
import app.navigation.ShopifyCustomerSignUp.INSTANCE as ShopifyCustomerSignUp

/**
 * ActionLambda kind 17, a my page customer action's tap: sends the route of its action. The routes that the first
 * commit names `NoteScreen` and `SnackbarEvent(Boolean)` are missing; they are taken to be the note page and the
 * favourites (the my page's one route with a Boolean), a guess.
 */
class CustomerActionLambda(private val kind: Int, private val owner: Any, private val arg: Any?) : () -> Unit {
    override fun invoke() {
        val arg = arg as FooterTabNode
        val owner = (owner as MyPageActions)
        // This is the same mapping as kind 16 and has to stay in step with it.
        when (arg.action.ordinal) {
          0 -> owner.events.send(ShopifyCustomerAccount)
          1 -> owner.events.send(ShopifyCustomerSignUp)
          2 -> owner.events.send(ShopifyCustomerOrders)
          3 -> owner.events.send(NoteScreen)
          4 -> owner.events.send(SnackbarEvent(true))
          5 -> owner.events.send(ShopifyCustomerSettings)
          6 -> arg.url?.toString()?.let { LinkEvent(it) }?.let { owner.events.send(it) }
          7 -> Unit
          else -> throw NoWhenBranchMatchedException()
        }
    }
}
