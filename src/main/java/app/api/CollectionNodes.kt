/*
 * Wraps a mutable list of untyped, possibly null nodes, and toString prints every node.
 */
package app.api

import java.util.ArrayList

data class CollectionNodes(
    val nodes: ArrayList<Any?>
) {
    override fun toString() = "CollectionWithoutStorefrontAPIs(nodes=$nodes)"
}
