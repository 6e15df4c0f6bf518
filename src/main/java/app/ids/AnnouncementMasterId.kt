package app.ids

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * The id of a backend record (announcement master, coupon, offline store, brand, resource page).
 * It is written as its bare string.
 */
@JvmInline
@Serializable(with = AnnouncementMasterIdSerializer::class)
value class AnnouncementMasterId(val value: String) {
    companion object {
        /** The id as the models print it: "AnnouncementMasterId(value=...)". */
        fun mask(value: String): String = AnnouncementMasterId(value).toString()
    }
}

object AnnouncementMasterIdSerializer : KSerializer<AnnouncementMasterId> {
    override val descriptor = PrimitiveSerialDescriptor("app.ids.AnnouncementMasterId", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: AnnouncementMasterId) = encoder.encodeString(value.value)

    override fun deserialize(decoder: Decoder) = AnnouncementMasterId(decoder.decodeString())
}
