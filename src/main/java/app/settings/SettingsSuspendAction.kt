/*
 * Suspend action that calls action() on the given ResultState when run and does not use the
 * coroutine scope it receives.
 */
package app.settings

import app.viewmodel.ResultState
import kotlinx.coroutines.CoroutineScope

class SettingsSuspendAction(private val useCase: ResultState) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        useCase.action()
    }
}
