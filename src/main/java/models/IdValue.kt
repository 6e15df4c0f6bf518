package models

/** A Storefront id with its value, as IdValueAdapter reads it. */
data class IdValue(val id: String, val value: String)
