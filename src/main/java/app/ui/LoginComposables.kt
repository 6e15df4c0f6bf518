/*
 * Builds the customer login page: a title bar whose arrow sends goBack on the actions channel, an
 * empty bottom bar, and a form body. The form holds no state of its own. The caller owns the email
 * and password values, their error flags, the visibility flag and the submitted flag, and gets
 * edits through the change callbacks. The button validates locally, then runs the remembered login
 * action in the caller's coroutine scope. The action's error and isRunning feed back into the
 * form.
 */
package app.ui

import android.util.Patterns
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Button
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.mypage.MyPageActions
import app.navigation.ShopifyCustomerSignUp
import app.strings.MyPageItemKey
import app.ui.theme.AppColors
import app.ui.theme.AppTypography
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The login page's title bar; the arrow goes back. */
@OptIn(ExperimentalMaterial3Api::class)
context(actions: MyPageActions)
@Composable
fun LoginTopBar() {
    CenterAlignedTopAppBar(
        title = { Text(MyPageItemKey.ShopifyCustomerLoginPageTitle.toString()) },
        navigationIcon = {
            IconButton(onClick = { actions.channel.goBack() }) { Icon(Icons.Filled.ArrowBack, contentDescription = null) }
        },
    )
}

/** Below the form: nothing of its own on this page. */
@Composable
fun LoginBottomBar() {
}

/**
 * The login form: email and password with their errors, and the button. A tap marks the form
 * submitted (so the errors show); with a valid email and a password of 5 or more characters it
 * hides the keyboard and signs in, and a signed-in customer goes back to the page that asked for the
 * login. A refused sign-in shows the service's message.
 */
@Composable
fun CustomerLoginContent(
    loginAction: RememberedAction<Unit>,
    focusManager: FocusManager,
    onEmailChange: (TextFieldValue) -> Unit,
    emailText: TextFieldValue,
    isError: Boolean,
    keyboardController: SoftwareKeyboardController?,
    coroutineScope: CoroutineScope,
    navigator: NavHostController,
    passwordVisible: Boolean,
    onPasswordChange: (TextFieldValue) -> Unit,
    passwordText: TextFieldValue,
    isPasswordError: Boolean,
    onPasswordVisibleChange: (Boolean) -> Unit,
    submitted: MutableState<Boolean>,
    palette: AppColors,
    typography: AppTypography,
) {
    // verticalScroll comes before padding, so the 16 dp side and 80 dp top and bottom padding lie
    // inside the scrolled content and scroll with it.
    Column(
        Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(horizontal = 16.dp, vertical = 80.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // The error text and red outline follow the caller's isError only; the field does no
        // checking itself. Next moves focus down, to the password field.
        OutlinedTextField(
            value = emailText,
            onValueChange = onEmailChange,
            modifier = Modifier.fillMaxWidth(),
            label = { Text(MyPageItemKey.ShopifyCustomerLoginPageEmail.toString()) },
            supportingText = if (isError) ({ Text(MyPageItemKey.ShopifyCustomerSignUpPageValidatedEmailDescription.toString()) }) else null,
            isError = isError,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Next),
            keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) }),
            singleLine = true,
        )
        // The lock icon flips the caller's passwordVisible flag, and while it is false
        // PasswordVisualTransformation masks the text. Done only hides the keyboard; it does not
        // submit.
        OutlinedTextField(
            value = passwordText,
            onValueChange = onPasswordChange,
            modifier = Modifier.fillMaxWidth(),
            label = { Text(MyPageItemKey.ShopifyCustomerLoginPagePassword.toString()) },
            supportingText = if (isPasswordError) ({ Text(MyPageItemKey.ShopifyCustomerSignUpPageValidatedPasswordDescription.toString()) }) else null,
            isError = isPasswordError,
            trailingIcon = {
                IconButton(onClick = { onPasswordVisibleChange(!passwordVisible) }) { Icon(Icons.Filled.Lock, contentDescription = null) }
            },
            visualTransformation = if (passwordVisible) VisualTransformation.None else PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { keyboardController?.hide() }),
            singleLine = true,
        )
        // Shows loginAction's last error, if any, in the palette's error colour. A null message
        // becomes an empty string.
        loginAction.error?.let { Text(it.message.orEmpty(), style = typography.body.copy(color = palette.error)) }
        Button(
            onClick = {
                submitted.value = true
                if (Patterns.EMAIL_ADDRESS.matcher(emailText.text).matches() && passwordText.text.length >= 5) {
                    // Ends editing in both fields. keyboardController may be null, and then only
                    // the focus is cleared.
                    focusManager.clearFocus()
                    keyboardController?.hide()
                    // Runs in the caller's scope. A non-null result pops this page off the back
                    // stack, back to whatever page pushed the login. A null result leaves the form
                    // showing.
                    coroutineScope.launch { if (loginAction() != null) navigator.popBackStack() }
                }
            },
            modifier = Modifier.fillMaxWidth(),
            enabled = !loginAction.isRunning,
        ) {
            Text(MyPageItemKey.ShopifyCustomerLoginPageLogin.toString())
        }
        // the way to the sign-up page
        TextButton(onClick = { navigator.navigate(ShopifyCustomerSignUp.INSTANCE) }, modifier = Modifier.fillMaxWidth()) {
            // navigate pushes sign-up on top of the login page, so going back from sign-up returns
            // here.
            Text(MyPageItemKey.ShopifyCustomerLoginPageSignUp.toString())
        }
    }
}
