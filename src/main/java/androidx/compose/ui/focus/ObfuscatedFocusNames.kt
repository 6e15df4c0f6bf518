/*
 * Attaches a FocusRequester to a modifier chain under a short name.
 */
package androidx.compose.ui.focus

import androidx.compose.ui.Modifier

/** FocusRequesterModifierKt: a = focusRequester(requester). */
object a_2 {
    fun a(modifier: Modifier, requester: FocusRequester): Modifier = modifier.focusRequester(requester)
}
