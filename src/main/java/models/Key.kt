package models

/** A Storefront object of one field, its key, as KeyAdapter reads it. */
data class Key(val key: String)
