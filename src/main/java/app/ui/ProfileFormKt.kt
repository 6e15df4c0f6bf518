/*
 * Builds the profile edit screen and reports a bitmap's memory size. Two queries load the customer
 * and the profile, and each editable field's state is seeded from the loaded profile. Per-field
 * validation flags are derived from those states, and two update requests are built from them. The
 * save bar receives both request results, the raw flags and the shared editing toggle. The content
 * receives the values, the change handlers and copies of the flags that are gated by editing, so
 * field errors appear only while editing.
 */
@file:JvmName("ProfileFormKt")
package app.ui

import android.graphics.Bitmap
import android.util.Patterns
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.TextFieldValue
import app.announcements.query.JoinHelper
import app.api.CustomerQuery
import app.model.Gender as ItemChoice
import app.membercard.ui.rememberQuery as rememberQueryState
import app.membercard.ui.DatePickerUtils.rememberDatePickerState as rememberBirthdayPicker
import app.model.ProfileQuery
import app.navigation.EndpointLocals as EndpointPair
import app.mypage.MyPageActions
import app.product.ProductNavigator
import com.apollographql.apollo.api.Optional
import com.google.i18n.phonenumbers.PhoneNumberUtil
import io.channel.plugin.android.extension.nullIfEmpty
import kotlinx.datetime.LocalDate
import app.ui.startOfDayIn as atStartOfDayIn
import kotlinx.datetime.toKotlinTimeZone
import kotlinx.io.InternalIoApi
import kotlinx.io.Source
import java.nio.ByteBuffer
import java.time.ZoneId

/**
 * Composes the whole profile form and emits nothing when the session has no current user, because
 * of the early return below. Every field's local state is keyed on the value loaded for it, so a
 * profile refetch that changes a value discards unsaved edits to that field.
 */
context (actions: MyPageActions)
@Composable
fun ProfileScreen() {
    var hasViewedProfile by remember { mutableStateOf(false) }
    if (!hasViewedProfile) {
        hasViewedProfile = true
    }
    val app = EndpointPair.LocalMobileApp.current
    val designStyle = app.design
    // Returning here happens before any query is remembered, so no request is started for a
    // signed-out session.
    val currentUser = actions.userSession.currentUser() ?: return
    val customerQueryState = rememberQueryState(actions.customerApi, CustomerQuery())
    val customerResponse = customerQueryState.value
    val customer = customerResponse?.data?.me?.profile?.customer

    val productState = actions.productStateHolder.currentState()
    val navigator = actions.navigatorHolder.currentNavigator()
    val profileQueryState = rememberQueryState(
        actions.profileApi,
        ProfileQuery(currentUser.customerId, productState, navigator),
    )
    val profileResponse = profileQueryState.value
    val profileDetails = profileResponse?.details

    val isEditingState = remember { mutableStateOf(false) }
    var isEditing by isEditingState

    // Keyed on the loaded first name. The field starts empty while the query is pending, then is
    // replaced once the value arrives.
    val firstNameState = remember(profileDetails?.firstName) {
        mutableStateOf(TextFieldValue(profileDetails?.firstName ?: ""))
    }
    val (firstName, onFirstNameChange) = firstNameState
    val isFirstNameEmpty = firstName.text.isEmpty()
    // The raw emptiness flag goes to the save bar. This editing-gated copy only controls the error
    // shown under the field.
    val isFirstNameError = isFirstNameEmpty && isEditing

    val lastNameState = remember(profileDetails?.lastName) {
        mutableStateOf(TextFieldValue(profileDetails?.lastName ?: ""))
    }
    val (lastName, onLastNameChange) = lastNameState
    val isLastNameEmpty = lastName.text.isEmpty()
    val isLastNameError = isLastNameEmpty && isEditing

    val lastNameKanaState = remember(profileDetails?.lastNameKana) {
        mutableStateOf(TextFieldValue(profileDetails?.lastNameKana?.value ?: ""))
    }
    val (lastNameKana, onLastNameKanaChange) = lastNameKanaState
    // Applies only when kana is shown and the navigator is JA. The pattern needs one or more
    // characters from U+30A0 to U+30FF, so empty text fails, and so does hiragana such as "やまだ".
    val isLastNameKanaInvalid =
        designStyle.customerProfile.showKana &&
            navigator == ProductNavigator.JA &&
            !lastNameKana.text.matches(Regex("^[\\u30A0-\\u30FF]+$"))
    // Despite its name, this is simply the invalid flag gated by editing. It is the value the
    // content uses for the field error.
    val isLastNameKanaHiragana = isLastNameKanaInvalid && isEditing

    val firstNameKanaState = remember(profileDetails?.firstNameKana) {
        mutableStateOf(TextFieldValue(profileDetails?.firstNameKana?.value ?: ""))
    }
    val (firstNameKana, onFirstNameKanaChange) = firstNameKanaState
    val isFirstNameKanaInvalid =
        designStyle.customerProfile.showKana &&
            navigator == ProductNavigator.JA &&
            !firstNameKana.text.matches(Regex("^[\\u30A0-\\u30FF]+$"))
    val isFirstNameKanaHiragana = isFirstNameKanaInvalid && isEditing

    val emailState = remember(profileDetails?.email) {
        mutableStateOf(TextFieldValue(profileDetails?.email ?: ""))
    }
    val (email, onEmailChange) = emailState
    // Empty text is treated as invalid without running the platform email pattern.
    val isEmailValid = when {
        email.text.isEmpty() -> false
        else -> Patterns.EMAIL_ADDRESS.matcher(email.text).matches()
    }
    // A boolean that is true when the email is invalid. It is passed to the save bar as the email
    // validity input.
    val errorMessage = !isEmailValid
    val showEmailError = !isEmailValid && isEditing

    // The stored number is parsed with the device locale's country as the default region, and the
    // field shows only its national number. An empty string stays empty. Any parse exception
    // leaves the stored string shown unchanged.
    val phoneNumberState = remember(profileDetails?.phoneNumber) {
        mutableStateOf(
            TextFieldValue(
                profileDetails?.phoneNumber.orEmpty().let { number ->
                    val countryCode = RegionConfig.currentLocales().primary().platformLocale.country
                    if (number.isEmpty()) {
                        ""
                    } else {
                        try {
                            PhoneUtils.util.parse(number, countryCode).nationalNumber.toString()
                        } catch (e: Exception) {
                            number
                        }
                    }
                },
            ),
        )
    }
    val (phoneNumber, onPhoneNumberChange) = phoneNumberState

    // Country chosen on the country picker screen, if any
    val selectedCountryCode = actions.navController.currentBackStackEntry
        ?.savedStateHandle
        ?.getStateFlow("selectedCountryCode", "")
    // When there is no current back stack entry, a remembered empty string is used instead. That
    // falls through to the device country below.
    val countryState: State<String> =
        selectedCountryCode?.collectAsState() ?: remember { mutableStateOf("") }
    val country = countryState.value
    // An empty selection, meaning nothing was picked or the saved-state key is unset, falls back
    // to the device locale's country.
    val region =
        PhoneUtils.regionFor(
            if (country.isEmpty()) {
                RegionConfig.currentLocales().primary().platformLocale.country
            } else {
                country
            },
        )
    // The region's dial code is joined with the typed digits. The result is the full number that
    // validation parses.
    val phoneNumberPickerState = JoinHelper.join(region.dialCode, phoneNumber.text)
    // The number is only checked when the design enables phone validation. Otherwise it is never
    // invalid. A parse exception counts as an invalid number.
    val isPhoneInvalid =
        region.let { useRegion ->
        if (designStyle.customerProfile.validatePhone) {
            val phoneNumberUtil = PhoneNumberUtil.getInstance()

            val isValidPhoneNumber = try {
                val phoneNumberParse = phoneNumberUtil.parse(phoneNumberPickerState, useRegion.regionCode)
                phoneNumberUtil.isValidNumber(phoneNumberParse)
            } catch (e: Exception) {
                false
            }

            !isValidPhoneNumber
        } else {
            false
        }
    }
    val showPhoneError = isPhoneInvalid && isEditing

    val genderDetails = profileDetails?.gender?.value
    // Only the exact strings "Man", "Woman" and "Other" map to a choice. Anything else, including
    // a missing value, becomes null.
    val userGender = when (genderDetails) {
        "Man" -> ItemChoice.MAN
        "Woman" -> ItemChoice.WOMAN
        "Other" -> ItemChoice.OTHER
        else -> null
    }
    val genderState = remember(userGender) { mutableStateOf(userGender) }
    val (gender, onGenderChange) = genderState
    // A null gender counts as missing only when the design requires gender.
    val isGenderMissing = designStyle.customerProfile.requireGender && gender == null
    val isGenderError = isEditing && isGenderMissing

    val birthDayDetails = profileDetails?.birthday
    val birthDay = if (birthDayDetails != null) {
        // kotlinx LocalDate.parse expects an ISO date such as "1990-04-01" and throws on any other
        // format. The date is then taken at the start of that day in the system time zone.
        val localDate = LocalDate.parse(birthDayDetails.value)
        val zoneId = ZoneId.systemDefault()
        localDate.atStartOfDayIn(zoneId.toKotlinTimeZone())
    } else {
        null
    }

    val birthDayPicker = rememberBirthdayPicker(birthDay)
    val selectedBirthDay = birthDayPicker.selectedDate
    // A missing birthday is reported only when the design shows the birthday field.
    val isBirthDayMissing = designStyle.customerProfile.showBirthday && selectedBirthDay == null
    val isBirthDayError = isEditing && isBirthDayMissing

    val focusManager = LocalFocusManager.current

    // The gender, the picked birthday and both kana values form the attribute update. nullIfEmpty
    // turns empty kana text into null before conversion.
    val sortOrder1 = gender.sortOrder()
    val sortOrder2 = selectedBirthDay.sortOrder()
    val sortOrder3 = firstNameKana.text.nullIfEmpty().sortOrder()
    val sortOrder4 = lastNameKana.text.nullIfEmpty().sortOrder()
    val memberSource = ProfileConstraints(sortOrder1, sortOrder2, sortOrder3, sortOrder4)

    val attributes = ProfileMetadata(memberSource)
    // Remembered per profile query state. On success it refetches the profile, which reseeds the
    // keyed field states, and leaves edit mode.
    val onAttributesSaved: (Any?) -> Unit = remember(profileQueryState) {
        {
            profileQueryState.refetch()
            isEditing = false
        }
    }
    // Holds the attribute update result against the customer API. It is handed to the save bar
    // together with the profile update.
    val loginRegionConfigs = rememberResultState(
        actions.customerApi,
        attributes,
        onSuccess = onAttributesSaved,
    )

    // The names, email and phone form the profile update. Names and email are sent as typed, even
    // when empty.
    val sortOrder6 = lastName.text.sortOrder()
    val sortOrder7 = firstName.text.sortOrder()
    val sortOrder8 = email.text.sortOrder()
    // The phone number is converted with the chosen region only when phone validation is on;
    // otherwise Optional.Absent is sent.
    val sortOrder9 = if (designStyle.customerProfile.validatePhone) {
        PhoneUtils.toNumber(phoneNumber.text, region.regionCode).sortOrder()
    } else {
        Optional.Absent
    }

    val profileUpdateConstraints = ProfileUpdateConstraints(sortOrder6, sortOrder7, sortOrder8, sortOrder9)
    val vendorMetadata = ProfileUpdateMetadata(profileUpdateConstraints, currentUser.customerId, productState, navigator)

    // Failures are ignored here. Success only leaves edit mode and does not refetch, unlike the
    // attribute update.
    val profileMutation = rememberResultState(
        actions.profileApi,
        vendorMetadata,
        onError = { },
        onSuccess = { isEditing = false },
    )

    // The save bar gets the ungated flags and the editing state holder, so it can decide on saving
    // and toggle editing. The content gets the gated error flags.
    Scaffold(
        topBar = { ProfileTopBar(actions) },
        bottomBar = {
            ProfileSaveBar(
                loginRegionConfigs,
                profileMutation,
                isFirstNameEmpty,
                isLastNameEmpty,
                isLastNameKanaInvalid,
                isFirstNameKanaInvalid,
                errorMessage,
                isPhoneInvalid,
                isGenderMissing,
                isBirthDayMissing,
                actions,
                isEditingState,
            )
        },
    ) { padding ->
        ProfileContent(
            padding,
            firstName,
            lastName,
            lastNameKana,
            firstNameKana,
            email,
            phoneNumber,
            customerQueryState,
            profileQueryState,
            navigator,
            gender,
            focusManager,
            selectedBirthDay,
            actions,
            birthDayPicker.showDialog,
            onFirstNameChange,
            onLastNameChange,
            onLastNameKanaChange,
            onFirstNameKanaChange,
            onEmailChange,
            onPhoneNumberChange,
            onGenderChange,
            profileMutation,
            designStyle,
            customer,
            region,
            isFirstNameError,
            isLastNameError,
            isLastNameKanaHiragana,
            isFirstNameKanaHiragana,
            showEmailError,
            showPhoneError,
            isGenderError,
            isBirthDayError,
        )
    }
}

/**
 * Returns the bytes held by a bitmap. It prefers the platform's allocation size and otherwise
 * estimates from the dimensions and pixel format.
 */
fun getBitmapByteCount(bitmap: Bitmap): Int {
    // A recycled bitmap throws IllegalStateException, with its size and config in the message.
    check(!bitmap.isRecycled) { "Cannot obtain size for recycled bitmap: $bitmap [${bitmap.width} x ${bitmap.height}] + ${bitmap.config}" }
    try {
        return bitmap.allocationByteCount
    } catch (e: Exception) {
        // Fall back to computing the size from the dimensions and pixel format.
    }

    // Estimates bytes per pixel from the config. For example, a 100 x 50 RGB_565 bitmap gives 100
    // * 50 * 2 = 10000 bytes. Unlisted configs, including a null config, count as 4 bytes per
    // pixel.
    return bitmap.width * bitmap.height * when(bitmap.config) {
        Bitmap.Config.ALPHA_8 -> 1
        Bitmap.Config.RGB_565, Bitmap.Config.ARGB_4444 -> 2
        Bitmap.Config.RGBA_F16 -> 8
        else -> 4
    }
}
