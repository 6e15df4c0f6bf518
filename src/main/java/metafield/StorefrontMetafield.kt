package metafield

import kotlinx.serialization.Serializable

/** A product metafield's value as stored (JSON, a flag or a date, by key). */
@Serializable
data class StorefrontMetafield(val value: String)
