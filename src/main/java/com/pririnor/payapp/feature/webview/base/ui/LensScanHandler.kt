/*
 * Ties a lens scan launcher to the given lifecycle. The constructor subscribes this observer,
 * onCreate registers the launcher on the fragment, and launchScan sends requests whose results are
 * forwarded to onScanResult.
 */
package com.pririnor.payapp.feature.webview.base.ui

import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.pririnor.payapp.feature.webview.base.lens.LensRequest
import com.pririnor.payapp.feature.webview.base.lens.LensResponse

class LensScanHandler(
    private val fragment: Fragment,
    lifecycle: Lifecycle,
    private val onScanResult: (LensResponse) -> Unit,
) : DefaultLifecycleObserver {

    /**
     * Set only in onCreate, so calling launchScan before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var getLensScanLauncher: ActivityResultLauncher<LensRequest>

    init {
        lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        getLensScanLauncher = fragment.registerForActivityResult(LensScanContract(), ::deliverResult)
    }

    private fun deliverResult(lensResponse: LensResponse) {
        onScanResult(lensResponse)
    }

    fun launchScan(lensRequest: LensRequest) {
        getLensScanLauncher.launch(lensRequest)
    }
}
