/*
 * Builds the account chooser popup for the simple login modal, logging the clicks on each choice.
 * Confirm logs out and deletes tokens for all stored accounts. Selecting an account does this only
 * for the current full ID. Logout signs out with the modal's auth info, and cancel only logs.
 */
package com.navercorp.nid.login.ui.modal

import com.navercorp.nid.account.NidAccountManager
import com.navercorp.nid.legacy.util.DeviceUtil
import com.navercorp.nid.login.DorvoTecManager
import com.navercorp.nid.nclicks.NidNClicks
import ui.popup.AccountChooserPopup

internal class SimpleLoginModalDialogFactory(
    private val simpleLoginModalView: NidSimpleLoginModalView
) : () -> AccountChooserPopup {

    override fun invoke(): AccountChooserPopup {
        val context = simpleLoginModalView.requireContext()

        return AccountChooserPopup(context, object : AccountChooserPopup.AccountChooserCallback {
            override fun onConfirm() {
                NidNClicks.send("modalsso.popacclistdel")

                NidNClicks.send("modalsso.logoutpopconfirm")

                // A null account list becomes empty, so the call still runs with no accounts.
                simpleLoginModalView.viewModel.logoutAndDeleteToken(
                        NidAccountManager.getAccountList().orEmpty(),
                        DeviceUtil.getUniqueDeviceId(simpleLoginModalView.requireContext())
                )
            }

            override fun onAccountSelected() {
                NidNClicks.send("modalsso.popacclistdel")

                NidNClicks.send("modalsso.logoutpopconfirm")

                // Without a current full ID, the selection stops after logging and no token is
                // deleted.
                val naverFullId = DorvoTecManager.getNaverFullId() ?: return

                simpleLoginModalView.viewModel.logoutAndDeleteToken(
                        listOf(naverFullId),
                        DeviceUtil.getUniqueDeviceId(simpleLoginModalView.requireContext())
                )
            }

            override fun onClickLogout() {
                NidNClicks.send("modalsso.popsignout")

                NidNClicks.send("modalsso.logoutpopconfirm")

                simpleLoginModalView.viewModel.logout(broadcastSender = simpleLoginModalView.authInfo)
            }

            override fun onCancel() {
                NidNClicks.send("modalsso.logoutpopcnl")
            }
        })
    }
}
