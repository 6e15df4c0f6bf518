/*
 * Converts ProductVariants to and from a one-element structure whose field is encoded through
 * ProductShopifyApiIdSerializer instead of as a raw string. Writing wraps the stored string in
 * ProductShopifyApiId, and reading unwraps the decoded wrapper through value, so ProductVariants
 * holds only the string. Input without the element fails rather than producing a default.
 */
@file:Suppress("INVISIBLE_REFERENCE")

package app.navigation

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
import app.product.ProductShopifyApiId
import app.product.ProductShopifyApiIdSerializer

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object ProductVariantsSerializer : KSerializer<ProductVariants> {
    override fun serialize(
        encoder: Encoder,
        value: ProductVariants
    ) {
        encoder.run {
            encodeStructure(descriptor) {
                // The id's encoded form is whatever ProductShopifyApiIdSerializer writes for the
                // wrapper, not necessarily a plain string.
                encodeSerializableElement(
                    descriptor,
                    0,
                    ProductShopifyApiIdSerializer,
                    ProductShopifyApiId(
                        value.productShopifyApiId
                    )
                )
            }
        }
    }

    override fun deserialize(decoder: Decoder): ProductVariants {
        return decoder.run {
            // Decoder -> CompositeDecoder
            decodeStructure(descriptor) {
                var productShopifyApiId: String? = null
                while (true) {
                    // Only index 0 is read; other indices, including an unknown-name marker, throw
                    // UnknownFieldException.
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break

                        // Any earlier value is wrapped again and passed as the previous value, and
                        // the newly decoded one replaces it.
                        0 -> productShopifyApiId = decodeSerializableElement(
                            descriptor,
                            index,
                            ProductShopifyApiIdSerializer,
                            productShopifyApiId?.let { ProductShopifyApiId(it) }
                        ).value

                        else -> throw UnknownFieldException(index)
                    }
                }
                // The only element is required
                if (productShopifyApiId == null) {
                    // The mask pair 0 and 1 names productShopifyApiId as the missing required
                    // field.
                    throwMissingFieldException(0, 1, descriptor)
                }
                ProductVariants(
                    productShopifyApiId = productShopifyApiId!!
                )
            }
        }
    }

    override val descriptor = buildClassSerialDescriptor(
        "com.garrerex.android.components.NavItem.ProductVariants"
    ) {
        // isOptional = false marks the id as required, matching the null check in deserialize.
        element(
            "productShopifyApiId", ProductShopifyApiIdSerializer.descriptor, isOptional = false
        )
    }
}
