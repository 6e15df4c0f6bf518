package U5

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntSize
import app.dispatch.call
import app.membercard.ui.ImageWithWarning
import app.product.api.ProductImage
import app.product.api.ProductMedia
import app.ui3.ApplyOffsetCoroutine
import app.ui3.GraphicsLayerUpdater
import app.ui3.OffsetAnimationState
import app.ui3.RefreshCoroutine
import kotlinx.coroutines.launch

/**
 * The page content of the product gallery's pager (ScreenContentLambda kind 14), which the first commit names and
 * does not hold: kind 1 draws the image of the page, [first] the media, [second] the pager state.
 */
class h_2(val kind: Int, val first: Any?, val second: Any?) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, page: Any?, composer: Any?, changed: Any?): Any? {
        val image = (first as ProductMedia).images[(page as Number).toInt()]
        (composer as B0.p_2).call { ZoomableImage(image) }
        return Unit
    }
}

/**
 * The image, zoomed by the gallery's image zoom (app.ui3): a double tap doubles it about the tapped point
 * (ApplyOffsetCoroutine), another puts it back (RefreshCoroutine); GraphicsLayerUpdater keeps the layout size and
 * draws the scale and offsets.
 */
@Suppress("UNCHECKED_CAST")
@Composable
private fun ZoomableImage(image: ProductImage) {
    val state = remember(image) { OffsetAnimationState() }
    val scope = rememberCoroutineScope()
    Box(
        Modifier.fillMaxSize()
            .onSizeChanged(GraphicsLayerUpdater(state, 0) as (IntSize) -> Unit)
            .pointerInput(state) {
                detectTapGestures(onDoubleTap = { tap ->
                    scope.launch {
                        if (state.scale.value > 1f) {
                            RefreshCoroutine(state).invoke(this)
                        } else {
                            val centre = Offset(size.width / 2f, size.height / 2f)
                            ApplyOffsetCoroutine(state, Offset.Zero, 2f, centre - tap, 300L).invoke(this)
                        }
                    }
                })
            }
            .graphicsLayer(GraphicsLayerUpdater(state, 1) as GraphicsLayerScope.() -> Unit),
    ) {
        ImageWithWarning(image.url, ContentScale.Fit, image.altText)
    }
}
