package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.flow.Flow

/** The flow's latest text while the screen shows; empty until the first one comes. */
@Composable
fun Flow<String>.collectAsUiState(): State<String> = collectAsState("")
