/*
 * Converts an AnnouncementByMasterId to and from a one-element structure whose single field is
 * written through the wrapper id's serializer rather than as a plain string. Serializing wraps the
 * stored string in AnnouncementMasterId, and deserializing unwraps the decoded wrapper through its
 * value, so the class itself keeps only the raw string. Both directions pass the same descriptor
 * to the encoder and decoder, and the index 0 they use must match its single element.
 */
@file:Suppress("INVISIBLE_REFERENCE")

package app.navigation

import app.ids.AnnouncementMasterId
import app.ids.AnnouncementMasterIdSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object AnnouncementByMasterIdSerializer : KSerializer<AnnouncementByMasterId> {

    override fun serialize(
        encoder: Encoder,
        value: AnnouncementByMasterId
    ) {
        encoder.run {
            encodeStructure(descriptor) {
                // Element 0 goes through AnnouncementMasterIdSerializer, so the output takes
                // whatever form that serializer gives the wrapper.
                encodeSerializableElement(
                    descriptor,
                    0,
                    AnnouncementMasterIdSerializer,
                    AnnouncementMasterId(
                        value.announcementMasterId
                    )
                )
            }
        }
    }

    override fun deserialize(decoder: Decoder): AnnouncementByMasterId {
        return decoder.run {
            // Decoder -> CompositeDecoder
            decodeStructure(descriptor) {
                var announcementMasterId: String? = null
                while (true) {
                    // Indices come from the descriptor, and any index other than 0 or DECODE_DONE
                    // ends decoding with UnknownFieldException, including the unknown-name marker
                    // a format may return.
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break

                        // Any value read earlier is wrapped again and passed as the previous
                        // value, and the newly decoded result replaces it.
                        0 -> announcementMasterId = decodeSerializableElement(
                            descriptor,
                            index,
                            AnnouncementMasterIdSerializer,
                            announcementMasterId?.let { AnnouncementMasterId(it) }
                        ).value

                        else -> throw UnknownFieldException(index)
                    }
                }

                // The only element is required
                if (announcementMasterId == null) {
                    // A seen mask of 0 against a required mask of 1 reports announcementMasterId
                    // as the missing field.
                    throwMissingFieldException(0, 1, descriptor)
                }
                AnnouncementByMasterId(announcementMasterId = announcementMasterId!!)
            }
        }
    }

    override val descriptor = buildClassSerialDescriptor(
        "com.garrerex.android.components.NavItem.AnnouncementByMasterId"
    ) {
        element(
            "announcementMasterId",
            AnnouncementMasterIdSerializer.descriptor,
            isOptional = false
        )
    }
}
