package app.domain.model

import app.domain.type.ImageSizeType
import kotlinx.serialization.Serializable

/**
 * One resized copy of a user's image: its size and where to load it.
 */
@Serializable(with = UserResizedImagesSerializer::class)
data class UserResizedImages(
    val size: ImageSizeType,
    val url: String,
)
