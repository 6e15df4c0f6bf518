/*
 * Writes an AnnouncementText as a four-element structure of title, publishTime, message and
 * imageURL, and reads it back in any element order. Serializing emits every element in index
 * order, with imageURL as a nullable string element. Deserializing collects values into locals and
 * records each element it meets as one bit of a seen mask, then builds the object only when all
 * four bits are set. The descriptor's element order fixes the indices 0 to 3 used on both sides.
 */
@file:Suppress("INVISIBLE_REFERENCE")

package app.navigation

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object AnnouncementTextSerializer : KSerializer<AnnouncementText> {
    override fun serialize(
        encoder: Encoder,
        value: AnnouncementText
    ) {
        encoder.run {
            encodeStructure(descriptor) {
                encodeStringElement(
                    descriptor,
                    0,
                    value.title
                )
                encodeStringElement(
                    descriptor,
                    1,
                    value.publishTime
                )
                encodeStringElement(
                    descriptor,
                    2,
                    value.message
                )
                // imageURL is encoded even when it is null rather than skipped, and the reader
                // counts it as a required element.
                encodeNullableSerializableElement(
                    descriptor,
                    3,
                    String.serializer(),
                    value.imageURL
                )
            }
        }
    }

    override fun deserialize(decoder: Decoder): AnnouncementText {
        return decoder.run {
            // Decoder -> CompositeDecoder
            decodeStructure(descriptor) {
                // Bit 1 marks title, 2 publishTime, 4 message and 8 imageURL, so 15 means all four
                // were read.
                var seen = 0
                var title: String? = null
                var publishTime: String? = null
                var message: String? = null
                var imageURL: String? = null
                while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break
                        0 -> {
                            title = decodeStringElement(descriptor, index)
                            seen = seen or 1
                        }
                        1 -> {
                            publishTime = decodeStringElement(descriptor, index)
                            seen = seen or 2
                        }
                        2 -> {
                            message = decodeStringElement(descriptor, index)
                            seen = seen or 4
                        }
                        3 -> {
                            // Bit 8 is set even when the decoded value is null, so an explicit
                            // null counts as present while an absent element does not.
                            imageURL = decodeNullableSerializableElement(
                                descriptor,
                                index,
                                String.serializer(),
                                imageURL
                            )
                            seen = seen or 8
                        }

                        else -> throw UnknownFieldException(index)
                    }
                }

                // All four elements are required, imageURL too even though it may be null
                if (seen != 15) {
                    // For example, a seen mask of 11 (title, publishTime and imageURL) against 15
                    // leaves bit 4 unset, so message is reported missing.
                    throwMissingFieldException(seen, 15, descriptor)
                }
                // The seen check guarantees the three strings were assigned, and
                // decodeStringElement yields non-null strings, so the non-null assertions hold;
                // imageURL is passed on as read, null or not.
                AnnouncementText(
                    title = title!!,
                    publishTime = publishTime!!,
                    message = message!!,
                    imageURL = imageURL
                )
            }
        }
    }

    override val descriptor = buildClassSerialDescriptor(
        "com.garrerex.android.components.NavItem.AnnouncementText"
    ) {
        element<String>("title")
        element<String>("publishTime")
        element<String>("message")
        element<String?>("imageURL")
    }
}
