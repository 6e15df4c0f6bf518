/*
 * Pairs an announcement master id with an optional waiting result, null when absent.
 */
package app.api

import ids.AnnouncementMasterId

data class Applicant(
    val id: AnnouncementMasterId,
    val waitingResult: WaitingResult?,
)
