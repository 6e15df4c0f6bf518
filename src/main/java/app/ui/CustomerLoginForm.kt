/*
 * Customer login screen that keeps the email and password fields, the password's visibility and a
 * submitted flag in remembered state, and derives the two error flags from them. It passes these,
 * with the sign-in action, focus and keyboard handles and the theme, to CustomerLoginContent
 * inside a Scaffold with the login top and bottom bars. A page view is sent on the first
 * composition.
 */
@file:JvmName("AccountScreens")
@file:JvmMultifileClass

package app.ui

import android.util.Patterns
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.TextFieldValue
import app.analytics.PageView
import app.analytics.trackPageView
import app.mypage.MyPageActions as Scope
import app.ui.theme.AppColors
import app.ui.theme.appTypography

/** カスタマーログインフォーム */
context(actions: Scope)
@Composable
fun CustomerLoginForm() {
    // Remembered, so recompositions do not resend the page view; it starts over if the form leaves
    // composition and comes back.
    var pvOnce by remember { mutableStateOf(false) }
    if (!pvOnce) {
        // ページビューを一度だけ送信する
        trackPageView(PageView.SHOPIFY_CUSTOMER_LOGIN_PAGE)
        pvOnce = true
    }
    val palette = AppColors
    val typography = appTypography()
    val navigator = actions.navigator
    val coroutineScope = rememberCoroutineScope()

    val submitted = remember { mutableStateOf(false) }
    val (passwordVisible, onPasswordVisibleChange) = remember { mutableStateOf(false) }
    val (emailText, onEmailChange) = remember { mutableStateOf(TextFieldValue()) }
    val email = emailText.text
    // An empty email or one not matching Android's EMAIL_ADDRESS pattern is an error, but only
    // after submitted turns true. An empty field shows nothing before a submit and an error after
    // one.
    val isError = (if (email.isEmpty()) true else !Patterns.EMAIL_ADDRESS.matcher(email).matches()) && submitted.value
    val (passwordText, onPasswordChange) = remember { mutableStateOf(TextFieldValue()) }
    // Passwords shorter than 5 characters are errors once submitted: "abcd" is flagged, "abcde"
    // passes.
    val isPasswordError = passwordText.text.length < 5 && submitted.value
    val loginAction = rememberAction(action = { signIn(emailText.text, passwordText.text) })
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current

    Scaffold(
        topBar = { LoginTopBar() },
        bottomBar = { LoginBottomBar() },
        content = {
            CustomerLoginContent(
                loginAction,
                focusManager,
                onEmailChange,
                emailText,
                isError,
                keyboardController,
                coroutineScope,
                navigator,
                passwordVisible,
                onPasswordChange,
                passwordText,
                isPasswordError,
                onPasswordVisibleChange,
                submitted,
                palette,
                typography,
            )
        },
    )
}
