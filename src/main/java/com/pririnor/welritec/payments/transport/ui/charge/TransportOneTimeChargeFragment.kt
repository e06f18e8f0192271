/*
 * Runs a one-time transport card charge screen: the typed amount is reformatted as the user types
 * and checked against a minimum from amountFlow and a maximum from maxAmountFlow, and the result
 * drives the pay button and the error styling. Pressing pay asks the activity-scoped view model to
 * reserve a charge. When oneTimeChargeFlow emits a reserve info other than EMPTY or ERROR, a
 * confirm activity is started, and its OK result goes back to the view model. Injection in
 * onAttach must come before the first view model access, because the view model delegate reads the
 * injected factory.
 */
package com.pririnor.welritec.payments.transport.ui.charge

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import welritec.analytics.Analytics
import com.pririnor.welritec.core.extension.filterNumeric
import com.pririnor.welritec.core.extension.formatInteger
import com.pririnor.welritec.core.extension.launchWhenResumed
import com.pririnor.welritec.payments.transport.domain.entity.EzlChargeConfirmResult
import com.pririnor.welritec.payments.transport.viewmodel.TransportChargeViewModel
import com.pririnor.welritec.payments.transport.viewmodel.ViewModelFactory
import app.ui.binding3.PaymentFormBinding
import app.welritec.res.TransportSdk
import ai.ezl.card.EzlChargeReserveInfo
import javax.inject.Inject
import kotlinx.coroutines.flow.filter
import payments.transport.res.R2
import payments.transport.res.R

class TransportOneTimeChargeFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Scoped to the host activity, so other fragments of that activity share this instance; the
     * factory lambda runs on first access, which throws if onAttach has not injected
     * viewModelFactory yet.
     */
    private val viewModel by activityViewModels<TransportChargeViewModel> {
        viewModelFactory
    }

    private var binding: PaymentFormBinding? = null
    /**
     * Throws a NullPointerException if used before onCreateView assigns binding.
     */
    private val binder: PaymentFormBinding
        get() = binding!!

    /**
     * Registered at construction, because the Activity Result API requires registration before the
     * fragment is started. A result other than RESULT_OK, or an extra that is not an
     * EzlChargeConfirmResult, is ignored.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data?.getSerializableExtra("param_charge_result")
                if (data is EzlChargeConfirmResult) {
                    viewModel.setNPayChargeResult(data)
                }
            }
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        TransportSdk.requireContext().getComponent().injectOneTimeChargeFragment(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = PaymentFormBinding.inflateWithParent(inflater, container, false)
        // The maximum arrives later through maxAmountFlow, whose collector below re-runs
        // validation.
        viewModel.getOneTimeChargeMaximumAmount()

        launchWhenResumed {
            // EMPTY and ERROR are filtered out, so only a real reservation opens the confirm
            // screen.
            viewModel.oneTimeChargeFlow
                .filter { it != EzlChargeReserveInfo.EMPTY && it != EzlChargeReserveInfo.ERROR }
                .collect { state ->
                    // 결제 화면으로 이동, 결과는 resultLauncher 에서 처리
                    resultLauncher.launch(TransportChargeConfirmActivity.createIntent(requireContext(), state.url, state.params))
                }
        }
        launchWhenResumed {
            // Setting the same text fires afterTextChanged again, so an amount already typed is
            // rechecked against the new maximum.
            viewModel.maxAmountFlow.collect {
                // 한도가 바뀌면 입력값 상태 다시 검사
                binder.amountEditText.setText(binder.amountEditText.text.toString())
            }
        }
        setupViews()
        return binder.root
    }

    override fun onResume() {
        super.onResume()
        // Clears the spinner set by the pay click, for example when returning from the confirm
        // activity.
        binder.payButton.setLoading(false)
    }

    private fun setupViews() {
        binder.payButton.bindLifecycle(lifecycle)
        binder.payButton.isEnabled = false
        binder.contentLayout.isSelected = true
        // The background depends on isSelected, which afterTextChanged sets to false for an
        // invalid amount, so the error background survives focus changes.
        binder.amountEditText.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                binder.contentLayout.setBackgroundResource(
                    if (hasFocus) {
                        if (v.isSelected) {
                            R.drawable.bg_charge_amount_focused
                        } else {
                            R.drawable.bg_charge_amount_error
                        }
                    } else {
                        if (v.isSelected) {
                            R.drawable.bg_charge_amount_unfocused
                        } else {
                            R.drawable.bg_charge_amount_error
                        }
                    },
                )
            }
        binder.amountEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val originalStr = s.toString()
                // toIntOrNull gives null for an empty string or for digits beyond Int range.
                var amount = originalStr.filterNumeric().toIntOrNull()

                binder.editTextClearView.isVisible = originalStr.isNotEmpty()

                if (amount != null) {
                    // 3자리마다 콤마 추가 & 돈으로 환산된 문자열로 교체
                    val amountStr = amount.formatInteger()
                    // This guard stops recursion: setText re-enters this method with the formatted
                    // text, which already equals its own formatting, so the second pass does not
                    // set the text again.
                    if (originalStr != amountStr) { // 내 UI에서 벌어지는 이벤트 필터링
                        // TextWatcher 또 불리고 여기에서 커서 위치 변경
                        binder.amountEditText.setText(amountStr)
                        // 숫자 바로 뒤로 커서 지정
                        binder.amountEditText.setSelection(amountStr.indexOfLast { it.isDigit() } + 1)
                    }
                } else if (originalStr != "") {
                    // TextWatcher 또 불리고 여기에서 커서 위치 변경
                    binder.amountEditText.setText("")
                }

                // 금액 레스트릭션 계산
                amount = amount ?: 0
                // Read as the current StateFlow values at each edit, not observed.
                val minAmount = viewModel.amountFlow.value
                val maxAmount = viewModel.maxAmountFlow.value
                // -1, -2: 한도 없음
                val unlimited = maxAmount == -2 || maxAmount == -1

                // Computed in every case but consulted only when a limit exists.
                val overMax = amount > maxAmount
                val valid = if (unlimited) {
                    amount >= minAmount
                } else {
                    // Example: with min 1000 and max 50000, 500 fails and takes the final branch,
                    // while 60000 sets overMax and takes the max-error branch.
                    amount in minAmount..maxAmount
                }

                binder.payButton.isEnabled = valid

                // 입력값 상태 검사
                if (unlimited) {
                    // With no limit, the normal style is shown even when amount is below the
                    // minimum, although the button stays disabled.
                    binder.chargeMaxLimitGuideView.isVisible = true
                    binder.chargeMinLimitGuideView.isVisible = false
                    binder.contentLayout.setBackgroundResource(R.drawable.bg_charge_amount_focused)
                    binder.contentLayout.isSelected = true
                    binder.amountEditText.setTextColor(requireContext().getColor(R.color.charge_amount_text))
                } else if (valid || amount == 0) {
                    binder.chargeMaxLimitGuideView.isVisible = true
                    binder.chargeMinLimitGuideView.isVisible = false
                    binder.chargeMaxLimitGuideView.setTextColor(requireContext().getColor(R.color.charge_limit_guide_text))
                    binder.contentLayout.setBackgroundResource(R.drawable.bg_charge_amount_focused)
                    binder.contentLayout.isSelected = true
                    binder.amountEditText.setTextColor(requireContext().getColor(R.color.charge_amount_text))
                } else if (overMax) {
                    binder.chargeMaxLimitGuideView.isVisible = true
                    binder.chargeMinLimitGuideView.isVisible = false
                    binder.chargeMaxLimitGuideView.setTextColor(requireContext().getColor(R.color.charge_limit_guide_error))
                    binder.contentLayout.setBackgroundResource(R.drawable.bg_charge_amount_error)
                    // isSelected false makes the focus listener keep the error background.
                    binder.contentLayout.isSelected = false
                    binder.amountEditText.setTextColor(requireContext().getColor(R.color.charge_amount_text_error))
                } else {
                    binder.chargeMaxLimitGuideView.isVisible = false
                    binder.chargeMinLimitGuideView.isVisible = true
                    binder.contentLayout.setBackgroundResource(R.drawable.bg_charge_amount_error)
                    binder.contentLayout.isSelected = false
                    binder.amountEditText.setTextColor(requireContext().getColor(R.color.charge_amount_text_error))
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binder.editTextClearView.setOnClickListener {
            binder.amountEditText.text.clear()
        }

        // Adds 10000 to the current amount. The sum is written unformatted and the text watcher
        // formats and validates it. Example: 990000 + 10000 = 1000000 is not below MAX_AMOUNT, so
        // the text stays unchanged, but the click event is still sent.
        binder.legalText.setOnClickListener {
            var amount = binder.amountEditText.text.toString().filterNumeric().toIntOrNull() ?: 0
            amount += QUICK_ADD_10000
            // This cap is the fixed MAX_AMOUNT, independent of maxAmountFlow; the watcher then
            // applies the real limit.
            if (amount < MAX_AMOUNT) {
                binder.amountEditText.setText(amount.toString())
                binder.amountEditText.requestFocus()
            }
            Analytics.sendClickEvent("Mpayapp.pay/transport.manualrecharge10000")
        }

        // Same as the button above, with a 20000 step.
        binder.noticeText.setOnClickListener {
            var amount = binder.amountEditText.text.toString().filterNumeric().toIntOrNull() ?: 0
            amount += QUICK_ADD_20000
            if (amount < MAX_AMOUNT) {
                binder.amountEditText.setText(amount.toString())
                binder.amountEditText.requestFocus()
            }
            Analytics.sendClickEvent("Mpayapp.pay/transport.manualrecharge20000")
        }

        // Same as the button above, with a 30000 step.
        binder.footerText.setOnClickListener {
            var amount = binder.amountEditText.text.toString().filterNumeric().toIntOrNull() ?: 0
            amount += QUICK_ADD_30000
            if (amount < MAX_AMOUNT) {
                binder.amountEditText.setText(amount.toString())
                binder.amountEditText.requestFocus()
            }
            Analytics.sendClickEvent("Mpayapp.pay/transport.manualrecharge30000")
        }
        // Enabled only while the watcher judged the amount valid. The loading state set here is
        // cleared in onResume.
        binder.payButton.setOnClickListener { view ->
            Analytics.sendClickEvent("Mpayapp.pay/transport.confirmmanualrecharge")
            binder.payButton.setLoading(true)

            // 결제 요청
            viewModel.reserveNPayOneTimeCharge(binder.amountEditText.text.toString().filterNumeric().toIntOrNull() ?: 0)

            // 키보드 강제로 숨김
            val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Uses the clicked button's window token to close the soft keyboard before the confirm
            // screen opens.
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    companion object {
        const val TAG = "TransportOneTimeChargeFragment"
        const val QUICK_ADD_10000 = 10000
        const val QUICK_ADD_20000 = 20000
        const val QUICK_ADD_30000 = 30000
        /**
         * Exclusive upper bound for the quick-add buttons only.
         */
        const val MAX_AMOUNT = 1_000_000
    }
}
