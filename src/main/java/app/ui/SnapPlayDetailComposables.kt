/*
 * Lays out a snap-play detail screen and supplies the formatting helpers it relies on.
 * SnapPlayDetailScreen places a two-column lazy grid and fills it through snapPlayDetailItems,
 * passing along the screen's navigation callbacks. SnapPlayDetailHeader and
 * SnapPlayDetailDescription render single fields. The Instant extensions turn a kotlinx Instant
 * into text in the device's default time zone, either as a fixed or localized date or as a
 * relative "ago" string. Two camera helpers convert surface rotation constants to degrees and
 * combine two rotations.
 */
package app.ui

import android.text.format.DateFormat
import android.util.Log
import android.view.Surface
import androidx.annotation.IntRange
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.domain.model.SnapPlayDetail
import app.strings.MyPageItemKey as Strings
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Locale
import kotlin.time.DurationUnit
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.toStdlibInstant
import kotlin.time.toJavaInstant
import kotlinx.datetime.toJavaLocalDate

@Composable
fun SnapPlayDetailScreen(
    snapPlayDetail: SnapPlayDetail,
    onNavigateToStaffDetail: (SnapCategory) -> Unit,
    onNavigateList: (StaffStyleSnapList) -> Unit,
    onNavigateToDetail: (SnapPlayNo) -> Unit,
    onNavigateProductItem: (StaffStyle) -> Unit
) {
    val staffList = snapPlayDetail.staffList
    Column {
        // The grid has two fixed columns, a 16dp gap between rows and no gap between columns.
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalArrangement = Arrangement.spacedBy(0.dp)
        ) {
            snapPlayDetailItems(
                staffList,
                snapPlayDetail,
                onNavigateToStaffDetail,
                onNavigateList,
                onNavigateProductItem,
                onNavigateToDetail
            )
        }
    }
}

@Composable
fun SnapPlayDetailHeader(snapPlayDetail: SnapPlayDetail) {
    Column {
        // Renders the date as a zero-padded year, month and day separated by dots.
        Text(snapPlayDetail.date.toJavaLocalDate().format(DateTimeFormatter.ofPattern("yyyy.MM.dd")))
        Text("\u30b3\u30fc\u30c7\u30a3\u30cd\u30fc\u30c8\u756a\u53f7 ${snapPlayDetail.code}")
    }
}

@Composable
fun SnapPlayDetailDescription(snapPlayDetail: SnapPlayDetail) {
    if (snapPlayDetail.description.isNotEmpty()) {
        // The regex matches the <br>, <br/> and <br /> forms. The isNotEmpty check above keeps an
        // empty Text out of the layout.
        Text(snapPlayDetail.description.replace("<br\\s*/?>".toRegex(), "\n"))
    }
}

fun Instant.formatShortDate(): String =
    formatDateTime(DateTimeFormatter.ofLocalizedDate(FormatStyle.SHORT))

fun Instant.formatShortDateTime(): String =
    formatDateTime(DateTimeFormatter.ofLocalizedDateTime(FormatStyle.SHORT))

fun Instant.formatLongDate(): String =
    formatDateTime(DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG))

/**
 * Converts the value to a java.time Instant and places it in the device's default zone, so the
 * output changes with the device's zone setting.
 */
fun Instant.formatDateTime(formatter: DateTimeFormatter): String =
    OffsetDateTime.ofInstant(toStdlibInstant().toJavaInstant(), ZoneId.systemDefault()).format(formatter)

fun getRelativeImageRotation(
    @IntRange(from = 0, to = 359) destRotationDegrees: Int,
    @IntRange(from = 0, to = 359) sourceRotationDegrees: Int,
    isOppositeFacing: Boolean
): Int {
    // The inputs are in the range 0 to 359, so adding 360 keeps the difference non-negative. For
    // example, a source of 90 and a destination of 270 gives 180 when the camera faces the
    // opposite way, and (90+270)%360 = 0 when it does not.
    val result = if (isOppositeFacing) {
        (sourceRotationDegrees - destRotationDegrees + 360) % 360
    } else {
        (sourceRotationDegrees + destRotationDegrees) % 360
    }
    // The check means the log message is only built when debug logging is enabled for this tag.
    if (AppLogger.isLogLevelEnabled(Log.DEBUG, "CameraOrientationUtil")) {
        AppLogger.d(
            tag = "CameraOrientationUtil",
            message = "getRelativeImageRotation: destRotationDegrees=$destRotationDegrees, " +
                    "sourceRotationDegrees=$sourceRotationDegrees, isOppositeFacing=$isOppositeFacing, result=$result"
        )
    }
    return result
}

/**
 * Helper function to convert a surface rotation value to degrees.
 */
fun surfaceRotationToDegrees(surfaceRotation: Int): Int = when (surfaceRotation) {
    Surface.ROTATION_0 -> 0
    Surface.ROTATION_90 -> 90
    Surface.ROTATION_180 -> 180
    Surface.ROTATION_270 -> 270
    else -> throw IllegalArgumentException("Unsupported surface rotation: $surfaceRotation")
}

@Composable
fun Instant.formatRelativeTime(): String {
    // Taking the absolute value means past and future instants are both described by their
    // distance from now.
    val diff = (this - Clock.System.now()).absoluteValue
    return when {
        diff.toLong(DurationUnit.DAYS) > 30L -> {
            val locale = Locale.getDefault()
            // The locale reorders the year, month, day, hour and minute fields to its customary
            // layout.
            val pattern = DateFormat.getBestDateTimePattern(locale, "yyyy/MM/dd HH:mm")
            val formatter = DateTimeFormatter.ofPattern(pattern).withZone(ZoneId.systemDefault())
            formatDateTime(formatter)
        }

        // toLong truncates, so 1 day 23 hours shows as 1 day. Anything under a full day falls
        // through to hours, and anything under an hour falls through to minutes, which can be 0.
        diff.toLong(DurationUnit.DAYS) > 0L -> String.format(
            Strings.ShopifyAnnouncementPageDaysAgo.toString(),
            diff.toLong(DurationUnit.DAYS)
        )
        diff.toLong(DurationUnit.HOURS) > 0L -> String.format(
            Strings.ShopifyAnnouncementPageHoursAgo.toString(),
            diff.toLong(DurationUnit.HOURS)
        )
        else -> String.format(
            Strings.ShopifyAnnouncementPageMinutesAgo.toString(),
            diff.toLong(DurationUnit.MINUTES)
        )
    }
}
