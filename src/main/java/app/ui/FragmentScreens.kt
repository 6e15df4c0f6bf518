/*
 * FragmentScreen draws one full-width button for a host fragment, with a click handler built once
 * per actions and fragment, and its label comes from FragmentButtonContent with the current mobile
 * app. LifecycleEffect remembers an effect object for a lifecycle owner and two callbacks, then
 * runs it through DisposableEffect.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.DisposableEffect
import androidx.lifecycle.LifecycleOwner
import app.api.HostFragment
import app.notify.ActionLambda
import app.effects.ScanDisposeLambda
import app.locals.LocalMobileApp
import app.menu.FragmentButtonContent
import app.ui.theme.AppColors
import app.screen.MyPageActions

@Composable
fun LifecycleEffect(
    lifecycleOwner: LifecycleOwner,
    onResume: (Any) -> Unit,
    onPause: () -> Unit,
) {
    // Remembered so that recompositions reuse the same object until the owner or either callback
    // changes.
    val observer = remember(
        lifecycleOwner,
        onResume,
        onPause,
    ) { ScanDisposeLambda(lifecycleOwner, onResume, onPause, 21) }
    // The remembered object is the effect itself, keyed on the owner only, so a new owner disposes
    // the previous run and starts it again.
    DisposableEffect(lifecycleOwner, observer)
}

context(MyPageActions)
@Composable
fun FragmentScreen(
    fragment: HostFragment,
) {
    val app = LocalMobileApp.current
    val modifier = Modifier.fillMaxWidth().height(90.dp).padding(horizontal = 16.dp)

    // Keyed on the actions and the fragment, so the button keeps one onClick between
    // recompositions.
    val backClick = remember(
        this@MyPageActions,
        fragment,
    ) { ActionLambda(2, this@MyPageActions, fragment) }

    // The shape has nearly square corners, there is no elevation and no vertical content padding,
    // so the content fills the 90dp height.
    Button(
        onClick = backClick,
        modifier = modifier,
        shape = RoundedCornerShape(2.dp),
        colors = ButtonDefaults.buttonColors(containerColor = AppColors.buttonBackground),
        elevation = null,
        contentPadding = PaddingValues(vertical = 0.dp),
    ) {
        FragmentButtonContent(this@MyPageActions, fragment, app)
    }
}
