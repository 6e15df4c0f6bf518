/*
 * Turns Search into a structure with a single optional boolean, backButtonEnabled, and back again
 * in any kotlinx.serialization format. On decoding, the loop consumes element indexes until
 * DECODE_DONE, and bit 0x01 of seenFlag tells whether the flag was present, with true used when it
 * was not. On encoding the flag is written only if it is false or the format requests defaults,
 * mirroring that fallback.
 */
@file:Suppress("INVISIBLE_REFERENCE")

package app.navigation

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object SearchSerializer : GeneratedSerializer<Search> {
    /**
     * Element 0 is declared optional, which is what lets input omit backButtonEnabled;
     * childSerializers lists BooleanSerializer at the same index.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.garrerex.android.components.NavItem.Search", SearchSerializer, 1).also { pluginGeneratedSerialDescriptor ->
            pluginGeneratedSerialDescriptor.addElement("backButtonEnabled", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        BooleanSerializer
    )

    override fun deserialize(decoder: Decoder): Search {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)

        // Value holders
        var seenFlag = 0
        // Placeholder value; the result uses it only when bit 0x01 is set.
        var backButtonEnabled = false
        var decoding = true
        while (decoding) {
            // Later occurrences of the flag overwrite earlier ones; any index other than 0 throws
            // UnknownFieldException.
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> {
                    decoding = false
                }
                0 -> {
                    backButtonEnabled = compositeDecoder.decodeBooleanElement(descriptor, index)
                    seenFlag = seenFlag or 0x01
                }
                else -> throw UnknownFieldException(index)
            }
        }

        compositeDecoder.endStructure(descriptor)

        return Search(
            // defaults to `true` when `backButtonEnabled` is absent from the input
            if (seenFlag and 0x01 != 0) backButtonEnabled else true)
    }

    override fun serialize(encoder: Encoder, value: Search) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)

        // Example: Search(false) always encodes the flag; Search(true) encodes it only when the
        // format asks for defaults, and otherwise decodes back to true.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || !value.backButtonEnabled) {
            compositeEncoder.encodeBooleanElement(descriptor, 0, value.backButtonEnabled)
        }

        compositeEncoder.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
