/*
 * Encodes and decodes LabelResponse as a three-element structure. The descriptor fixes index 0 as
 * code, 1 as item and 2 as total. serialize writes all three in that order. deserialize reads keys
 * in any order, records each index it sees in a bit mask and fails unless all three appeared.
 */
package app.domain.model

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
object LabelResponseSerializer : KSerializer<LabelResponse> {

    override val descriptor =
        buildClassSerialDescriptor("com.vanish.standard.staffstart.app.domain.model.LabelResponse") {
            element<Int>("code")
            // The list descriptor comes from the shared companion slot, which holds the same
            // serializer used to encode and decode item.
            element("item", LabelResponse.serializers[1]!!.descriptor)
            element<Int>("total")
        }

    override fun serialize(encoder: Encoder, value: LabelResponse) {
        encoder.encodeStructure(descriptor) {
            encodeIntElement(descriptor, 0, value.code)
            encodeSerializableElement(descriptor, 1, LabelResponse.serializers[1]!!, value.item)
            encodeIntElement(descriptor, 2, value.total)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): LabelResponse =
        decoder.decodeStructure(descriptor) {
            var code = 0
            var item: List<LabelItem>? = null
            var total = 0
            // Bit n is set when element n is read; input with code and item but no total leaves
            // bits at 0b011, which fails the 0b111 check.
            var bits = 0
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> { code = decodeIntElement(descriptor, 0); bits = bits or 0b001 }
                    // The item read so far is passed in as the previous value, so a repeated key
                    // hands the decoder the earlier list.
                    1 -> { item = decodeSerializableElement(descriptor, 1, LabelResponse.serializers[1]!!, item) as List<LabelItem>; bits = bits or 0b010 }
                    2 -> { total = decodeIntElement(descriptor, 2); bits = bits or 0b100 }
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(index)
                }
            }
            if ((bits and 0b111) != 0b111) throwMissingFieldException(bits, 0b111, descriptor)
            // item!! cannot fail here because the mask check proved index 1 was decoded.
            LabelResponse(code, item!!, total)
        }
}
