/*
 * Handles the serialized form of OfflineStore: one required element, offlineStoreId, whose
 * contents AnnouncementMasterIdSerializer reads and writes. deserialize iterates the element
 * indexes supplied by the decoder, captures the id and flips bit 0x01 of seenFlag. Once the
 * structure is closed, a clear bit triggers throwMissingFieldException, so an object is never
 * built without an id. serialize writes the id unconditionally, because the element has no
 * default.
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
object OfflineStoreSerializer : GeneratedSerializer<OfflineStore> {
    /**
     * The literal serial name and the required offlineStoreId element define what formats see;
     * renaming the Kotlin property alone would not change the key.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.garrerex.android.components.NavItem.OfflineStore", OfflineStoreSerializer, 1).also { pluginGeneratedSerialDescriptor ->
            pluginGeneratedSerialDescriptor.addElement("offlineStoreId", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        AnnouncementMasterIdSerializer
    )

    override fun deserialize(decoder: Decoder): OfflineStore {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)

        // Value holders
        var seenFlag = 0
        // Starts null and is filled only by the index 0 branch; the value passed back in as the
        // previous value is this holder.
        var offlineStoreId: AnnouncementMasterId? = null
        var decoding = true
        while (decoding) {
            // A repeated offlineStoreId overwrites the earlier one; an unknown index throws
            // UnknownFieldException.
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> {
                    decoding = false
                }
                0 -> {
                    offlineStoreId =
                        compositeDecoder.decodeSerializableElement(
                            descriptor, index, AnnouncementMasterIdSerializer, offlineStoreId
                        )
                    seenFlag = seenFlag or 0x01
                }
                else -> throw UnknownFieldException(index)
            }
        }

        compositeDecoder.endStructure(descriptor)

        // Example: seenFlag 0 means no id arrived, 0 and 0x01 is 0, and decoding fails with
        // expected mask 1; seenFlag 0x01 passes.
        if (seenFlag and 0x01 == 0) throwMissingFieldException(seenFlag, 1, descriptor)

        // The `!!` follows from the check above, since bit 0x01 is set only after offlineStoreId
        // is assigned.
        return OfflineStore(offlineStoreId = offlineStoreId!!)
    }

    override fun serialize(encoder: Encoder, value: OfflineStore) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)

        compositeEncoder.encodeSerializableElement(
            descriptor, 0, AnnouncementMasterIdSerializer, value.offlineStoreId
        )

        compositeEncoder.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
