/*
 * Builds a Compose sign-up screen that keeps each input in remembered state and recomputes every
 * validity flag on each recomposition. The values, setters and flags are passed to a Scaffold
 * holding a top bar, a bottom bar and the form body. The bottom bar gets the raw invalid flags and
 * the submitted state, while the form body gets flags that stay false until submitted is true. The
 * phone country comes from a key in the current back stack entry's saved state, with the device
 * region as fallback. A separate row composable lays out an image with name, title, subtitle and
 * an optional height in cm.
 */
@file:JvmName("CustomerSignUpScreens")
package app.ui

import android.util.Patterns
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.unit.dp
import app.components.StaffImage
import app.membercard.ui.rememberQuery as rememberApiRequest
import app.membercard.ui.DatePickerUtils.rememberDatePickerState as rememberBirthdaySelection
import app.compose.content.CellCardContent
import app.api.SettingPageQuery as SignUpOptionsRequest
import app.i18n.AppLocale
import app.navigation.EndpointPair.primary as LocalAppConfig
import app.model.Gender
import app.mypage.MyPageActions
import app.phone.CountryCodes
import app.product.ProductNavigator as Language
import app.signup.SignUpTopBar
import app.signup.form.SignUpBottomBar
import app.signup.form.SignUpFormContent
import app.signup.form.requestSignUp
import app.util.joinPhoneNumber
import com.google.i18n.phonenumbers.PhoneNumberUtil

/**
 * The MyPageActions context supplies the API client, nav controller and region and language
 * settings used below, so callers must have one in scope.
 */
context(actions: MyPageActions)
@Composable
fun CustomerSignUpContent() {
    val pageViewLogged = remember { mutableStateOf(false) }
    if (!pageViewLogged.value) {
        pageViewLogged.value = true
    }
    // The fieldSettings on this config decide whether the kana, gender, birthday and phone rules
    // below apply at all.
    val signUpConfig = LocalAppConfig.current.signUp
    val scope = rememberCoroutineScope()
    val uriHandler = LocalUriHandler.current
    // The same request object goes to both the bottom bar and the form body as accountState.
    val optionsRequest = rememberApiRequest(actions.apiClient, SignUpOptionsRequest())

    // Field errors are only shown once a submit has been attempted.
    val submitted = remember { mutableStateOf(false) }
    // The password starts hidden, and its setter is handed to the form as passwordContent.
    val (passwordVisible, setPasswordVisible) = remember { mutableStateOf(false) }

    val (email, setEmail) = remember { mutableStateOf(TextFieldValue()) }
    val emailValid = if (email.text.isEmpty()) {
        false
    } else {
        Patterns.EMAIL_ADDRESS.matcher(email.text).matches()
    }
    // This ungated flag goes to the bottom bar, while showEmailError, gated by submitted, goes to
    // the form.
    val emailInvalid = !emailValid
    val showEmailError = !emailValid && submitted.value

    val (password, setPassword) = remember { mutableStateOf(TextFieldValue()) }
    // Empty counts as too short; "abcd" (4) fails and "abcde" (5) passes.
    val passwordTooShort = password.text.length < 5
    val showPasswordError = passwordTooShort && submitted.value

    val (givenName, setGivenName) = remember { mutableStateOf(TextFieldValue()) }
    // Only emptiness is checked, so a single space counts as a given name.
    val givenNameEmpty = givenName.text.isEmpty()
    val showGivenNameError = givenNameEmpty && submitted.value

    val (familyName, setFamilyName) = remember { mutableStateOf(TextFieldValue()) }
    val familyNameEmpty = familyName.text.isEmpty()
    val showFamilyNameError = familyNameEmpty && submitted.value

    val (givenNameKana, setGivenNameKana) = remember { mutableStateOf(TextFieldValue()) }
    val fieldSettings = signUpConfig.fieldSettings
    // Kana names must be katakana only, checked when required and the app language is Japanese.
    val givenNameKanaInvalid = fieldSettings.kanaRequired &&
        AppLocale.current == Language.JA &&
        !Regex("^[\\u30A0-\\u30FF]+$").matches(givenNameKana.text)
    val showGivenNameKanaError = givenNameKanaInvalid && submitted.value

    val (familyNameKana, setFamilyNameKana) = remember { mutableStateOf(TextFieldValue()) }
    val familyNameKanaInvalid = fieldSettings.kanaRequired &&
        AppLocale.current == Language.JA &&
        !Regex("^[\\u30A0-\\u30FF]+$").matches(familyNameKana.text)
    val showFamilyNameKanaError = familyNameKanaInvalid && submitted.value

    val (gender, setGender) = remember { mutableStateOf<Gender?>(null) }
    // Gender stays null until the user picks one, but that counts as missing only when
    // genderRequired is set.
    val genderMissing = fieldSettings.genderRequired && gender == null
    val showGenderError = genderMissing && submitted.value

    // The selection starts with no date, and its picker lambda is passed to the form as
    // onBirthdateClick.
    val birthdaySelection = rememberBirthdaySelection(null)
    val birthdayRequired = fieldSettings.birthdayRequired
    val birthday = birthdaySelection.date
    val birthdayMissing = birthdayRequired && birthday == null
    val showBirthdayError = birthdayMissing && submitted.value

    val (phoneNumber, setPhoneNumber) = remember { mutableStateOf(TextFieldValue("")) }
    // Country chosen on the picker screen, falling back to the device region.
    val countryCodeFlow = actions.navController.currentBackStackEntry?.savedStateHandle
        ?.getStateFlow("selectedCountryCode", "")
    val countryCodeState = countryCodeFlow?.collectAsState() ?: remember { mutableStateOf("") }
    val countryCode = countryCodeState.value
    // An empty code, meaning nothing has been picked yet, falls back to the device region, for
    // example "JP".
    val country = CountryCodes.find(if (countryCode.isEmpty()) Locale.current.region else countryCode)
    val fullPhoneNumber = joinPhoneNumber(country.dialCode, phoneNumber.text)
    // The number is validated only when required, so any text, even unparseable text, counts as
    // valid when phoneRequired is false.
    val phoneInvalid = if (fieldSettings.phoneRequired) {
        val phoneNumberUtil = PhoneNumberUtil.getInstance()
        var phoneValid = false
        try {
            // parse throws on text it cannot read, and the catch below leaves phoneValid false, so
            // such input is reported as invalid rather than crashing the screen.
            phoneValid = phoneNumberUtil.isValidNumber(phoneNumberUtil.parse(fullPhoneNumber, country.regionCode))
        } catch (e: Exception) {
        }
        !phoneValid
    } else {
        false
    }
    val showPhoneError = phoneInvalid && submitted.value

    val (optIn, setOptIn) = remember { mutableStateOf(false) }
    // These observed settings are sent with the sign-up request, and language is also passed to
    // the form as navigator.
    val region = actions.regionSetting.observe()
    val language = actions.languageSetting.observe()
    // The lambda reads the current field values, country, birthday and opt-in choice. It is given
    // to the bottom bar as submitRequest and to the form as account.
    val submitRequest = rememberRequest {
        requestSignUp(
            email = email,
            password = password,
            givenName = givenName,
            familyName = familyName,
            givenNameKana = givenNameKana,
            familyNameKana = familyNameKana,
            signUpConfig = signUpConfig,
            phoneNumber = phoneNumber,
            country = country,
            gender = gender,
            birthday = birthday,
            optIn = optIn,
            region = region,
            language = language,
        )
    }
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    // This function never sets submitted itself. It hands the MutableState to SignUpBottomBar, and
    // the show*Error flags passed to the form stay false until that state becomes true.
    Scaffold(
        topBar = { SignUpTopBar() },
        bottomBar = {
            SignUpBottomBar(
                submitRequest = submitRequest,
                familyNameEmpty = familyNameEmpty,
                givenNameEmpty = givenNameEmpty,
                familyNameKanaInvalid = familyNameKanaInvalid,
                givenNameKanaInvalid = givenNameKanaInvalid,
                emailInvalid = emailInvalid,
                passwordTooShort = passwordTooShort,
                genderMissing = genderMissing,
                birthdayMissing = birthdayMissing,
                phoneInvalid = phoneInvalid,
                scope = scope,
                optionsRequest = optionsRequest,
                submitted = submitted,
                uriHandler = uriHandler,
            )
        },
        content = { padding ->
            SignUpFormContent(
                padding = padding,
                lastNameState = familyName,
                firstNameState = givenName,
                nameKanaState = familyNameKana,
                nameKanaSecondState = givenNameKana,
                emailState = email,
                passwordState = password,
                phoneState = phoneNumber,
                accountState = optionsRequest,
                account = submitRequest,
                navigator = language,
                genderState = gender,
                focusHandler = focusManager,
                birthdate = birthday,
                onBirthdateClick = birthdaySelection.picker,
                onLastNameChange = setFamilyName,
                onFirstNameChange = setGivenName,
                onNameKanaChange = setFamilyNameKana,
                onNameKanaSecondChange = setGivenNameKana,
                onEmailChange = setEmail,
                onPasswordChange = setPassword,
                passwordContent = setPasswordVisible,
                onPhoneChange = setPhoneNumber,
                onGenderChange = setGender,
                onAcceptsMarketingChange = setOptIn,
                keyboardController = keyboardController,
                style = signUpConfig,
                buttonState = country,
                isLastNameError = showFamilyNameError,
                isFirstNameError = showGivenNameError,
                isNameKanaError = showFamilyNameKanaError,
                isNameKanaSecondError = showGivenNameKanaError,
                isEmailError = showEmailError,
                isPasswordVisible = passwordVisible,
                isPasswordError = showPasswordError,
                isPhoneError = showPhoneError,
                isGenderError = showGenderError,
                isBirthdateError = showBirthdayError,
                acceptsMarketing = optIn,
                actions = actions,
            )
        },
    )
}
/**
 * Lays out one card row: a 100dp circular image, a 15dp gap, then a column of fixed-height text
 * lines.
 */
@Composable
fun CellCard(cell: CellCardContent) {
    Row(
        modifier = Modifier.fillMaxWidth(1f)
    ) {
        StaffImage(
            cell.imageUrl,
            Modifier.width(100.dp).height(100.dp).clip(CircleShape)
        )
        Spacer(Modifier.width(15.dp))
        Column {
            Spacer(Modifier.height(5.dp))
            Text(cell.name, Modifier.height(28.dp), fontSize = textSize(17), fontWeight = FontWeight.Bold)
            Text(cell.title, Modifier.height(19.dp), fontSize = textSize(13))
            Text(cell.subtitle, Modifier.height(19.dp), fontSize = textSize(13))
            // When height is null the line is left out. Otherwise it is truncated, not rounded, so
            // 172.9 shows as "172cm".
            cell.height?.let {
                Text(it.toInt().toString() + "cm", Modifier.height(23.dp), fontSize = textSize(13))
            }
        }
    }
}
