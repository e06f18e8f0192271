/*
 * Checks whether this app's package is flagged as installed on external storage.
 */
package com.naver.android.techfinlib

import android.content.pm.ApplicationInfo
import com.naver.android.techfinlib.common.ContextProviderHolder
import logging.Logger

/**
 * 내부/외부 설치 유무를 체크하는 Class
 */
object MyInstallPathChecker {
    private val TAG = MyInstallPathChecker::class.java.simpleName
    /**
     * Computed on first read and cached for the object's lifetime.
     */
    val isExternalInstalled by lazy {
        Logger.debug(TAG , "lazy Checked")
        val ctx = ContextProviderHolder.value?.context
        val pi = ctx?.packageManager?.getPackageInfo(ctx.packageName, 0)
        (pi?.applicationInfo?.flags?.and(ApplicationInfo.FLAG_EXTERNAL_STORAGE))?.let {
            if (it == ApplicationInfo.FLAG_EXTERNAL_STORAGE) {
                return@lazy true
            }
        }
        false
    }
}
