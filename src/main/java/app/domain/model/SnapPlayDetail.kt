package app.domain.model

import app.staff.model.ViewStaffDetail
import kotlinx.datetime.LocalDate

/**
 * One coordinate snap: its coordinate number, the day it was posted, its description (HTML line
 * breaks allowed) and the staff who appear in it.
 */
data class SnapPlayDetail(
    val code: String,
    val date: LocalDate,
    val description: String,
    val staffList: List<ViewStaffDetail>,
)
