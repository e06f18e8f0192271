/*
 * Bottom sheet menu built from two fragment arguments, a formatted card number and a deduction
 * URL, plus three injected objects. The URL button opens the in-app browser, and it is only
 * enabled when a URL was given. The refund and withdrawal buttons both go through
 * openRefundWithdrawal, which differ only by mode. That method reads the stored user info's
 * auto-charge flag at tap time, starts the refund/withdrawal activity with it and closes the
 * sheet. Everything comes from arguments or injected objects, and the sheet holds no view-model
 * state of its own.
 */
package com.pririnor.welritec.payments.transport.ui.bottomsheet

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import app.browser.InAppBrowser
import app.welritec.res.TransportSdk
import com.pririnor.welritec.common.dialog.BaseWelriTecBottomSheetDialogFragment
import com.pririnor.welritec.payments.transport.data.TransportStateStore
import com.pririnor.welritec.payments.transport.ui.refundwithdrawal.TransportRefundWithdrawalActivity
import com.pririnor.welritec.payments.transport.ui.support.TransportRefundUiMode
import com.pririnor.welritec.payments.transport.viewmodel.ViewModelFactory
import javax.inject.Inject
import com.pririnor.payapp.R

/**
 * Card management menu of the main screen: the card number, the income-deduction page and the
 * refund / withdrawal screens.
 */
class TransportManageBottomSheetFragment : BaseWelriTecBottomSheetDialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Read only when a refund or withdrawal button is tapped, and only for the auto-charge flag.
     */
    @Inject
    lateinit var transportMemoryRepository: TransportStateStore

    @Inject
    lateinit var inAppBrowser: InAppBrowser

    override fun onAttach(context: Context) {
        // Fields are injected before super.onAttach, so they are set before the view is built.
        TransportSdk.requireContext().getComponent().injectManageSheet(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val arguments = requireArguments()
        // A missing URL becomes an empty string, which disables the deduction button below.
        val deductionUrl = arguments.getString(ARG_DEDUCTION_URL).orEmpty()
        val context = inflater.context
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // Shows the number exactly as formatted by the caller of show(). A missing value
            // leaves the text blank.
            addView(TextView(context).apply { text = arguments.getString(ARG_CARD_NUMBER) })
            addView(Button(context).apply {
                setText(R.string.deduction_alert_title)
                // With an empty URL the button stays disabled, so the browser is never opened
                // without an address.
                isEnabled = deductionUrl.isNotEmpty()
                setOnClickListener { inAppBrowser.open(requireContext(), deductionUrl) }
            })
            addView(Button(context).apply {
                setText(R.string.welritec_payments_transport_usage_refund_display_name)
                setOnClickListener { openRefundWithdrawal(TransportRefundUiMode.REFUND) }
            })
            addView(Button(context).apply {
                setText(R.string.welritec_payments_transport_refund_or_withdrawal_withdrawal_button_text)
                setOnClickListener { openRefundWithdrawal(TransportRefundUiMode.WITHDRAWAL) }
            })
        }
    }

    /**
     * Shared by the refund and withdrawal buttons; only the mode passed to the activity differs.
     */
    private fun openRefundWithdrawal(mode: TransportRefundUiMode) {
        // Takes the stored user info's current value at tap time. The activity receives a plain
        // boolean, so later changes to the store do not reach it.
        val isAutoChargeSet = transportMemoryRepository.observeEzlUserInfo().value.isAutoChargeSet
        TransportRefundWithdrawalActivity.start(requireContext(), mode, isAutoChargeSet)
        // Closed after the activity is started, so the menu is gone when the user returns.
        dismiss()
    }

    companion object {
        const val TAG = "TransportManageBottomSheetFragment"
        private const val ARG_CARD_NUMBER = "param_card_number"
        private const val ARG_DEDUCTION_URL = "param_deduction_url"

        /**
         * Both values go into the arguments Bundle, so they are available again in onCreateView
         * when the fragment is re-created.
         */
        fun show(fragmentManager: FragmentManager, formattedCardNumber: String, deductionUrl: String) {
            if (fragmentManager.findFragmentByTag(TAG) != null) {
                return
            }
            TransportManageBottomSheetFragment().apply {
                arguments = bundleOf(ARG_CARD_NUMBER to formattedCardNumber, ARG_DEDUCTION_URL to deductionUrl)
            }.show(fragmentManager, TAG)
        }
    }
}
