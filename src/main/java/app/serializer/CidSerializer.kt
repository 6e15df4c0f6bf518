package app.serializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.jsonPrimitive

/** A product's cid: written as a number, read from a JSON number or a numeric string. */
object CidSerializer : KSerializer<Int> {
    override val descriptor = PrimitiveSerialDescriptor("app.serializer.Cid", PrimitiveKind.INT)

    override fun serialize(encoder: Encoder, value: Int) = encoder.encodeInt(value)

    override fun deserialize(decoder: Decoder): Int = decoder.decodeIntOrNumericString()
}

/** Reads an Int that JSON may give as 12 or as "12"; other formats read a plain Int. */
internal fun Decoder.decodeIntOrNumericString(): Int =
    if (this is JsonDecoder) decodeJsonElement().jsonPrimitive.content.toInt() else decodeInt()
