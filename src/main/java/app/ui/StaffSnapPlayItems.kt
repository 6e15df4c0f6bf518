package app.ui

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableState
import app.staff.model.ViewStaffDetail as StaffDetail

/**
 * The items of StaffSnapPlayScreen's grid: the staff profile across the whole line. The staff
 * detail carries no snaps yet, so [onNavigateSnapPlayDetail], [onNavigateSnapPlayList] and
 * [loaded] have nothing to act on.
 */
fun LazyGridScope.staffSnapPlayItems(
    staffDetail: StaffDetail,
    onNavigateSnapPlayDetail: (String) -> Unit,
    onNavigateSnapPlayList: (String) -> Unit,
    loaded: MutableState<Boolean>
) {
    item(span = { GridItemSpan(maxLineSpan) }) {
        StaffDetailContent(staffDetail)
    }
}
