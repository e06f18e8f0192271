package com.navercorp.nid.login.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.DialogFragment
import com.navercorp.nid.account.NidAccountManager
import app.login.legacy.LegacyLoginBroadcaster
import com.navercorp.nid.activity.NidActivityBase
import com.navercorp.nid.login.domain.vo.NidModalViewType
import com.navercorp.nid.login.passkey.ui.activity.PasskeyBridgeActivity
import com.navercorp.nid.login.ui.modal.DorvoTecModalView
import com.navercorp.nid.login.ui.modal.NidSimpleLoginModalView
import com.navercorp.nid.login.ui.modal.NidModalViewCallback
import com.navercorp.nid.login.ui.viewmodel.NidModalViewActivityViewModel

/**
 * The screen behind the login SDK's bottom-sheet login modal. It reads the modal's settings from
 * its intent into NidModalViewActivityViewModel, shows the saved ids (NidSimpleLoginModalView) or the
 * login page (DorvoTecModalView) and ends
 * with the modal's outcome: RESULT_OK on a login, canceled otherwise; it finishes on pause or stop
 * when the intent asks for it.
 */
class NidModalViewActivity : NidActivityBase() {

    private val viewModel by viewModels<NidModalViewActivityViewModel>()

    /** Sends the login start and finish broadcasts of the older SDK for this screen. */
    val legacyLoginBroadcaster: LegacyLoginBroadcaster by lazy(ModalActivityViewModelFactory(this))

    /** The page the modal shows now. */
    var modalViewType: NidModalViewType = NidModalViewType.LOGIN
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.parseIntent(intent)
        viewModel.setCallback(object : NidModalViewCallback {
            override fun onCancel() {
                setResult(RESULT_CANCELED)
                finish()
            }

            override fun onExpiredToken(id: String?, message: String?, isAuthOnly: Boolean) {
                // The view model keeps the id and message for the login page to read.
                show(NidModalViewType.LOGIN)
            }

            override fun onSuccess() {
                setResult(RESULT_OK)
                finish()
            }

            override fun onTransaction(type: NidModalViewType) {
                show(type)
            }

            override fun openPasskeyBridge(isAfterJoin: Boolean) {
                startActivity(PasskeyBridgeActivity.createIntent(this@NidModalViewActivity, isAfterJoin))
            }
        })
        // The first page is shown once; after a recreation the fragment manager restores it. With
        // saved ids it is the simple-login list, else the login page.
        if (!viewModel.isAlreadyShowModalView) {
            viewModel.isAlreadyShowModalView = true
            show(if (NidAccountManager.getAccountList().isEmpty()) NidModalViewType.LOGIN else NidModalViewType.SIMPLE)
        }
    }

    /** Shows the page of type: the simple-login list, or the login page in place of the list. */
    private fun show(type: NidModalViewType) {
        modalViewType = type
        when (type) {
            NidModalViewType.SIMPLE -> NidSimpleLoginModalView().show(supportFragmentManager, NidSimpleLoginModalView.TAG)
            NidModalViewType.LOGIN -> {
                (supportFragmentManager.findFragmentByTag(NidSimpleLoginModalView.TAG) as? DialogFragment)?.dismissAllowingStateLoss()
                DorvoTecModalView().show(supportFragmentManager, DorvoTecModalView.TAG)
            }
            else -> Unit
        }
    }

    override fun onPause() {
        super.onPause()
        if (viewModel.isModalViewFinishWhenOnPauseState()) {
            finish()
        }
    }

    override fun onStop() {
        super.onStop()
        if (viewModel.isModalViewFinishWhenOnStopState()) {
            finish()
        }
    }
}
