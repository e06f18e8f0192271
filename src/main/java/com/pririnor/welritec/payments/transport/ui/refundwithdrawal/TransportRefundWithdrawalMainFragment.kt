/*
 * The view is built in code, and its three changing views are kept in fields. A fragment-scoped
 * view model loads the accounts and the refundable amount, keeps the selected account and the key,
 * and runs the requests. The activity-scoped view model only receives the outcome state, which
 * makes the activity replace this fragment. newInstance's arguments fix the mode and whether the
 * auto-charge notice shows. Loading starts once per fresh fragment, and the collectors update
 * views only while the view is at least STARTED.
 */
package com.pririnor.welritec.payments.transport.ui.refundwithdrawal

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.welritec.res.TransportSdk
import com.pririnor.welritec.core.extension.formatInteger
import com.pririnor.welritec.payments.core.domain.entity.WelriTecPaymentsBankAccount
import com.pririnor.welritec.payments.transport.data.TransportStateStore
import com.pririnor.welritec.payments.transport.ui.support.TransportRefundUiMode
import com.pririnor.welritec.payments.transport.ui.support.TransportRefundUiState
import com.pririnor.welritec.payments.transport.viewmodel.TransportRefundWithdrawalMainViewModel
import com.pririnor.welritec.payments.transport.viewmodel.TransportRefundWithdrawalViewModel
import com.pririnor.welritec.payments.transport.viewmodel.ViewModelFactory
import javax.inject.Inject
import kotlinx.coroutines.launch
import com.pririnor.payapp.R

/**
 * Refund or withdrawal screen: loads the refund accounts and the refundable amount, then on the
 * action button refunds to the selected account (REFUND) or withdraws the card (WITHDRAWAL) and
 * reports the outcome to the activity's TransportRefundWithdrawalViewModel.
 */
class TransportRefundWithdrawalMainFragment : Fragment() {

    /**
     * The three outcomes of loading accounts; showBankAccountUiState maps each one to account
     * visibility and button enablement.
     */
    enum class BankAccountUiState { ERROR, SUCCESS, EMPTY }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var transportMemoryRepository: TransportStateStore

    /**
     * Scoped to this fragment, it outlives a configuration change, which is why the loads in
     * onViewCreated are guarded by savedInstanceState.
     */
    private val viewModel: TransportRefundWithdrawalMainViewModel by viewModels { viewModelFactory }
    private val sharedViewModel: TransportRefundWithdrawalViewModel by activityViewModels { viewModelFactory }

    /**
     * Assigned in onCreateView and used by onViewCreated, showBankAccountUiState and
     * onActionClick, so they are valid only while this view exists.
     */
    private lateinit var accountText: TextView
    private lateinit var amountText: TextView
    private lateinit var actionButton: Button

    override fun onAttach(context: Context) {
        super.onAttach(context)
        TransportSdk.requireContext().getComponent().injectRefundWithdrawalMainFragment(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val context = inflater.context
        accountText = TextView(context)
        amountText = TextView(context)
        actionButton = Button(context)
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(amountText)
            addView(accountText)
            addView(TextView(context).apply {
                setText(R.string.transport_charge_auto_cancel_message)
                // requireArguments throws without arguments; newInstance always sets them.
                isVisible = requireArguments().getBoolean(ARG_AUTO_CHARGE_SET)
            })
            addView(actionButton)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The mode argument is required; if it is absent, the non-null cast throws.
        val mode = requireArguments().getSerializable(ARG_UI_MODE) as TransportRefundUiMode
        actionButton.setText(
            if (mode == TransportRefundUiMode.REFUND) R.string.confirm
            else R.string.welritec_payments_transport_refund_or_withdrawal_withdrawal_button_text
        )
        actionButton.setOnClickListener { onActionClick(mode) }
        // After recreation the view model keeps what it loaded, so the requests are not sent
        // again.
        if (savedInstanceState == null) {
            viewModel.getBankAccountList()
            viewModel.isRefundable()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and starts again on return, so views are never
            // touched while stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.result.collect { result ->
                        val accounts = result.accountList
                        when {
                            // Failure is checked before emptiness, so a failed result with an
                            // empty list shows ERROR rather than EMPTY.
                            !result.isSuccess -> showBankAccountUiState(BankAccountUiState.ERROR)
                            accounts.isEmpty() -> showBankAccountUiState(BankAccountUiState.EMPTY)
                            else -> {
                                // The first account becomes the default only while nothing is
                                // selected, so an earlier choice survives a new result.
                                if (viewModel.selectedAccount.value == WelriTecPaymentsBankAccount.empty) {
                                    // The selectedAccount collector below then writes the account
                                    // text.
                                    viewModel.updateSelectedAccount(accounts.first())
                                }
                                showBankAccountUiState(BankAccountUiState.SUCCESS)
                            }
                        }
                    }
                }
                launch {
                    viewModel.selectedAccount.collect { account ->
                        accountText.text = "${account.accountBankName} ${account.maskedAcctNo}"
                    }
                }
                launch {
                    viewModel.refundableAmount.collect { amount ->
                        amountText.text = getString(R.string.refundAmountFormat, amount.formatInteger())
                    }
                }
            }
        }
    }

    /**
     * REFUND with ERROR or EMPTY disables the button, while WITHDRAWAL keeps it enabled in every
     * state.
     */
    fun showBankAccountUiState(state: BankAccountUiState) {
        accountText.isVisible = state == BankAccountUiState.SUCCESS
        // A refund needs an account; a withdrawal does not.
        actionButton.isEnabled = state == BankAccountUiState.SUCCESS ||
            requireArguments().getSerializable(ARG_UI_MODE) == TransportRefundUiMode.WITHDRAWAL
    }

    private fun onActionClick(mode: TransportRefundUiMode) {
        // Disabling the button blocks a second request while one is in flight. Either outcome
        // changes the activity's state, which swaps this fragment out.
        actionButton.isEnabled = false
        // Both modes share this handler, so any failure becomes an Error state that carries the
        // throwable.
        val onFailure: (Throwable) -> Unit = { sharedViewModel.updateUiState(TransportRefundUiState.Error(it)) }
        when (mode) {
            // The account, holder name and key are read at click time, not when the screen loaded.
            TransportRefundUiMode.REFUND -> viewModel.requestRefund(
                selectedAccount = viewModel.selectedAccount.value,
                holderName = transportMemoryRepository.observeNPayUserInfo().value.name,
                publicKey = viewModel.ezlKey.value,
                onSuccess = {
                    sharedViewModel.updateUiState(TransportRefundUiState.RefundComplete(viewModel.refundableAmount.value))
                },
                onFailure = onFailure,
            )
            TransportRefundUiMode.WITHDRAWAL -> viewModel.requestToUnregister(
                onSuccess = { sharedViewModel.updateUiState(TransportRefundUiState.WithdrawalComplete) },
                onFailure = onFailure,
            )
        }
    }

    companion object {
        /**
         * These strings equal the activity's extra keys, but the values reach this fragment only
         * through newInstance.
         */
        private const val ARG_UI_MODE = "param_ui_mode"
        private const val ARG_AUTO_CHARGE_SET = "param_is_auto_charge_set"

        fun newInstance(mode: TransportRefundUiMode, isAutoChargeSet: Boolean): TransportRefundWithdrawalMainFragment =
            TransportRefundWithdrawalMainFragment().apply {
                arguments = bundleOf(ARG_UI_MODE to mode, ARG_AUTO_CHARGE_SET to isAutoChargeSet)
            }
    }
}
