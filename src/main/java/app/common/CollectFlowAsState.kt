package app.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.flow.Flow

/** The latest value of [flow] as state; null until the flow first emits. */
@Composable
fun <T> collectFlowAsState(flow: Flow<T?>): State<T?> = flow.collectAsState(null)
