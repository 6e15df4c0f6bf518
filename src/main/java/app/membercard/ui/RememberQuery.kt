/*
 * Runs an Apollo query in composition and keeps its state as a QueryResult. A remembered attempt
 * counter is a key of the effect, along with the query and skip, so changing any of them cancels
 * the fetch and starts it again. Each run shows loading, then success or error.
 */
package app.membercard.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import app.result.ErrorResult
import app.result.LoadingResult
import app.result.QueryResult
import app.result.SkippedResult
import app.result.SuccessResult
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy

/**
 * Runs [query] on [client] while in composition, again when the query changes, and from the
 * network on refetch. With [skip] nothing is sent. [onResult] gets the data of each success.
 */
@Composable
fun <D : Query.Data> rememberQuery(client: ApolloClient, query: Query<D>, skip: Boolean = false, onResult: (D) -> Unit = {}): QueryResult<D> {
    var attempt by remember { mutableIntStateOf(0) }
    // Remembered once, so every result holds the same refetch, which bumps attempt and restarts
    // the effect.
    val refetch: () -> Unit = remember { { attempt += 1 } }
    var result by remember { mutableStateOf<QueryResult<D>>(LoadingResult(refetch)) }
    LaunchedEffect(query, skip, attempt) {
        if (skip) {
            result = SkippedResult()
            return@LaunchedEffect
        }
        result = LoadingResult(refetch)
        result = try {
            val call = client.query(query)
            // At attempt 0 the client's default policy is used; after the first refetch the cache
            // is bypassed.
            val response = (if (attempt > 0) call.fetchPolicy(FetchPolicy.NetworkOnly) else call).execute()
            // dataOrThrow throws when the response has no data, so that case becomes an
            // ErrorResult and onResult is not called.
            SuccessResult(response.dataOrThrow(), refetch).also { onResult(it.data) }
        } catch (e: Exception) {
            ErrorResult(e, refetch)
        }
    }
    return result
}
