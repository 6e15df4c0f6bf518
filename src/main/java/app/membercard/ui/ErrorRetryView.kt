/*
 * Draws a full-size centred column with a failure message and a button that calls the caller's
 * retry lambda.
 */
package app.membercard.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Shown in place of content that failed to load; the button runs [onRetry]. */
@Composable
fun ErrorRetryView(onRetry: () -> Unit) {
    // spacedBy with CenterVertically puts 16 dp between the text and the button and centres the
    // pair as one group.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text("Failed to load")
        Button(onClick = onRetry) {
            Text("Retry")
        }
    }
}
