/*
 * Writes a ProductVendor as a structure with one required string element, vendor, and reads it
 * back. Deserializing loops until DECODE_DONE and keeps the last vendor string it sees. It fails
 * with a missing-field error if none arrived, so an empty structure never yields a ProductVendor.
 */
@file:Suppress("INVISIBLE_REFERENCE")

package app.navigation

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object ProductVendorSerializer : KSerializer<ProductVendor> {
    override fun serialize(
        encoder: Encoder,
        value: ProductVendor
    ) {
        encoder.run {
            encodeStructure(descriptor) {
                encodeStringElement(
                    descriptor,
                    0,
                    value.vendor
                )
            }
        }
    }

    override fun deserialize(decoder: Decoder): ProductVendor {
        return decoder.run {
            // Decoder -> CompositeDecoder
            decodeStructure(descriptor) {
                var vendor: String? = null
                while (true) {
                    // Any index other than 0 or DECODE_DONE throws UnknownFieldException, so input
                    // carrying elements the descriptor does not list is rejected.
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break
                        0 -> vendor = decodeStringElement(descriptor, index)
                        else -> throw UnknownFieldException(index)
                    }
                }

                // The only element is required
                if (vendor == null) {
                    // A seen mask of 0 against a required mask of 1 reports vendor as missing.
                    throwMissingFieldException(0, 1, descriptor)
                }
                ProductVendor(
                    vendor = vendor!!
                )
            }
        }
    }

    override val descriptor = buildClassSerialDescriptor(
        "com.garrerex.android.components.NavItem.ProductVendor"
    ) {
        // element<String> is non-optional by default, and the null check in deserialize enforces
        // that on read.
        element<String>("vendor")
    }
}
