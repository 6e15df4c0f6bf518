package app.api

import app.ids.AnnouncementMasterId

/** An offline store as a node: its type name and id. */
interface OfflineNode {
    val __typename: String
    val id: AnnouncementMasterId
}
