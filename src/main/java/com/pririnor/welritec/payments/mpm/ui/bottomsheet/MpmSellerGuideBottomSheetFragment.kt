package com.pririnor.welritec.payments.mpm.ui.bottomsheet

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import appconfig.MpmLauncher
import com.pririnor.payapp.R
import com.pririnor.welritec.common.dialog.BaseWelriTecBottomSheetDialogFragment
import com.pririnor.welritec.payments.mpm.ui.viewmodel.ViewModelFactory
import javax.inject.Inject
import androidx.core.os.bundleOf
import app.browser.InAppBrowser

/**
 * Guide for the seller, shown while the phone is tilted towards them after an overseas MPM
 * payment. Closing it by hand is reported to the tilt controller through a fragment result, so
 * the sheet does not come back until the phone is tilted back.
 */
class MpmSellerGuideBottomSheetFragment : BaseWelriTecBottomSheetDialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var inAppBrowserProxy: InAppBrowser

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (MpmLauncher.isInitialized().not()) {
            dismiss()
            return
        }
        MpmLauncher.context.getComponent().injectSellerGuide(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.mpm_agreement_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<TextView>(R.id.mpmSheetTitle).setText(R.string.mpm_seller_guide_title)
        view.findViewById<TextView>(R.id.mpmSheetDescription).setText(R.string.mpm_seller_guide_description)
        view.findViewById<View>(R.id.mpmSheetTermsLink).visibility = View.GONE
        view.findViewById<View>(R.id.mpmSheetCloseButton).setOnClickListener { dismissManually() }
        view.findViewById<Button>(R.id.mpmSheetConfirmButton).apply {
            setText(R.string.confirm)
            setOnClickListener { dismissManually() }
        }
    }

    private fun dismissManually() {
        parentFragmentManager.setFragmentResult(TAG, bundleOf(KEY_MANUALLY_DISMISSED to true))
        dismiss()
    }

    companion object {
        const val TAG = "MpmSellerGuideBottomSheetFragment"
        private const val KEY_MANUALLY_DISMISSED = "key_manually_dismissed"
    }
}
