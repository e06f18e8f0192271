/*
 * Logs a click analytics event, then opens VelsaTroFragment for the request's remitKey. Because
 * invoke only delegates to onClick, the same object serves as a click lambda or as a direct call,
 * which is how the top-level helper below uses it.
 */
package com.pririnor.payapp.feature.wallet.ui.remit

import app.analytics2.Analytics
import androidx.fragment.app.FragmentManager
import com.pririnor.payapp.feature.wallet.ui.velsatro.VelsaTroFragment
import velsatro.VelsaTroRequestedInfo

internal class DutchDetailClickAction(
    private val fragmentManager: FragmentManager,
    private val requestedInfo: VelsaTroRequestedInfo,
) : () -> Unit {
    override fun invoke() {
        onClick()
    }

    fun onClick() {
        Analytics.sendSimpleNClickEvent("Mpayapp.youthmain/send.dutchdetail")
        VelsaTroFragment.launch(fragmentManager, false, requestedInfo.remitKey)
    }
}

/** Opens a split-bill request's detail; without a fragment manager (a preview) nothing opens. */
internal fun showVelsaTroRequestedDetail(fragmentManager: FragmentManager?, info: VelsaTroRequestedInfo) {
    fragmentManager?.let { DutchDetailClickAction(it, info).onClick() }
}
