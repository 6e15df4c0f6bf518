package app.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.fromHtml

/** Shows [html] as styled text; a tapped link opens in the app that [context] finds for it. */
@Composable
fun TitledSection(html: String, context: Context) {
    Text(
        text = AnnotatedString.fromHtml(
            htmlString = html,
            linkInteractionListener = { link ->
                if (link is LinkAnnotation.Url) {
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link.url)))
                }
            }
        )
    )
}
