/*
 * Uses the same agreement layout and inject-in-onAttach pattern as the card agreement sheet, but
 * here the close button reports a decline. show() stores the provision URL in the fragment
 * arguments, so the URL survives recreation, and the terms link reads it back from there.
 * Agreement runs through the view model's agreeLocationService(), and the sheet closes only when
 * that call succeeds.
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
import com.pririnor.welritec.payments.mpm.ui.MpmDisplay
import com.pririnor.welritec.payments.mpm.ui.viewmodel.ViewModelFactory
import javax.inject.Inject
import androidx.core.os.bundleOf
import app.browser.InAppBrowser
import com.pririnor.welritec.payments.core.cache.WelriTecPaymentsCache
import kotlinx.coroutines.launch
import logging.Logger

/**
 * Asks for the location-based service terms an overseas MPM payment needs. Agreeing posts the
 * agreement and refreshes the cached overseas precondition (agreement and risky-country check);
 * declining tells the payment screen through a fragment result, which ends the payment. The terms
 * page, given by the server's provision URL, opens in the in-app browser.
 */
class MpmLocationServiceAgreementBottomSheetFragment : BaseWelriTecBottomSheetDialogFragment() {

    @Inject
    lateinit var apiPhase: WelriTecApiPhase

    @Inject
    lateinit var inAppBrowserProxy: InAppBrowser

    @Inject
    lateinit var mpmUiDelegator: MpmDisplay

    @Inject
    lateinit var welriTecPaymentsMemoryRepository: WelriTecPaymentsCache

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Built lazily from viewModelFactory, which onAttach injects; its first use is in the agree
     * click handler.
     */
    private val viewModel: MpmPreconditionViewModel by viewModels { viewModelFactory }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // With no initialized launcher the sheet closes before injectLocationAgreement, leaving
        // every lateinit field unset.
        if (MpmLauncher.isInitialized().not()) {
            dismiss()
            return
        }
        MpmLauncher.context.getComponent().injectLocationAgreement(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.mpm_agreement_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<TextView>(R.id.mpmSheetTitle).setText(R.string.mpm_location_agreement_title)
        view.findViewById<TextView>(R.id.mpmSheetDescription).setText(R.string.mpm_location_agreement_description)
        // Only the close button reports a decline. Closing by other means, such as after a
        // successful agreement, sends no result.
        view.findViewById<View>(R.id.mpmSheetCloseButton).setOnClickListener { declineAndDismiss() }
        view.findViewById<TextView>(R.id.mpmSheetTermsLink).apply {
            setText(R.string.mpm_location_terms)
            setOnClickListener {
                // A missing argument or a null string becomes an empty URL, and then the tap does
                // nothing. When a URL is present, the sheet stays open while the browser shows the
                // terms.
                val provisionUrl = arguments?.getString(ARG_PROVISION_URL).orEmpty()
                if (provisionUrl.isNotEmpty()) inAppBrowserProxy.open(requireContext(), provisionUrl)
            }
        }
        view.findViewById<Button>(R.id.mpmSheetConfirmButton).apply {
            setText(R.string.mpm_agree)
            setOnClickListener {
                // The button stays disabled until the call fails, so a second tap cannot post the
                // agreement again while one is in flight.
                isEnabled = false
                lifecycleScope.launch {
                    // Exceptions from the request or from await() land in onFailure instead of
                    // escaping the coroutine.
                    runCatching { viewModel.agreeLocationService().await() }
                        .onSuccess { dismiss() }
                        .onFailure { throwable ->
                            Logger.error("[MPM] location service agreement failed: $throwable")
                            mpmUiDelegator.showText(getString(R.string.mpm_agreement_failed))
                            isEnabled = true
                        }
                }
            }
        }
    }

    /** Closing without agreeing ends the payment. */
    private fun declineAndDismiss() {
        // The parent fragment manager delivers this bundle to a listener registered for
        // REQUEST_KEY; the boolean under RESULT_CANCEL_TO_AGREE is always true.
        parentFragmentManager.setFragmentResult(REQUEST_KEY, bundleOf(RESULT_CANCEL_TO_AGREE to true))
        dismiss()
    }

    companion object {
        const val TAG = "MpmLocationServiceAgreementBottomSheetFragment"
        private const val ARG_PROVISION_URL = "arg_provision_url"
        /**
         * REQUEST_KEY and RESULT_CANCEL_TO_AGREE are private, so a listener elsewhere has to use
         * the same literal strings.
         */
        private const val REQUEST_KEY = "LOCATION_SERVICE_AGREEMENT_REQUEST_KEY"
        private const val RESULT_CANCEL_TO_AGREE = "RESULT_CANCEL_TO_AGREE"

        fun show(fragmentManager: FragmentManager, provisionUrl: String) {
            // A second call while a sheet with TAG is attached is ignored, along with its
            // provision URL.
            if (fragmentManager.findFragmentByTag(TAG) != null) return
            MpmLocationServiceAgreementBottomSheetFragment().apply {
                arguments = bundleOf(ARG_PROVISION_URL to provisionUrl)
            }.showFragment(fragmentManager, TAG)
        }
    }
}
