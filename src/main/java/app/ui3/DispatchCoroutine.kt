package app.ui3

import kotlinx.coroutines.CoroutineScope

/**
 * Suspends while the source is collected, with action called through the collector.
 */
class DispatchCoroutine(val source: e0.l, val action: Function0<*>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Collects the source's flow with a collector wrapping the action.
        source.a.a(Tf.n_2(7, action))
    }
}
