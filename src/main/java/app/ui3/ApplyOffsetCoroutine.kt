/*
 * Suspending block that reads the raw values of both offsets and hands them, with the state, scale
 * and duration, to Qf.G_2.j as an ApplyOffsetAction.
 */
package app.ui3

import T0.a
import kotlinx.coroutines.CoroutineScope

class ApplyOffsetCoroutine(
    val state: OffsetAnimationState,
    val startOffset: T0.b_2,
    val targetScale: Float,
    val targetOffset: T0.b_2,
    val durationMillis: Long,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val startValue = startOffset.a
        val targetValue = targetOffset.a
        Qf.G_2.j(ApplyOffsetAction(state, durationMillis, targetValue, targetScale, startValue))
    }
}
