/*
 * Contract for a permission helper that must be bound before use; it checks, requests and filters
 * permissions, reporting grant results per permission.
 */
package permission2

import com.pririnor.payapp.common.permission.Permission

interface PermissionHost {
    fun bind(): PermissionHost

    fun unbind()

    suspend fun isAllGranted(permissions: List<Permission>): Boolean

    suspend fun requestPermissions(permissions: List<Permission>): Map<Permission, Boolean>

    fun checkPermissions(permissions: Array<Permission>): Map<Permission, Boolean>

    fun filterDenied(permissions: List<Permission>): List<Permission>
}
