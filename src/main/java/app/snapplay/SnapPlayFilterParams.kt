package app.snapplay

import app.domain.model.SnapPlayDetail

/**
 * What SnapPlayFilterScreen lists: the snaps of the staff member [staffId], narrowed to those whose
 * coordinate number or description holds [keyword] (all of them while it is blank).
 */
data class SnapPlayFilterParams(
    val staffId: String,
    val keyword: String = "",
) {
    fun matches(snapPlay: SnapPlayDetail): Boolean =
        keyword.isBlank() || listOf(snapPlay.code, snapPlay.description).any { it.contains(keyword.trim(), ignoreCase = true) }
}
