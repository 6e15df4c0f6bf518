/*
 * Draws a loading placeholder: a light grey box that fills its parent, overlaid by a gradient
 * whose darker band moves left to right every 1.5 seconds and then restarts. The band's distance
 * of travel is the box's measured width.
 */
package app.membercard.ui

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned

/** Shimmer whose highlight sweeps across the measured width. */
@Composable
fun LoadingIndicator() {
    val transition = rememberInfiniteTransition(label = "")
    // progress runs linearly from 0 to 1 over 1500 ms and then jumps back to 0, so the sweep
    // always moves in one direction.
    val progress by transition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1500, easing = LinearEasing),
            repeatMode = RepeatMode.Restart,
        ),
        label = "",
    )
    // Stays 0 until the first layout pass, so the first frame has a zero-length gradient.
    var width by remember { mutableStateOf(0) }

    // The gradient spans two widths centred at progress times width. With width 400, progress 0
    // gives -400 to 400, progress 0.5 gives -200 to 600, and progress 1 gives 0 to 800, so the
    // grey centre travels from x 0 to x 400.
    val brush = Brush.linearGradient(
        listOf(
            Color.LightGray.copy(alpha = 0.3f),
            Color.Gray.copy(alpha = 0.7f),
            Color.LightGray.copy(alpha = 0.3f),
        ),
        start = Offset(progress * width - width, 0f),
        end = Offset(progress * width + width, 0f),
    )

    // onGloballyPositioned stores the measured width in state, so a size change recomposes the
    // gradient with a new span.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .background(Color.LightGray)
            .onGloballyPositioned { width = it.size.width }
    ) {
        // Paints the moving gradient over the solid base colour of the outer box.
        Box(Modifier.fillMaxSize().background(brush))
    }
}
