package app.domain.type

/**
 * The size name of a resized image, as the StaffStart server sends it (see ImageSizeTypeSerializer).
 */
@JvmInline
value class ImageSizeType(val value: String)
