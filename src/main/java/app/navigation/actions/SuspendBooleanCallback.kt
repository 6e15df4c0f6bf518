/*
 * Runs requestRefresh.fetch() and, once it returns, calls navigateOnSuccess with true; if fetch
 * throws, that call is skipped.
 */
package app.navigation.actions

import common.ResultState
import kotlinx.coroutines.CoroutineScope

class SuspendBooleanCallback(
    val requestRefresh: ResultState,
    val navigateOnSuccess: (Boolean) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        requestRefresh.fetch()
        navigateOnSuccess(true)
    }
}
