package app.api

/**
 * Which profile fields the profile and sign-up forms show (design.customerProfile): showKana
 * (isDisplayNameKana), showBirthday (isDisplayBirthdate), requireGender (isDisplayGender) and
 * validatePhone
 * (isDisplayPhone). A shown gender or birthday must be filled in, and a shown phone number is
 * checked.
 */
data class CustomerProfile(
    val id: String,
    val showKana: Boolean,
    val showBirthday: Boolean,
    val requireGender: Boolean,
    val validatePhone: Boolean,
) {
    val nameKanaEnabled get() = showKana
    val kanaRequired get() = showKana
    val genderEnabled get() = requireGender
    val genderRequired get() = requireGender
    val birthdateEnabled get() = showBirthday
    val birthdayRequired get() = showBirthday
    val phoneNumberEnabled get() = validatePhone
    val phoneRequired get() = validatePhone
    val nameKana get() = showKana
    val phone get() = validatePhone
    val gender get() = requireGender
    val birthdate get() = showBirthday
}
