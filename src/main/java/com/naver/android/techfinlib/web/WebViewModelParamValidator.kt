/*
 * Checks run before a web-driven ViewModel starts. They resolve a live host activity, parse the
 * corp type, load corp info by id or by module code, and pick a register type. They also confirm
 * SDK init, validate the WebView bridge and read the logged-in user. Each check returns the
 * resolved value or throws.
 */
package com.naver.android.techfinlib.web

import android.app.Activity
import com.naver.android.techfinlib.db.entity.CorpInfoData
import com.naver.android.techfinlib.register.FinCorpRegType
import com.naver.android.techfinlib.register.FinCorpType
import app.bridge.WebViewBridge
import java.lang.ref.WeakReference

interface WebViewModelParamValidator {
    fun requireHostActivity(hostActivityRef: WeakReference<Activity>?): Activity
    fun toCorpType(corpType: String): FinCorpType

    suspend fun checkCorpInfoByCorpId(corpId: String): CorpInfoData
    suspend fun checkCorpInfoBySolledorModule(module: String): CorpInfoData
    fun selectRegisterType(corpInfo: CorpInfoData, preferredRegisterType: String): FinCorpRegType

    suspend fun checkInit()

    @Throws(IllegalAccessException::class)
    fun checkWebViewDelegator(webViewDelegator: WebViewBridge?)

    fun getAccessToken(): String
}
