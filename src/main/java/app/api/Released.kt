/*
 * Pairs an id with its groups; both are required.
 */
package app.api

import ids.AnnouncementMasterId

data class Released(
    val id: AnnouncementMasterId,
    val groups: Groups,
)
