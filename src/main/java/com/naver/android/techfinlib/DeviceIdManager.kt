/*
 * Keeps a saved JSON history of (versionCode, deviceId) pairs and decides whether the id differs
 * from the previous entry. loadDeviceIdInfo reads the version and id from the holders. It appends
 * a new entry when the id or version has moved and writes the list back through
 * TechFinPreferenceManager. It then sets changed and deviceIdInfoList, so callers should read
 * those fields only after it runs.
 */
package com.naver.android.techfinlib

import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.JsonSyntaxException
import com.naver.android.techfinlib.common.AppInfo2Holder
import com.naver.android.techfinlib.common.EnvironmentConfigHolder
import com.naver.android.techfinlib.utils.TechFinPreferenceManager
import logging.Logger
import com.google.gson.reflect.TypeToken

object DeviceIdManager {
    private val TAG = "TechfinDeviceIdManager"
    const val DEVICE_ID_INFO_KEY = "techfinDeviceIdInfo"

    // device_id를 잘 기록해두고 계속 버전코드 변경시에 비교해서 변경되었는지를 파악해야함..
    var changed = false
    /**
     * History as last loaded, oldest first; it is empty until loadDeviceIdInfo runs.
     */
    var deviceIdInfoList = listOf<DeviceIdInfo>()

    var deviceId = ""

    /*
 * 현재 버전과 기록된 버전의 비교
 */
    fun loadDeviceIdInfo() {
        //버전코드를 얻자...
        val versionCode = AppInfo2Holder.value?.versionCode ?: 1

        //deviceId를 얻자..
        deviceId = EnvironmentConfigHolder.value?.baseUrl ?: ""

        // All getString and putString calls inside this block go to TechFinPreferenceManager.
        TechFinPreferenceManager.apply {
            val previousTechFinDeviceIdInfo = getString(DEVICE_ID_INFO_KEY)

            val list = mutableListOf<DeviceIdInfo>()

            // An empty stored value means there is no history yet: the list starts with the
            // current entry and changed is false.
            if (previousTechFinDeviceIdInfo.isEmpty()) {
                list.add(DeviceIdInfo(versionCode, deviceId))
                Logger.log(TAG, "deviceID정보 신규로 추가됨. version=$versionCode deviceId=$deviceId")
                try {
                    val gsonData = Gson().toJson(list)
                    Logger.log(TAG, "첫 추가, $gsonData")
                    putString(DEVICE_ID_INFO_KEY, gsonData)
                    logDeviceIdInfo()
                } catch (e: Throwable) {
                    Logger.error(TAG, "", e)

                    Logger.logError(e, message = "", tag = "")
                }

                changed = false
            } else {
                // The TypeToken subclass keeps the List<DeviceIdInfo> element type, so Gson builds
                // DeviceIdInfo objects rather than maps.
                val typeToken = DeviceIdInfoListType().type

                try {
                    list.apply {
                        clear()
                        addAll(
                            Gson().fromJson<List<DeviceIdInfo>>(
                                previousTechFinDeviceIdInfo, typeToken
                            )
                        )
                    }

                    // A new entry is appended when the id differs from the last one or the version
                    // has risen; a lower version with the same id adds nothing. If the stored
                    // array is empty, last() throws, the final catch logs it and the list stays
                    // empty.
                    if (list.last().deviceId != deviceId || list.last().versionCode < versionCode) {
                        list.add(DeviceIdInfo(versionCode, deviceId))
                        val gsonData = Gson().toJson(list)
                        putString(DEVICE_ID_INFO_KEY, gsonData)
                        changed = true
                        logDeviceIdInfo()
                    }

                    // changed tells whether the two newest entries carry different ids:
                    // [(3,a),(4,a)] gives false and [(3,a),(4,b)] gives true.
                    changed = if (list.size >= 2) {
                        list[list.lastIndex].deviceId != list[list.lastIndex - 1].deviceId
                    } else {
                        false
                    }
                } catch (e: JsonIOException) {
                    Logger.error(TAG, "", e)

                    Logger.logError(e, message = "", tag = "")
                } catch (e: JsonSyntaxException) {
                    Logger.error(TAG, "", e)

                    Logger.logError(e, message = "", tag = "")
                } catch (e: Throwable) {
                    Logger.error(TAG, "", e)

                    Logger.logError(e, message = "", tag = "")
                }
            }

            // Logs the stored JSON as re-read after any write.
            Logger.log(
                TAG, "deviceId isChanged=$changed ${getString(DEVICE_ID_INFO_KEY)}".toString()
            )

            // Assigned even after a parse failure, in which case the list may be empty.
            deviceIdInfoList = list
        }
    }

    fun logDeviceIdInfo(){
        Logger.logWarning("TECHFIN_DEVICE_INFO ${TechFinPreferenceManager.getString(DEVICE_ID_INFO_KEY)}")
    }

    /**
     * Private helper that carries the generic list type for Gson.
     */
    private class DeviceIdInfoListType : TypeToken<List<DeviceIdInfo>>()
}
