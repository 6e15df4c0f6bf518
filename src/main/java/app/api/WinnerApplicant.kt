/*
 * Applicant id paired with its winner result, which may be null.
 */
package app.api

import ids.AnnouncementMasterId

data class WinnerApplicant(
    val id: AnnouncementMasterId,
    val winnerResult: WinnerResultModel?,
) {
    override fun toString(): String = "Applicant(id=$id, winnerResult=$winnerResult)"
}
