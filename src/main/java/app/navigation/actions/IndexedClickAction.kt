package app.navigation.actions

import app.mypage.MyPageActions

/** A my page row's tap by its place in the list: 0 tickets, 1 QR scan, 2 favourites, 3 language and currency. */
class IndexedClickAction(val actions: MyPageActions, val index: Int) : () -> Unit {
    override fun invoke() = NavigationCallback(actions, 24 + index)()
}
