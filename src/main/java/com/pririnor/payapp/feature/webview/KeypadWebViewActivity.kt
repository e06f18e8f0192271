/*
 * An activity whose open-animation hook does nothing and which, on finishing, plays an exit
 * animation with no enter animation.
 */
package com.pririnor.payapp.feature.webview

import dagger.hilt.android.AndroidEntryPoint
import com.pririnor.payapp.R

@AndroidEntryPoint
internal class KeypadWebViewActivity : Hilt_KeypadWebViewActivity() {
    override fun skipOpenAnimation() = Unit

    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.exit_anim)
    }
}
