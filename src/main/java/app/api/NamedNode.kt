/*
 * Node with a typename, id and name, and toString prints it labeled Node with the id masked by
 * AnnouncementMasterId.
 */
package app.api

import app.ids.AnnouncementMasterId

data class NamedNode(
  val __typename: String,
  val id: String,
  val name: String,
) {
    override fun toString(): String {
        val id0 = AnnouncementMasterId.mask(id)
        return "Node(__typename=$__typename, id=$id0, name=$name)"
    }
}
