package com.pririnor.payapp.common.permission

import android.os.Build
import permission2.PermissionHost
import permission2.UnboundPermissionHost
import javax.inject.Inject

class PermissionGranter @Inject constructor() {
    var requesting = false

    /**
     * Used until setPermissionHost is called.
     */
    private var permissionHost: PermissionHost = UnboundPermissionHost

    /**
     * false 이면 근거화면이 필요한 미부여권한이 있을때 권한요청을 더 진행하지 않는다.
     */
    var rationaleEnabled = true

    /**
     * 전달받은 PermissionHost를 bind하여 사용한다.
     */
    fun setPermissionHost(permissionHost: PermissionHost) {
        // Keeps the host returned by bind(), not the argument itself.
        this.permissionHost = permissionHost.bind()
    }

    /**
     * 아직 권한부여되지 않은 권한들만 filter해준다.
     */
    fun filterDeniedPermissions(permissions: Map<Permission, Boolean>): List<Permission> {
        return permissions.entries.filterNot { it.value }.map { it.key }
    }

    /**
     * 권한에 대해 근거화면을 뜨울지 검사
     */
    fun shouldShowRationale(
        permissionResult: PermissionResult,
        permissions: List<Permission>
    ): Boolean {
        if (!permissionResult.hasDeniedPermissions())
            return false

        val deniedPermissions = permissionHost.filterDenied(permissions)
        
        return deniedPermissions.isNotEmpty()
    }

    /**
     * PermissionHost가 걸러낸 권한이 하나라도 있으면 true를 반환한다.
     */
    fun needsRationale(permissions: List<Permission>): Boolean {
        val deniedPermissions = permissionHost.filterDenied(permissions)
        return deniedPermissions.isNotEmpty()
    }

    /**
     * 미부여 권한들을 요청하고, withSystemSetting이 true 이면 여전히 거부된 권한들을 추가로 처리한다.
     */
    private suspend fun requestPermissionsAndCheck(
        permissions: Map<Permission, Boolean>,
        withSystemSetting: Boolean
    ): PermissionResult {
        /** checked permissions */
        val results = permissions.toMutableMap()

        /** 1. 아직 부여받지 않은 권한들을 요청 */
        val requested = filterDeniedPermissions(permissions)
        // Only permissions not yet granted are requested.
        val granted = permissionHost.requestPermissions(requested)

        /** 부여되는 권한들에 대해 허가됨상태로 된다. */
        granted.entries.filter { it.value }.map { it.key }.forEach { results[it] = true }
        var permissionResult = PermissionResult(results)

        if (permissionResult.isAllGranted() || !withSystemSetting)
            return permissionResult

        /** 2. 아직 거부된 권한들에 대한 추가 처리 */
        val specialPermissions = permissionResult.getDeniedPermissions()
        // The returned result still holds the step-1 values even when the host is unbound here.
        if (permissionHost.isAllGranted(specialPermissions)) {
            permissionHost.unbind()
        }

        return permissionResult
    }

    suspend fun requestPermissions(
        permissions: Array<Permission>,
        withSystemSetting: Boolean = false,
        withRationaleChecking: Boolean = true,
    ): PermissionResult {
        // A call made while another is still running gets an intermediate result, which
        // isAllGranted() treats as not granted and ifDenied() ignores.
        if (requesting) return PermissionResult(isIntermediate = true)
        requesting = true

        try {
            /** process permission request only for available sdk version */
            val permissions = permissions.filter { it.availableSince <= Build.VERSION.SDK_INT && Build.VERSION.SDK_INT <= it.availableUntil }.toTypedArray()
            // Nothing applies on this version: the empty result counts as all granted.
            if (permissions.isEmpty()) return PermissionResult()

            /** 1. check permissions state */
            val results = permissionHost.checkPermissions(permissions)
            if (results.values.all { it }) return PermissionResult(results)


            /** 2. check rationale */
            /** filter denied permissions */
            val deniedPermissions = filterDeniedPermissions(results)
            val rationale = permissionHost.filterDenied(deniedPermissions)

            // Rationale checking stops the flow before any system request, returning only the
            // checked state.
            if (withRationaleChecking && rationale.isNotEmpty()) {
                if (!rationaleEnabled) {
                    return PermissionResult(results)
                } else if (!permissionHost.isAllGranted(deniedPermissions)) {
                    return PermissionResult(results)
                }
            }


            /** 3. request permissions */
            return requestPermissionsAndCheck(
                permissions = results,
                withSystemSetting = withSystemSetting,
            )
        } finally {
            // Runs on every early return, on exceptions and on cancellation, so a failed request
            // never leaves later calls stuck as intermediate.
            requesting = false
        }
    }
}
