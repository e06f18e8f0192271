/*
 * Runs the MPM payment screen's views: each state screen sits in a ViewStub that is inflated
 * lazily, only when first needed, and updateVisibility shows the one that matches the current
 * MpmState. The ready screen wires a card ViewPager whose page callback passes the selected
 * payment method and its right-away-pay eligibility to the view model. Its pay button builds a
 * pre-payment request from the order form and selected card. Where a session key is involved, the
 * button first waits for a keypad unlock through tryPayUnlockFlow before the view model continues
 * the payment. The lazies' initialization state and the tooltip field are the state shared across
 * these paths.
 */
package com.pririnor.welritec.payments.mpm.ui

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import welritec.analytics.Analytics
import com.pririnor.welritec.auth.keypad.authenticator.JalsaNoOption
import com.pririnor.welritec.auth.keypad.data.JalsaNoFailure
import com.pririnor.welritec.common.dialog.WelriTecAlertDialog
import com.pririnor.welritec.common.tooltip.PopupWindowDismisser
import com.pririnor.welritec.core.extension.launchWhenStarted
import com.pririnor.welritec.payments.core.cache.WelriTecPaymentsCache
import com.pririnor.welritec.payments.core.domain.entity.WelriTecPaymentsBankAccount
import com.pririnor.welritec.payments.mpm.data.model.AutoCharge
import com.pririnor.welritec.payments.mpm.data.model.MpmCreditCard
import com.pririnor.welritec.payments.mpm.data.model.MpmPrePaymentRequest
import com.pririnor.welritec.payments.mpm.domain.entity.MpmPartnerType
import com.pririnor.welritec.payments.mpm.domain.entity.PaymentOption
import com.pririnor.welritec.payments.mpm.ui.adapter.MpmPaymentCardAdapter
import com.pririnor.welritec.payments.mpm.ui.tooltip.MpmToolTip
import com.pririnor.welritec.payments.mpm.ui.viewmodel.MpmPaymentViewModel
import cookie.CookieManager2
import app.payment.ui.FrameLayoutBinding
import databinding.LoadingBinding
import app.payment.ui.PaymentInputBinding
import databinding.ProcessingBinding
import databinding.ReadyBinding
import app.payment.ui.StubLayoutBinding
import app.payment.ui.TwoIncludedBinding
import databinding.UnionPayAcqpBinding
import app.mpm.alipay.MpmOrderForm
import app.mpm.alipay.UpdateRightAwayPayRequest
import auth.keypad.NaverPayAuthKeypad
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlin.math.roundToLong
import resource.R
import app.mpm.MpmCardUiUtil

/**
 * Holds one fragment's views and callbacks, and forwards user actions to the view model, the
 * payments cache, the auth keypad and the cookie manager.
 */
class MpmViewBinder(
    private val currentFragment: Fragment,
    private val welriTecPaymentsMemoryRepository: WelriTecPaymentsCache,
    private val viewModel: MpmPaymentViewModel,
    private val naverPayAuthKeypad: NaverPayAuthKeypad,
    private val rootBinding: StubLayoutBinding,
    private val mpmPaymentCardAdapter: MpmPaymentCardAdapter,
    private val cookieManager: CookieManager2,
) {

    /**
     * 처리되고 있습니다. 화면의 로딩 처리 페이지
     */
    private val loadingBindingLazy = lazy {
        // A ViewStub can be inflated only once, so each screen is wrapped in a lazy that inflates
        // its stub on first access and reuses that binding afterwards.
        LoadingBinding.bind(
            rootBinding.thirdStub.inflate(),
        )
    }

    /**
     * 준비 중(사용자의 액션을 기다리는 상태)일때 보이는 화면
     */
    private val readyBindingLazy = lazy {
        // The tooltip listeners, checkbox listener, pager setup and pay button are all wired once,
        // when this stub is first inflated.
        ReadyBinding.bind(
            rootBinding.fifthStub.inflate(),
        ).apply {
            expectedAmountOfWonTooltip.setOnClickListener {
                // The shown tooltip is kept in the field so dismissTooltip can close it later.
                tooltip =
                    MpmToolTip.showExpectedKrwAmountTooltip(
                        root,
                        expectedAmountOfWonTooltip,
                        getResources().getDimensionPixelOffset(R.dimen.tooltipOffset),
                    )
            }
            // The analytics event name depends on whether card payment is available: the
            // dynamicmpm name when it is, the overseasmpm name when it is not.
            mpmRightAwayPayTooltip.setOnClickListener {
                Analytics.sendClickEvent(
                    if (viewModel.isCardPaymentAvailable()) {
                        "Mpayapp.pay/dynamicmpm.showtooltip"
                    } else {
                        "Mpayapp.pay/overseasmpm.showtooltip"
                    },
                )

                // The offset is negated here, unlike the expected-amount tooltip, so this popup is
                // placed with the opposite offset from its anchor.
                tooltip =
                    MpmToolTip.showRightAwayPayTooltip(
                        root,
                        mpmRightAwayPayTooltip,
                        -getResources().getDimensionPixelOffset(R.dimen.tooltipOffset),
                    )
            }

            passwordSkipCheckBox.setOnClickListener {
                passwordSkipCheckBox.toggle()
                // Reads the checked state after the toggle call, so the check or uncheck event
                // matches the box's resulting state.
                if (passwordSkipCheckBox.isChecked) {
                    Analytics.sendClickEvent(
                        if (viewModel.isCardPaymentAvailable()) {
                            "Mpayapp.pay/dynamicmpm.checkpasswordskip"
                        } else {
                            "Mpayapp.pay/overseasmpm.checkpasswordskip"
                        },
                    )
                } else {
                    Analytics.sendClickEvent(
                        if (viewModel.isCardPaymentAvailable()) {
                            "Mpayapp.pay/dynamicmpm.uncheckpasswordskip"
                        } else {
                            "Mpayapp.pay/overseasmpm.uncheckpasswordskip"
                        },
                    )
                }
            }
            // The pager is set up before the pay button is bound, so the page callback is
            // registered by the time the user can pay.
            setupViewPager(this)
            bindReadyState(this)
        }
    }

    /**
     * 유니온페이 ACQP 상태일 때 보이는 화면
     */
    private val unionPayAcqpBindingLazy = lazy {
        // The UnionPay ACQP screen needs no extra wiring, so its binding is used as inflated.
        UnionPayAcqpBinding.bind(
            rootBinding.sixthStub.inflate(),
        )
    }

    /**
     * 유니온페이 금액 입력 상태일 때 보이는 화면
     */
    private val unionPayInputAmountBindingLazy = lazy {
        // Only the expected-won-amount tooltip is wired here, and it shares the tooltip field with
        // the ready screen.
        PaymentInputBinding.bind(
            rootBinding.seventhStub.inflate(),
        ).apply {
            expectedAmountOfWonTooltip.setOnClickListener {
                tooltip =
                    MpmToolTip.showExpectedKrwAmountTooltip(
                        root,
                        expectedAmountOfWonTooltip,
                        getResources().getDimensionPixelOffset(R.dimen.tooltipOffset),
                    )
            }
        }
    }

    /**
     * 결제 처리 중일 때 보이는 화면
     */
    private val processingBindingLazy = lazy {
        ProcessingBinding
            .bind(
                rootBinding.fourthStub.inflate(),
            )
            .apply {
                // The image is chosen once, at inflation, from card availability at that moment. A
                // later change in availability does not update it.
                setupViewPagerFor(this)
            }
    }

    /**
     * 처리 완료 시 보이는 화면
     */
    private val finishedBindingLazy = lazy {
        FrameLayoutBinding.bind(
            rootBinding.secondStub.inflate(),
        )
    }

    /**
     * 오류 발생 시 보이는 화면
     */
    private val errorBindingLazy = lazy {
        TwoIncludedBinding.bind(
            rootBinding.firstStub.inflate(),
        )
    }

    /**
     * 현재 표시 중인 툴팁
     */
    private var tooltip: PopupWindowDismisser? = null

    // 카드가 선택되면 결제 수단과 즉시 결제 가능 여부를 갱신
    private val pageChangeCallback by lazy {
        // Being lazy, this is a single callback instance, so bindPager can unregister and
        // re-register the same object without stacking duplicates.
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The first lambda receives the chosen payment method. It stores the method and
                // derives whether right-away pay is allowed for it.
                mpmPaymentCardAdapter.notifyCardSelected(
                    position,
                    { paymentMethod ->
                        viewModel.setPaymentMethod(paymentMethod)
                        // The when covers each PaymentOption subtype: a credit card is checked
                        // individually, points depend on paymoney being payable, and the add-card
                        // dummy is never eligible.
                        val isRightAwayPayEnabled =
                            when (paymentMethod) {
                                is PaymentOption.CreditCardMethod -> viewModel.isCardPaymentAvailable(paymentMethod)
                                PaymentOption.PointMethod -> viewModel.isPaymoneyPayable()
                                is PaymentOption.AddCardDummy -> false
                            }
                        viewModel.setRightAwayPayEnabled(isRightAwayPayEnabled)
                    },
                    { viewModel.setSelected(true) },
                    { viewModel.sendPrecondition(welriTecPaymentsMemoryRepository.precondition.value) },
                )
            }
        }
    }

    /**
     * Resources come from the root binding's context, which is also the context of every inflated
     * stub.
     */
    private fun getResources() = rootBinding.root.context.resources

    /**
     * Reading any of these public getters inflates its stub if needed. Code that only wants to
     * check a screen should test the lazy's isInitialized instead.
     */
    val loadingBinding: LoadingBinding get() = loadingBindingLazy.value

    val processingBinding: ProcessingBinding get() = processingBindingLazy.value

    val errorBinding: TwoIncludedBinding get() = errorBindingLazy.value

    val finishedBinding: FrameLayoutBinding get() = finishedBindingLazy.value

    val orderSheetBinding: ReadyBinding get() = readyBindingLazy.value

    val unionPayAcqpBinding: UnionPayAcqpBinding get() = unionPayAcqpBindingLazy.value

    val inputAmountBinding: PaymentInputBinding get() = unionPayInputAmountBindingLazy.value

    private fun setupViewPager(binding: ReadyBinding) {
        // Active PageChangeCallback
        bindPager(binding)
        binding.viewPager.apply {
            // Keeping one page laid out on each side lets the page transformer show the
            // neighbouring cards at the edges.
            offscreenPageLimit = 1
            adapter = mpmPaymentCardAdapter
        }
    }

    private fun setupViewPagerFor(binding: ProcessingBinding) {
        binding.processingImage.setImageResource(
            if (viewModel.isCardPaymentAvailable()) {
                R.drawable.processing_payone
            } else {
                R.drawable.processing_payone_loading
            },
        )
    }

    /**
     * Registration is reset here so it can be called again by reselectCard without duplicate
     * callbacks or stale transformers.
     */
    private fun bindPager(binding: ReadyBinding) {
        val context = binding.root.context
        val cardWidth = MpmCardUiUtil.getCardWidth(context)
        // The scroll distance is pageMargin minus pagePeek. For example, pageMargin 24 px and
        // pagePeek 16 px give 8 px.
        val scrollDistance =
            getResources().getDimensionPixelSize(R.dimen.pageMargin) -
                getResources().getDimensionPixelSize(
                    R.dimen.pagePeek,
                )
        binding.viewPager.apply {
            // Unregistering first makes the register below idempotent. Clearing the transformer
            // drops any earlier one before the new one is set.
            unregisterOnPageChangeCallback(pageChangeCallback)
            setPageTransformer(null)
            registerOnPageChangeCallback(pageChangeCallback)

            // Each page shifts against its position by twice (cardWidth minus scrollDistance).
            // With a card width of 300 and a distance of 8, a page at position 1 moves by -584 px,
            // which pulls the neighbour in.
            setPageTransformer { page, position ->
                page.translationX = position * -((cardWidth - scrollDistance) * 2)
            }
        }
    }

    /**
     * 결제 큰버튼
     */
    @Suppress("LongMethod", "CyclomaticComplexMethod")
    private fun bindReadyState(binding: ReadyBinding) {
        binding.payButton.apply {
            // The button is tied to the fragment's lifecycle before its click handler is set.
            bindLifecycle(currentFragment.lifecycle)
            setOnClickListener {
                // The order form and selected method are captured at click time, so later changes
                // in the view model do not affect this payment attempt.
                val reserveIdValidation = viewModel.paymentResult.value
                val selectedCard = viewModel.getPaymentMethod().value

                // Only NAVERPAY logs the dynamicmpm payment event. ALIPAY, UNIONPAY and GLN all
                // log the overseasmpm one. The when must list every partner type.
                Analytics.sendClickEvent(
                    when (reserveIdValidation.mpmPartnerType) {
                        MpmPartnerType.NAVERPAY -> "Mpayapp.pay/dynamicmpm.payment"
                        MpmPartnerType.ALIPAY -> "Mpayapp.pay/overseasmpm.payment"
                        MpmPartnerType.UNIONPAY -> "Mpayapp.pay/overseasmpm.payment"
                        MpmPartnerType.GLN -> "Mpayapp.pay/overseasmpm.payment"
                    },
                )

                // The spinner is shown before validation and turned off again if the selected
                // method fails the view model's check.
                setLoading(true)
                if (viewModel.checkSelectedPaymentMethod(selectedCard).not()) {
                    setLoading(false)
                    return@setOnClickListener
                }

                // 만일 아래의 프레임 레이아웃이 보여진다면 RightAwayPay
                if (binding.frameRightAwayPay.visibility == View.VISIBLE) {
                    // With password skip checked, a new session key is created and the keypad
                    // unlock must succeed before the pre-payment is sent with that key. If key
                    // creation fails, only the loading state is cleared.
                    if (binding.passwordSkipCheckBox.isChecked) {
                        viewModel.createNewSessionKey(
                            onSuccess = { sessionKey ->
                                currentFragment.launchWhenStarted {
                                    // tryPayUnlockFlow emits once when unlock is granted. If
                                    // unlock is denied, the flow closes without emitting, so no
                                    // pre-payment is sent.
                                    tryPayUnlockFlow(sessionKey).collect {
                                        initiatePrePayment(
                                            UpdateRightAwayPayRequest(
                                                use = binding.passwordSkipCheckBox.isChecked,
                                                sessionKey = sessionKey,
                                            ),
                                            reserveIdValidation,
                                            selectedCard,
                                        )
                                    }
                                }
                            },
                            onFailure = {
                                setLoading(false)
                            },
                        )
                    } else {
                        // In this branch the box is unchecked, so the request carries use false
                        // and no session key.
                        initiatePrePayment(
                            UpdateRightAwayPayRequest(
                                use = binding.passwordSkipCheckBox.isChecked,
                            ),
                            reserveIdValidation = reserveIdValidation,
                            selectedCard = selectedCard,
                        )
                    }
                } else {
                    // With the frame hidden, no right-away request is sent and the parameter stays
                    // null.
                    initiatePrePayment(
                        reserveIdValidation = reserveIdValidation,
                        selectedCard = selectedCard,
                    )
                }
            }
        }
    }

    /**
     * 사전 결제
     */
    private fun initiatePrePayment(
        rightAwayPaymentRequest: UpdateRightAwayPayRequest? = null,
        reserveIdValidation: MpmOrderForm,
        selectedCard: PaymentOption,
    ) {
        // On success, a non-empty session key in the pre-payment response means the user must
        // unlock the keypad before proceedPayment runs. A null or empty key proceeds at once. On
        // failure, the UI moves to ErrorState.
        viewModel.initiatePrePayment(
            mpmPrePaymentRequest = buildPrePaymentRequest(reserveIdValidation, selectedCard),
            rightAwayPaymentRequest = rightAwayPaymentRequest,
            mpmPartnerType = reserveIdValidation.mpmPartnerType,
            onSuccess = { mpmPrePaymentRequest, mpmPrePayment ->
                mpmPrePayment.sessionKey.let {
                    if (!it.isNullOrEmpty()) {
                        currentFragment.launchWhenStarted {
                            tryPayUnlockFlow(it).collect {
                                viewModel.proceedPayment(
                                    mpmPrePaymentRequest,
                                    mpmPrePayment,
                                    reserveIdValidation.mpmPartnerType,
                                )
                            }
                        }
                    } else {
                        viewModel.proceedPayment(
                            mpmPrePaymentRequest,
                            mpmPrePayment,
                            reserveIdValidation.mpmPartnerType,
                        )
                    }
                }
            },
            onFailure = {
                viewModel.updateMpmUiState(MpmState.ErrorState(it))
            },
        )
    }

    /**
     * The amount is sent both rounded to a long and as the original double. For example, 12.5
     * becomes 13 and 12.4 becomes 12.
     */
    fun buildPrePaymentRequest(
        reserveIdValidation: MpmOrderForm,
        selectedCard: PaymentOption,
    ) = MpmPrePaymentRequest(
        reserveId = reserveIdValidation.reserveId,
        merchantNo = reserveIdValidation.merchantNo,
        amount = reserveIdValidation.amount.roundToLong(),
        amountDouble = reserveIdValidation.amount,
        currency = reserveIdValidation.currency,
        payMethod = selectedCard.paymentMethod,
        autoCharge = if (selectedCard is PaymentOption.PointMethod) {
            // Auto-charge is attached only for the point method, and only when the cached bank
            // account is not the empty placeholder. Otherwise it is null.
            welriTecPaymentsMemoryRepository.bankAccount.value.takeIf {
                it != WelriTecPaymentsBankAccount.empty
            }?.let { bankAccount ->
                AutoCharge(
                    bankAccount.accId.toString(),
                    bankAccount.bankCode,
                )
            }
        } else {
            null
        },
        card = if (selectedCard is PaymentOption.CreditCardMethod) {
            // Card details are filled only for a credit card selection. Points and the add-card
            // dummy send null.
            MpmCreditCard(
                selectedCard.cid,
                selectedCard.cardCorp,
                selectedCard.dcbCardCorp,
            )
        } else {
            null
        },
    )

    /**
     * Each screen's visibility is touched only if it is already inflated or is the target state,
     * so screens for states never reached stay uninflated. For example, the first WaitingState
     * inflates and shows the processing screen and hides loading if it exists, while error is left
     * alone.
     */
    fun updateVisibility(mpmUiState: MpmState) {
        val isLoading =
            mpmUiState is MpmState.StartState || mpmUiState is MpmState.IdleState
        if (loadingBindingLazy.isInitialized() || isLoading) {
            loadingBinding.root.visibility = if (isLoading) View.VISIBLE else View.GONE
        }

        // CompletedState is the state that shows the ready order sheet, where the user picks a
        // card and pays.
        val isReadyState = mpmUiState is MpmState.CompletedState
        if (readyBindingLazy.isInitialized() || isReadyState) {
            orderSheetBinding.root.visibility = if (isReadyState) View.VISIBLE else View.GONE
        }

        val isUnionPayAcqpState = mpmUiState is MpmState.AcqpState
        if (unionPayAcqpBindingLazy.isInitialized() || isUnionPayAcqpState) {
            unionPayAcqpBinding.root.visibility = if (isUnionPayAcqpState) View.VISIBLE else View.GONE
        }

        val isUnionPayInputAmountState = mpmUiState is MpmState.InputAmountState
        if (unionPayInputAmountBindingLazy.isInitialized() || isUnionPayInputAmountState) {
            inputAmountBinding.root.visibility =
                if (isUnionPayInputAmountState) View.VISIBLE else View.GONE
        }

        val isProcessing = mpmUiState is MpmState.WaitingState
        if (processingBindingLazy.isInitialized() || isProcessing) {
            processingBinding.root.visibility = if (isProcessing) View.VISIBLE else View.GONE
        }

        // The finished screen serves three states: FinishedState and both point-draw states.
        val isFinish = mpmUiState is MpmState.FinishedState
                || mpmUiState is MpmState.PointDrawState
                || mpmUiState is MpmState.PointDrawOneMoreState
        if (finishedBindingLazy.isInitialized() || isFinish) {
            finishedBinding.root.visibility = if (isFinish) View.VISIBLE else View.GONE
        }

        val isErrorState = mpmUiState is MpmState.ErrorState
        if (errorBindingLazy.isInitialized() || isErrorState) {
            errorBinding.root.visibility = if (isErrorState) View.VISIBLE else View.GONE
        }

        // MPM 닫기 버튼 노출 제어
        rootBinding.mpmCloseBtn.visibility =
            if (
                isLoading.not() &&
                isProcessing.not()
            ) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    /**
     * Bridges the keypad's callbacks into a flow. A grant emits Unit. A denial resets the pay
     * button's loading state, shows a dialog only for a timeout, and closes the flow without
     * emitting.
     */
    private fun tryPayUnlockFlow(sessionKey: String): Flow<Unit> = callbackFlow {
        // The cookie callbacks route the keypad's cookie reads and writes through the injected
        // cookie manager.
        naverPayAuthKeypad.tryPayUnlock(
            fragmentManager = currentFragment.childFragmentManager,
            lifecycleOwner = currentFragment,
            jalsaNoOption = JalsaNoOption(
                sessionKey = sessionKey,
                skipCheckSessionKeyAfterAuth = true,
                onGetCookieValue = { key -> cookieManager.getCookie(key) },
                onSetCookieValue = { key, value -> cookieManager.setCookie(key, value) },
            ),
            onGranted = {
                trySendBlocking(Unit)
            },
            onNotGranted = {
                if (it is JalsaNoFailure.Timeout) {
                    WelriTecAlertDialog(currentFragment.requireContext())
                        .setMessage(R.string.tryPayTimeoutMessage)
                        .setTitle(R.string.notice_title)
                        .show()
                }
                orderSheetBinding.payButton.setLoading(false)
                close()
            },
        )
        // Keeps the producer open until close is called or the collector's coroutine is cancelled.
        awaitClose()
    }

    fun reselectCard() {
        // Does nothing until the ready screen exists, so it never forces inflation.
        if (readyBindingLazy.isInitialized()) {
            bindPager(orderSheetBinding)
            orderSheetBinding.viewPager.also {
                // Setting the adapter to null and back makes the pager drop and recreate its pages
                // from the adapter's current data.
                it.adapter = null
                it.adapter = mpmPaymentCardAdapter
                val selectedPaymentMethodId = viewModel.getPaymentMethod().value.id
                // If the selected method's id is not among the adapter's payments, indexOfFirst
                // returns -1 and coerceAtLeast moves the pager to the first card.
                val position = mpmPaymentCardAdapter.getPayments()
                    .indexOfFirst { it.id == selectedPaymentMethodId }
                    .coerceAtLeast(0)
                // Jumps without smooth scrolling. The registered callback may still report the new
                // page as selected.
                it.setCurrentItem(position, false)
            }
        }
    }

    /** Clears what must not outlive a configuration change: the tooltip shown. */
    fun clearMpmView() {
        dismissTooltip()
    }

    /** Rebinds the payment cards and moves the pager to the selected method. */
    fun refreshPaymentCards() {
        reselectCard()
    }

    fun dismissTooltip() {
        // With no tooltip ever shown this does nothing. The reference is not cleared, so a later
        // call dismisses the same popup again.
        tooltip?.dismiss()
    }
}
