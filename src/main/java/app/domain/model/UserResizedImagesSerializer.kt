/*
 * Encodes and decodes UserResizedImages as two required elements: size at index 0, whose encoding
 * is delegated to ImageSizeTypeSerializer, and url at index 1 as a string. deserialize reads them
 * in any order, marks each one in a two-bit mask and rejects input that lacks either.
 */
package app.domain.model

import app.domain.type.ImageSizeType
import app.serializer.ImageSizeTypeSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object UserResizedImagesSerializer : KSerializer<UserResizedImages> {

    override val descriptor =
        buildClassSerialDescriptor("com.vanish.standard.staffstart.app.domain.model.UserResizedImages") {
            element("size", ImageSizeTypeSerializer.descriptor)
            element<String>("url")
        }

    override fun serialize(encoder: Encoder, value: UserResizedImages) {
        encoder.encodeStructure(descriptor) {
            encodeSerializableElement(descriptor, 0, ImageSizeTypeSerializer, value.size)
            encodeStringElement(descriptor, 1, value.url)
        }
    }

    override fun deserialize(decoder: Decoder): UserResizedImages =
        decoder.decodeStructure(descriptor) {
            // size is a nullable local because there is no placeholder ImageSizeType to start
            // from; it is also handed to the decoder as the previous value.
            var size: ImageSizeType? = null
            lateinit var url: String
            var bits = 0
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> { size = decodeSerializableElement(descriptor, 0, ImageSizeTypeSerializer, size); bits = bits or 0b01 }
                    1 -> { url = decodeStringElement(descriptor, 1); bits = bits or 0b10 }
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(index)
                }
            }
            // For example, input with only url gives bits 0b10, which fails the 0b11 check.
            if ((bits and 0b11) != 0b11) throwMissingFieldException(bits, 0b11, descriptor)
            // size!! cannot fail after the check above because bit 0b01 means size was decoded.
            UserResizedImages(size!!, url)
        }
}
