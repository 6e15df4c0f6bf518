package app.ui

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.MutableState
import app.staff.model.ViewStaffDetail as StaffDetail

/**
 * The items of StaffSnapPlayScreen's grid, each across the whole line: the link to the staff member's
 * snaps ([onNavigateSnapPlayList] with the staff id), then their profile. The staff detail carries no
 * snaps of its own, so [onNavigateSnapPlayDetail] and [loaded] have nothing to act on.
 */
fun LazyGridScope.staffSnapPlayItems(
    staffDetail: StaffDetail,
    onNavigateSnapPlayDetail: (String) -> Unit,
    onNavigateSnapPlayList: (String) -> Unit,
    loaded: MutableState<Boolean>
) {
    item(span = { GridItemSpan(maxLineSpan) }) {
        TextButton(onClick = { onNavigateSnapPlayList(staffDetail.id.toString()) }) {
            Text("Snaps")
        }
    }
    item(span = { GridItemSpan(maxLineSpan) }) {
        StaffDetailContent(staffDetail)
    }
}
