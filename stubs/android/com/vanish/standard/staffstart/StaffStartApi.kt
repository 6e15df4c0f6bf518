// Stand-in for the StaffStart SDK (com.vanish.standard.staffstart), which no registry serves: the
// app's staff pages (StaffViewModel, the StaffStart route's staff list and snap play screens) ask its
// server for staff and their snaps. This stand-in answers from the records put into [StaffStartApi.staffs]
// and [StaffStartApi.snapPlays] (by a test, or by the backend stand-in from its data.json)
// instead of the StaffStart server.
package com.vanish.standard.staffstart

import app.domain.model.SnapPlayDetail
import app.staff.model.ViewStaffDetail
import java.util.concurrent.ConcurrentHashMap

object StaffStartApi {
    /** The staff records that the server would hold, by staff id. */
    val staffs: MutableMap<String, ViewStaffDetail> = ConcurrentHashMap()

    /** The snaps that the server would hold, by coordinate number. */
    val snapPlays: MutableMap<String, SnapPlayDetail> = ConcurrentHashMap()

    /** The staff member with [staffId]; fails, as the server's not-found answer does, when there is none. */
    suspend fun staffDetail(staffId: String): ViewStaffDetail =
        staffs[staffId] ?: throw NoSuchElementException("No staff with id $staffId")

    /** All staff, by id. */
    suspend fun staffList(): List<ViewStaffDetail> = staffs.values.sortedBy { it.id }

    /** The snaps that the staff member with [staffId] appears in, newest first. */
    suspend fun snapPlays(staffId: String): List<SnapPlayDetail> =
        snapPlays.values.filter { snap -> snap.staffList.any { it.id.toString() == staffId } }.sortedByDescending { it.date }

    /** The snap whose coordinate number is [snapPlayId]; fails, as the server's not-found answer does, when there is none. */
    suspend fun snapPlay(snapPlayId: String): SnapPlayDetail =
        snapPlays[snapPlayId] ?: throw NoSuchElementException("No snap $snapPlayId")
}
