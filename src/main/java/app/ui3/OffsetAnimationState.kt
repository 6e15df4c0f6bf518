package app.ui3

import T0.unpackOffset
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.ui.geometry.Size
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The zoom of a gallery image (GraphicsLayerUpdater draws it): its [scale] and offsets, which stay within what the
 * scaled image of [layoutSize] can move.
 */
class OffsetAnimationState {
    val scale = Animatable(1f)
    val offsetX = Animatable(0f)
    val offsetY = Animatable(0f)
    var layoutSize = Size.Zero

    /** Bounds the offsets to half of what the scaled image exceeds the layout by. */
    fun updateLayout() {
        val maxX = layoutSize.width * (scale.value - 1f) / 2f
        val maxY = layoutSize.height * (scale.value - 1f) / 2f
        offsetX.updateBounds(-maxX, maxX)
        offsetY.updateBounds(-maxY, maxY)
    }
}

/** Animatable.value under the compiled name. */
fun <T> Animatable<T, *>.e(): T = value

/** Moves the zoom from the offset [startValue] to [targetScale] at the offset [targetValue] (both packed) in [durationMillis]. */
class ApplyOffsetAction(
    val state: OffsetAnimationState,
    val durationMillis: Long,
    val targetValue: Long,
    val targetScale: Float,
    val startValue: Long,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val start = unpackOffset(startValue)
        val target = unpackOffset(targetValue)
        val spec = tween<Float>(durationMillis.toInt())
        state.scale.animateTo(targetScale, spec)
        state.updateLayout()
        state.offsetX.snapTo(start.x)
        state.offsetY.snapTo(start.y)
        scope.launch { state.offsetX.animateTo(target.x, spec) }
        scope.launch { state.offsetY.animateTo(target.y, spec) }
    }
}

/** Puts the image back unzoomed. */
class RefreshAction(val state: OffsetAnimationState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        state.scale.snapTo(1f)
        state.updateLayout()
        state.offsetX.snapTo(0f)
        state.offsetY.snapTo(0f)
    }
}
