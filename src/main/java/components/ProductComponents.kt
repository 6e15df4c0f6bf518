package components

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

/** The error's message in a bottom sheet, up as long as the caller shows it. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ErrorSheet(error: Throwable) {
    ModalBottomSheet(onDismissRequest = {}) {
        Text(text = error.message ?: error.toString(), modifier = Modifier.padding(16.dp))
    }
}

/** A horizontally scrolling row of the first [maxItems] items of [content], [contentPadding] apart. */
@Composable
fun ProductRow(contentPadding: Dp, maxItems: Int, content: @Composable () -> Unit) {
    Layout(content, Modifier.horizontalScroll(rememberScrollState())) { measurables, constraints ->
        val gap = contentPadding.roundToPx()
        val placeables = measurables.take(maxItems).map { it.measure(constraints.copy(minWidth = 0)) }
        val width = placeables.sumOf { it.width } + gap * (placeables.size - 1).coerceAtLeast(0)
        layout(width, placeables.maxOfOrNull { it.height } ?: 0) {
            var x = 0
            placeables.forEach { it.placeRelative(x, 0); x += it.width + gap }
        }
    }
}

/** How many percent [price] is below [compareAtPrice], rounded; 0 when either is not a number or there is no compare-at price. */
fun discountPercentage(compareAtPrice: String, price: String): Int {
    val compareAt = compareAtPrice.toDoubleOrNull() ?: return 0
    val current = price.toDoubleOrNull() ?: return 0
    if (compareAt <= 0.0) return 0
    return ((compareAt - current) / compareAt * 100).roundToInt()
}
