package app.graphql.type

/** Whether the web checkout asks for a customer account: OPTIONAL lets a guest check out, REQUIRED does not. */
enum class CheckoutCustomerAccountCondition {
    OPTIONAL,
    REQUIRED,
}
