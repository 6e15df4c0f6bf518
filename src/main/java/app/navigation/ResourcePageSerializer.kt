/*
 * Encodes and decodes ResourcePage as a two-element structure: a required resourcePageID read
 * through AnnouncementMasterIdSerializer at index 0 and an optional backButtonEnabled boolean at
 * index 1. deserialize records each element that arrives as a bit in seenFlag, 0x01 for the id and
 * 0x02 for the flag. Once the structure is closed, a missing id raises a missing-field error while
 * a missing flag becomes true, matching the data class default. serialize always writes the id and
 * writes the flag only when it is false or defaults are requested.
 */
@file:Suppress("INVISIBLE_REFERENCE")

package app.navigation

import app.ids.AnnouncementMasterId
import app.ids.AnnouncementMasterIdSerializer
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
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object ResourcePageSerializer : GeneratedSerializer<ResourcePage> {
    /**
     * The order of addElement calls fixes the indexes 0 and 1 used in both methods and in
     * childSerializers.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.garrerex.android.components.NavItem.ResourcePage", ResourcePageSerializer, 2).also { pluginGeneratedSerialDescriptor ->
            pluginGeneratedSerialDescriptor.addElement("resourcePageID", false)
            pluginGeneratedSerialDescriptor.addElement("backButtonEnabled", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        AnnouncementMasterIdSerializer, BooleanSerializer
    )

    override fun deserialize(decoder: Decoder): ResourcePage {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)

        // Value holders
        var seenFlag = 0
        var resourcePageID: AnnouncementMasterId? = null
        // Ignored unless bit 0x02 gets set, so its initial false never reaches the result.
        var backButtonEnabled = false
        var decoding = true
        while (decoding) {
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> {
                    decoding = false
                }
                0 -> {
                    resourcePageID =
                        compositeDecoder.decodeSerializableElement(
                            descriptor, index, AnnouncementMasterIdSerializer, resourcePageID
                        )
                    seenFlag = seenFlag or 0x01
                }
                1 -> {
                    backButtonEnabled = compositeDecoder.decodeBooleanElement(descriptor, index)
                    seenFlag = seenFlag or 0x02
                }
                else -> throw UnknownFieldException(index)
            }
        }

        compositeDecoder.endStructure(descriptor)

        // The expected mask 1 names only element 0 as required. Example: input with just
        // backButtonEnabled=false gives seenFlag 0x02, bit 0x01 is clear, and decoding fails;
        // input with just the id gives 0x01 and yields backButtonEnabled true.
        if (seenFlag and 0x01 == 0) throwMissingFieldException(seenFlag, 1, descriptor)

        return ResourcePage(resourcePageID!!,
            // defaults to `true` when `backButtonEnabled` is absent from the input
            if (seenFlag and 0x02 != 0) backButtonEnabled else true)
    }

    override fun serialize(encoder: Encoder, value: ResourcePage) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)

        compositeEncoder.encodeSerializableElement(
            descriptor, 0, AnnouncementMasterIdSerializer, value.resourcePageID
        )

        // Leaving out true when defaults are not wanted loses nothing, because deserialize
        // restores true for an absent element.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || !value.backButtonEnabled) {
            compositeEncoder.encodeBooleanElement(descriptor, 1, value.backButtonEnabled)
        }

        compositeEncoder.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
