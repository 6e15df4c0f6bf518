package app.api

import app.graphql.type.CheckoutCustomerAccountCondition

/** The checkout's setting, as the checkout query selects it. */
data class SettingModel(
    val id: String,
    val checkoutCustomerAccountCondition: CheckoutCustomerAccountCondition,
)
