/*
 * Suspending block that passes a RefreshAction built on the given state to Qf.G_2.j.
 */
package app.ui3

import kotlinx.coroutines.CoroutineScope

class RefreshCoroutine(val state: OffsetAnimationState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Qf.G_2.j(RefreshAction(state))
    }
}
