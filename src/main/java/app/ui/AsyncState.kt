package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import app.state.action.ActionFailure
import app.state.action.ActionIdle
import app.state.action.ActionRunning
import app.state.action.ActionState
import app.state.action.ActionSuccess
import kotlinx.coroutines.CancellationException

/**
 * A task that runs [block] on each execute: [onStart] before it, [onLoading] with its result, [onError] with its
 * failure. The state says whether it has not run, runs, gave data or failed.
 */
@Composable
fun <T> rememberAsyncState(
    onStart: (Any?) -> Unit = {},
    onLoading: (Any?) -> Unit = {},
    onError: (Any?) -> Unit = {},
    block: suspend () -> T,
): ActionState = remember(block) { AsyncTask(block, onStart, onLoading, onError) }.state

private class AsyncTask<T>(
    val block: suspend () -> T,
    val onStart: (Any?) -> Unit,
    val onLoading: (Any?) -> Unit,
    val onError: (Any?) -> Unit,
) {
    var state: ActionState by mutableStateOf(ActionIdle(::run))

    suspend fun run() {
        state = ActionRunning(::run)
        onStart(null)
        state = try {
            block().also(onLoading).let { ActionSuccess(it, ::run) }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            onError(e)
            ActionFailure(e, ::run)
        }
    }
}
