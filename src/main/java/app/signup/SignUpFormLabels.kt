/*
 * Holds one composable label per sign-up field. Each label is a stored lambda that draws a Text
 * from a MyPageItemKey entry's string, and that string is read each time the label composes, not
 * when the object loads.
 */
package app.signup

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.strings.MyPageItemKey

/** The labels of the sign-up and profile form fields. */
object SignUpFormLabels {
    val lastName: @Composable () -> Unit = { Text(MyPageItemKey.ShopifyCustomerSignUpPageLastName.toString()) }
    val firstName: @Composable () -> Unit = { Text(MyPageItemKey.ShopifyCustomerSignUpPageFirstName.toString()) }
    val lastNameKana: @Composable () -> Unit = { Text(MyPageItemKey.ShopifyCustomerSignUpPageLastNameKana.toString()) }
    val firstNameKana: @Composable () -> Unit = { Text(MyPageItemKey.ShopifyCustomerSignUpPageFirstNameKana.toString()) }
    val email: @Composable () -> Unit = { Text(MyPageItemKey.ShopifyCustomerSignUpPageEmail.toString()) }
    val password: @Composable () -> Unit = { Text(MyPageItemKey.ShopifyCustomerSignUpPagePassword.toString()) }
    val phoneNumber: @Composable () -> Unit = { Text(MyPageItemKey.ShopifyCustomerSignUpPagePhoneNumber.toString()) }
    /**
     * phone returns the same lambda as phoneNumber, so both names draw the same label.
     */
    val phone get() = phoneNumber
}
