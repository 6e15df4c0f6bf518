/*
 * Draws one social-network link as a tappable icon, taking the icon resource and type from the
 * item and the click action from the caller; only three network types are tinted to the theme
 * colour.
 */
package app.membercard.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.product.ui.SnsItem
import app.domain.model.SnsType

@Composable
fun SnsItemRow(
    snsItemTyped: SnsItem,
    onClick: () -> Unit
) {
    // Instagram, Facebook and X icons get a tint; any other type yields null, so its image keeps
    // its own colours.
    val iconColorFilter = if (snsItemTyped.type in listOf(
            SnsType.INSTAGRAM,
            SnsType.FACEBOOK,
            SnsType.X
        )
    ) {
        // SrcIn keeps the icon's shape and alpha while replacing its colours with the tint.
        ColorFilter.tint(MaterialTheme.colorScheme.onSurface, blendMode = BlendMode.SrcIn)
    } else {
        null
    }

    Box(
        contentAlignment = Alignment.Center
    ) {
        // A zero minimum interactive size lets the IconButton fit its content instead of growing
        // to the Material minimum touch target.
        CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides 0.dp) {
            IconButton(
                onClick = onClick,
                content = {
                    Image(
                        painter = painterResource(id = snsItemTyped.iconRes),
                        contentDescription = null,
                        colorFilter = iconColorFilter
                    )
                }
            )
        }
    }
}
