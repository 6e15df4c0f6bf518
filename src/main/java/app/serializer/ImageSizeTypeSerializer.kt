/*
 * Round-trips an ImageSizeType through its value string, so the encoded form is a bare string
 * rather than an object with a value field.
 */
package app.serializer

import app.domain.type.ImageSizeType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** Writes an ImageSizeType as its plain size name and reads it back. */
object ImageSizeTypeSerializer : KSerializer<ImageSizeType> {
    override val descriptor = PrimitiveSerialDescriptor("app.serializer.ImageSizeType", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: ImageSizeType) = encoder.encodeString(value.value)

    /**
     * The decoded string goes to ImageSizeType's constructor unchanged, with no trimming or case
     * change here.
     */
    override fun deserialize(decoder: Decoder): ImageSizeType = ImageSizeType(decoder.decodeString())
}
