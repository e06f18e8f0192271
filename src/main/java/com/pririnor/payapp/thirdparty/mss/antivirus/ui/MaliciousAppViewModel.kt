/*
 * Keeps the malicious-app screen's state in flows: the app list, a loading flag and the latest
 * scan ActivityResult. ScanResultCollector writes scanState and clears pendingApp, so a result is
 * published only while an app is pending.
 */
package com.pririnor.payapp.thirdparty.mss.antivirus.ui

import android.content.Context
import androidx.activity.result.ActivityResult
import androidx.lifecycle.ViewModel
import com.pririnor.payapp.thirdparty.mss.antivirus.AntivirusChecker
import com.pririnor.payapp.thirdparty.mss.antivirus.AppChecker
import com.pririnor.payapp.thirdparty.mss.antivirus.data.AppInfo
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class MaliciousAppViewModel(
    context: Context,
    val antivirusChecker: AntivirusChecker,
    private val appChecker: AppChecker
) : ViewModel() {

    /**
     * Held weakly so this ViewModel doesn't keep the context alive.
     */
    private val contextRef: WeakReference<Context> = WeakReference(context)

    private val appListState = MutableStateFlow(listOf<AppInfo>())
    val appList = appListState.asStateFlow()

    private val loadingState = MutableStateFlow(false)
    val loading = loadingState.asStateFlow()

    /**
     * Starts as result code 0 with no data until a scan result arrives.
     */
    val scanState = MutableStateFlow(ActivityResult(0, null))
    val scanResult = scanState.asStateFlow()

    var pendingApp: AppInfo? = null
    private var maliciousApps: List<AppInfo> = listOf()
}
