package app.ui2

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState

/**
 * Asks the user for [permission]: kind 0 when the camera could not be bound, kind 1 when a
 * rationale is due.
 */
@OptIn(ExperimentalPermissionsApi::class)
class PermissionRequestLambda(val permission: PermissionState, val kind: Int) : () -> Unit {
    override fun invoke() {
        permission.launchPermissionRequest()
    }
}
