/*
 * Pairs a node id with a shopifyAPIID, and only the node id is masked in toString.
 */
package app.api

import app.ids.AnnouncementMasterId

data class NodeShopifyApi(
    val id: String,
    val shopifyAPIID: String,
) {
    override fun toString() = "Node(id=${AnnouncementMasterId.mask(id)}, shopifyAPIID=$shopifyAPIID)"
}
