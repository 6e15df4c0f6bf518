package app.contents

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object ButtonContents {
    /** The label of MyPageLambda kind 7's full-width button, which no screen places: nothing in the code says what it reads. */
    val buttonContent: @Composable RowScope.() -> Unit = {}
}
