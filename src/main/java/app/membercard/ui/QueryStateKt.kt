/*
 * These helpers turn Apollo GraphQL calls into Compose state. rememberResultState runs a mutation
 * through rememberAsyncState, optionally refetches a query from the network afterwards, and
 * flattens the action state into a ResultState. rememberQueryState watches a query and maps each
 * response to a LoadState; its start and refetch callbacks flip MutableState flags through
 * setFlag, and those flags re-key the watch. ProductPageContent builds a ProductRequest from the
 * page and the context actions, then shows ErrorView on failure or a pager Scaffold over the
 * returned media.
 */
@file:JvmName("ContentSectionKt")
package app.membercard.ui

import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import app.compose.content.ScreenLambda
import app.error.ApiException
import app.error.ErrorCode
import app.navigation.ProductPage
import app.navigation.actions.ScreenContentLambda
import app.mypage.MyPageActions
import app.product.api.ErrorView
import app.product.api.ProductMediaState
import app.product.api.ProductRequest
import app.state.LoadState
import app.state.action.ActionFailure
import app.state.action.ActionRunning
import app.state.action.ActionSuccess
import app.track.core.ErrorResult
import app.track.core.QueryIdle
import app.track.core.QueryLoading
import app.track.core.ResultState
import app.track.core.SuccessResult
import app.ui.rememberAsyncState
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy
import com.apollographql.apollo.cache.normalized.watch
import com.apollographql.apollo.exception.ApolloGraphQLException
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onEach

fun noOpAction(): () -> Unit = {}

@Composable
fun <D : Mutation.Data, Q : Query.Data> ApolloClient.rememberResultState(
    mutation: Mutation<D>,
    configure: (ApolloCall<D>) -> Unit = {},
    query: Query<Q>?,
    onStart: (Any?) -> Unit = {},
    onLoading: (Any?) -> Unit = {},
    onError: (Any?) -> Unit = {},
): ResultState {
    // The block is rebuilt whenever any key changes, including a new configure lambda instance
    // passed on recomposition.
    val block: suspend () -> D = remember(this, mutation, configure, query) {
        {
            val call = this.mutation(mutation)
            configure(call)
            // dataOrThrow throws when the response has no data, so the error reaches
            // rememberAsyncState and the follow-up query is never sent.
            val data = call.execute().dataOrThrow()
            if (query != null) {
                // The response is discarded; this call only forces a network fetch of the query
                // after the mutation.
                this.query(query).fetchPolicy(FetchPolicy.NetworkOnly).execute()
            }
            data
        }
    }
    val state = rememberAsyncState(onStart = onStart, onLoading = onLoading, onError = onError, block = block)
    // Each of these is set only by its matching action state, so any other state yields null data,
    // false loading and a null error.
    var data: Mutation.Data? = null
    var loading = false
    var error: Throwable? = null
    // The trigger lambda is recreated whenever the async state object changes.
    val result: suspend () -> Unit = remember(state) { { state.execute() } }
    if (state is ActionSuccess) data = state.data as Mutation.Data?
    if (state is ActionRunning) loading = true
    if (state is ActionFailure) error = state.error
    return ResultState(result, data, loading, error)

}

/**
 * Returns the raw response, so GraphQL errors remain in the response instead of being thrown.
 */
suspend fun <D : Mutation.Data> ApolloClient.executeMutation(mutation: Mutation<D>): ApolloResponse<D> =
    this.mutation(mutation).execute()

@Composable
fun <D : Query.Data> ApolloClient.rememberQueryState(
    query: Query<D>,
    manual: Boolean = false,
    configure: (ApolloCall<D>) -> Unit = {},
): LoadState {
    // The flag is keyed on manual, so changing manual recreates it with the new starting value.
    val enabled = remember(manual) { mutableStateOf(!manual) }
    if (!enabled.value) {
        // Nothing is fetched until the returned state asks for it
        return QueryIdle { setFlag(enabled, true) }
    }
    val refetching = remember { mutableStateOf(false) }
    // Setting refetching to true re-keys this block and builds a NetworkOnly call. Its first
    // emission sets the flag back to false, which re-keys once more and builds a call without the
    // forced policy.
    val responses = remember(query.hashCode(), refetching.value) {
        val call = this.query(query)
        configure(call)
        if (refetching.value) {
            call.fetchPolicy(FetchPolicy.NetworkOnly)
        }
        call.watch()
            .onEach { setFlag(refetching, false) }
            .distinctUntilChanged()
    }
    // This is null until the current flow emits for the first time.
    val response by responses.collectAsState(initial = null)
    if (refetching.value) {
        return QueryLoading
    }
    val value = response ?: return QueryLoading
    // A transport exception takes precedence, and GraphQL errors are wrapped only when there is
    // none.
    val exception = value.exception ?: value.errors?.let { ApolloGraphQLException(it) }
    return if (exception != null) {
        // In this code SuccessResult carries the failure and ErrorResult carries the data; both
        // receive the same refetch callback.
        SuccessResult(exception) { setFlag(refetching, true) }
    } else {
        val data = value.data
        if (data != null) {
            ErrorResult(data) { setFlag(refetching, true) }
        } else {
            // A response with neither data nor errors is reported as an unknown API error.
            SuccessResult(ApiException(ErrorCode.UNKNOWN)) { setFlag(refetching, true) }
        }
    }
}

fun setFlag(flag: MutableState<Boolean>, value: Boolean) { // 플래그 설정 함수
    flag.value = value
}
/**
 * The MyPageActions context supplies platformSource, languageSource and productClient, and the
 * MyPageActions label passes it on to ScreenLambda.
 */
context(actions: MyPageActions)
@Composable
fun ProductPageContent(productPage: ProductPage) { with(actions) MyPageActions@{

    var viewLogged by remember { mutableStateOf(false) }
    if (!viewLogged) {
        viewLogged = true
    }
    // The request's hashCode keys the watch, so a change in platform or language that changes that
    // hash starts a new query.
    val platform = platformSource.current()
    val languageCode = languageSource.current()
    val result = productClient.rememberQueryState(
        ProductRequest(
            productId = productPage.productId,
            platform = platform,
            languageCode = languageCode
        )
    )
    // The loading and idle states render nothing.
    when(result){
        is SuccessResult -> {
            ErrorView(result.error)
        }
        is ErrorResult -> {
            val data = result.data as ProductMediaState
            // The composable returns and draws nothing when the response has no productMedia.
            val media = data.productMedia ?: return
            val coroutineScope = rememberCoroutineScope()

            // The page count is read from the image list, and the pager starts at the page
            // requested by the ProductPage.
            val pagerState = rememberPagerState(
                initialPage = productPage.initialPage
            ) {
                media.images.size
            }


            Scaffold(
                bottomBar = {
                    ScreenLambda(media, pagerState, coroutineScope, this@MyPageActions)
                },
            ) {
                ScreenContentLambda(pagerState, media)
            }
        }
        else -> {}
    }

} }
