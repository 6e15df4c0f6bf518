/*
 * Accepts a flag that JSON may send as a boolean, a number or a string, but always writes a real
 * boolean.
 */
package app.serializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.jsonPrimitive

/**
 * A product's isPublic flag: written as true or false, read from JSON true/false, 1/0 or their
 * string forms.
 */
object IsPublicSerializer : KSerializer<Boolean> {
    override val descriptor = PrimitiveSerialDescriptor("app.serializer.IsPublic", PrimitiveKind.BOOLEAN)

    override fun serialize(encoder: Encoder, value: Boolean) = encoder.encodeBoolean(value)

    override fun deserialize(decoder: Decoder): Boolean =
        if (decoder is JsonDecoder) {
            // The primitive's content has its quotes dropped, so true and "true" both read as
            // true, and 1 and "1" both read as 1. Anything else throws, including 2, TRUE, yes and
            // JSON null (content null).
            when (val content = decoder.decodeJsonElement().jsonPrimitive.content) {
                "true", "1" -> true
                "false", "0" -> false
                else -> throw IllegalArgumentException("Not a boolean: $content")
            }
        } else {
            // Formats other than JSON read only a native boolean, with no numeric or string forms.
            decoder.decodeBoolean()
        }
}
