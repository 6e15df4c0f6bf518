package app.membercard.ui

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import coil.compose.rememberAsyncImagePainter
import images.ImageType

object AvatarImages {
    @JvmField
    var placeholderPainter: a1.e_2? = null

    @JvmStatic
    @Composable
    fun ShowImage(
        imageUrl: String?,
        modifier: Modifier,
        contentScale: ContentScale = ContentScale.Crop
    ) {
        val imageType = ImageType.STAFF
        // A null or empty URL shows the placeholder without starting a load. The same resource is
        // also shown when loading fails.
        if (imageUrl != null && imageUrl.isNotEmpty()) {
            Image(
                painter = rememberAsyncImagePainter(
                    model = imageUrl,
                    error = painterResource(id = 2131231397)
                ),
                contentDescription = null,
                modifier = modifier,
                contentScale = contentScale
            )
        } else {
            Image(
                painter = painterResource(id = 2131231397),
                contentDescription = null,
                modifier = modifier,
                contentScale = contentScale
            )
        }
    }
}
