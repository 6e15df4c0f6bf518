/*
 * Loads the announcement of one master id for the signed-in customer and passes it to the text
 * announcement screen. If the load fails or comes back empty, a retry view appears, and tapping it
 * runs the query again.
 */
@file:JvmName("SettingScreens")

package screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import app.announcements.query.AnnouncementByMasterIdQuery
import app.api.AnnouncementLink
import app.membercard.ui.ErrorRetryView
import app.mypage.MyPageActions
import app.navigation.AnnouncementByMasterId
import app.navigation.AnnouncementText
import app.ui.formatRelativeTime
import timber.log.Timber

/**
 * The announcement of one master id (the announcement deep link): loads it for the signed-in
 * customer and shows it as a text announcement.
 */
@Composable
fun show(navigator: MyPageActions, route: AnnouncementByMasterId) {
    var link by remember { mutableStateOf<AnnouncementLink?>(null) }
    var failed by remember { mutableStateOf(false) }
    var attempt by remember { mutableIntStateOf(0) }
    // Keyed only on attempt, so the query runs once on entry and again each time a retry
    // increments it.
    LaunchedEffect(attempt) {
        try {
            // If customer is not an AnnouncementLink, the cast throws, and the catch below shows
            // the retry view as it would for a network error.
            link = navigator.client.query(AnnouncementByMasterIdQuery(route.announcementMasterId)).execute()
                .dataOrThrow().viewer.customer as AnnouncementLink?
            if (link == null) failed = true
        } catch (e: Exception) {
            Timber.e(e, "AnnouncementByMasterId failed")
            failed = true
        }
    }
    val announcement = link?.announcement
    // There is no else branch, so nothing is drawn while the query is pending.
    when {
        announcement != null -> show(
            navigator,
            AnnouncementText(announcement.content.title, announcement.publishTime.formatRelativeTime(), announcement.content.message, null),
        )
        // Clearing failed before incrementing attempt hides the retry view while the next query
        // runs.
        failed -> ErrorRetryView(onRetry = { failed = false; attempt++ })
    }
}
