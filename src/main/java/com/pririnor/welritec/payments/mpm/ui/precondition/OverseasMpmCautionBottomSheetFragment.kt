/*
 * Shows the overseas caution sheet with only a title, a description, a close button and a continue
 * button, and reports the user's choice. onAttach injects from the launcher's component. The close
 * button posts a result through the parent fragment manager before dismissing. Continue calls the
 * precondition view model's resetLocationService and dismisses without posting anything, so a
 * listener on the request key hears only about closing.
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
import appconfig.MpmLauncher
import com.pririnor.payapp.R
import com.pririnor.welritec.common.dialog.BaseWelriTecBottomSheetDialogFragment
import com.pririnor.welritec.core.extension.showFragment
import com.pririnor.welritec.payments.mpm.ui.viewmodel.ViewModelFactory
import javax.inject.Inject
import androidx.core.os.bundleOf
import com.pririnor.welritec.payments.core.cache.WelriTecPaymentsCache

/**
 * Warns before paying where the overseas payment looks risky. Continuing clears the risky mark in
 * the cached overseas precondition; closing tells the payment screen through a fragment result,
 * which ends the payment.
 */
class OverseasMpmCautionBottomSheetFragment : BaseWelriTecBottomSheetDialogFragment() {

    @Inject
    lateinit var welriTecPaymentsMemoryRepository: WelriTecPaymentsCache

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Created lazily on the first continue tap, after onAttach has injected the factory.
     */
    private val viewModel: MpmPreconditionViewModel by viewModels { viewModelFactory }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Dismisses before injection when no launcher component exists.
        if (MpmLauncher.isInitialized().not()) {
            dismiss()
            return
        }
        MpmLauncher.context.getComponent().injectOverseasCaution(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.mpm_agreement_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<TextView>(R.id.mpmSheetTitle).setText(R.string.mpm_caution_title)
        view.findViewById<TextView>(R.id.mpmSheetDescription).setText(R.string.mpm_caution_description)
        // The caution has no terms, so the layout's first link is hidden.
        view.findViewById<View>(R.id.mpmSheetTermsLink).visibility = View.GONE
        view.findViewById<View>(R.id.mpmSheetCloseButton).setOnClickListener {
            // The result carries RESULT_CANCEL_TO_CONTINUE set to true under the private
            // REQUEST_KEY, and it is set before the sheet dismisses.
            parentFragmentManager.setFragmentResult(REQUEST_KEY, bundleOf(RESULT_CANCEL_TO_CONTINUE to true))
            dismiss()
        }
        view.findViewById<Button>(R.id.mpmSheetConfirmButton).apply {
            setText(R.string.mpm_continue)
            setOnClickListener {
                // Continuing posts no fragment result; the view model call is the only effect
                // besides closing.
                viewModel.resetLocationService()
                dismiss()
            }
        }
    }

    companion object {
        const val TAG = "OverseasMpmCautionBottomSheetFragment"
        /**
         * Key under which only the close button's result is posted.
         */
        private const val REQUEST_KEY = "OVERSEAS_MPM_CAUTION_REQUEST_KEY"
        private const val RESULT_CANCEL_TO_CONTINUE = "RESULT_CANCEL_TO_CONTINUE"

        fun show(fragmentManager: FragmentManager) {
            if (fragmentManager.findFragmentByTag(TAG) != null) return
            OverseasMpmCautionBottomSheetFragment().showFragment(fragmentManager, TAG)
        }
    }
}
