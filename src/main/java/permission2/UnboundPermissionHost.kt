/*
 * Implements the permission host for the unbound state: each of its six members throws
 * IllegalStateException through error with the same message, so a call that reaches it fails at
 * once instead of returning a default.
 */
package permission2

import com.pririnor.payapp.common.permission.Permission

internal object UnboundPermissionHost : PermissionHost {
    override fun bind(): PermissionHost =
        error("Host has not been bound.")

    override fun unbind() {
        error("Host has not been bound.")
    }

    override suspend fun isAllGranted(
        permissions: List<Permission>
    ): Boolean = error("Host has not been bound.")

    override suspend fun requestPermissions(
        permissions: List<Permission>
    ): Map<Permission, Boolean> = error("Host has not been bound.")

    override fun checkPermissions(permissions: Array<Permission>): Map<Permission, Boolean> =
        error("Host has not been bound.")

    override fun filterDenied(permissions: List<Permission>): List<Permission> =
        error("Host has not been bound.")
}
