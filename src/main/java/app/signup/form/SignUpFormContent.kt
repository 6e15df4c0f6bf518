/*
 * Renders a sign-up form whose field values, error flags and password visibility are all held by
 * the caller and passed in, with every edit reported back through the matching on...Change
 * callback. The accountState result decides what is drawn: an error result shows ErrorView,
 * loading and empty results draw nothing, and a success result draws a scrolling column of fields.
 * Each input is paired with an error caption that appears only while its flag is true. The kana,
 * phone, gender and birthdate inputs appear only when the matching style.signUpFields flag allows
 * them. The form ends with a marketing consent switch and an agreement sentence built from
 * whichever legal policies the success data carries.
 */
package app.signup.form

import app.navigation.actions.NavigationCallback as MyPageActionCallback
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import app.icons.Visibility
import app.icons.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import app.membercard.ui.BirthdateField
import app.membercard.ui.ErrorView
import app.membercard.ui.GenderField
import app.membercard.ui.SwitchRow
import app.membercard.ui.autofill
import app.membercard.ui.formScroll
import app.membercard.ui.rememberFormScrollState
import app.signup.FormTextCallback as CallbackAdapter
import app.signup.SignUpFormLabels
import app.signup.KeyboardActionHandler
import app.model.OptionalGender as ItemChoice
import app.api.MemberCardStyle
import app.api.Data as SignUpPageData
import app.api.content
import app.api.legal
import app.api.page
import app.api.policies
import app.membercard.ui.OptionalInstant as p_2
import app.signup.KeyboardDismissHandler
import app.strings.MyPageItemKey
import app.phone.Country as ButtonState
import app.result.ErrorResult as ErrorState
import app.mypage.MyPageActions
import app.product.ProductNavigator
import app.result.AnyResult as Account
import app.result.EmptyResult
import app.result.ErrorResult
import app.result.LoadingResult
import app.result.SuccessResult
import app.ui.theme.appColors
import app.ui.theme.appTypography
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.ui.Alignment

/**
 * サインアップ画面フォームコンテンツコンポーザブル
 *
 * @param lastNameState 姓フィールドの状態
 * @param firstNameState 名フィールドの状態
 * @param nameKanaState セイフィールドの状態（JA）
 * @param nameKanaSecondState メイフィールドの状態（JA）
 * @param emailState メールアドレスフィールドの状態
 * @param passwordState パスワードフィールドの状態
 * @param phoneState 電話番号フィールドの状態
 * @param account アカウント状態
 * @param navigator プロダクトナビゲーター
 * @param genderState 性別フィールドの状態
 * @param onLastNameChange 姓変更コールバック
 * @param onFirstNameChange 名変更コールバック
 * @param onNameKanaChange セイ変更コールバック（JA）
 * @param onNameKanaSecondChange メイ変更コールバック（JA）
 * @param onEmailChange メールアドレス変更コールバック
 * @param onPasswordChange パスワード変更コールバック
 * @param passwordContent パスワード表示切替コールバック
 * @param onPhoneChange 電話番号変更コールバック
 * @param onGenderChange 性別変更コールバック
 * @param onAcceptsMarketingChange マーケティング同意変更コールバック
 * @param focusHandler キーボードフォーカス管理ハンドラー
 */
@Composable
fun SignUpFormContent(
    padding: PaddingValues,
    lastNameState: TextFieldValue,
    firstNameState: TextFieldValue,
    nameKanaState: TextFieldValue,
    nameKanaSecondState: TextFieldValue,
    emailState: TextFieldValue,
    passwordState: TextFieldValue,
    phoneState: TextFieldValue,
    account: Account,
    accountState: Account,
    navigator: ProductNavigator,
    genderState: ItemChoice,
    focusHandler: FocusManager,
    birthdate: p_2,
    actions: MyPageActions,
    onBirthdateClick: () -> Unit,
    onLastNameChange: (TextFieldValue) -> Unit,
    onFirstNameChange: (TextFieldValue) -> Unit,
    onNameKanaChange: (TextFieldValue) -> Unit,
    onNameKanaSecondChange: (TextFieldValue) -> Unit,
    onEmailChange: (TextFieldValue) -> Unit,
    onPasswordChange: (TextFieldValue) -> Unit,
    passwordContent: (Boolean) -> Unit,
    onPhoneChange: (TextFieldValue) -> Unit,
    onGenderChange: (ItemChoice) -> Unit,
    onAcceptsMarketingChange: (Boolean) -> Unit,
    keyboardController: SoftwareKeyboardController?,
    style: MemberCardStyle,
    buttonState: ButtonState,
    isLastNameError: Boolean,
    isFirstNameError: Boolean,
    isNameKanaError: Boolean,
    isNameKanaSecondError: Boolean,
    isEmailError: Boolean,
    isPasswordVisible: Boolean,
    isPasswordError: Boolean,
    isPhoneError: Boolean,
    isGenderError: Boolean,
    isBirthdateError: Boolean,
    acceptsMarketing: Boolean
) {
    // account is checked on its own, before and apart from the when on accountState. ErrorState is
    // the imported alias of ErrorResult, so account.error is read through a smart cast.
    if (account is ErrorState) {
        ErrorView(actions, account.error)
    }

    // Only a SuccessResult draws the form. LoadingResult and EmptyResult fall into empty branches,
    // so this composable draws no placeholder for them.
    when (accountState) {
        is LoadingResult -> {}
        is EmptyResult -> {}
        is ErrorResult -> {
            // The error branch shows ErrorView with the result's error and the actions object, and
            // it draws no form fields.
            ErrorView(actions, accountState.error)
        }

        is SuccessResult -> {
            // The caller's padding is applied first, then the 16dp side margins, and formScroll is
            // chained after both paddings. spacedBy(16.dp) puts 16dp between field groups, not
            // between a field and its caption.
            Column(
                modifier = Modifier.padding(padding).padding(horizontal = 16.dp).formScroll(rememberFormScrollState()),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // Each field shares an inner Column with its caption, and that Column has no
                // spacing. This keeps the error text directly under its field while the outer 16dp
                // gap stays between groups.
                Column {
                    // The adapter is remembered with onLastNameChange as its key, so one instance
                    // is reused across recompositions and rebuilt only when the caller passes a
                    // new lambda. The Done handler is likewise keyed on focusHandler. The numeric
                    // arguments go to CallbackAdapter and KeyboardActionHandler as they stand.
                    OutlinedTextField(
                        value = lastNameState,
                        onValueChange = remember(onLastNameChange) { CallbackAdapter(17, onLastNameChange) },
                        modifier = Modifier.fillMaxWidth(),
                        label = SignUpFormLabels.lastName,
                        isError = isLastNameError,
                        keyboardActions = KeyboardActions(
                            onDone = remember(focusHandler) { KeyboardActionHandler(focusHandler, 6) }
                        ),
                        singleLine = true,
                        maxLines = 1
                    )
                    // The string template turns the MyPageItemKey entry into its toString text,
                    // and the theme's caption style is recoloured with the theme error colour.
                    if (isLastNameError) {
                        Text(
                            text = "${MyPageItemKey.ShopifyCustomerSignUpPageValidatedLastNameDescription}",
                            style = appTypography().caption.copy(color = appColors().error)
                        )
                    }
                }

                Column {
                    // This field follows the last-name pattern, with its own adapter and Done
                    // handler arguments and its own error flag and caption.
                    OutlinedTextField(
                        value = firstNameState,
                        onValueChange = remember(onFirstNameChange) { CallbackAdapter(9, onFirstNameChange) },
                        modifier = Modifier.fillMaxWidth(),
                        label = SignUpFormLabels.firstName,
                        isError = isFirstNameError,
                        keyboardActions = KeyboardActions(
                            onDone = remember(focusHandler) { KeyboardActionHandler(focusHandler, 11) }
                        ),
                        singleLine = true,
                        maxLines = 1
                    )
                    if (isFirstNameError) {
                        Text(
                            text = "${MyPageItemKey.ShopifyCustomerSignUpPageValidatedFirstNameDescription}",
                            style = appTypography().caption.copy(color = appColors().error)
                        )
                    }
                }

                // Kana fields are only shown for JA when the settings ask for them
                if (style.signUpFields.nameKanaEnabled && navigator == ProductNavigator.JA) {
                    // Both kana fields sit inside one condition, so they appear or disappear
                    // together. While they are hidden, their values and error flags are still
                    // accepted as parameters but are not shown.
                    Column {
                        OutlinedTextField(
                            value = nameKanaState,
                            onValueChange = remember(onNameKanaChange) { CallbackAdapter(10, onNameKanaChange) },
                            modifier = Modifier.fillMaxWidth(),
                            label = SignUpFormLabels.lastNameKana,
                            isError = isNameKanaError,
                            keyboardActions = KeyboardActions(
                                onDone = remember(focusHandler) { KeyboardActionHandler(focusHandler, 7) }
                            ),
                            singleLine = true,
                            maxLines = 1
                        )
                        if (isNameKanaError) {
                            Text(
                                text = "${MyPageItemKey.ShopifyCustomerSignUpPageValidatedNameKanaDescription}",
                                style = appTypography().caption.copy(color = appColors().error)
                            )
                        }
                    }

                    Column {
                        OutlinedTextField(
                            value = nameKanaSecondState,
                            onValueChange = remember(onNameKanaSecondChange) {
                                // The remember block here spans several lines but is keyed on
                                // onNameKanaSecondChange in the same way as the other adapters.
                                CallbackAdapter(11, onNameKanaSecondChange)
                            },
                            modifier = Modifier.fillMaxWidth(),
                            label = SignUpFormLabels.firstNameKana,
                            isError = isNameKanaSecondError,
                            keyboardActions = KeyboardActions(
                                onDone = remember(focusHandler) { KeyboardActionHandler(focusHandler, 8) }
                            ),
                            singleLine = true,
                            maxLines = 1
                        )
                        if (isNameKanaSecondError) {
                            Text(
                                text = "${MyPageItemKey.ShopifyCustomerSignUpPageValidatedNameKanaDescription}",
                                style = appTypography().caption.copy(color = appColors().error)
                            )
                        }
                    }
                }

                Column {
                    // The email field builds two adapters over the same onEmailChange. One handles
                    // typed edits, and the other is given to the autofill modifier for
                    // EmailAddress, so an autofilled value reaches the caller through the same
                    // callback. KeyboardType.Email asks for an email keyboard layout.
                    OutlinedTextField(
                        value = emailState,
                        onValueChange = remember(onEmailChange) { CallbackAdapter(13, onEmailChange) },
                        modifier = Modifier.fillMaxWidth().autofill(
                            listOf(AutofillType.EmailAddress),
                            remember(onEmailChange) { CallbackAdapter(12, onEmailChange) }
                        ),
                        label = SignUpFormLabels.email,
                        isError = isEmailError,
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
                        keyboardActions = KeyboardActions(
                            onDone = remember(focusHandler) { KeyboardActionHandler(focusHandler, 9) }
                        ),
                        singleLine = true,
                        maxLines = 1
                    )
                    if (isEmailError) {
                        Text(
                            text = "${MyPageItemKey.ShopifyCustomerSignUpPageValidatedEmailDescription}",
                            style = appTypography().caption.copy(color = appColors().error)
                        )
                    }
                }

                Column {
                    // Password visibility is not stored here. The trailing icon calls
                    // passwordContent with the negation of isPasswordVisible, and the caller has
                    // to pass the new value back in. For example, with isPasswordVisible false the
                    // input is masked by PasswordVisualTransformation and the icon is
                    // VisibilityOff; a tap sends true, and on the next composition the text shows
                    // plainly with the Visibility icon.
                    OutlinedTextField(
                        value = passwordState,
                        onValueChange = remember(onPasswordChange) { CallbackAdapter(14, onPasswordChange) },
                        modifier = Modifier.fillMaxWidth(),
                        label = SignUpFormLabels.password,
                        trailingIcon = {
                            IconButton(onClick = { passwordContent(!isPasswordVisible) }) {
                                Icon(
                                    imageVector = if (isPasswordVisible) {
                                        Icons.Filled.Visibility
                                    } else {
                                        Icons.Filled.VisibilityOff
                                    },
                                    contentDescription = null
                                )
                            }
                        },
                        isError = isPasswordError,
                        visualTransformation = if (isPasswordVisible) {
                            VisualTransformation.None
                        } else {
                            PasswordVisualTransformation()
                        },
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                        keyboardActions = KeyboardActions(
                            onDone = remember(keyboardController, focusHandler) {
                                // Unlike the other fields, Done here uses KeyboardDismissHandler,
                                // which also receives keyboardController even though it may be
                                // null. It is remembered with both keyboardController and
                                // focusHandler as keys, so a change to either one rebuilds it.
                                KeyboardDismissHandler(7, keyboardController, focusHandler)
                            }
                        ),
                        singleLine = true,
                        maxLines = 1
                    )
                    if (isPasswordError) {
                        Text(
                            text = "${MyPageItemKey.ShopifyCustomerSignUpPageValidatedPasswordDescription}",
                            style = appTypography().caption.copy(color = appColors().error)
                        )
                    }
                }

                if (style.signUpFields.phoneNumberEnabled) {
                    Column {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // The country button is 80dp wide and as tall as
                            // OutlinedTextFieldDefaults.MinHeight, so it lines up with the phone
                            // field beside it. Its label is buttonState turned into text by
                            // toString, and a tap goes to a MyPageActionCallback built from
                            // actions.
                            OutlinedButton(
                                onClick = remember(actions) { MyPageActionCallback(actions, 5) },
                                modifier = Modifier.width(80.dp).height(OutlinedTextFieldDefaults.MinHeight),
                                shape = RoundedCornerShape(8.dp),
                                contentPadding = PaddingValues(0.dp)
                            ) {
                                Text(text = "$buttonState")
                            }
                            Spacer(modifier = Modifier.width(8.dp))
                            // weight(1f) gives the phone field all the row width left after the
                            // 80dp button and the 8dp spacer. Autofill uses PhoneNumberNational
                            // and feeds onPhoneChange through its own adapter, as the email field
                            // does.
                            OutlinedTextField(
                                value = phoneState,
                                onValueChange = remember(onPhoneChange) { CallbackAdapter(16, onPhoneChange) },
                                modifier = Modifier.weight(1f).autofill(
                                    listOf(AutofillType.PhoneNumberNational),
                                    remember(onPhoneChange) { CallbackAdapter(15, onPhoneChange) }
                                ),
                                label = SignUpFormLabels.phoneNumber,
                                isError = isPhoneError,
                                keyboardOptions = KeyboardOptions.Default,
                                keyboardActions = KeyboardActions(
                                    onDone = remember(focusHandler) { KeyboardActionHandler(focusHandler, 10) }
                                ),
                                singleLine = true
                            )
                        }
                        // The phone caption sits under the whole row, not only under the text
                        // field, and it is indented 16dp on each side.
                        if (isPhoneError) {
                            Text(
                                text = "${MyPageItemKey.ShopifyCustomerSignUpPageValidatedPhoneNumberDescription}",
                                modifier = Modifier.padding(horizontal = 16.dp),
                                style = appTypography().caption.copy(color = appColors().error)
                            )
                        }
                    }
                }

                if (style.signUpFields.genderEnabled) {
                    Column {
                        // GenderField receives the current choice, the change callback and the
                        // error flag. The caption below is drawn separately from the same flag.
                        GenderField(genderState, onGenderChange, isGenderError)
                        if (isGenderError) {
                            Text(
                                text = "${MyPageItemKey.ShopifyCustomerSignUpPageValidatedGenderDescription}",
                                style = appTypography().caption.copy(color = appColors().error)
                            )
                        }
                    }
                }

                if (style.signUpFields.birthdateEnabled) {
                    Column {
                        // BirthdateField receives only onBirthdateClick and no change callback, so
                        // a new birthdate reaches the form only through the birthdate parameter on
                        // a later composition.
                        BirthdateField(birthdate, onBirthdateClick, isBirthdateError)
                        if (isBirthdateError) {
                            Text(
                                text = "${MyPageItemKey.ShopifyCustomerSignUpPageValidatedBirthdateDescription}",
                                style = appTypography().caption.copy(color = appColors().error)
                            )
                        }
                    }
                }

                // The label takes weight 1f, which pushes the switch to the end of the row. The
                // switch shows acceptsMarketing from the caller, and each toggle goes straight to
                // onAcceptsMarketingChange.
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = "${MyPageItemKey.ShopifyCustomerSignUpPageAcceptsMarket}",
                        modifier = Modifier.weight(1f),
                        style = MaterialTheme.typography.bodyMedium
                    )
                    SwitchRow(acceptsMarketing, onCheckedChange = onAcceptsMarketingChange)
                }

                // accountState is a SuccessResult here, and its data is cast to SignUpPageData?.
                // Null data gives null policies, but non-null data of any other type throws
                // ClassCastException. The ?. chain yields null if page, content or legal is
                // missing.
                val policies = (accountState.data as SignUpPageData?)?.page?.content?.legal?.policies
                // There are three cases. If both policies are present, the two labels are joined
                // with "/". If neither is present, the text is empty. If only one is present, only
                // its own label is used.
                val policyText = if (policies?.privacyPolicy != null && policies.personalDataProtectionPolicy != null) {
                    // When both policies are present, the two labels are joined into one argument.
                    // That argument is substituted into the AgreementConjunction text, which is
                    // used as a String.format pattern.
                    String.format(
                        "${MyPageItemKey.ShopifyCustomerSignUpPageAgreementConjunction}",
                        "${MyPageItemKey.ShopifyCustomerSignUpPagePrivacyPolicy}/${MyPageItemKey.ShopifyCustomerSignUpPagePersonalDataProtectionPolicy}"
                    )
                } else if (policies?.privacyPolicy == null && policies?.personalDataProtectionPolicy == null) {
                    ""
                } else {
                    // For example, privacyPolicy set with personalDataProtectionPolicy null fails
                    // both earlier tests and lands here, so only the PrivacyPolicy label is
                    // formatted into the conjunction. This branch is reached only when at least
                    // one policy is non-null, which means policies itself is non-null.
                    String.format(
                        "${MyPageItemKey.ShopifyCustomerSignUpPageAgreementConjunction}",
                        if (policies.privacyPolicy != null) "${MyPageItemKey.ShopifyCustomerSignUpPagePrivacyPolicy}" else "${MyPageItemKey.ShopifyCustomerSignUpPagePersonalDataProtectionPolicy}"
                    )
                }
                // The Agreement key's text is the outer format pattern and policyText is its
                // argument. When there are no policies the argument is the empty string, and the
                // sentence is still drawn.
                Text(
                    text = String.format("${MyPageItemKey.ShopifyCustomerSignUpPageAgreement}", policyText),
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }

        else -> throw NoWhenBranchMatchedException()
    }
}
