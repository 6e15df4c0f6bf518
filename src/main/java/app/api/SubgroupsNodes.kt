/*
 * Wraps an ArrayList of subgroup nodes typed Any?, which may contain nulls, and prints them under
 * Subgroups.
 */
package app.api

import java.util.ArrayList

data class SubgroupsNodes(
    val nodes: ArrayList<Any?>
) {
    override fun toString() = "Subgroups(nodes=$nodes)"
}
