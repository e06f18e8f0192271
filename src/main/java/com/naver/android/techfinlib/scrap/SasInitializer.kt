/*
 * Sets up the SAS library with the app context. It points ScriptManager at a staging host when
 * needed, starts SASManager, and adds the app's certificate directories to the search path. It
 * then sets the debug, crypto, V8 and thread options. Any exception is printed and swallowed, so
 * the steps after a failure are skipped and the caller gets no signal.
 */
package com.naver.android.techfinlib.scrap

import com.naver.android.techfinlib.common.ContextProviderHolder
import com.naver.android.techfinlib.common.ServerUrls
import com.naver.android.techfinlib.common.SettingsStoreHolder
import kr.co.solledor.sasapi.SASManager
import kr.co.solledor.sasapi.common.SASEnvironment
import kr.co.solledor.sasapi.common.SASException
import kr.co.solledor.sasapi.script.ScriptManager

/**
 * SAS 초기화
 */
object SasInitializer {

    fun initialize(featureConfig: ScrapConfig) {
        try {
            // This is null when no context provider is set; ctx!! then throws after
            // SASManager.initInstance has already run, and the generic catch absorbs the error.
            val ctx = ContextProviderHolder.value?.context

            if (ServerUrls.isSolledorStagingSetting) {
                ScriptManager.initInstance(
                    "devisas.solledor.co.kr:80:443",
                    "APP_ID",
                    "A"
                )
            }

            SASManager.initInstance()
            SASManager.setContext(ctx!!)

            val certPathString =
                SASEnvironment.getString("_SAS_CONFIG_LOCATION_OF_CERTIFICATE")
            val addNPKIPath = "/data/data/" + ctx.packageName + "/NPKI/"
            val addGPKIPath = "/data/data/" + ctx.packageName + "/GPKI/"
            // With package "a.b" this gives
            // "<existing>;/data/data/a.b/NPKI/;/data/data/a.b/GPKI/".
            val updatedPath = "$certPathString;$addNPKIPath;$addGPKIPath"
            SASEnvironment.setString(
                "_SAS_CONFIG_LOCATION_OF_CERTIFICATE",
                updatedPath
            )

            SettingsStoreHolder.value?.run {
                SASManager.setDebugMode(isFirstLaunch)
            } ?: run {
                SASManager.setDebugMode(false)
            }

            SASManager.setCryptoMode(false)
            SASManager.setV8Mode(false)

            if (featureConfig.isUseCache) {
                SASManager.setThreadMaxCount(featureConfig.totalThreads)
            }

        } catch (e: SASException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
