package app.model

import app.strings.MyPageItemKey

/** The genders a customer can give on sign-up and in the profile, as the backend names them. */
enum class Gender(val label: MyPageItemKey) {
    MAN(MyPageItemKey.ShopifyCustomerSignUpPageGenderMan),
    WOMAN(MyPageItemKey.ShopifyCustomerSignUpPageGenderWoman),
    OTHER(MyPageItemKey.ShopifyCustomerSignUpPageGenderOther),
}

/** A gender that may not be chosen yet. */
typealias OptionalGender = Gender?
