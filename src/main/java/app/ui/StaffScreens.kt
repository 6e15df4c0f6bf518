/*
 * Staff screens and helpers for geometry and date ranges. StaffSnapPlayScreen starts a fetch for
 * the given staff id and shows a loading indicator until the view model's state holds a Result. On
 * success it lays the items out in a two-column grid; on failure it shows a retry view that
 * fetches again. A lifecycle observer sets a flag that is passed on to the grid items.
 * StaffDetailContent renders one staff profile, while the remaining functions convert rects and
 * check whether date ranges have expired.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.Instant
import kotlinx.datetime.plus
import kotlin.math.roundToInt
import app.datetime.model.DateRange
import app.datetime.remote.DateRangeSource
import app.staff.model.ViewStaffDetail as StaffDetail
import app.staff.viewmodel.StaffViewModel
import app.membercard.ui.ErrorRetryView
import app.membercard.ui.AvatarImages.ShowImage as ImageSections
import app.membercard.ui.LoadingIndicator

// Builds a rect from a packed offset (x, y) and a packed size (width, height).
fun intRectFromOffsetAndSize(offset: Long, size: Long): IntRect {
    // The offset's high 32 bits are x and its low 32 bits are y, and the size uses the same layout
    // for width and height.
    val left = offset.shr(32).toInt()
    val top = offset.and(0xFFFFFFFF).toInt()
    // Right and bottom are offsets from the origin, so offset (10, 20) with size (30, 40) gives
    // IntRect(10, 20, 40, 60).
    return IntRect(left, top, size.shr(32).toInt() + left, size.and(0xFFFFFFFF).toInt() + top)
}

@Composable
fun StaffSnapPlayScreen(
    staffId: String,
    viewModel: StaffViewModel = viewModel(),
    onNavigateSnapPlayDetail: (String) -> Unit,
    onNavigateSnapPlayList: (String) -> Unit
) {
    val state by viewModel.state.collectAsState()
    // The flag starts false and becomes true on the first ON_RESUME. Nothing here sets it back to
    // false, so it stays true for as long as it is remembered.
    val loaded = remember { mutableStateOf(false) }
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keying on the owner removes the observer and adds a new one when the owner changes, and also
    // removes it when the composable leaves.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                loaded.value = true
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
    // The fetch runs on first composition and again whenever staffId changes, but not on other
    // recompositions.
    LaunchedEffect(staffId) {
        viewModel.fetchStaffDetail(staffId)
    }
    // Copying the delegated state into a local lets the null check smart-cast it, and each branch
    // then reads one consistent value.
    val result = state
    if (result != null) {
        Column(modifier = Modifier.fillMaxSize()) {
            // The state is a Result, so exactly one of the two branches is composed.
            result.fold(
                onSuccess = { staffDetail ->
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(2),
                        modifier = Modifier.fillMaxHeight(),
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                        horizontalArrangement = Arrangement.spacedBy(0.dp)
                    ) {
                        staffSnapPlayItems(
                            staffDetail,
                            onNavigateSnapPlayDetail,
                            onNavigateSnapPlayList,
                            loaded
                        )
                    }
                },
                onFailure = {
                    ErrorRetryView(onRetry = { viewModel.fetchStaffDetail(staffId) })
                }
            )
        }
    } else {
        LoadingIndicator()
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun StaffDetailContent(staffDetail: StaffDetail) {
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 48.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(15.dp))
        // The white background fills the circle behind the image, so it shows through any
        // transparent parts of the picture.
        Box(
            modifier = Modifier
                .size(120.dp)
                .clip(CircleShape)
                .background(Color.White)
        ) {
            ImageSections(imageUrl = staffDetail.staffImageURL)
        }
        Spacer(modifier = Modifier.height(15.dp))
        Text(text = staffDetail.name, fontSize = 20.sp, fontWeight = FontWeight.Bold)
        Text(text = staffDetail.shopName)
        Text(text = staffDetail.labelName)
        // Height is shown as a number followed by "cm", for example 172cm.
        Text(text = "${staffDetail.height}cm")
        Spacer(modifier = Modifier.height(15.dp))
        FlowRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The profile is passed on as HTML together with the context, for TitledSection to
            // render.
            TitledSection(html = staffDetail.profile, context = context)
        }
        Spacer(modifier = Modifier.height(50.dp))
        // One line per SNS link; null entries are left out.
        Text(text = staffDetail.sns.filterNotNull().joinToString("\n") { it.url })
    }
}

// A range counts as expired once it ends before one second from now.
fun DateRange.isExpired(now: Instant): Boolean {
    return end < now.plus(1, DateTimeUnit.SECOND)
}

fun isActiveNow(range: DateRange?): Boolean {
    // The clock is read on every call, so the result can change between recompositions without any
    // input changing.
    val now = Clock.System.now()
    // A null range counts as inactive. A range ending half a second from now already counts as
    // expired, so it is inactive too.
    return range != null && !range.isExpired(now)
}

/**
 * Each edge is rounded on its own, so a width of 1.9 can come out as 1 or 2 depending on where the
 * edges fall. roundToInt throws for NaN edges.
 */
fun Rect.roundToIntRect(): IntRect {
    return IntRect(
        left.roundToInt(),
        top.roundToInt(),
        right.roundToInt(),
        bottom.roundToInt()
    )
}

fun DateRangeSource.toRange(): DateRange {
    // Copies the source's start and end into a DateRange with no checks on their order.
    return DateRange(startAt, endAt)
}
