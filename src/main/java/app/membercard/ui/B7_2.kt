/*
 * Draws a two-part row, with a bold title on the left and a value pushed to the right, and a
 * caller-supplied block underneath. The object's entry point passes its arguments to the private
 * MethodRow composable through composer.call.
 */
package app.membercard.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.dispatch.asComposable
import app.dispatch.call

/**
 * A raffle result's method row (missing in the first commit, written from its caller, ScreenContentLambda kind 26): the
 * title and the method, as RaffleMethodItem draws its rows, with [content] below.
 */
object B7_2 {
    /**
     * changed and default are not read. content arrives untyped, and asComposable turns it into
     * the column-scoped block that MethodRow takes.
     */
    fun a(title: String, value: String, content: Any, composer: B0.p_2, changed: Int, default: Int) =
        composer.call { MethodRow(title, value, content.asComposable()) }
}

@Composable
private fun MethodRow(title: String, value: String, content: @Composable ColumnScope.() -> Unit) {
    Column(Modifier.fillMaxWidth()) {
        Row(Modifier.fillMaxWidth().height(72.dp).padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(title, style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold))
            // The weighted spacer takes all the width left over, so the value sits at the end of
            // the row however short the title is.
            Spacer(Modifier.weight(1f))
            Text(value, style = MaterialTheme.typography.bodyMedium)
        }
        // content is drawn inside the outer Column, so its children stack below the 72 dp row at
        // full width.
        content()
    }
}
