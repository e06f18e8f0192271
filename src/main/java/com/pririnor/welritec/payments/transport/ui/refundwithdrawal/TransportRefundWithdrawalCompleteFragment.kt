/*
 * Shows the completion screen after a refund or a withdrawal. newInstance stores the mode and
 * amount in the arguments, and onViewCreated reads them back. It logs a page event, sets up the
 * confirm button and the banner, then shows either the refund frame with the amount and an
 * optional power-settings banner, or the withdrawal frame with no banner. Confirming always
 * finishes the host activity; in withdrawal mode it first turns on the button's loading state and
 * emits GO_BACK_TO_PAYAPP on the event bus. binding is only valid between onCreateView and
 * onDestroyView.
 */
package com.pririnor.welritec.payments.transport.ui.refundwithdrawal

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.welritec.res.ResourceIds
import app.welritec.res.TransportSdk
import app.ui.binding3.PowerSavingSettingsBinding
import com.pririnor.welritec.core.extension.formatInteger
import com.pririnor.welritec.payments.transport.analytics.WelriTecTransportLcsCode
import com.pririnor.welritec.payments.transport.eventbus.TransportEventBus
import com.pririnor.welritec.payments.transport.eventbus.TransportUiEvent
import com.pririnor.welritec.payments.transport.ui.poweroptimization.TransportPowerOptimizationSettingActivity
import com.pririnor.welritec.payments.transport.ui.support.TransportRefundUiMode
import power.PowerSettingsChecker
import javax.inject.Inject
import welritec.analytics.Analytics
import com.pririnor.payapp.R

class TransportRefundWithdrawalCompleteFragment : Fragment() {

    /**
     * Non-null only from onCreateView until onDestroyView clears it.
     */
    private var binding: PowerSavingSettingsBinding? = null

    @Inject lateinit var transportEventBus: TransportEventBus

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injected here so that transportEventBus is set before the withdrawal confirm handler can
        // use it.
        TransportSdk.requireContext().getComponent().injectRefundWithdrawalFragment(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = PowerSavingSettingsBinding.inflateAndAttach(inflater, container, false)
        return getBinding().root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // Without a valid mode there is nothing to show, so close the screen
        val uiMode = arguments?.getSerializable(ARG_UI_MODE) as? TransportRefundUiMode
            ?: run {
                // Missing arguments, a missing key, or a value of another type all lead here, and
                // the return skips every listener and view setup below.
                finishActivity()
                return
            }
        // Falls back to 0 when there are no arguments or no entry for the key. The amount is only
        // shown in REFUND mode.
        val refundAmount = arguments?.getInt(ARG_REFUND_AMOUNT) ?: 0

        // Modes other than REFUND and WITHDRAWAL log no event and show no frame.
        when (uiMode) {
            TransportRefundUiMode.REFUND ->
                Analytics.sendLcsEvent(
                    category = "pay",
                    lcsCode = WelriTecTransportLcsCode.transportRefundComplete.code
                )
            TransportRefundUiMode.WITHDRAWAL ->
                Analytics.sendLcsEvent(
                    category = "pay",
                    lcsCode = WelriTecTransportLcsCode.transportWithdrawalComplete.code
                )
            else -> Unit
        }

        // This listener is set in every mode, but onCompleteButtonClick does nothing for modes
        // other than the two handled ones.
        getBinding().confirmButton.setOnClickListener {
            onCompleteButtonClick(
                uiMode,
                this@TransportRefundWithdrawalCompleteFragment,
                it,
            )
        }

        when (uiMode) {
            TransportRefundUiMode.REFUND -> {
                showRefundAmount(refundAmount)
            }
            TransportRefundUiMode.WITHDRAWAL -> {
                showWithdrawalComplete()
            }
            else -> Unit
        }
        getBinding().powerOptimizationSettingBanner.setOnClickListener {
            onBannerClick(
                this@TransportRefundWithdrawalCompleteFragment,
                it,
            )
        }
    }

    /**
     * The amount goes through formatInteger and into the refundAmountFormat string. The banner is
     * shown only when PowerSettingsChecker.isAllEnabled returns false. This check runs once, when
     * the view is set up; it is not repeated on resume.
     */
    fun showRefundAmount(refundAmount: Int) {
        getBinding().frameRefund.isVisible = true
        getBinding().refundAmountWon.setRollingText(
            getString(R.string.refundAmountFormat, refundAmount.formatInteger())
        )

        // The banner is only needed while some power setting is still off
        val showBanner = !PowerSettingsChecker.isAllEnabled(requireContext())
        getBinding().powerOptimizationSettingBanner.isVisible = showBanner
    }

    fun showWithdrawalComplete() {
        getBinding().frameWithdrawal.isVisible = true
        // The banner is hidden in withdrawal mode whatever the power settings are.
        getBinding().powerOptimizationSettingBanner.isVisible = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view binding once the view is gone, so getBinding throws from here until
        // the next onCreateView.
        binding = null
    }

    fun getBinding(): PowerSavingSettingsBinding = binding!!

    private fun finishActivity() {
        activity?.finish()
    }

    companion object {

        const val ARG_UI_MODE = "param_ui_mode"
        const val ARG_REFUND_AMOUNT = "param_refund_amount"

        const val TAG_REFUND_COMPLETE_FRAGMENT = "tagTransportRefundCompleteFragment"
        const val TAG_WITHDRAWAL_COMPLETE_FRAGMENT = "tagTransportWithdrawalCompleteFragment"

        /**
         * refundAmount defaults to 0, which suits withdrawal mode because it never reads the
         * amount. The mode is stored as a Serializable so onViewCreated can cast it back.
         */
        fun newInstance(
            mode: TransportRefundUiMode,
            refundAmount: Int = 0
        ): TransportRefundWithdrawalCompleteFragment {
            val fragment = TransportRefundWithdrawalCompleteFragment()
            val bundle = Bundle()
            bundle.putSerializable(ARG_UI_MODE, mode)
            bundle.putInt(ARG_REFUND_AMOUNT, refundAmount)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Both handled modes end by finishing the host activity.
         */
        private fun onCompleteButtonClick(
            uiMode: TransportRefundUiMode,
            fragment: TransportRefundWithdrawalCompleteFragment,
            view: View
        ) {
            when (uiMode) {
                TransportRefundUiMode.REFUND -> {
                    Analytics.sendClickEvent("Mpayapp.pay/transport.finishrefund")
                    fragment.finishActivity()
                }

                TransportRefundUiMode.WITHDRAWAL -> {
                    Analytics.sendClickEvent("Mpayapp.pay/transport.finishwithdrawal")
                    // The loading state is turned on before the event is emitted and the activity
                    // finishes.
                    fragment.getBinding().confirmButton.setLoading(true)
                    fragment.transportEventBus.emit(TransportUiEvent.GO_BACK_TO_PAYAPP)
                    fragment.finishActivity()
                }
                else -> Unit // No action
            }
        }

        private fun onBannerClick(fragment: TransportRefundWithdrawalCompleteFragment, view: View) {
            Analytics.sendClickEvent("Mpayapp.pay/transport.finishrefundbanner")
            // Opens the power optimization settings screen with the fragment's context.
            TransportPowerOptimizationSettingActivity.start(fragment.requireContext())
        }
    }
}
