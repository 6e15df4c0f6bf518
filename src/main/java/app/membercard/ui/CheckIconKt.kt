/*
 * Two helpers live here: an adapter that exposes a coroutine Deferred as a ListenableFuture, and a
 * check-in-a-ring vector icon that is built lazily and kept in a file-level field. The adapter
 * completes its future from inside the Deferred's completion handler. The icon getter builds its
 * vector once and stores it in checkIcon, so every later read returns that same instance.
 */
package app.membercard.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import app.ui.Icons

/**
 * Stays null until the first read of getCheckIcon, which stores the built vector here.
 */
private var checkIcon: ImageVector? = null

@OptIn(ExperimentalCoroutinesApi::class)
fun <T> Deferred<T>.asListenableFuture(): ListenableFuture<T> = CallbackToFutureAdapter.getFuture { completer ->
    invokeOnCompletion { cause ->
        when (cause) {
            // A null cause means the Deferred completed normally, and only in that case can
            // getCompleted, an experimental API and the reason for the OptIn, return the value.
            null -> completer.set(getCompleted())
            is CancellationException -> completer.setCancelled()
            else -> completer.setException(cause)
        }
    }
    "Deferred.asListenableFuture"
}

/**
 * The 960-unit viewport is scaled to 24dp, so one dp spans 40 path units; the path describes one
 * shape made of three subpaths.
 */
val Icons.Filled.getCheckIcon: ImageVector
    get() = checkIcon ?: ImageVector.Builder(
        "Check_circle",
        defaultWidth = 24.dp, defaultHeight = 24.dp, viewportWidth = 960.0f,
        viewportHeight = 960.0f
    ).apply {
        path(fill = SolidColor(Color.Black)) {
            // The first subpath is the check mark polygon, for example from (424,664) to (706,382)
            // after the first relative line.
            moveTo(424.0f, 664.0f)
            lineToRelative(282.0f, -282.0f)
            lineToRelative(-56.0f, -56.0f)
            lineToRelative(-226.0f, 226.0f)
            lineToRelative(-114.0f, -114.0f)
            lineToRelative(-56.0f, 56.0f)
            close()
            // After close() the pen returns to (424,664), so this move lands at (480,880), the
            // bottom of the outer circle of radius 400 around (480,480).
            moveToRelative(56.0f, 216.0f)
            quadToRelative(-83.0f, 0.0f, -156.0f, -31.5f)
            reflectiveQuadTo(197.0f, 763.0f)
            reflectiveQuadToRelative(-85.5f, -127.0f)
            reflectiveQuadTo(80.0f, 480.0f)
            reflectiveQuadToRelative(31.5f, -156.0f)
            reflectiveQuadTo(197.0f, 197.0f)
            reflectiveQuadToRelative(127.0f, -85.5f)
            reflectiveQuadTo(480.0f, 80.0f)
            reflectiveQuadToRelative(156.0f, 31.5f)
            reflectiveQuadTo(763.0f, 197.0f)
            reflectiveQuadToRelative(85.5f, 127.0f)
            reflectiveQuadTo(880.0f, 480.0f)
            reflectiveQuadToRelative(-31.5f, 156.0f)
            reflectiveQuadTo(763.0f, 763.0f)
            reflectiveQuadToRelative(-127.0f, 85.5f)
            reflectiveQuadTo(480.0f, 880.0f)
            // This moves to (480,800) and traces a circle of radius 320 in the opposite direction
            // to the outer one, so the default non-zero fill leaves only the ring filled.
            moveToRelative(0.0f, -80.0f)
            quadToRelative(134.0f, 0.0f, 227.0f, -93.0f)
            reflectiveQuadToRelative(93.0f, -227.0f)
            reflectiveQuadToRelative(-93.0f, -227.0f)
            reflectiveQuadToRelative(-227.0f, -93.0f)
            reflectiveQuadToRelative(-227.0f, 93.0f)
            reflectiveQuadToRelative(-93.0f, 227.0f)
            reflectiveQuadToRelative(93.0f, 227.0f)
            reflectiveQuadToRelative(227.0f, 93.0f)
            moveToRelative(0.0f, -320.0f)
        }
    }.build().also { checkIcon = it }
