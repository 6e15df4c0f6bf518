package app.signup.form

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.api.CustomerCreateMutation
import app.api.Data
import app.api.MemberCardStyle
import app.model.Gender
import app.mypage.MyPageActions
import app.navigation.ShopifyCustomerLogin
import app.phone.Country
import app.product.ProductNavigator
import app.result.LoadingResult
import app.result.QueryResult
import app.strings.MyPageItemKey
import app.ui.ProfileConstraints
import app.ui.ProfileMetadata
import app.ui.SignInException
import app.ui.sortOrder
import io.channel.plugin.android.extension.nullIfEmpty
import app.ui.signIn
import app.util.joinPhoneNumber
import kotlinx.coroutines.CoroutineScope
import kotlinx.datetime.Instant

/**
 * Below the sign-up form: the policy links and the sign-up button. A tap marks the form submitted
 * (so the field errors show) and, when no field is invalid, sends the sign-up.
 */
@Composable
fun SignUpBottomBar(
    submitRequest: QueryResult<*>,
    familyNameEmpty: Boolean,
    givenNameEmpty: Boolean,
    familyNameKanaInvalid: Boolean,
    givenNameKanaInvalid: Boolean,
    emailInvalid: Boolean,
    passwordTooShort: Boolean,
    genderMissing: Boolean,
    birthdayMissing: Boolean,
    phoneInvalid: Boolean,
    scope: CoroutineScope,
    optionsRequest: QueryResult<Data>,
    submitted: MutableState<Boolean>,
    uriHandler: UriHandler,
) {
    val policies = optionsRequest.data?.viewer?.application?.mobileApp?.setting
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Row {
            policies?.privacyPolicy?.let { link ->
                TextButton(onClick = { uriHandler.openUri(link.value) }) { Text(MyPageItemKey.ShopifyCustomerSignUpPagePrivacyPolicy.toString()) }
            }
            policies?.personalDataProtectionPolicy?.let { link ->
                TextButton(onClick = { uriHandler.openUri(link.value) }) { Text(MyPageItemKey.ShopifyCustomerSignUpPagePersonalDataProtectionPolicy.toString()) }
            }
        }
        Button(
            onClick = {
                submitted.value = true
                val invalid = familyNameEmpty || givenNameEmpty || familyNameKanaInvalid || givenNameKanaInvalid || emailInvalid ||
                    passwordTooShort || genderMissing || birthdayMissing || phoneInvalid
                if (!invalid) submitRequest.refetch()
            },
            modifier = Modifier.fillMaxWidth(),
            enabled = submitRequest !is LoadingResult,
        ) {
            Text(MyPageItemKey.ShopifyCustomerSignUpPageSignUp.toString())
        }
    }
}

/**
 * Signs the customer up with the Storefront API (customerCreate; the phone number only when the
 * form shows it), signs the new customer in, saves their kana, gender and birthdate on the app's backend and leaves the sign-up and login pages. A refused
 * sign-up throws the service's first message.
 */
context(actions: MyPageActions)
suspend fun requestSignUp(
    email: TextFieldValue,
    password: TextFieldValue,
    givenName: TextFieldValue,
    familyName: TextFieldValue,
    givenNameKana: TextFieldValue,
    familyNameKana: TextFieldValue,
    signUpConfig: MemberCardStyle,
    phoneNumber: TextFieldValue,
    country: Country,
    gender: Gender?,
    birthday: Instant?,
    optIn: Boolean,
    region: String,
    language: ProductNavigator,
) {
    val phone = joinPhoneNumber(country.dialCode, phoneNumber.text).takeIf { signUpConfig.signUpFields.phoneNumberEnabled && phoneNumber.text.isNotBlank() }
    val mutation = CustomerCreateMutation(givenName.text, familyName.text, email.text, password.text, phone, optIn, region, language.name)
    val payload = actions.client.mutation(mutation).execute().dataOrThrow().customerCreate
    if (payload?.customer == null) throw SignInException(payload?.customerUserErrors?.firstOrNull().orEmpty())
    signIn(email.text, password.text)
    // the kana, gender and birthdate, which customerCreate has no fields for, are kept by the app's backend (as the profile saves them)
    val kana = { field: TextFieldValue -> field.text.nullIfEmpty().sortOrder() }
    actions.client.mutation(ProfileMetadata(ProfileConstraints(gender.sortOrder(), birthday.sortOrder(), kana(givenNameKana), kana(familyNameKana)))).execute().dataOrThrow()
    if (!actions.navigator.popBackStack<ShopifyCustomerLogin>(inclusive = true)) actions.navigator.popBackStack()
}
