/*
 * Shows a keyword field above one staff member's snaps. The snaps are fetched again only when the
 * staff id or the retry count changes. On every recomposition the list is filtered by the params'
 * matches with the typed keyword, so typing narrows the list without a new request. A failed fetch
 * shows a retry view, which bumps the counter to fetch again.
 */
package app.snapplay.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.domain.model.SnapPlayDetail
import app.membercard.ui.ErrorRetryView
import app.membercard.ui.LoadingIndicator
import app.snapplay.SnapPlayFilterParams
import app.ui.SnapPlayDetailDescription
import app.ui.SnapPlayDetailHeader
import com.vanish.standard.staffstart.StaffStartApi

/**
 * The snaps of the staff member that [snapPlayFilterParams] names, from the StaffStart server, under
 * a keyword field that narrows them; a tapped snap goes to [onNavigateToDetail] with its coordinate number.
 */
@Composable
fun SnapPlayFilterScreen(
    snapPlayFilterParams: SnapPlayFilterParams,
    onNavigateToDetail: (String) -> Unit
) {
    // The keyword is kept while a snap's page is open, so back returns to the narrowed list.
    var keyword by rememberSaveable { mutableStateOf(snapPlayFilterParams.keyword) }
    // The copy changes only the keyword, so staffId, and with it the fetch, stays as passed in.
    val params = snapPlayFilterParams.copy(keyword = keyword)
    // This is a key of produceState below, so each increment restarts the fetch.
    var attempt by remember { mutableIntStateOf(0) }
    // The keys leave out the keyword. The value is null only before the first answer; on a retry
    // the earlier failure stays shown until the new answer replaces it.
    val snapPlays by produceState<Result<List<SnapPlayDetail>>?>(null, params.staffId, attempt) {
        value = runCatching { StaffStartApi.snapPlays(params.staffId) }
    }
    Column(modifier = Modifier.fillMaxSize()) {
        OutlinedTextField(
            value = params.keyword,
            onValueChange = { keyword = it },
            label = { Text("Keyword") },
            singleLine = true,
            modifier = Modifier.fillMaxWidth().padding(16.dp)
        )
        // Copying to a local val lets the null check below smart-cast it, which a delegated
        // property cannot be.
        val result = snapPlays
        when {
            result == null -> LoadingIndicator()
            result.isFailure -> ErrorRetryView(onRetry = { attempt++ })
            else -> LazyColumn {
                // getOrThrow cannot throw here because the failure branch came first. The key is
                // the code, so codes must be unique within the list.
                items(result.getOrThrow().filter(params::matches), key = { it.code }) { snapPlay ->
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { onNavigateToDetail(snapPlay.code) }
                            .padding(16.dp)
                    ) {
                        SnapPlayDetailHeader(snapPlay)
                        SnapPlayDetailDescription(snapPlay)
                    }
                }
            }
        }
    }
}
