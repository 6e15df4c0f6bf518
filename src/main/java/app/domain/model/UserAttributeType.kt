/*
 * Attribute type record; a missing slug key decodes as an empty string.
 */
package app.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class UserAttributeType(
    val slug: String = "",
    val displayValue: String,
    val unit: String
)
