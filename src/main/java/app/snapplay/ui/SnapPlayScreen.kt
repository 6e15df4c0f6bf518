package app.snapplay.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import app.domain.model.SnapPlayDetail
import app.membercard.ui.ErrorRetryView
import app.membercard.ui.LoadingIndicator
import app.snapplay.ProductItemRequest
import app.ui.SnapPlayDetailScreen
import com.vanish.standard.staffstart.StaffStartApi

/**
 * One snap, [snapPlayId] being its coordinate number, from the StaffStart server, shown by
 * SnapPlayDetailScreen. Its items call none of the staff, list and detail callbacks yet, and back
 * is the host's, so [onNavigateToStaffDetail], [onNavigateList], [onNavigateToDetail] and
 * [onNavigateBack] have nothing to act on.
 */
@Composable
fun SnapPlayScreen(
    snapPlayId: String,
    onNavigateToStaffDetail: (String) -> Unit,
    onNavigateList: (String) -> Unit,
    onNavigateToDetail: (String) -> Unit,
    onNavigateBack: () -> Unit,
    onNavigateProductItem: (ProductItemRequest) -> Unit
) {
    var attempt by remember { mutableIntStateOf(0) }
    val snapPlay by produceState<Result<SnapPlayDetail>?>(null, snapPlayId, attempt) {
        value = runCatching { StaffStartApi.snapPlay(snapPlayId) }
    }
    val result = snapPlay
    if (result == null) {
        LoadingIndicator()
    } else result.fold(
        onSuccess = { detail ->
            SnapPlayDetailScreen(
                snapPlayDetail = detail,
                onNavigateToStaffDetail = {},
                onNavigateList = {},
                onNavigateToDetail = {},
                onNavigateProductItem = onNavigateProductItem
            )
        },
        onFailure = { ErrorRetryView(onRetry = { attempt++ }) }
    )
}
