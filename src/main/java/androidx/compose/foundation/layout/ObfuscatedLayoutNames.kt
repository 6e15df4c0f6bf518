package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// Obfuscated names of foundation-layout that the compiled form calls fully qualified. A bit of `default` set
// means "use the parameter's default".

/** PaddingKt: j = padding(values), k = padding(all), l = padding(horizontal, vertical), m its $default, o = padding(start, top, end, bottom) $default. */
object a_2 {
    fun j(modifier: Modifier, values: PaddingValues): Modifier = modifier.padding(values)
    fun k(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)
    fun l(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(horizontal.dp, vertical.dp)
    fun m(modifier: Modifier, horizontal: Float, vertical: Float, default: Int): Modifier =
        modifier.padding(if (default and 1 != 0) 0.dp else horizontal.dp, if (default and 2 != 0) 0.dp else vertical.dp)
    fun o(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, default: Int): Modifier = modifier.padding(
        if (default and 1 != 0) 0.dp else start.dp, if (default and 2 != 0) 0.dp else top.dp,
        if (default and 4 != 0) 0.dp else end.dp, if (default and 8 != 0) 0.dp else bottom.dp,
    )
}

/**
 * SizeKt: b = heightIn(min, max) $default, c = fillMaxWidth(fraction), e = height, m = size, q = width; the value c is
 * its FillWholeMaxSize, fillMaxSize() (FillElement is private in its file).
 */
object c_2 {
    val c: Modifier = Modifier.fillMaxSize()
    fun b(modifier: Modifier, min: Float, max: Float, default: Int): Modifier =
        modifier.heightIn(if (default and 1 != 0) Dp.Unspecified else min.dp, if (default and 2 != 0) Dp.Unspecified else max.dp)
    fun c(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)
    fun e(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)
    fun m(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
    fun q(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)
}
