/*
 * Shows the open banking agreement sheet and sends the user's consent. The companion show skips
 * adding a sheet when one with its tag is already in the manager, and puts the add-account flag in
 * the arguments. onAttach injects the fields from the launcher's component, and onViewCreated
 * fills the shared agreement layout and wires its buttons. The confirm click reads the partner
 * type from the activity-shared payment view model and awaits the precondition view model's
 * agreement call in the fragment's lifecycle scope. It then either publishes a result under TAG
 * and dismisses, or logs, shows a message and re-enables the button.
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
import com.pririnor.welritec.payments.core.cache.WelriTecPaymentsCache
import com.pririnor.welritec.payments.mpm.domain.entity.MpmPartnerType
import com.pririnor.welritec.payments.mpm.ui.viewmodel.MpmPaymentViewModel
import kotlinx.coroutines.launch
import logging.Logger

/**
 * Asks for the open banking terms before paying from a bank account. Agreeing posts the agreement
 * for the partner being paid and stores it as the payment precondition; when the sheet was opened
 * to add an account, the payment screen is told so through a fragment result and reloads the
 * accounts.
 */
class MpmOpenBankingAgreementBottomSheetFragment : BaseWelriTecBottomSheetDialogFragment() {

    /**
     * Supplies the base web URL that each terms link puts in front of its path.
     */
    @Inject
    lateinit var apiPhase: WelriTecApiPhase

    /**
     * Shows the failure message when the agreement call fails.
     */
    @Inject
    lateinit var mpmUiDelegator: MpmDisplay

    @Inject
    lateinit var welriTecPaymentsMemoryRepository: WelriTecPaymentsCache

    /**
     * Both view model delegates below read this lazily, so it must be injected in onAttach before
     * either view model is first touched; here that happens only in the confirm click.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Scoped to this sheet, so each new sheet gets its own instance; its agreement call returns
     * the Deferred awaited by the confirm click.
     */
    private val viewModel: MpmPreconditionViewModel by viewModels { viewModelFactory }

    /** The payment screen's view model, shared through the activity, knows the partner paid with. */
    private val paymentViewModel: MpmPaymentViewModel by activityViewModels { viewModelFactory }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Without an initialized launcher there is no component to inject from, so the sheet
        // dismisses itself and returns before injection, leaving the @Inject fields unset.
        if (MpmLauncher.isInitialized().not()) {
            dismiss()
            return
        }
        MpmLauncher.context.getComponent().injectOpenBankingAgreement(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.mpm_agreement_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<TextView>(R.id.mpmSheetTitle).setText(R.string.mpm_open_banking_title)
        view.findViewById<TextView>(R.id.mpmSheetDescription).setText(R.string.mpm_open_banking_description)
        view.findViewById<View>(R.id.mpmSheetCloseButton).setOnClickListener { dismiss() }
        // The first link opens the open banking terms; tapping it replaces this sheet with the
        // terms sheet.
        showTermsOnClick(view.findViewById(R.id.mpmSheetTermsLink), R.string.mpm_open_banking_terms,
            WelriTecPaymentsStaticPathUrl.OPEN_BANKING_AGREEMENT_TERMS_PATH)
        // This sheet uses both terms links of the shared mpm_agreement_sheet layout, so the second
        // one is made visible explicitly before it is wired.
        showTermsOnClick(view.findViewById<TextView>(R.id.mpmSheetSecondTermsLink).apply { visibility = View.VISIBLE },
            R.string.mpm_open_banking_privacy_terms, WelriTecPaymentsStaticPathUrl.OPEN_BANKING_PRIVACY_PROVISION_TERMS_PATH)
        view.findViewById<Button>(R.id.mpmSheetConfirmButton).apply {
            setText(R.string.mpm_agree)
            setOnClickListener {
                // Disabled at once so repeated taps can't start a second request while the first
                // is in flight; only the failure path turns it back on.
                isEnabled = false
                // A null partner type in the shared view model falls back to a fixed default
                // rather than blocking the agreement.
                val partnerType = paymentViewModel.partnerType.value ?: MpmPartnerType.NAVERPAY
                lifecycleScope.launch {
                    // runCatching turns any exception thrown by await into the onFailure branch,
                    // so a failed request never escapes the coroutine.
                    runCatching { viewModel.agreeOpenBankingAsync(partnerType).await() }
                        .onSuccess {
                            // The result goes to the parent fragment manager under TAG, the public
                            // key a listener registers with. The flag is true only when the sheet
                            // was shown with addAccount = true, and a missing arguments bundle
                            // reads as false.
                            parentFragmentManager.setFragmentResult(
                                TAG,
                                bundleOf(KEY_AGREED_BY_ADD_ACCOUNT to (arguments?.getBoolean(ARG_ADD_ACCOUNT) == true)),
                            )
                            // Dismissed only after the result is set; on success the button stays
                            // disabled because the sheet is closing.
                            dismiss()
                        }
                        .onFailure { throwable ->
                            Logger.error("[MPM] open banking agreement failed: $throwable")
                            // The sheet stays open on failure, and the button below is turned back
                            // on so the user can try again.
                            mpmUiDelegator.showText(getString(R.string.mpm_agreement_failed))
                            isEnabled = true
                        }
                }
            }
        }
    }

    /**
     * Sets the link's label and, on tap, opens the terms sheet with that same label as its title.
     * The URL is apiPhase.basePayWebUrl and path.path joined as they are, with no separator added,
     * so one of the two must carry the slash. This sheet's TAG is handed to the terms sheet, and
     * then this sheet dismisses itself.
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
         * Serves both as the fragment manager tag and as the request key of the fragment result.
         */
        const val TAG = "MpmOpenBankingAgreementBottomSheetFragment"
        private const val ARG_ADD_ACCOUNT = "arg_add_account"
        private const val KEY_AGREED_BY_ADD_ACCOUNT = "key_open_banking_agreed_by_add_account"

        /** [addAccount] is true when the agreement is asked on the way to adding a bank account. */
        fun show(fragmentManager: FragmentManager, addAccount: Boolean = false) {
            // Returns when a sheet with this tag is already in the manager, so a repeated call
            // doesn't stack a second sheet.
            if (fragmentManager.findFragmentByTag(TAG) != null) return
            MpmOpenBankingAgreementBottomSheetFragment().apply {
                // addAccount travels in the arguments so it survives recreation of the fragment;
                // it is read back only when the agreement succeeds.
                arguments = bundleOf(ARG_ADD_ACCOUNT to addAccount)
            }.showFragment(fragmentManager, TAG)
        }
    }
}
