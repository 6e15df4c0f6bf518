/*
 * Hosts a nested navigation graph for the staff section. The staff list leads to a staff page,
 * which leads to a single snap or to a filtered snap list, and a snap links back to staff pages,
 * lists and other snaps. Ids travel as path segments of route strings, and each screen's callback
 * builds the next route. The staff list fetches through StaffStartApi and refetches when its retry
 * counter is bumped.
 */
package app.snapplay.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.membercard.ui.ErrorRetryView
import app.membercard.ui.LoadingIndicator
import app.membercard.ui.SnapPlayFilterList
import app.membercard.ui.navigateToSnapPlay
import app.snapplay.SnapPlayFilterParams
import app.staff.model.ViewStaffDetail
import app.ui.StaffSnapPlayScreen
import com.vanish.standard.staffstart.StaffStartApi

/**
 * The page of the StaffStart route (footer tab kind 9): the staff list, a staff member's page, their
 * snaps under the filter, and one snap, in a NavHost of their own, so back steps through them
 * before it leaves the route.
 */
@Composable
fun StaffStartScreen() {
    // Because this controller is created here, the section keeps its own back stack apart from the
    // app's main navigation.
    val navController = rememberNavController()
    // Each string passed to navigate below must fit one of these patterns: for example "staff/42"
    // fits "staff/{staffId}".
    NavHost(navController, startDestination = "staffs") {
        composable("staffs") {
            StaffListScreen(onNavigateToStaffDetail = { navController.navigate("staff/$it") })
        }
        // A missing argument becomes an empty string, so the screen gets "" rather than null.
        composable("staff/{staffId}") { entry ->
            StaffSnapPlayScreen(
                staffId = entry.arguments?.getString("staffId").orEmpty(),
                onNavigateSnapPlayDetail = { navController.navigate("snap/$it") },
                onNavigateSnapPlayList = { navController.navigate("snaps/$it") }
            )
        }
        // The params start with the default blank keyword, which matches every snap, so the full
        // list shows first.
        composable("snaps/{staffId}") { entry ->
            SnapPlayFilterList(
                snapPlayFilterParams = SnapPlayFilterParams(staffId = entry.arguments?.getString("staffId").orEmpty()),
                onNavigateToDetail = { navController.navigate("snap/$it") }
            )
        }
        // Each move from one snap to another pushes a new entry, so back retraces every snap
        // visited.
        composable("snap/{snapPlayId}") { entry ->
            navigateToSnapPlay(
                navController = navController,
                snapPlayId = entry.arguments?.getString("snapPlayId").orEmpty(),
                onNavigateToStaffDetail = { navController.navigate("staff/$it") },
                onNavigateList = { navController.navigate("snaps/$it") },
                onNavigateToDetail = { navController.navigate("snap/$it") },
                onNavigateProductItem = {}
            )
        }
    }
}

/** The staff of the StaffStart server, each with their shop; a tapped one goes to [onNavigateToStaffDetail] with their id. */
@Composable
fun StaffListScreen(onNavigateToStaffDetail: (String) -> Unit) {
    // The retry view bumps this counter, and because it is the produceState key, the fetch
    // relaunches.
    var attempt by remember { mutableIntStateOf(0) }
    // Any exception from staffList becomes a failed Result, which the fold below shows as a retry
    // view.
    val staffs by produceState<Result<List<ViewStaffDetail>>?>(null, attempt) {
        value = runCatching { StaffStartApi.staffList() }
    }
    val result = staffs
    if (result == null) {
        LoadingIndicator()
    } else result.fold(
        onSuccess = { list ->
            LazyColumn {
                // The id doubles as the list key and, turned to a string, as the path segment that
                // "staff/{staffId}" receives.
                items(list, key = { it.id }) { staff ->
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { onNavigateToStaffDetail(staff.id.toString()) }
                            .padding(16.dp)
                    ) {
                        Text(text = staff.name, fontWeight = FontWeight.Bold)
                        Text(text = staff.shopName)
                    }
                }
            }
        },
        onFailure = { ErrorRetryView(onRetry = { attempt++ }) }
    )
}
