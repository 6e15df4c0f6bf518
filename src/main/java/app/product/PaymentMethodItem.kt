package app.product

/** A payment method that a raffle entry offers: the raffle's payment method setting. */
typealias PaymentMethodItem = app.api.RafflePaymentMethodSetting
