package models

/** A Storefront image (url, format, size and MIME type) as ImageAdapter reads it; width and height are the variant's. */
data class Image(val url: String, val variantWidth: Int, val variantHeight: Int, val format: String, val mimeType: String)
