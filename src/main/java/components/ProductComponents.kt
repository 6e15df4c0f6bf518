package components

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy
import kotlin.coroutines.cancellation.CancellationException
import kotlin.math.roundToInt
import query.QueryFailed
import query.QueryIdle
import query.QueryLoading
import query.QueryState
import query.QuerySuccess

/**
 * Runs [query] on [client] from the network whenever the query (its variables) changes, unless [skip];
 * refetch runs it again.
 */
@Composable
fun <D : Query.Data> rememberQuery(client: ApolloClient, query: Query<D>, skip: Boolean = false): QueryState<D> {
    var runs by remember(query, skip) { mutableIntStateOf(0) }
    val refetch: suspend () -> Unit = { runs++ }
    var state by remember(query, skip) { mutableStateOf<QueryState<D>>(if (skip) QueryIdle(refetch) else QueryLoading(null, refetch)) }
    LaunchedEffect(query, skip, runs) {
        if (skip) return@LaunchedEffect
        state = QueryLoading(state.data, refetch)
        state = try {
            QuerySuccess(client.query(query).fetchPolicy(FetchPolicy.NetworkOnly).execute().dataOrThrow(), refetch)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            QueryFailed(e, refetch)
        }
    }
    return state
}

/** The error's message in a bottom sheet, up as long as the caller shows it. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ErrorSheet(error: Throwable) {
    ModalBottomSheet(onDismissRequest = {}) {
        Text(text = error.message ?: error.toString(), modifier = Modifier.padding(16.dp))
    }
}

/** A horizontally scrolling row of the first [maxItems] items of [content], [contentPadding] apart. */
@Composable
fun ProductRow(contentPadding: Dp, maxItems: Int, content: @Composable () -> Unit) {
    Layout(content, Modifier.horizontalScroll(rememberScrollState())) { measurables, constraints ->
        val gap = contentPadding.roundToPx()
        val placeables = measurables.take(maxItems).map { it.measure(constraints.copy(minWidth = 0)) }
        val width = placeables.sumOf { it.width } + gap * (placeables.size - 1).coerceAtLeast(0)
        layout(width, placeables.maxOfOrNull { it.height } ?: 0) {
            var x = 0
            placeables.forEach { it.placeRelative(x, 0); x += it.width + gap }
        }
    }
}

/** How many percent [price] is below [compareAtPrice], rounded; 0 when either is not a number or there is no compare-at price. */
fun discountPercentage(compareAtPrice: String, price: String): Int {
    val compareAt = compareAtPrice.toDoubleOrNull() ?: return 0
    val current = price.toDoubleOrNull() ?: return 0
    if (compareAt <= 0.0) return 0
    return ((compareAt - current) / compareAt * 100).roundToInt()
}
