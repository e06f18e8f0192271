/*
 * Turns the location exceptions into either a caller callback or a trip to a system settings
 * screen. handleError starts the settings activity directly from the given Context.
 * handleErrorWithLauncher sends the same intents through an ActivityResultLauncher, so the
 * caller's registered result callback runs when the user returns. Both ignore any other throwable.
 */
package com.pririnor.payapp.common.app.location

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import javax.inject.Inject

class LocationErrorHandler @Inject constructor() {

    /**
     * 위치 권한 또는 서비스 설정 에러 처리 공통 유틸
     */
    fun handleError(
        context: Context,
        throwable: Throwable,
        onLocationNotGranted: () -> Unit = {}
    ) {

        // A not-granted permission only invokes the callback and leaves the permission request to
        // the caller. A denied permission opens this app's details page, and a disabled service
        // opens the system location settings.
        when (throwable) {
            is LocationPermissionNotGrantedException -> {
                onLocationNotGranted?.invoke()
            }

            is LocationPermissionDeniedException -> {
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    // A "package" scheme URI carrying this app's package name makes the details
                    // screen open for this app rather than a generic list.
                    data = Uri.fromParts("package", context.packageName, null)
                }.also {
                    context.startActivity(it)
                }
            }

            is LocationServiceDisabledException -> {
                Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                    .also { context.startActivity(it) }
            }
        }
    }

    /**
     * ActivityResultLauncher로 설정 화면을 여는 위치 권한 에러 처리 유틸
     */
    fun handleErrorWithLauncher(
        context: Context,
        throwable: Throwable,
        resultLauncher: ActivityResultLauncher<Intent>,
        onLocationNotGranted: () -> Unit = {}
    ) {
        // These are the same three branches as handleError, but the intent goes to the launcher
        // instead of startActivity.
        when (throwable) {
            is LocationPermissionNotGrantedException -> {
                onLocationNotGranted.invoke()
            }

            is LocationPermissionDeniedException -> {
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    data = Uri.fromParts("package", context.packageName, null)
                }.also {
                    resultLauncher.launch(it)
                }
            }

            is LocationServiceDisabledException -> {
                Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS).also {
                    resultLauncher.launch(it)
                }
            }
        }
    }
}
