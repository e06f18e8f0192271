/*
 * Shows the overseas payment agreement sheet and reports how the user answered. onAttach injects
 * the fields from the launcher's component, and onViewCreated fills the shared agreement layout
 * with the overseas title, description and two terms links. The confirm click awaits the
 * precondition view model's overseas agreement call, using the partner type from the
 * activity-shared payment view model. Success is written straight into that shared view model as
 * the agreement state, while failure goes out through the parent fragment manager. Either way the
 * sheet closes, so the button is never re-enabled.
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
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import com.pririnor.welritec.payments.mpm.domain.entity.MpmPartnerType
import com.pririnor.welritec.payments.mpm.ui.viewmodel.MpmPaymentViewModel
import kotlinx.coroutines.launch
import logging.Logger
import welritec.payments.model.AgreementState

/**
 * Asks for the overseas payment terms before paying a foreign merchant. Agreeing posts the
 * agreement for the partner being paid; a failure goes back to the payment screen as a fragment
 * result carrying the throwable.
 */
class MpmOverseasPaymentAgreementBottomSheetFragment : BaseWelriTecBottomSheetDialogFragment() {

    /**
     * Gives the base web URL that both terms links put in front of their paths.
     */
    @Inject
    lateinit var apiPhase: WelriTecApiPhase

    @Inject
    lateinit var mpmUiDelegator: MpmDisplay

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Sheet-scoped view model whose agreement call returns the Deferred awaited in the confirm
     * click. Like the payment view model, it is created lazily, after onAttach has injected the
     * factory.
     */
    private val viewModel: MpmPreconditionViewModel by viewModels { viewModelFactory }

    /** The payment screen's view model, shared through the activity, knows the partner paid with. */
    private val paymentViewModel: MpmPaymentViewModel by activityViewModels { viewModelFactory }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // No initialized launcher means no component to inject from, so the sheet dismisses and
        // returns before injection.
        if (MpmLauncher.isInitialized().not()) {
            dismiss()
            return
        }
        MpmLauncher.context.getComponent().injectOverseasAgreement(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.mpm_agreement_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<TextView>(R.id.mpmSheetTitle).setText(R.string.mpm_overseas_agreement_title)
        view.findViewById<TextView>(R.id.mpmSheetDescription).setText(R.string.mpm_overseas_agreement_description)
        view.findViewById<View>(R.id.mpmSheetCloseButton).setOnClickListener { dismiss() }
        showTermsOnClick(view.findViewById(R.id.mpmSheetTermsLink), R.string.mpm_overseas_usage_terms,
            WelriTecPaymentsStaticPathUrl.OVERSEAS_PAYMENT_USAGE)
        // The layout's second link is made visible because this sheet shows two terms.
        showTermsOnClick(view.findViewById<TextView>(R.id.mpmSheetSecondTermsLink).apply { visibility = View.VISIBLE },
            R.string.mpm_overseas_transfer_terms, WelriTecPaymentsStaticPathUrl.OVERSEAS_PAYMENT_TRANSFER_PERSONAL_INFORMATION)
        view.findViewById<Button>(R.id.mpmSheetConfirmButton).apply {
            setText(R.string.mpm_agree)
            setOnClickListener {
                // Disabled for the one in-flight request; both outcomes dismiss the sheet, so
                // neither turns it back on.
                isEnabled = false
                // A null partner type in the shared view model falls back to a fixed default.
                val partnerType = paymentViewModel.partnerType.value ?: MpmPartnerType.NAVERPAY
                lifecycleScope.launch {
                    runCatching { viewModel.agreeOverseasOfflinePayment(partnerType).await() }
                        .onSuccess {
                            // The payment screen goes on loading once the user has agreed.
                            paymentViewModel.setAgreement(AgreementState.UserActionHandled)
                            dismiss()
                        }
                        .onFailure { throwable ->
                            Logger.error("[MPM] overseas payment agreement failed: $throwable")
                            // The throwable fits in the bundle as a Serializable, which every
                            // Throwable is, under the private REQUEST_KEY. No message is shown
                            // here; the error is left to whoever listens for REQUEST_KEY.
                            parentFragmentManager.setFragmentResult(REQUEST_KEY, bundleOf(RESULT_KEY_THROWABLE to throwable))
                            dismiss()
                        }
                }
            }
        }
    }

    /**
     * Labels the link and, on tap, opens the terms sheet at apiPhase.basePayWebUrl plus the path,
     * joined with nothing in between, then dismisses this sheet.
     */
    private fun showTermsOnClick(link: TextView, titleRes: Int, path: WelriTecPaymentsStaticPathUrl) {
        link.setText(titleRes)
        link.setOnClickListener {
            MpmTermsBottomSheetFragment.show(parentFragmentManager, getString(titleRes), apiPhase.basePayWebUrl + path.path, TAG)
            dismiss()
        }
    }

    companion object {
        /**
         * Used as the fragment manager tag and handed to the terms sheet.
         */
        const val TAG = "MpmOverseasPaymentAgreementBottomSheetFragment"
        /**
         * Request key for the failure result only; success is reported through the shared view
         * model instead.
         */
        private const val REQUEST_KEY = "OVERSEAS_PAYMENT_AGREEMENT_REQUEST_KEY"
        private const val RESULT_KEY_THROWABLE = "RESULT_KEY_THROWABLE"

        fun show(fragmentManager: FragmentManager) {
            // Skips showing when a sheet with this tag is already in the manager.
            if (fragmentManager.findFragmentByTag(TAG) != null) return
            MpmOverseasPaymentAgreementBottomSheetFragment().showFragment(fragmentManager, TAG)
        }
    }
}
