/*
 * Exposes put, get, delete and deleteBucket on a key-value store to a web view bridge, and reports
 * each outcome through an AppStorageOperation built from the caller's callback and tid. Each
 * operation launches in viewModelScope and passes the same gates in order: an SDK init check on
 * the IO dispatcher, a URL check through the attached WebViewBridge, then a login check. The first
 * failing gate reports its error and ends the coroutine. attachWebViewDelegator must run before
 * any operation, or the URL check fails. Storage calls are keyed by the logged-in user name; tid
 * only goes to the notifier.
 */
package com.naver.android.techfinlib.appstorage

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bridge.LoginManager
import app.bridge.WebViewBridge
import logging.Logger
import com.naver.android.techfinlib.TechfinSDK
import com.naver.android.techfinlib.scrap.JobDispatchers
import com.naver.android.techfinlib.scrap.util.isValidResult
import com.naver.android.techfinlib.web.WebViewDelegatorAttachable
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AppStorageViewModel @Inject constructor(
    private val appStorage: AppStorage,
    private val jobDispatchers: JobDispatchers,
    private val loginDelegator: LoginManager,
) : ViewModel(), WebViewDelegatorAttachable {
    companion object {
        const val TAG = "AppStorage"
    }

    /**
     * Set only by attachWebViewDelegator and null until then, which makes checkUrl return false.
     */
    private var webViewDelegator: WebViewBridge? = null
    /**
     * Held weakly so this ViewModel does not keep the Activity alive; no method of this class
     * reads it.
     */
    private var hostActivityRef: WeakReference<Activity>? = null

    /**
     * Returns the bridge's isValidResult answer. A null bridge or any thrown error is logged and
     * becomes false, so callers only ever see a boolean.
     */
    private fun checkUrl(): Boolean {
        return try {
            webViewDelegator?.isValidResult() ?: run {
                Logger.instance.logWarning("AppStorageViewModel - checkUrl failed: webViewDelegator is null")
                false
            }
        } catch (t: Throwable) {
            Logger.instance.logWarning("AppStorageViewModel - checkUrl failed: ${t.message}")
            false
        }
    }

    private suspend fun checkInit(): Boolean {
        // Runs requireInit on the IO dispatcher. Any Throwable it throws is logged and becomes
        // false, which callers report as FAIL_APP_STORAGE_UNAVAILABLE.
        return withContext(jobDispatchers.ioDispatcher) {
            try {
                TechfinSDK.requireInit()
                true
            } catch (t: Throwable) {
                Logger.instance.logWarning("AppStorageViewModel - checkInit failed: ${t.message}")
                false
            }
        }
    }

    /**
     * App 내부에 저장소를 생성하고 key, value 형태로 데이터를 저장한다.
     */
    fun put(tid: String, bucket: String, key: String, value: String, callback: AppStorageCallback) =
        viewModelScope.launch {
            // Created before any gate so that every exit path, including early failures, reports
            // through one notifier that carries "put", key and value.
            val resultNotifier = AppStorageOperation(
                callback, tid, bucket, "put", key, value
            )
            // The gates run in this order. For example, with the SDK uninitialised, the URL
            // invalid and no login, only FAIL_APP_STORAGE_UNAVAILABLE is reported.
            if (!checkInit()) {
                resultNotifier.reportError(AppStorageResult.FAIL_APP_STORAGE_UNAVAILABLE)
                return@launch
            }
            if (!checkUrl()) {
                resultNotifier.reportError(AppStorageResult.FAIL_UNTRUSTED_URL)
                return@launch
            }
            // Read after both checks pass. The stored data is scoped by this user name, so a
            // different login sees different entries.
            val userName = loginDelegator.userName
            if (userName == null) {
                resultNotifier.reportError(AppStorageResult.FAIL_NOT_LOGIN)
                return@launch
            }
            // The caught Throwable is passed with the error so the notifier receives the cause.
            // The return stops reportSuccess from also running.
            try {
                appStorage.put(userName, bucket, key, value)
            } catch (t: Throwable) {
                resultNotifier.reportError(AppStorageResult.FAIL_APP_STORAGE_UNAVAILABLE, t)
                return@launch
            }
            resultNotifier.reportSuccess()
        }

    /**
     * 데이터를 조회 한다.
     *
     * [input]
     *   [bucket] 데이터를 조회할 저장소
     *   [key] 데이터를 조회할 키
     *
     * [output]
     *   value
     */
    fun get(tid: String, bucket: String, key: String, callback: AppStorageCallback) =
        viewModelScope.launch {
            val resultNotifier = AppStorageOperation(
                callback, tid, bucket, "get", key
            )
            if (!checkInit()) {
                resultNotifier.reportError(AppStorageResult.FAIL_APP_STORAGE_UNAVAILABLE)
                return@launch
            }
            if (!checkUrl()) {
                resultNotifier.reportError(AppStorageResult.FAIL_UNTRUSTED_URL)
                return@launch
            }
            val userName = loginDelegator.userName
            if (userName == null) {
                resultNotifier.reportError(AppStorageResult.FAIL_NOT_LOGIN)
                return@launch
            }
            // try is used as an expression, so data is only assigned when storage did not throw.
            val data = try {
                appStorage.get(userName, bucket, key)
            } catch (t: Throwable) {
                resultNotifier.reportError(AppStorageResult.FAIL_APP_STORAGE_UNAVAILABLE, t)
                return@launch
            }
            // A missing entry (null data) and an entry whose getValue returns null both end in
            // FAIL_VALUE_NOT_EXIST, so the caller cannot tell them apart. An empty string still
            // counts as success.
            val value = data?.getValue()
            if (value != null) {
                resultNotifier.reportSuccess(value)
            } else {
                resultNotifier.reportError(AppStorageResult.FAIL_VALUE_NOT_EXIST)
            }
        }

    /**
     * 데이터를 삭제한다.
     *
     * [input]
     *   [bucket] 데이터를 삭제할 저장소 명
     *   [key] 데이터를 삭제할 키
     *
     * [ouput]
     *   success
     */
    fun delete(tid: String, bucket: String, key: String, callback: AppStorageCallback) =
        viewModelScope.launch {
            val resultNotifier = AppStorageOperation(
                callback, tid, bucket, "delete", key
            )
            if (!checkInit()) {
                resultNotifier.reportError(AppStorageResult.FAIL_APP_STORAGE_UNAVAILABLE)
                return@launch
            }
            if (!checkUrl()) {
                resultNotifier.reportError(AppStorageResult.FAIL_UNTRUSTED_URL)
                return@launch
            }
            val userName = loginDelegator.userName
            if (userName == null) {
                resultNotifier.reportError(AppStorageResult.FAIL_NOT_LOGIN)
                return@launch
            }
            try {
                appStorage.delete(userName, bucket, key)
            } catch (t: Throwable) {
                resultNotifier.reportError(AppStorageResult.FAIL_APP_STORAGE_UNAVAILABLE, t)
                return@launch
            }
            // Success is reported whenever storage does not throw, whether or not the key existed
            // before.
            resultNotifier.reportSuccess()
        }

    fun deleteBucket(tid: String, bucket: String, callback: AppStorageCallback) =
        viewModelScope.launch {
            // A whole-bucket delete has no key, so an empty string fills the key slot of the
            // operation.
            val resultNotifier = AppStorageOperation(
                callback, tid, bucket, "deleteBucket", ""
            )
            if (!checkInit()) {
                resultNotifier.reportError(AppStorageResult.FAIL_APP_STORAGE_UNAVAILABLE)
                return@launch
            }
            if (!checkUrl()) {
                resultNotifier.reportError(AppStorageResult.FAIL_UNTRUSTED_URL)
                return@launch
            }
            val userName = loginDelegator.userName
            if (userName == null) {
                resultNotifier.reportError(AppStorageResult.FAIL_NOT_LOGIN)
                return@launch
            }
            try {
                appStorage.deleteBucket(userName, bucket)
            } catch (t: Throwable) {
                resultNotifier.reportError(AppStorageResult.FAIL_APP_STORAGE_UNAVAILABLE, t)
                return@launch
            }
            resultNotifier.reportSuccess()
        }

    /**
     * Replaces any earlier bridge and activity. Calls launched before this see a null bridge and
     * report FAIL_UNTRUSTED_URL.
     */
    override fun attachWebViewDelegator(hostActivity: Activity, webViewDelegator: WebViewBridge) {
        this.hostActivityRef = WeakReference(hostActivity)
        this.webViewDelegator = webViewDelegator
    }
}
