package app.datetime.remote

import kotlinx.datetime.Instant

/**
 * A period as the server sends it; toRange() turns it into a DateRange.
 */
data class DateRangeSource(
    val startAt: Instant,
    val endAt: Instant,
)
