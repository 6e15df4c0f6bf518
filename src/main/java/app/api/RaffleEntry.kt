package app.api

/**
 * A customer's raffle entry as its result page shows it: how they pay and how the product reaches
 * them (the RafflePaymentMethod and RaffleDeliveryMethod of the schema; UNKNOWN for a value this
 * build does not know).
 */
data class RaffleEntry(val method: RafflePaymentMethod, val deliveryMethod: RaffleDeliveryMethod)

enum class RafflePaymentMethod { ONLINE, OFFLINE, UNKNOWN }

enum class RaffleDeliveryMethod { SHIPPING, STORE_PICKUP, UNKNOWN }
