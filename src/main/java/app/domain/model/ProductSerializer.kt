/*
 * Encodes and decodes Product as a 17-element structure whose indices 0 to 16 follow the
 * constructor order. The descriptor marks janCode, labelCode, sellingPrice and isPublic as
 * optional. cid, labelCode and isPublic take their element shape and value handling from
 * CidSerializer, LabelCodeSerializer and IsPublicSerializer. serialize writes every required
 * field, and writes an optional one only when it is non-null or the format asks for defaults.
 * deserialize reads keys in any order into locals, tracks the indices it sees in a bit mask and
 * checks the thirteen required bits before building the Product.
 */
package app.domain.model

import app.serializer.CidSerializer
import app.serializer.IsPublicSerializer
import app.serializer.LabelCodeSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.descriptors.nullable
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object ProductSerializer : KSerializer<Product> {

    /**
     * The indices in this builder are the ones every encode and decode call below uses, so adding
     * or moving an element means updating both methods and the required mask.
     */
    override val descriptor =
        buildClassSerialDescriptor("com.vanish.standard.staffstart.app.domain.model.Product") {
            element("cid", CidSerializer.descriptor)
            element<String>("baseProductCode")
            element<String>("productCode")
            element<String?>("janCode", isOptional = true)
            element<String>("name")
            element<String>("label")
            // The nullable wrapper lets this element carry an explicit null, which matches the
            // Int? field.
            element("labelCode", LabelCodeSerializer.descriptor.nullable, isOptional = true)
            element<String>("category")
            element<String>("categoryCode")
            element<String>("color")
            element<String>("colorCode")
            element<String>("size")
            element<String>("sizeCode")
            element<String>("productUrl")
            element<String>("imageUrl")
            // sellingPrice uses the built-in Int serializer, unlike the custom cid and labelCode
            // elements.
            element<Int?>("sellingPrice", isOptional = true)
            element("isPublic", IsPublicSerializer.descriptor.nullable, isOptional = true)
        }

    /**
     * Required elements are written unconditionally. For example, a Product with janCode null,
     * under a format that does not encode defaults, produces no janCode key at all.
     */
    override fun serialize(encoder: Encoder, value: Product) {
        encoder.encodeStructure(descriptor) {
            encodeSerializableElement(descriptor, 0, CidSerializer, value.cid)
            encodeStringElement(descriptor, 1, value.baseProductCode)
            encodeStringElement(descriptor, 2, value.productCode)
            // shouldEncodeElementDefault asks the format whether default values should be written,
            // so a null is emitted only in that case.
            if (shouldEncodeElementDefault(descriptor, 3) || value.janCode != null)
                encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.janCode)
            encodeStringElement(descriptor, 4, value.name)
            encodeStringElement(descriptor, 5, value.label)
            if (shouldEncodeElementDefault(descriptor, 6) || value.labelCode != null)
                encodeNullableSerializableElement(descriptor, 6, LabelCodeSerializer, value.labelCode)
            encodeStringElement(descriptor, 7, value.category)
            encodeStringElement(descriptor, 8, value.categoryCode)
            encodeStringElement(descriptor, 9, value.color)
            encodeStringElement(descriptor, 10, value.colorCode)
            encodeStringElement(descriptor, 11, value.size)
            encodeStringElement(descriptor, 12, value.sizeCode)
            encodeStringElement(descriptor, 13, value.productUrl)
            encodeStringElement(descriptor, 14, value.imageUrl)
            if (shouldEncodeElementDefault(descriptor, 15) || value.sellingPrice != null)
                encodeNullableSerializableElement(descriptor, 15, Int.serializer(), value.sellingPrice)
            if (shouldEncodeElementDefault(descriptor, 16) || value.isPublic != null)
                encodeNullableSerializableElement(descriptor, 16, IsPublicSerializer, value.isPublic)
        }
    }

    override fun deserialize(decoder: Decoder): Product =
        decoder.decodeStructure(descriptor) {
            // cid starts at 0 only as a placeholder; the required mask guarantees it is
            // overwritten before use.
            var cid = 0
            // The lateinit strings would throw if read while unassigned, and the mask check below
            // rules that out.
            lateinit var baseProductCode: String
            lateinit var productCode: String
            // Optional locals keep null when their key is absent, which is the same value an
            // explicit null gives.
            var janCode: String? = null
            lateinit var name: String
            lateinit var label: String
            var labelCode: Int? = null
            lateinit var category: String
            lateinit var categoryCode: String
            lateinit var color: String
            lateinit var colorCode: String
            lateinit var size: String
            lateinit var sizeCode: String
            lateinit var productUrl: String
            lateinit var imageUrl: String
            var sellingPrice: Int? = null
            var isPublic: Boolean? = null
            // Bit n records that element n was read, from bit 0 for cid to bit 16 for isPublic.
            var bits = 0
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    // Each custom or nullable element passes its current value as the previous
                    // value, so a repeated key hands the decoder what was read before.
                    0 -> { cid = decodeSerializableElement(descriptor, 0, CidSerializer, cid); bits = bits or (1 shl 0) }
                    1 -> { baseProductCode = decodeStringElement(descriptor, 1); bits = bits or (1 shl 1) }
                    2 -> { productCode = decodeStringElement(descriptor, 2); bits = bits or (1 shl 2) }
                    3 -> { janCode = decodeNullableSerializableElement(descriptor, 3, String.serializer(), janCode); bits = bits or (1 shl 3) }
                    4 -> { name = decodeStringElement(descriptor, 4); bits = bits or (1 shl 4) }
                    5 -> { label = decodeStringElement(descriptor, 5); bits = bits or (1 shl 5) }
                    6 -> { labelCode = decodeNullableSerializableElement(descriptor, 6, LabelCodeSerializer, labelCode); bits = bits or (1 shl 6) }
                    7 -> { category = decodeStringElement(descriptor, 7); bits = bits or (1 shl 7) }
                    8 -> { categoryCode = decodeStringElement(descriptor, 8); bits = bits or (1 shl 8) }
                    9 -> { color = decodeStringElement(descriptor, 9); bits = bits or (1 shl 9) }
                    10 -> { colorCode = decodeStringElement(descriptor, 10); bits = bits or (1 shl 10) }
                    11 -> { size = decodeStringElement(descriptor, 11); bits = bits or (1 shl 11) }
                    12 -> { sizeCode = decodeStringElement(descriptor, 12); bits = bits or (1 shl 12) }
                    13 -> { productUrl = decodeStringElement(descriptor, 13); bits = bits or (1 shl 13) }
                    14 -> { imageUrl = decodeStringElement(descriptor, 14); bits = bits or (1 shl 14) }
                    15 -> { sellingPrice = decodeNullableSerializableElement(descriptor, 15, Int.serializer(), sellingPrice); bits = bits or (1 shl 15) }
                    16 -> { isPublic = decodeNullableSerializableElement(descriptor, 16, IsPublicSerializer, isPublic); bits = bits or (1 shl 16) }
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(index)
                }
            }
            // The mask leaves out the optional bits 3, 6, 15 and 16, and equals 0x7FB7, which is
            // 32695.
            val required = (1 shl 0) or (1 shl 1) or (1 shl 2) or (1 shl 4) or (1 shl 5) or (1 shl 7) or
                (1 shl 8) or (1 shl 9) or (1 shl 10) or (1 shl 11) or (1 shl 12) or (1 shl 13) or (1 shl 14)
            // For example, a payload without name leaves bit 4 clear, so bits and required differs
            // from required, and the call throws a missing-field error built from the descriptor.
            if ((bits and required) != required) throwMissingFieldException(bits, required, descriptor)
            // Every lateinit local is assigned at this point because each one has its bit in
            // required.
            Product(
                cid = cid,
                baseProductCode = baseProductCode,
                productCode = productCode,
                janCode = janCode,
                name = name,
                label = label,
                labelCode = labelCode,
                category = category,
                categoryCode = categoryCode,
                color = color,
                colorCode = colorCode,
                size = size,
                sizeCode = sizeCode,
                productUrl = productUrl,
                imageUrl = imageUrl,
                sellingPrice = sellingPrice,
                isPublic = isPublic,
            )
        }
}
