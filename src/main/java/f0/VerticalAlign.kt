package f0

import androidx.compose.ui.Modifier

/**
 * The compiled form's `VerticalAlignElement()`: the element of RowScope.align (internal to foundation), whose alignment
 * the decompiled calls leave out; they align a text to the row's centre line.
 */
fun VerticalAlignElement(): Modifier = B0_2.a.c(Modifier)
