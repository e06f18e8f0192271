/*
 * Creates a presenter for the layout's passkey button that starts visible; each call builds a
 * fresh presenter over the same button view.
 */
package com.navercorp.nid.login.normal

import passkeybutton.PasskeyButtonPresenter

internal class PasskeyButtonFactory(
    private val activity: DorvoTecActivity,
) : () -> PasskeyButtonPresenter {
    override fun invoke(): PasskeyButtonPresenter =
        PasskeyButtonPresenter(
            button = activity.binding.passkeyButton,
            initialVisibility = true
        )
}
