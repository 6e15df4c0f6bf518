/*
 * Renders a customer sign-up form in Compose from state held entirely by the caller. Field values,
 * per-field error flags, load results and change callbacks all arrive through the constructor, and
 * the class keeps no state of its own. Calling the instance first checks the load state and the
 * two name results, shows an ErrorView for the first failure found, and draws the form only once
 * both name results are SuccessResult. Edits leave through adapters that wrap the caller's change
 * lambdas, so the caller has to pass the new values back in on the next composition. The kana,
 * phone, gender and birthdate sections appear only when their flags in
 * fieldVisibility.signUpFields allow it.
 */
package app.signup

import app.api.Customer
import app.api.MemberCardStyle as SignUpSettings
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.membercard.ui.BirthdateField as BirthdatePicker
import app.membercard.ui.ErrorView
import app.membercard.ui.GenderField as GenderSelector
import app.membercard.ui.autofill
import app.membercard.ui.formScroll
import app.membercard.ui.rememberFormScrollState
import app.membercard.ui.OptionalInstant as DateTime
import app.result.AnyResult as LoadResult
import app.product.ProductNavigator as Language
import app.strings.MyPageItemKey as LocalizedString
import app.mypage.MyPageActions
import app.navigation.actions.NavigationCallback as NavigatorAction
import app.model.OptionalGender as ItemChoice
import app.result.ErrorResult
import app.result.ResultState
import app.result.SuccessResult
import app.phone.Country as ActionState
import app.signup.FormTextCallback as CallbackAdapter
import app.signup.OutlinedButtonContent as ActionStateContent
import app.dispatch.asComposable
import app.ui.theme.appColors
import app.ui.theme.appTypography

/**
 * Each Boolean error flag below drives two things for its field: the error styling of the field or
 * selector, and a red caption composed beneath it. Values and error flags are read-only here, so
 * validation happens outside this class.
 */
class SignUpFormContent(
    val lastNameValue: TextFieldValue,
    val firstNameValue: TextFieldValue,
    val firstNameKanaValue: TextFieldValue,
    val lastNameKanaValue: TextFieldValue,
    val emailValue: TextFieldValue,
    val phoneValue: TextFieldValue,
    val firstNameResult: LoadResult,
    val lastNameResult: LoadResult,
    val language: Language,
    val genderValue: ItemChoice,
    val focusManager: FocusManager,
    val birthdateValue: DateTime,
    val actions: MyPageActions,
    val onBirthdateClick: () -> Unit,
    val onLastNameChange: (TextFieldValue) -> Unit,
    val onFirstNameChange: (TextFieldValue) -> Unit,
    val onFirstNameKanaChange: (TextFieldValue) -> Unit,
    val onLastNameKanaChange: (TextFieldValue) -> Unit,
    val onEmailChange: (TextFieldValue) -> Unit,
    val onPhoneChange: (TextFieldValue) -> Unit,
    val onGenderChange: (ItemChoice) -> Unit,
    val loadState: ResultState,
    val fieldVisibility: SignUpSettings,
    val birthdateInfo: Customer?,
    val actionState: ActionState,
    val lastNameError: Boolean,
    val firstNameError: Boolean,
    val firstNameKanaError: Boolean,
    val lastNameKanaError: Boolean,
    val emailError: Boolean,
    val phoneError: Boolean,
    val genderError: Boolean,
    val birthdateError: Boolean
) {
    /**
     * The operator lets a holder call an instance like a composable function. The checks run in a
     * fixed order: a loadState error hides any name-result error, and a firstNameResult error
     * hides a lastNameResult error. When neither name result is an ErrorResult but at least one is
     * not yet a SuccessResult, nothing is composed at all.
     */
    @Composable
    operator fun invoke() {
        if (loadState.error != null) {
            ErrorView(actions, loadState.error)
        } else if (firstNameResult is ErrorResult) {
            ErrorView(actions, firstNameResult.error)
        } else if (lastNameResult is ErrorResult) {
            ErrorView(actions, lastNameResult.error)
        } else if (firstNameResult is SuccessResult && lastNameResult is SuccessResult) {
            // The outer column scrolls through formScroll and puts 16dp between its direct
            // children. Each field is wrapped in its own inner Column so that its error caption
            // sits directly under it instead of 16dp away.
            Column(
                Modifier.padding(horizontal = 16.dp).formScroll(rememberFormScrollState()),
                Arrangement.spacedBy(16.dp)
            ) {
                Column {
                    // Because remember is keyed on the callback, the same adapter survives
                    // recompositions, and a new one is built only when the caller passes a
                    // different lambda instance. The done action is remembered against
                    // focusManager in the same way, and every text field here follows this
                    // pattern.
                    OutlinedTextField(
                        value = lastNameValue,
                        onValueChange = remember(onLastNameChange) {
                            CallbackAdapter(6, onLastNameChange)
                        },
                        modifier = Modifier.fillMaxWidth(),
                        label = SignUpFormLabels.lastName,
                        isError = lastNameError,
                        keyboardActions = KeyboardActions(
                            onDone = remember(focusManager) { KeyboardActionHandler(focusManager, 3) }
                        ),
                        singleLine = true,
                        maxLines = 1,
                    )
                    // The caption is composed only while the flag is set. It uses the theme
                    // caption style recoloured with the theme error colour, and its message comes
                    // from calling toString on the localized key.
                    if (lastNameError) {
                        Text(
                            text = LocalizedString.ShopifyCustomerSignUpPageValidatedLastNameDescription.toString(),
                            style = appTypography().caption.copy(color = appColors().error)
                        )
                    }
                }

                Column {
                    // The first-name field mirrors the last-name field above it, with its own
                    // adapter, label, error flag and done handler.
                    OutlinedTextField(
                        value = firstNameValue,
                        onValueChange = remember(onFirstNameChange) {
                            CallbackAdapter(7, onFirstNameChange)
                        },
                        modifier = Modifier.fillMaxWidth(),
                        label = SignUpFormLabels.firstName,
                        isError = firstNameError,
                        keyboardActions = KeyboardActions(
                            onDone = remember(focusManager) { KeyboardActionHandler(focusManager, 5) }
                        ),
                        singleLine = true,
                        maxLines = 1
                    )
                    if (firstNameError) {
                        Text(
                            text = LocalizedString.ShopifyCustomerSignUpPageValidatedFirstNameDescription.toString(),
                            style = appTypography().caption.copy(color = appColors().error)
                        )
                    }
                }
                // Both conditions must hold: the settings flag for kana names, and language equal
                // to Language.JA. Otherwise neither kana field is composed, and the kana error
                // flags have no visible effect.
                if (fieldVisibility.signUpFields.nameKana && language == Language.JA) {
                    Column {
                        OutlinedTextField(
                            value = firstNameKanaValue,
                            onValueChange = remember(onFirstNameKanaChange) {
                                CallbackAdapter(0, onFirstNameKanaChange)
                            },
                            modifier = Modifier.fillMaxWidth(),
                            label = SignUpFormLabels.firstNameKana,
                            isError = firstNameKanaError,
                            keyboardActions = KeyboardActions(
                                onDone = remember(focusManager) { KeyboardActionHandler(focusManager, 0) }
                            ),
                            singleLine = true,
                            maxLines = 1,
                        )
                        // Both kana fields show the same NameKana message. The caption alone
                        // therefore does not tell which of the two failed, and only the isError
                        // outline on the field marks it.
                        if (firstNameKanaError) {
                            Text(
                                text = LocalizedString.ShopifyCustomerSignUpPageValidatedNameKanaDescription.toString(),
                                style = appTypography().caption.copy(color = appColors().error)
                            )
                        }
                    }
                    Column {
                        OutlinedTextField(
                            value = lastNameKanaValue,
                            onValueChange = remember(onLastNameKanaChange) {
                                CallbackAdapter(1, onLastNameKanaChange)
                            },
                            modifier = Modifier.fillMaxWidth(),
                            label = SignUpFormLabels.lastNameKana,
                            isError = lastNameKanaError,
                            keyboardActions = KeyboardActions(
                                onDone = remember(focusManager) { KeyboardActionHandler(focusManager, 1) }
                            ),
                            singleLine = true,
                            maxLines = 1,
                        )
                        if (lastNameKanaError) {
                            Text(
                                text = LocalizedString.ShopifyCustomerSignUpPageValidatedNameKanaDescription.toString(),
                                style = appTypography().caption.copy(color = appColors().error)
                            )
                        }
                    }
                }
                Column {
                    // A keyboard of type Email is requested for this field.
                    OutlinedTextField(
                        value = emailValue,
                        onValueChange = remember(onEmailChange) {
                            CallbackAdapter(3, onEmailChange)
                        },
                        modifier = Modifier.fillMaxWidth().autofill(
                            listOf(AutofillType.EmailAddress),
                            remember(onEmailChange) { CallbackAdapter(2, onEmailChange) }
                        ),
                        label = SignUpFormLabels.email,
                        isError = emailError,
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
                        keyboardActions = KeyboardActions(
                            onDone = remember(focusManager) { KeyboardActionHandler(focusManager, 2) }
                        ),
                        singleLine = true,
                        maxLines = 1,
                    )
                    if (emailError) {
                        Text(
                            text = LocalizedString.ShopifyCustomerSignUpPageValidatedEmailDescription.toString(),
                            style = appTypography().caption.copy(color = appColors().error)
                        )
                    }
                }
                // When the phone flag is off, the whole row, including the button, is left out.
                if (fieldVisibility.signUpFields.phone) {
                    Column {
                        // The row centres the button and the field vertically. The button is fixed
                        // at 80dp wide, and its height is set to
                        // OutlinedTextFieldDefaults.MinHeight so that it matches the field's
                        // minimum height. Zero content padding leaves the full 80dp for its
                        // content.
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // The button content is built from actionState through
                            // ActionStateContent and cast to the RowScope lambda type that
                            // OutlinedButton expects. The annotation silences the unchecked-cast
                            // warning that this cast produces. The click handler is remembered
                            // against actions, so it changes only when a new actions instance is
                            // passed.
                            @Suppress("UNCHECKED_CAST")
                            OutlinedButton(
                                onClick = remember(actions) { NavigatorAction(actions, 1) },
                                modifier = Modifier.width(80.dp).height(OutlinedTextFieldDefaults.MinHeight),
                                shape = RoundedCornerShape(8.dp),
                                contentPadding = PaddingValues(0.dp),
                                content = rememberComposableLambda(
                                    603824652,
                                    true,
                                    ActionStateContent(actionState, 0)
                                ).asComposable<@Composable RowScope.() -> Unit>(),
                            )

                            // An 8dp gap separates the button from the field.
                            Spacer(Modifier.width(8.dp))

                            // weight(1f) gives the field all the row width left after the 80dp
                            // button and the 8dp spacer. For example, on a 360dp-wide column this
                            // leaves 272dp. Input uses the Phone keyboard, and autofill is offered
                            // for national phone numbers through a second adapter around
                            // onPhoneChange.
                            OutlinedTextField(
                                value = phoneValue,
                                onValueChange = remember(onPhoneChange) {
                                    CallbackAdapter(5, onPhoneChange)
                                },
                                modifier = Modifier.weight(1f).autofill(
                                    listOf(AutofillType.PhoneNumberNational),
                                    remember(onPhoneChange) { CallbackAdapter(4, onPhoneChange) }
                                ),
                                label = SignUpFormLabels.phone,
                                isError = phoneError,
                                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                                keyboardActions = KeyboardActions(
                                    onDone = remember(focusManager) { KeyboardActionHandler(focusManager, 4) }
                                ),
                                singleLine = true,
                            )
                        }
                        // Unlike the other captions, this one is padded 16dp horizontally. It sits
                        // under the whole row, not only under the text field.
                        if (phoneError) {
                            Text(
                                text = LocalizedString.ShopifyCustomerSignUpPageValidatedPhoneNumberDescription.toString(),
                                modifier = Modifier.padding(horizontal = 16.dp),
                                style = appTypography().caption.copy(color = appColors().error)
                            )
                        }
                    }
                }
                // GenderSelector takes the value, the change callback and the error flag directly,
                // without an adapter. Its caption appears under the selector only while
                // genderError is set.
                if (fieldVisibility.signUpFields.gender) {
                    Column {
                        GenderSelector(genderValue, onGenderChange, genderError)
                        if (genderError) {
                            Text(
                                text = LocalizedString.ShopifyCustomerSignUpPageValidatedGenderDescription.toString(),
                                style = appTypography().caption.copy(color = appColors().error)
                            )
                        }
                    }
                }
                // The birthdate section is composed only when the settings flag enables it.
                if (fieldVisibility.signUpFields.birthdate) {
                    Column {
                        // true while the customer has no stored birthdate
                        val birthdateMissing = birthdateInfo?.profile?.birthdate == null
                        // The safe-call chain makes birthdateMissing true also when birthdateInfo
                        // itself or its profile is null. A null Customer is therefore treated the
                        // same as a customer with no stored birthdate. A tap on the picker goes to
                        // onBirthdateClick, and the picked value must come back through
                        // birthdateValue.
                        BirthdatePicker(birthdateValue, onBirthdateClick, birthdateError, birthdateMissing)
                        // The birthdate caption follows the same rule as the others: it shows only
                        // while birthdateError is true and uses the shared error caption style.
                        if (birthdateError) {
                            Text(
                                text = LocalizedString.ShopifyCustomerSignUpPageValidatedBirthdateDescription.toString(),
                                style = appTypography().caption.copy(color = appColors().error)
                            )
                        }
                    }
                }

            }
        }
    }
}
