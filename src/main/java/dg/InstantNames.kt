package dg

/** The Instant of a java.time.Instant, as the compiled code makes it (the app's instants are kotlin.time.Instant). */
fun p_2(value: java.time.Instant): kotlin.time.Instant = kotlin.time.Instant.fromEpochSeconds(value.epochSecond, value.nano)
