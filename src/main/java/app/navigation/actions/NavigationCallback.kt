/*
 * Maps an integer id to one navigation step on myPageActions.navigator, with each instance fixed
 * to its id at construction. invoke may pop the back stack or navigate to a fixed route. For ids
 * 19 and 20 it unwinds to the Cart route and then to ErrorEvent. Any id above 28 or below 0 falls
 * through to ErpAppCustomerProgram.
 */
package app.navigation.actions

import app.navigation.CartNote.INSTANCE as CartNote
import app.navigation.CartNoshi.INSTANCE as CartNoshi
import app.navigation.CartPageUsePoint.INSTANCE as CartPageUsePoint
import app.navigation.CartReceipt.INSTANCE as CartReceipt
import app.navigation.Cart as CartRoute
import app.navigation.CustomerProgram.INSTANCE as CustomerProgram
import app.navigation.CustomerQRCodeScanPage.INSTANCE as CustomerQRCodeScanPage
import app.navigation.CustomerTickets.INSTANCE as CustomerTickets
import app.navigation.ErpAppCustomerPointChangeActivities.INSTANCE as ErpAppCustomerPointChangeActivities
import app.navigation.ErpAppCustomerProgram.INSTANCE as ErpAppCustomerProgram
import app.navigation.ErpCartPageUsePoint.INSTANCE as ErpCartPageUsePoint
import app.navigation.ErrorEvent
import app.navigation.Favorite
import app.navigation.Localization.INSTANCE as Localization
import app.navigation.NotificationSetting.INSTANCE as NotificationSetting
import app.navigation.PhoneNumberCountryPicker.INSTANCE as PhoneNumberCountryPicker
import app.navigation.Search
import app.navigation.ShopifyCustomerLogin.INSTANCE as ShopifyCustomerLogin
import app.mypage.MyPageActions

/**
 * Implementing () -> Unit lets an instance be passed wherever a no-argument lambda is expected.
 */
class NavigationCallback(
    val myPageActions: MyPageActions,
    val id: Int
) : () -> Unit {

    override fun invoke() {
        when (id) {
            // Ids 0, 2, 3, 6, 7, 15 and 22 all just pop the top entry.
            0 -> myPageActions.navigator.popBackStack()
            1 -> myPageActions.navigator.navigate(PhoneNumberCountryPicker)
            2 -> myPageActions.navigator.popBackStack()
            3 -> myPageActions.navigator.popBackStack()
            4 -> myPageActions.navigator.navigate(NotificationSetting)
            5 -> myPageActions.navigator.navigate(PhoneNumberCountryPicker)
            6 -> myPageActions.navigator.popBackStack()
            7 -> myPageActions.navigator.popBackStack()
            8 -> myPageActions.navigator.navigate(CartPageUsePoint)
            9 -> myPageActions.navigator.navigate(ErpCartPageUsePoint)
            // ShopifyCustomerLogin is reached from ids 10, 14, 17, 18 and 21, and
            // PhoneNumberCountryPicker from ids 1 and 5.
            10 -> myPageActions.navigator.navigate(ShopifyCustomerLogin)
            11 -> myPageActions.navigator.navigate(CartReceipt)
            12 -> myPageActions.navigator.navigate(CartNoshi)
            13 -> myPageActions.navigator.navigate(CartNote)
            14 -> myPageActions.navigator.navigate(ShopifyCustomerLogin)
            15 -> myPageActions.navigator.popBackStack()
            // Search here and Favorite at id 26 are constructed with true, unlike the INSTANCE
            // objects used elsewhere, so each call builds a new route value.
            16 -> myPageActions.navigator.navigate(Search(true))
            17 -> myPageActions.navigator.navigate(ShopifyCustomerLogin)
            18 -> myPageActions.navigator.navigate(ShopifyCustomerLogin)
            19 -> {
                // Ids 19 and 20 run the same pair of pops. inclusive = false keeps each target
                // route itself, so the first call leaves Cart on top, and the second then looks
                // for ErrorEvent in what remains.
                myPageActions.navigator.popBackStack<CartRoute>(
                    inclusive = false
                )
                myPageActions.navigator.popBackStack<ErrorEvent>(
                    inclusive = false
                )
            }
            20 -> {
                myPageActions.navigator.popBackStack<CartRoute>(
                    inclusive = false
                )
                myPageActions.navigator.popBackStack<ErrorEvent>(
                    inclusive = false
                )
            }
            21 -> myPageActions.navigator.navigate(ShopifyCustomerLogin)
            22 -> myPageActions.navigator.popBackStack()
            23 -> myPageActions.navigator.navigate(CustomerProgram)
            24 -> myPageActions.navigator.navigate(CustomerTickets)
            25 -> myPageActions.navigator.navigate(CustomerQRCodeScanPage)
            26 -> myPageActions.navigator.navigate(Favorite(true))
            27 -> myPageActions.navigator.navigate(Localization)
            28 -> myPageActions.navigator.navigate(ErpAppCustomerPointChangeActivities)
            else -> myPageActions.navigator.navigate(ErpAppCustomerProgram)
        }
    }
}
