package app.graphql.adapters2

/** The system clock's instant, which the compiled code checks to be non-null under the call's [name]. */
object E_2 {
    fun q(name: String): java.time.Instant = java.time.Clock.systemUTC().instant()
}
