/*
 * Runs as a bottom sheet on the shared agreement layout, filled with the card agreement's own
 * texts. Fields are injected in onAttach from the MPM launcher's component, and show() is the
 * entry point. The agree button drives the view model's agreement call. On success the sheet
 * closes; on failure it reports the error and lets the user try again.
 */
package com.pririnor.welritec.payments.mpm.ui.precondition

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import appconfig.MpmLauncher
import com.pririnor.payapp.R
import com.pririnor.welritec.common.dialog.BaseWelriTecBottomSheetDialogFragment
import com.pririnor.welritec.core.extension.showFragment
import com.pririnor.welritec.core.support.WelriTecApiPhase
import com.pririnor.welritec.payments.core.data.mapper.WelriTecPaymentsStaticPathUrl
import com.pririnor.welritec.payments.mpm.ui.MpmDisplay
import com.pririnor.welritec.payments.mpm.ui.viewmodel.ViewModelFactory
import javax.inject.Inject
import kotlinx.coroutines.launch
import logging.Logger

/**
 * Asks for the card payment terms before an MPM card payment. Agreeing posts the agreement and
 * stores it in the cached card precondition; the terms open in the terms sheet, which brings this
 * sheet back when it closes.
 */
class MpmCardAgreementBottomSheetFragment : BaseWelriTecBottomSheetDialogFragment() {

    @Inject
    lateinit var apiPhase: WelriTecApiPhase

    @Inject
    lateinit var mpmUiDelegator: MpmDisplay

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Created lazily by viewModels on first access. That first access happens only inside the
     * agree click handler, after onAttach has injected viewModelFactory.
     */
    private val viewModel: MpmPreconditionViewModel by viewModels { viewModelFactory }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Without an initialized launcher there is no component to inject from, so the sheet
        // closes instead of reaching injectCardAgreement.
        if (MpmLauncher.isInitialized().not()) {
            dismiss()
            return
        }
        MpmLauncher.context.getComponent().injectCardAgreement(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.mpm_agreement_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<TextView>(R.id.mpmSheetTitle).setText(R.string.mpm_card_agreement_title)
        view.findViewById<TextView>(R.id.mpmSheetDescription).setText(R.string.mpm_card_agreement_description)
        view.findViewById<View>(R.id.mpmSheetCloseButton).setOnClickListener { dismiss() }
        view.findViewById<TextView>(R.id.mpmSheetTermsLink).apply {
            setText(R.string.mpm_card_agreement_terms)
            setOnClickListener {
                // The terms URL is the API phase's pay web base URL joined with the card agreement
                // static path. This sheet's TAG is passed along to the terms sheet.
                MpmTermsBottomSheetFragment.show(
                    parentFragmentManager,
                    getString(R.string.mpm_card_agreement_terms),
                    apiPhase.basePayWebUrl + WelriTecPaymentsStaticPathUrl.NPAY_CARD_PAYMENT_AGREEMENT_TERMS_PATH.path,
                    TAG,
                )
                dismiss()
            }
        }
        view.findViewById<Button>(R.id.mpmSheetConfirmButton).apply {
            setText(R.string.mpm_agree)
            setOnClickListener {
                // Disabled before the request so that repeated taps cannot post the agreement
                // twice while the first call is pending.
                isEnabled = false
                lifecycleScope.launch {
                    // runCatching turns an exception from the call or from await() into a failure
                    // result. On failure the button is enabled again so the user can retry.
                    runCatching { viewModel.agreeCardPaymentAsync().await() }
                        .onSuccess { dismiss() }
                        .onFailure { throwable ->
                            Logger.error("[MPM] card agreement failed: $throwable")
                            mpmUiDelegator.showText(getString(R.string.mpm_agreement_failed))
                            isEnabled = true
                        }
                }
            }
        }
    }

    companion object {
        const val TAG = "MpmCardAgreementBottomSheetFragment"

        fun show(fragmentManager: FragmentManager) {
            // Returns without doing anything if a fragment with this tag is already in the
            // manager, so repeated calls show only one sheet.
            if (fragmentManager.findFragmentByTag(TAG) != null) return
            MpmCardAgreementBottomSheetFragment().showFragment(fragmentManager, TAG)
        }
    }
}
