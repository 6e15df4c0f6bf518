package app.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy
import com.apollographql.apollo.exception.ApolloGraphQLException

/**
 * A mutation that a screen sends when the user confirms: [mutate] sends the latest [mutation] the
 * screen composed, then reloads [refetchQuery] from the network (when given) and reports the data
 * to onSuccess, or a failure (a network error or errors in the answer) to onError. onStart and
 * onFinish run around every send.
 */
@Composable
fun <D : Mutation.Data> rememberMutationState(
    client: ApolloClient,
    mutation: Mutation<D>,
    onStart: () -> Unit = {},
    refetchQuery: Query<*>? = null,
    onFinish: () -> Unit = {},
    onSuccess: (D) -> Unit,
    onError: (Throwable) -> Unit,
): MutationState<D> {
    val current by rememberUpdatedState(mutation)
    val start by rememberUpdatedState(onStart)
    val finish by rememberUpdatedState(onFinish)
    val success by rememberUpdatedState(onSuccess)
    val error by rememberUpdatedState(onError)
    return remember(client, refetchQuery) {
        MutationState<D> {
            start()
            try {
                val response = client.mutation(current).execute()
                val data = response.data
                if (data == null || response.hasErrors()) {
                    error(response.exception ?: ApolloGraphQLException(response.errors.orEmpty().first()))
                } else {
                    refetchQuery?.let { client.query(it).fetchPolicy(FetchPolicy.NetworkOnly).execute() }
                    success(data)
                }
            } finally {
                finish()
            }
        }
    }
}

/** What [rememberMutationState] gives a screen: [mutate] (or [action]) sends the mutation once. */
class MutationState<D : Mutation.Data>(val action: suspend () -> Unit) {
    suspend fun mutate() = action()
}
