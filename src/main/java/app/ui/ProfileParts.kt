/*
 * Supplies the pieces of the customer profile page: its title bar, the form that hands every field
 * to SignUpFormContent, and a Save button that sends the profile mutation and then the attributes
 * one. Mutations run through rememberResultState, which wraps rememberRequest, so each result
 * stays EmptyResult until its refetch() is called and then moves through loading to success or
 * error. The Save bar drives both results: its tap refetches the profile result, and its effect
 * refetches the attributes result only after the profile one succeeds. Small helpers cover the
 * device locale, phone regions, a date's start instant and Optional values.
 */
package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.unit.dp
import app.api.Customer
import app.api.MemberCardStyle
import app.model.Gender
import app.mypage.MyPageActions
import app.navigation.actions.NavigationCallback
import app.phone.Country
import app.phone.CountryCodes
import app.product.ProductNavigator
import app.result.LoadingResult
import app.result.QueryResult
import app.result.SuccessResult
import app.signup.SignUpFormContent
import app.strings.MyPageItemKey
import app.util.joinPhoneNumber
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Optional
import com.google.i18n.phonenumbers.PhoneNumberUtil
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn

/** The device's locales, as the profile reads its default phone region. */
object RegionConfig {
    /**
     * Read on each call, so a locale change on the device shows up on the next call.
     */
    fun currentLocales(): LocaleList = LocaleList.current
}

/**
 * Takes the first locale in the list; an empty list has no index 0 and throws.
 */
fun LocaleList.primary(): Locale = this[0]

/** Phone numbers for the profile: libphonenumber, a region's calling code, a number in international form. */
object PhoneUtils {
    /**
     * A getter, so each read calls getInstance() again rather than keeping a field.
     */
    val util: PhoneNumberUtil get() = PhoneNumberUtil.getInstance()

    fun regionFor(regionCode: String): Country = CountryCodes.find(regionCode)

    /**
     * Looks the region up through regionFor and passes its dialCode and the number as typed, in
     * that order, to joinPhoneNumber.
     */
    fun toNumber(number: String, regionCode: String): String = joinPhoneNumber(regionFor(regionCode).dialCode, number)
}

/** The date's start in [zone], as the birthday picker takes it. */
fun LocalDate.startOfDayIn(zone: TimeZone): Instant = Instant.fromEpochMilliseconds(atStartOfDayIn(zone).toEpochMilliseconds())

/** A value the mutation sets (Optional.present). */
fun <T> T.sortOrder(): Optional<T> = Optional.present(this)

/**
 * A mutation a form sends on a tap (rememberRequest): its data goes to [onSuccess], its failure to [onError].
 */
@Composable
fun <D : Mutation.Data> rememberResultState(
    client: ApolloClient,
    mutation: Mutation<D>,
    onError: (Throwable) -> Unit = {},
    onSuccess: (D) -> Unit = {},
): QueryResult<D> = rememberRequest {
    // The try wraps only the send, so onError sees a failure before rememberRequest does.
    try {
        // dataOrThrow throws when the response carries no data; also hands the data to onSuccess
        // and still returns it as the request's result.
        client.mutation(mutation).execute().dataOrThrow().also(onSuccess)
    } catch (e: Exception) {
        onError(e)
        // Rethrown so rememberRequest still turns the failure into ErrorResult after onError has
        // run.
        throw e
    }
}

/** The profile page's title bar; the arrow goes back. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProfileTopBar(actions: MyPageActions) {
    CenterAlignedTopAppBar(
        title = { Text(MyPageItemKey.MyPageItemCustomerProfile.toString()) },
        navigationIcon = { IconButton(onClick = NavigationCallback(actions, 0)) { Icon(Icons.Filled.ArrowBack, contentDescription = null) } },
    )
}

/**
 * Below the profile form: Save. A tap starts editing (so the field errors show) and, when no field is invalid,
 * saves the Storefront fields ([profile]) and, once they are saved, the backend's ([attributes]).
 */
@Composable
fun ProfileSaveBar(
    attributes: QueryResult<*>,
    profile: QueryResult<*>,
    firstNameEmpty: Boolean,
    lastNameEmpty: Boolean,
    lastNameKanaInvalid: Boolean,
    firstNameKanaInvalid: Boolean,
    emailInvalid: Boolean,
    phoneInvalid: Boolean,
    genderMissing: Boolean,
    birthdayMissing: Boolean,
    actions: MyPageActions,
    editing: MutableState<Boolean>,
) {
    // Keyed on the profile result, so it reruns whenever that result changes; only a SuccessResult
    // refetches the attributes, which makes the backend save follow a completed Storefront save,
    // and a profile ErrorResult sends nothing further.
    LaunchedEffect(profile) { if (profile is SuccessResult) attributes.refetch() }
    // The tap sets editing first, so field errors appear even when nothing is sent; any one of the
    // eight flags blocks the send, e.g. with only phoneInvalid true the form shows its errors and
    // profile.refetch() is skipped. The button is disabled while either result is LoadingResult,
    // so a save in flight cannot be started a second time.
    Button(
        onClick = {
            editing.value = true
            val invalid = firstNameEmpty || lastNameEmpty || lastNameKanaInvalid || firstNameKanaInvalid || emailInvalid ||
                phoneInvalid || genderMissing || birthdayMissing
            if (!invalid) profile.refetch()
        },
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        enabled = profile !is LoadingResult && attributes !is LoadingResult,
    ) {
        Text(MyPageItemKey.CustomerProfilePageSave.toString())
    }
}

/**
 * The profile form (the first commit's class form SignUpFormContent) inside the scaffold's [padding], each value, callback
 * and error handed to the field of its name.
 */
@Composable
fun ProfileContent(
    padding: PaddingValues,
    firstName: TextFieldValue,
    lastName: TextFieldValue,
    lastNameKana: TextFieldValue,
    firstNameKana: TextFieldValue,
    email: TextFieldValue,
    phoneNumber: TextFieldValue,
    customerState: QueryResult<*>,
    profileState: QueryResult<*>,
    language: ProductNavigator,
    gender: Gender?,
    focusManager: FocusManager,
    birthday: Instant?,
    actions: MyPageActions,
    onBirthdayClick: () -> Unit,
    onFirstNameChange: (TextFieldValue) -> Unit,
    onLastNameChange: (TextFieldValue) -> Unit,
    onLastNameKanaChange: (TextFieldValue) -> Unit,
    onFirstNameKanaChange: (TextFieldValue) -> Unit,
    onEmailChange: (TextFieldValue) -> Unit,
    onPhoneNumberChange: (TextFieldValue) -> Unit,
    onGenderChange: (Gender?) -> Unit,
    mutationState: QueryResult<*>,
    design: MemberCardStyle,
    customer: Customer?,
    region: Country,
    firstNameError: Boolean,
    lastNameError: Boolean,
    lastNameKanaError: Boolean,
    firstNameKanaError: Boolean,
    emailError: Boolean,
    phoneError: Boolean,
    genderError: Boolean,
    birthdayError: Boolean,
) {
    // The scaffold's padding goes around the whole form so it is not drawn under the bars.
    Box(Modifier.padding(padding)) {
        // SignUpFormContent is built with every argument named and then invoked by the trailing
        // (); several names differ between the two sides, e.g. customerState goes to
        // firstNameResult and region to actionState, so a change must follow the argument names,
        // not their order.
        SignUpFormContent(
            lastNameValue = lastName, firstNameValue = firstName, firstNameKanaValue = firstNameKana, lastNameKanaValue = lastNameKana,
            emailValue = email, phoneValue = phoneNumber, firstNameResult = customerState, lastNameResult = profileState,
            language = language, genderValue = gender, focusManager = focusManager, birthdateValue = birthday, actions = actions,
            onBirthdateClick = onBirthdayClick, onLastNameChange = onLastNameChange, onFirstNameChange = onFirstNameChange,
            onFirstNameKanaChange = onFirstNameKanaChange, onLastNameKanaChange = onLastNameKanaChange, onEmailChange = onEmailChange,
            onPhoneChange = onPhoneNumberChange, onGenderChange = onGenderChange, loadState = mutationState, fieldVisibility = design,
            birthdateInfo = customer, actionState = region, lastNameError = lastNameError, firstNameError = firstNameError,
            firstNameKanaError = firstNameKanaError, lastNameKanaError = lastNameKanaError, emailError = emailError,
            phoneError = phoneError, genderError = genderError, birthdateError = birthdayError,
        )()
    }
}
