/*
 * Wraps the modal's passkey button view in a new PasskeyButtonBinder on each call.
 */
package com.navercorp.nid.login.ui.modal

import passkey.PasskeyButtonBinder

internal class PasskeyButtonBinderFactory(
        private val loginModalView: DorvoTecModalView
) : () -> PasskeyButtonBinder {

    override fun invoke(): PasskeyButtonBinder {
        return PasskeyButtonBinder(
                loginModalView.getBinding().passkeyButton
        )
    }
}
