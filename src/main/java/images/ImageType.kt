package images

/** The kind of picture an image view shows (AvatarImages shows STAFF pictures). */
enum class ImageType {
    STAFF,
}
