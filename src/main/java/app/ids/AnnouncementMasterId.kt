package app.ids

/**
 * A GraphQL ID held in its own type, so it cannot be mixed up with other strings.
 */
@JvmInline
value class AnnouncementMasterId(val value: String) {
    companion object {
        /**
         * The printed form of an id held as a plain String, the same text the value class prints.
         */
        fun mask(value: String): String = AnnouncementMasterId(value).toString()
    }
}
