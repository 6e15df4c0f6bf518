/*
 * Serializes the Favorite navigation item as a structure with one optional boolean,
 * backButtonEnabled, whose default is true. Writing omits the element when it holds the default
 * and the format does not ask for defaults. Reading restores true when the element is absent, so
 * both directions must agree on that default.
 */
@file:Suppress("INVISIBLE_REFERENCE")

package app.navigation

import app.navigation.Favorite as FavoriteNavItem
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

@OptIn(ExperimentalSerializationApi::class)
object FavoriteSerializer : KSerializer<FavoriteNavItem> {
    override fun serialize(
        encoder: Encoder,
        value: FavoriteNavItem
    ) {
        encoder.run {
            encodeStructure(descriptor) {
                // The default (true) is only written when the format asks for defaults
                if (shouldEncodeElementDefault(descriptor, 0) || !value.backButtonEnabled) {
                    encodeBooleanElement(
                        descriptor,
                        0,
                        value.backButtonEnabled
                    )
                }
            }
        }
    }

    override fun deserialize(decoder: Decoder): FavoriteNavItem {
        return decoder.run {
            // Decoder -> CompositeDecoder
            decodeStructure(descriptor) {
                var backButtonEnabled: Boolean? = null
                while (true) {
                    // Only index 0 is accepted; any other index, including an unknown-name marker,
                    // throws UnknownFieldException.
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break
                        0 -> backButtonEnabled =
                            decodeBooleanElement(descriptor, index)

                        else -> throw UnknownFieldException(index)
                    }
                }
                FavoriteNavItem(
                    backButtonEnabled ?: true
                )
            }
        }
    }

    override val descriptor = buildClassSerialDescriptor(
        "com.garrerex.android.components.NavItem.Favorite"
    ) {
        // isOptional lets a format accept input without this element, which the reader then treats
        // as true.
        element<Boolean>("backButtonEnabled", isOptional = true)
    }
}
