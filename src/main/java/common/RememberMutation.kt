package common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.launch
import mutation.MutationError
import mutation.MutationIdle
import mutation.MutationLoading
import mutation.MutationState
import mutation.MutationSuccess

/**
 * An action run on [MutationState.mutate]: loading while [mutation] runs, then success (and [onSuccess] with
 * its result) or the error it threw.
 */
@Composable
fun rememberMutation(
    onSuccess: (Any?) -> Unit,
    mutation: suspend () -> Any?,
): MutationState {
    val scope = rememberCoroutineScope()
    // A run started later uses the callbacks of the latest composition (e.g. the cart made by the last add).
    val currentMutation by rememberUpdatedState(mutation)
    val currentOnSuccess by rememberUpdatedState(onSuccess)
    var state by remember { mutableStateOf<MutationState?>(null) }
    val run: () -> Unit = remember {
        lateinit var run: () -> Unit
        run = {
            state = MutationLoading(run)
            scope.launch {
                state = try {
                    val result = currentMutation()
                    currentOnSuccess(result)
                    MutationSuccess(result, run)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    MutationError(e, run)
                }
            }
        }
        run
    }
    return state ?: MutationIdle(run)
}
