package com.pririnor.payapp.common.permission

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import resources.R

/**
 * Permission 관련 유틸 함수
 */
object PermissionUtil {
    /**
     * Custom Rationale 메시지 찾기
     */
    fun findCustomRationale(
        permissions: List<Permission>,
        customRationaleMappings: Map<Permission, String>
    ): String? {
        // The first permission in list order that has a mapping wins; later mappings are ignored.
        return permissions.firstOrNull { customRationaleMappings.containsKey(it) }?.let {
            customRationaleMappings[it]
        }
    }

    /**
     * READ_PHONE_STATE 권한 부여 여부 확인
     *
     * Android 버전별 분기:
     * - 30 미만: READ_PHONE_STATE만 확인
     * - 30 이상: READ_PHONE_STATE + READ_PHONE_NUMBERS 모두 확인
     */
    fun isPhoneStateGranted(context: Context): Boolean {
        // Below 30 only READ_PHONE_STATE decides; from 30 both must be granted.
        return ContextCompat.checkSelfPermission(context, Permission.READ_PHONE_STATE.key) ==
                PackageManager.PERMISSION_GRANTED &&
                (Build.VERSION.SDK_INT < 30 ||
                        ContextCompat.checkSelfPermission(
                            context,
                            Permission.READ_PHONE_NUMBERS.key
                        ) == PackageManager.PERMISSION_GRANTED)
    }

    /**
     * 근거 메시지 생성
     *
     * 권한 목록을 기반으로 사용자에게 표시할 근거 메시지를 생성합니다.
     *
     * @param context Context
     * @param permissions 권한 목록
     * @return 근거 메시지
     */
    fun buildRationaleMessage(
        context: Context,
        permissions: List<Permission>
    ): String {
        // Titles keep list order and are joined with ", ", so two titles A and B give "A, B".
        val permissionNames = permissions.map { context.getString(it.titleResId) }
        return context.getString(
            R.string.permission_rationale_message,
            permissionNames.toList().joinToString()
        )
    }
}
