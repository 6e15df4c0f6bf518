package app.ui

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** A font size in sp. */
fun textSize(size: Int): TextUnit = size.sp
