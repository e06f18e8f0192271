package com.pririnor.payapp.common.app.permission.host

import com.pririnor.payapp.common.permission.Permission
import permission2.PermissionHost

/**
 * PermissionHost 에 대한 null object.
 *
 * @param customRationaleMappings 사용자 정의 권한 설명 (사용하지 않음)
 */
internal class EmptyPermissionHost(
    @Suppress("UNUSED_PARAMETER")
    private val customRationaleMappings: Map<Permission, String> = emptyMap()
) : PermissionHost {
    /**
     * Reports nothing granted: empty maps and lists, and isAllGranted false even for an empty
     * list.
     */
    override fun checkPermissions(permissions: Array<Permission>): Map<Permission, Boolean> {
        return emptyMap()
    }

    override suspend fun isAllGranted(permissions: List<Permission>): Boolean {
        return false
    }

    override suspend fun requestPermissions(permissions: List<Permission>): Map<Permission, Boolean> {
        return emptyMap()
    }

    override fun filterDenied(permissions: List<Permission>): List<Permission> {
        return emptyList()
    }

    /**
     * Returns itself so callers keep working with the null object.
     */
    override fun bind(): PermissionHost {
        return this
    }

    override fun unbind() {
        // Nothing to unbind
    }
}
