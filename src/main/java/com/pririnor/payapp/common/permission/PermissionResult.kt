/*
 * Wraps a map from permission to granted flag with an intermediate flag; ifAllGranted and ifDenied
 * run a callback and return the same object, so they chain.
 */
package com.pririnor.payapp.common.permission

class PermissionResult(
    /** k-v: v-granted */
    val permissions: Map<Permission, Boolean> = emptyMap(),
    val isIntermediate: Boolean = false
) {
    fun getDeniedPermissions(): List<Permission> {
        return permissions.filterNot { it.value }.map { it.key }
    }

    fun hasDeniedPermissions(): Boolean {
        return getDeniedPermissions().isNotEmpty()
    }

    fun isAllGranted(): Boolean {
        if (isIntermediate)
            return false

        // An empty map counts as all granted, but an intermediate result never does.
        return permissions.isEmpty() || permissions.all { it.value }
    }

    fun ifAllGranted(block: () -> Unit): PermissionResult {
        if (isAllGranted())
            block()

        return this
    }

    fun ifDenied(block: (List<Permission>) -> Unit): PermissionResult {
        // An empty map, as in an intermediate result, runs no callback.
        if (permissions.isNotEmpty()) {
            val deniedPermissions = getDeniedPermissions()
            if (deniedPermissions.isNotEmpty()) {
                block(deniedPermissions)
            }
        }

        return this
    }
}
