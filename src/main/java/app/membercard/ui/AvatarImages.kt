/*
 * Shows an image in Compose: a non-empty URL is loaded asynchronously through Coil, with a bundled
 * drawable painted if that load fails. A null or empty URL paints the same drawable directly, so
 * both paths use the caller's modifier and content scale.
 */
package app.membercard.ui

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.graphics.vector.ImageVector
import coil3.compose.rememberAsyncImagePainter
import com.garrerex.android.R
import images.ImageType

object AvatarImages {
    @JvmField
    var placeholderPainter: ImageVector? = null

    @JvmStatic
    @Composable
    fun ShowImage(
        imageUrl: String?,
        modifier: Modifier = Modifier,
        contentScale: ContentScale = ContentScale.Crop
    ) {
        val imageType = ImageType.STAFF
        // An empty string is handled like null, so only a non-blank-length URL ever reaches the
        // async painter, and the error painter is the same resource as the fallback branch.
        if (imageUrl != null && imageUrl.isNotEmpty()) {
            Image(
                painter = rememberAsyncImagePainter(
                    model = imageUrl,
                    error = painterResource(id = R.drawable.logofront)
                ),
                contentDescription = null,
                modifier = modifier,
                contentScale = contentScale
            )
        } else {
            Image(
                painter = painterResource(id = R.drawable.logofront),
                contentDescription = null,
                modifier = modifier,
                contentScale = contentScale
            )
        }
    }
}
