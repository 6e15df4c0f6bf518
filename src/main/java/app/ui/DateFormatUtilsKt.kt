/*
 * Shows a ticket fragment as a full-width, flat, 90dp-tall button; a click runs a handler built
 * from the screen's actions and the fragment, and TicketFragmentButtonContent draws the label.
 */
package app.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.api.TicketFragment
import app.notify.TicketLinkAction as ActionLambda
import app.navigation.EndpointPair.primary as LocalMobileApp
import app.menu.TicketFragmentButtonContent
import app.mypage.MyPageActions
import app.ui.theme.AppColors

context(actions: MyPageActions)
@Composable
fun FragmentPanel(fragment: TicketFragment) {
    val app = LocalMobileApp.current
    // Padding comes after the size calls, so the 16dp insets sit inside the full width: on a
    // 360dp-wide parent the button is 328dp wide and 90dp tall.
    val modifier = Modifier.fillMaxWidth().height(90.dp).padding(horizontal = 16.dp)

    // Rebuilt only when actions or fragment change; otherwise the same handler is reused across
    // recompositions.
    val onComposerDispose = remember(
        actions,
        fragment,
    ) { ActionLambda(3, actions, fragment) }

    Button(
        onClick = onComposerDispose,
        modifier = modifier,
        shape = RoundedCornerShape(2.dp),
        colors = ButtonDefaults.buttonColors(containerColor = AppColors.buttonBackground),
        elevation = null,
        contentPadding = PaddingValues(vertical = 0.dp),
    ) {
        TicketFragmentButtonContent(actions, fragment, app)
    }
}
