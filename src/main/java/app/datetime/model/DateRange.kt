package app.datetime.model

import kotlinx.datetime.Instant

/**
 * A period from [start] to [end], as the app's screens use it (see DateRangeSource.toRange).
 */
data class DateRange(
    val start: Instant,
    val end: Instant,
)
