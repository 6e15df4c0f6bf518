/*
 * Encodes and decodes UserAttributeValue as three elements: optional slug at 0, required
 * displayValue at 1 and optional otherDisplayValue at 2. serialize omits a null optional unless
 * the format asks for defaults. deserialize accepts keys in any order and requires only
 * displayValue.
 */
package app.domain.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object UserAttributeValueSerializer : KSerializer<UserAttributeValue> {

    /**
     * The isOptional flags tell the format that slug and otherDisplayValue may be absent.
     */
    override val descriptor =
        buildClassSerialDescriptor("com.vanish.standard.staffstart.app.domain.model.UserAttributeValue") {
            element<String?>("slug", isOptional = true)
            element<String>("displayValue")
            element<String?>("otherDisplayValue", isOptional = true)
        }

    /**
     * With slug null and defaults not encoded, the output holds only displayValue and, if it is
     * set, otherDisplayValue.
     */
    override fun serialize(encoder: Encoder, value: UserAttributeValue) {
        encoder.encodeStructure(descriptor) {
            if (shouldEncodeElementDefault(descriptor, 0) || value.slug != null)
                encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.slug)
            encodeStringElement(descriptor, 1, value.displayValue)
            if (shouldEncodeElementDefault(descriptor, 2) || value.otherDisplayValue != null)
                encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.otherDisplayValue)
        }
    }

    override fun deserialize(decoder: Decoder): UserAttributeValue =
        decoder.decodeStructure(descriptor) {
            var slug: String? = null
            lateinit var displayValue: String
            var otherDisplayValue: String? = null
            // Bits 0b001, 0b010 and 0b100 mark slug, displayValue and otherDisplayValue as read.
            var bits = 0
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> { slug = decodeNullableSerializableElement(descriptor, 0, String.serializer(), slug); bits = bits or 0b001 }
                    1 -> { displayValue = decodeStringElement(descriptor, 1); bits = bits or 0b010 }
                    2 -> { otherDisplayValue = decodeNullableSerializableElement(descriptor, 2, String.serializer(), otherDisplayValue); bits = bits or 0b100 }
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(index)
                }
            }
            // Only bit 0b010 is checked. Input with just a slug key leaves bits at 0b001, so bits
            // and 0b010 is 0 and decoding throws, while absent optional fields simply stay null.
            if ((bits and 0b010) != 0b010) throwMissingFieldException(bits, 0b010, descriptor)
            // displayValue is assigned here because its bit passed the check.
            UserAttributeValue(slug, displayValue, otherDisplayValue)
        }
}
