@file:JvmName("TimeFormatKt")

package app.ui

import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlin.time.Instant
import kotlin.time.toJavaInstant

private val DATE = DateTimeFormatter.ofPattern("yyyy/MM/dd")

/** [instant] as a date in the device's time zone, 2026/12/01. */
fun formatDate(instant: Instant): String = DATE.format(instant.toJavaInstant().atZone(ZoneId.systemDefault()))
