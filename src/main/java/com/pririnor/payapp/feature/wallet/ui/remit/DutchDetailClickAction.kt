package com.pririnor.payapp.feature.wallet.ui.remit

import app.analytics2.Analytics
import androidx.fragment.app.FragmentManager
import com.pririnor.payapp.feature.wallet.ui.velsatro.VelsaTroFragment
import velsatro.VelsaTroRequestedInfo

internal class DutchDetailClickAction(
    private val fragmentManager: FragmentManager,
    private val requestedInfo: VelsaTroRequestedInfo,
) : () -> Unit {
    /**
     * invoke and onClick do the same thing, so it works as a click lambda or a direct call.
     */
    override fun invoke() {
        onClick()
    }

    fun onClick() {
        Analytics.sendSimpleNClickEvent("Mpayapp.youthmain/send.dutchdetail")
        VelsaTroFragment.show(fragmentManager, false, requestedInfo.getRemitKey())
    }
}
