/*
 * Builds two reusable composables: a titled section, and a full-size image loaded from a URL.
 * TitledSection stacks a spacer, a dimmed heading, the caller's content and a divider.
 * ImageWithWarning asks Coil for the image and watches the painter's load state. It shows a
 * loading indicator, a centered warning icon or the finished image depending on that state.
 */
package app.membercard.ui

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImagePainter
import coil3.compose.rememberAsyncImagePainter
import coil3.request.ImageRequest
import coil3.request.crossfade
import icons.AppIcons
import app.ui.theme.AppColors
import U0.e
import x0.k

/**
 * Spans the full width. The heading is indented 16 dp and sits 16 dp below whatever comes before
 * the section.
 */
@Composable
fun TitledSection(
    title: String,
    content: @Composable () -> Unit
) {
    Column(Modifier.fillMaxWidth()) {
        Spacer(Modifier.height(16.dp))
        // Heading text uses the app text color at 60% alpha, so it reads as secondary to the
        // content below it.
        Text(
            text = title,
            modifier = Modifier.padding(start = 16.dp),
            color = AppColors.text.copy(alpha = 0.6f),
            style = MaterialTheme.typography.k,
        )

        // The caller's content is placed between the heading and the closing divider with no extra
        // padding.
        content()

        HorizontalDivider()
    }
}

@Composable
fun ImageWithWarning(
    url: String?,
    imageSpec: ContentScale = ContentScale.Crop,
    contentDescription: String? = "Image",
) {
    Box(Modifier.fillMaxSize()) {
        // A null URL skips loading entirely and shows placeholder text inside the box instead.
        if (url == null) {
            Text("Todo\nNo Url")
        } else {
            // Builds a request for the given URL that fades the image in over 200 ms once it
            // arrives.
            val request = ImageRequest.Builder(LocalContext.current)
                .data(url)
                .crossfade(200)
                .build()
            val painter = rememberAsyncImagePainter(request)
            // Collecting the painter's state flow as Compose state makes the when block below
            // recompose on every load-state change.
            val state by painter.state.collectAsState()

            // Any state other than Loading, Error or Success draws nothing inside the box.
            when (state) {
                is AsyncImagePainter.State.Loading -> LoadingIndicator()
                is AsyncImagePainter.State.Error -> Column(
                    Modifier.fillMaxSize().wrapContentSize(Alignment.Center)
                ) {
                    // The full-size column plus wrapContentSize keeps this 32 dp icon centered in
                    // the box.
                    Icon(AppIcons.warning(), "Warning Icon", Modifier.size(32.dp), tint = Color.e)
                }
                is AsyncImagePainter.State.Success -> Image(
                    painter,
                    contentDescription,
                    Modifier.fillMaxSize(),
                    contentScale = imageSpec,
                )
                else -> {}
            }
        }
    }
}
