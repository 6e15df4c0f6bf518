package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Obfuscated names of foundation-layout that the compiled form calls fully qualified.

/** PaddingKt: k = padding(all). */
object a_2 {
    fun k(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)
}

/** SizeKt: c = fillMaxWidth(fraction); e = height; the value c its FillWholeMaxSize, fillMaxSize() (FillElement is private in its file). */
object c_2 {
    val c: Modifier = Modifier.fillMaxSize()
    fun c(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)
    fun e(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)
}
