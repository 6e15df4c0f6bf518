package app.ui

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import app.domain.model.SnapPlayDetail
import app.staff.model.ViewStaffDetail

/**
 * The items of SnapPlayDetailScreen's grid, each across the whole line: the date and coordinate
 * number, the description, then the profile of each staff member in the snap. The snap carries
 * no products or other snaps yet, so the navigation callbacks have nothing to act on.
 */
fun LazyGridScope.snapPlayDetailItems(
    staffList: List<ViewStaffDetail>,
    snapPlayDetail: SnapPlayDetail,
    onNavigateToStaffDetail: (SnapCategory) -> Unit,
    onNavigateList: (StaffStyleSnapList) -> Unit,
    onNavigateProductItem: (StaffStyle) -> Unit,
    onNavigateToDetail: (SnapPlayNo) -> Unit
) {
    item(span = { GridItemSpan(maxLineSpan) }) {
        SnapPlayDetailHeader(snapPlayDetail)
    }
    item(span = { GridItemSpan(maxLineSpan) }) {
        SnapPlayDetailDescription(snapPlayDetail)
    }
    items(staffList, span = { GridItemSpan(maxLineSpan) }) { staff ->
        StaffDetailContent(staff)
    }
}
