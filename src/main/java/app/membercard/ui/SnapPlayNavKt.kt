/*
 * Renders the snap-play screen for one id, forwarding each navigation callback unchanged except
 * back navigation, which is built from the given controller.
 */
package app.membercard.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavController

@Composable
fun navigateToSnapPlay(
    navController: NavController,
    snapPlayId: String,
    onNavigateToStaffDetail: (String) -> Unit,
    onNavigateList: (String) -> Unit,
    onNavigateToDetail: (String) -> Unit,
    onNavigateProductItem: (app.snapplay.ProductItemRequest) -> Unit
) {
    // Back pops the controller's back stack; its Boolean result is ignored.
    app.snapplay.ui.SnapPlayScreen(
        snapPlayId = snapPlayId,
        onNavigateToStaffDetail = onNavigateToStaffDetail,
        onNavigateList = onNavigateList,
        onNavigateToDetail = onNavigateToDetail,
        onNavigateBack = { navController.popBackStack() },
        onNavigateProductItem = onNavigateProductItem
    )
}
