/*
 * Shows the snap-play filter screen wrapped in the app theme, passing the filter parameters and
 * the detail-navigation callback through unchanged.
 */
package app.membercard.ui

import androidx.compose.runtime.Composable
import app.snapplay.SnapPlayFilterParams
import app.snapplay.ui.SnapPlayFilterScreen
import app.ui.theme.AppTheme

@Composable
fun SnapPlayFilterList(
    snapPlayFilterParams: SnapPlayFilterParams,
    onNavigateToDetail: (String) -> Unit
) {
    AppTheme {
        SnapPlayFilterScreen(
            snapPlayFilterParams = snapPlayFilterParams,
            onNavigateToDetail = onNavigateToDetail
        )
    }
}
