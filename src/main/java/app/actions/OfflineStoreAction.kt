package app.actions

import app.api.StoreLocation
import app.mypage.MyPageActions
import app.navigation.OfflineStore

/** A store row's tap (ActionTask kind 16): opens the store [target] with the screen context [arg]. */
class OfflineStoreAction(@JvmField val target: Any?, @JvmField val arg: Any?) : () -> Unit {
    override operator fun invoke() {
                val manager16 = arg as MyPageActions
                val favoriteStoreIds = (target as StoreLocation).id
                manager16.navController.navigate(
                    OfflineStore(favoriteStoreIds)
                )
    }
}
