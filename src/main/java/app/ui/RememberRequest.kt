package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import app.result.EmptyResult
import app.result.ErrorResult
import app.result.LoadingResult
import app.result.QueryResult
import app.result.SuccessResult
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A request a form sends on a tap: EmptyResult until refetch() first sends it, then loading, its
 * result or its failure. Each send runs the latest [request] given, so it reads the current values.
 */
@Composable
fun <T> rememberRequest(request: suspend () -> T): QueryResult<T> {
    val current = rememberUpdatedState(request)
    val scope = rememberCoroutineScope()
    return remember { PendingRequest(current, scope) }.result
}

private class PendingRequest<T>(val request: State<suspend () -> T>, val scope: CoroutineScope) {
    var result by mutableStateOf<QueryResult<T>>(EmptyResult(::send))

    fun send() {
        scope.launch {
            result = LoadingResult(::send)
            result = try {
                SuccessResult(request.value(), ::send)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                ErrorResult(e, ::send)
            }
        }
    }
}
