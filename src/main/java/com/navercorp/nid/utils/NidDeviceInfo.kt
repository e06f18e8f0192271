package com.navercorp.nid.utils

import android.content.Context
import android.hardware.input.InputManager
import android.os.Build
import android.os.Build.VERSION_CODES
import android.provider.Settings
import android.view.InputDevice
import androidx.annotation.Keep
import androidx.annotation.RequiresApi
import com.navercorp.nid.NidAppContext

/** 단말 정보 조회 */
@Keep
object NidDeviceInfo {

    /**
     * 단말기의 논리적인 화면의 너비(pixel) 조회
     *
     * @return 화면의 너비(pixel)
     */
    fun getScreenWidth(): Int {
        return NidAppContext.ctx.resources.displayMetrics.widthPixels
    }

    /**
     * 단말기의 논리적인 화면의 높이(pixel) 조회
     *
     * @return 화면의 높이(pixel)
     */
    fun getScreenHeight(): Int {
        return NidAppContext.ctx.resources.displayMetrics.heightPixels
    }

    /**
     * 단말기의 외부 키보드연결 여부
     *
     * @return 키보드연결 여부
     */
    @RequiresApi(VERSION_CODES.Q)
    fun hasExternalKeyboard(): Boolean {
        // If the input service is unavailable, no keyboard is reported.
        val inputManager =
            NidAppContext.ctx.getSystemService(Context.INPUT_SERVICE) as? InputManager
                ?: return false
        val inputDeviceIds = inputManager.inputDeviceIds
        for (deviceId in inputDeviceIds) {
            // A device can be removed between listing IDs and the lookup, so null is skipped.
            val device = inputManager.getInputDevice(deviceId)
            // All SOURCE_KEYBOARD bits must be set, and isExternal excludes built-in keyboards.
            if (device != null &&
                (device.sources and InputDevice.SOURCE_KEYBOARD) == InputDevice.SOURCE_KEYBOARD &&
                device.isExternal
            ) {
                return true
            }
        }
        return false
    }

    /**
     * 단말기 모델명 반환
     *
     * @return 단말명(모델명)
     */
    fun getDefaultDeviceName(): String {
        return Build.MODEL
    }

    /**
     * 단말기 디바이스 닉네임(설정-디바이스 닉네임) 반환
     *
     * @return 디바이스 닉네임
     */
    fun getDeviceNickName(): String {
        return Settings.Global.getString(
            NidAppContext.ctx.contentResolver,
            Settings.Global.DEVICE_NAME
        ) ?: ""
    }
}
