package app.ui.draw

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * The drawBehind of the cart list's rows (CartListContent kind 6 makes it with [kind] 2): a hairline across the top of
 * every row after the first ([index] 0), so that the rows stand apart.
 */
class GestureLambda(private val index: Int, private val kind: Int) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        if (index > 0) scope.drawLine(Color.LightGray, Offset.Zero, Offset(scope.size.width, 0f), 1f)
    }
}
