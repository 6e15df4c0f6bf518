/*
 * Writes into one shared mutable state holder according to the case index fixed at construction.
 * Most cases store the incoming string or a constant. Two cases flip a stored Boolean, one adds
 * list items to a receiver, and one reacts to a stored lifecycle event by pausing or resuming a
 * player view.
 */
package app.signup

import B0.f0_2
import I1.j_2
import J0.c_2
import P2.F_2
import P3.G_2
import android.opengl.GLSurfaceView
import androidx.lifecycle.Lifecycle
import g0.f_2
import listing.ListContentLambdas
import listing.ListItemContent
import results.ResultEvent

class StateUpdater(val state: f0_2<Any?>, val caseIndex: Int) : (Any?) -> Unit {
    override fun invoke(p0: Any?) {
        when (caseIndex) {
            0 -> {
                p0 as ResultEvent
                state.value = false
            }
            // Cases 1 and 2 are handled entirely by a ScanStateUpdater that shares this state.
            1, 2 -> ScanStateUpdater(state, caseIndex)(p0)
            3 -> {
                state.value = null
            }
            5 -> {
                state.value = p0 as String
            }
            6 -> {
                state.value = p0 as String
            }
            7 -> {
                state.value = p0 as String
            }
            8 -> {
                val receiver = p0 as f_2
                val itemContent = ListItemContent(state, 0)
                // Adds two items in order: a wrapped ListItemContent bound to this state, then a
                // shared static item.
                f_2.i(receiver, null, c_2(1442560025, itemContent, true), 3)
                f_2.i(receiver, null, ListContentLambdas.staticItemContent, 3)
            }
            9 -> {
                state.value = p0 as String
            }
            11 -> {
                state.value = p0 as String
            }
            13 -> {
                // Upper 32 bits of the packed value.
                state.value = ((p0 as j_2).a shr 32).toInt()
            }
            16 -> {
                p0 as Boolean
                // The incoming Boolean is only type-checked, and the stored value is toggled
                // instead. The stored value must already be a Boolean, or the cast throws.
                val oldValue = state.value as Boolean
                state.value = !oldValue
            }
            22 -> {
                state.value = p0 as String
            }
            25 -> {
                p0 as Boolean
                val oldValue2 = state.value as Boolean
                state.value = !oldValue2
            }
            26 -> {
                val playerView = p0 as G_2
                // The state must hold a Lifecycle.Event here, and only the pause and resume events
                // have any effect.
                when (state.value as Lifecycle.Event) {
                    Lifecycle.Event.ON_PAUSE -> {
                        val surface = playerView.d
                        if (surface is GLSurfaceView) {
                            surface.onPause()
                        }
                        val player = playerView.getPlayer()
                        if (player != null) {
                            (player as F_2).Y1(false)
                        }
                    }
                    // On resume only a GL surface is restarted, and the player is not changed
                    // here.
                    Lifecycle.Event.ON_RESUME -> {
                        val surface = playerView.d
                        if (surface is GLSurfaceView) {
                            surface.onResume()
                        }
                    }
                    else -> {}
                }
            }
            else -> {
                // Unlisted indices, such as 4, 10 or 12, reset the state to false without reading
                // the argument.
                state.value = false
            }
        }
    }
}
