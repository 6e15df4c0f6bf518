// Stand-in for the StaffStart SDK (com.vanish.standard.staffstart), which no registry serves: the
// SDK's StaffViewModel (app.staff.viewmodel) asks its server for a staff member's detail. This
// stand-in answers from the staff records put into [StaffStartApi.staffs] (by a test or the start)
// instead of the StaffStart server.
package com.vanish.standard.staffstart

import app.staff.model.ViewStaffDetail
import java.util.concurrent.ConcurrentHashMap

object StaffStartApi {
    /** The staff records that the server would hold, by staff id. */
    val staffs: MutableMap<String, ViewStaffDetail> = ConcurrentHashMap()

    /** The staff member with [staffId]; fails, as the server's not-found answer does, when there is none. */
    suspend fun staffDetail(staffId: String): ViewStaffDetail =
        staffs[staffId] ?: throw NoSuchElementException("No staff with id $staffId")
}
