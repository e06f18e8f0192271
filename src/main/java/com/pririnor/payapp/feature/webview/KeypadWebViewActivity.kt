package com.pririnor.payapp.feature.webview

import dagger.hilt.android.AndroidEntryPoint
import app.resources7.ResourceIds

@AndroidEntryPoint
internal class KeypadWebViewActivity : Hilt_KeypadWebViewActivity() {
    override fun skipOpenAnimation() = Unit

    override fun finish() {
        super.finish()
        // Zero gives the revealed activity no enter animation; only this screen animates out.
        overridePendingTransition(0, ResourceIds.AttrIds.exitAnimation)
    }
}
