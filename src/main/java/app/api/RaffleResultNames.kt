package app.api

/** An offline-paying winner's result as the compiled pickup row reads it: d picked up, e the payment method, whose d is the pickup start. */
typealias O9_2 = OfflinePaymentWinnerPickup

val O9_2.d: Boolean get() = isPickedUp
val O9_2.e: RafflePaymentMethodSetting get() = paymentMethodSetting
val RafflePaymentMethodSetting.d: kotlin.time.Instant get() = kotlin.time.Instant.parse(pickupStartDate!!)
