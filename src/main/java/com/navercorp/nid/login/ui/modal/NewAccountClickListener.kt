/*
 * Handles a tap on the new-account item in the simple login modal header, always logging the click
 * first. If another simple-login account can still be added, it switches the modal to the login
 * screen. Otherwise it shows a toast saying the account limit is exceeded.
 */
package com.navercorp.nid.login.ui.modal

import android.view.View
import com.navercorp.nid.account.NidAccountManager
import com.navercorp.nid.login.R2
import com.navercorp.nid.login.domain.vo.NidModalViewType
import com.navercorp.nid.login.ui.widget.NidModalHeaderView
import com.navercorp.nid.nclicks.NidNClicks
import com.navercorp.nid.login.R

class NewAccountClickListener(
        private val simpleLoginModalView: NidSimpleLoginModalView
) : NidModalHeaderView.ClickCallback {
    override fun onItemClick(view: View) {
        NidNClicks.send("modalsso.newaccount")

        if (NidAccountManager.isAbleAddingSimpleLoginAccount(simpleLoginModalView.requireContext())) {
            simpleLoginModalView.activityViewModel.onTransaction(NidModalViewType.LOGIN)
        } else {
            simpleLoginModalView.toast.show(
                    simpleLoginModalView.binding.root.context.getString(R.string.simple_login_account_limit_exceeded)
            )
        }
    }
}
