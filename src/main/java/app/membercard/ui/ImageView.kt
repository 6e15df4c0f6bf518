package app.membercard.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import coil3.compose.AsyncImage

/** The image at [url], scaled by [contentScale]; [placeholder] shows while it loads. */
@Composable
fun ImageView(modifier: Modifier, url: String, contentScale: ContentScale, placeholder: Painter) {
    AsyncImage(model = url, contentDescription = null, modifier = modifier, placeholder = placeholder, contentScale = contentScale)
}

/** The image at [url], scaled by [contentScale]; [placeholder] is drawn while it loads and when it fails. */
@Composable
fun ImageView(modifier: Modifier, url: String, contentScale: ContentScale, placeholder: @Composable () -> Unit) {
    coil3.compose.SubcomposeAsyncImage(model = url, contentDescription = null, modifier = modifier, contentScale = contentScale,
        loading = { placeholder() }, error = { placeholder() })
}
