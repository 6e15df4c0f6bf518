package app.serializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** A product's label code: written as a number, read from a JSON number or a numeric string. */
object LabelCodeSerializer : KSerializer<Int> {
    override val descriptor = PrimitiveSerialDescriptor("app.serializer.LabelCode", PrimitiveKind.INT)

    override fun serialize(encoder: Encoder, value: Int) = encoder.encodeInt(value)

    override fun deserialize(decoder: Decoder): Int = decoder.decodeIntOrNumericString()
}
