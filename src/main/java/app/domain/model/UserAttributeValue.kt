/*
 * Attribute value in which only displayValue is required; UserAttributeValueSerializer encodes it.
 */
package app.domain.model

import kotlinx.serialization.Serializable

@Serializable(with = UserAttributeValueSerializer::class)
data class UserAttributeValue(
    val slug: String? = null,
    val displayValue: String,
    val otherDisplayValue: String? = null,
)
