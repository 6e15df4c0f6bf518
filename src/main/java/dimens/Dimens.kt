package dimens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

/** The padding inside the app's full-width buttons. */
val ButtonContentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp)
