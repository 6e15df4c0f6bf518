package app.actions

import androidx.compose.runtime.MutableState as ObservableState
import app.api.TicketModel
import app.mypage.MyPageActions
import app.navigation.TicketData as TicketRoute

/**
 * ActionTask kind 3, the scanner's onScanComplete: raises the confirm flag [arg] when no code is
 * held in [target] yet, so that only the first code read asks for confirmation. Kind 5, a ticket
 * row's tap: opens the ticket [target] with the screen context [arg].
 */
class PendingAction(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val arg: Any?) : () -> Unit {

    /**
     * The MyPageActions argument is stored as arg, which is where the MyPageActions branches read
     * it.
     */
    constructor(kind: Int, actions: MyPageActions, target: Any?) : this(kind, target, actions)

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke() {
        if (kind == 5) {
            val manager5 = arg as MyPageActions
            val distributor = (target as TicketModel).ticketId
            manager5.navController.navigate(TicketRoute(distributor))
            return
        }
        // The flag is only raised when the value is null and is never cleared here.
        if ((target as ObservableState<String?>).value == null) {
            (arg as ObservableState<Boolean>).value = true
        }
    }
}
