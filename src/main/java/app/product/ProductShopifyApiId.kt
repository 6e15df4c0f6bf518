package app.product

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** The Storefront API id of a product ("gid://shopify/Product/..."), written as its bare string. */
@JvmInline
@Serializable(with = ProductShopifyApiIdSerializer::class)
value class ProductShopifyApiId(val value: String) {
    companion object {
        /** Stands in until the real id is known; queries for it are skipped. */
        val DEFAULT = ProductShopifyApiId("")
    }
}

object ProductShopifyApiIdSerializer : KSerializer<ProductShopifyApiId> {
    override val descriptor = PrimitiveSerialDescriptor("app.product.ProductShopifyApiId", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: ProductShopifyApiId) = encoder.encodeString(value.value)

    override fun deserialize(decoder: Decoder) = ProductShopifyApiId(decoder.decodeString())
}
