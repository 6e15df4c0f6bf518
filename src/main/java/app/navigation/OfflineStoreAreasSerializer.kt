/*
 * Serializes OfflineStoreAreas as a structure with exactly one required element, brandId,
 * delegating the id itself to AnnouncementMasterIdSerializer. Decoding reads indexes until
 * DECODE_DONE, keeps the last brandId seen and sets bit 0x01 in seenFlag when it arrives. Only
 * after endStructure is the mask checked, and a clear bit raises the missing-field exception
 * rather than building an object. Encoding has no default to skip, so brandId is written every
 * time.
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
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object OfflineStoreAreasSerializer : GeneratedSerializer<OfflineStoreAreas> {
    /**
     * Marked not optional, which is why deserialize rejects input lacking brandId; index 0 here
     * matches childSerializers and both methods.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.garrerex.android.components.NavItem.OfflineStoreAreas", OfflineStoreAreasSerializer, 1).also { pluginGeneratedSerialDescriptor ->
            pluginGeneratedSerialDescriptor.addElement("brandId", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        AnnouncementMasterIdSerializer
    )

    override fun deserialize(decoder: Decoder): OfflineStoreAreas {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)

        // Value holders
        var seenFlag = 0
        // Null until decoded; the nullable holder exists only for the loop, and the final
        // constructor call unwraps it.
        var brandId: AnnouncementMasterId? = null
        var decoding = true
        while (decoding) {
            // Any index besides 0 throws UnknownFieldException, and DECODE_DONE stops the loop.
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> {
                    decoding = false
                }
                0 -> {
                    brandId =
                        compositeDecoder.decodeSerializableElement(
                            descriptor, index, AnnouncementMasterIdSerializer, brandId
                        )
                    seenFlag = seenFlag or 0x01
                }
                else -> throw UnknownFieldException(index)
            }
        }

        compositeDecoder.endStructure(descriptor)

        // Example: input with brandId gives seenFlag 0x01, the check passes; input without it
        // keeps seenFlag 0 and throws with expected mask 1.
        if (seenFlag and 0x01 == 0) throwMissingFieldException(seenFlag, 1, descriptor)

        // The `!!` is reached only when bit 0x01 is set, which happens right after brandId
        // receives a decoded value.
        return OfflineStoreAreas(brandId = brandId!!)
    }

    override fun serialize(encoder: Encoder, value: OfflineStoreAreas) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)

        compositeEncoder.encodeSerializableElement(
            descriptor, 0, AnnouncementMasterIdSerializer, value.brandId
        )

        compositeEncoder.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
