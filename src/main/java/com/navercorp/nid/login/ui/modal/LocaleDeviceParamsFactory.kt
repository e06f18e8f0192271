/*
 * Builds the find-and-sign-up popup for the login modal with a ModalLinkListener. The listener
 * gets the device locale and a device identifier, both read from the modal's context once, when
 * the popup is created.
 */
package com.navercorp.nid.login.ui.modal

import com.navercorp.nid.legacy.util.DeviceUtil
import ui.popup.FindAndSignUpPopup

internal class LocaleDeviceParamsFactory(
        private val loginModalView: DorvoTecModalView
) : () -> FindAndSignUpPopup {

    override fun invoke(): FindAndSignUpPopup {
        val context = loginModalView.requireContext()

        return FindAndSignUpPopup(
                loginModalView.requireContext(),
                ModalLinkListener(
                        first = DeviceUtil.getLocale(context),
                        second = DeviceUtil.getUniqueDeviceIdAceClient(
                                context
                        ),
                        modalView = loginModalView
                )
        )
    }
}
