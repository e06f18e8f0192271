/*
 * Drives the MST payment panel of a flex widget: renderState maps each MstUiState to one private
 * show method, which rearranges views in CardSelectionBinding, opens modals or replacement
 * fragments, and calls back into MstViewModel on user action. Every show method except the
 * OtcSuccess path starts with resetMstView, directly or through showLoadingLogo, so each state is
 * drawn from one baseline that hides all MST views, stops the session and unregisters the NFC
 * receiver. Only startMst keeps the session running and then registers the receiver. The init
 * block ties the animations and this observer to the fragment lifecycle and starts two coroutines:
 * one turns countdown ticks into timer text or an expiry, the other unregisters the receiver on a
 * bus event.
 */
package com.pririnor.payapp.feature.pay.ui.widget.flex

import app.analytics2.Analytics
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.pririnor.payapp.common.analytics.lcs.data.LcsCode
import com.pririnor.payapp.common.app.tab.payment.DefaultPaymentTab
import com.pririnor.payapp.common.app.toast.StackableToastHelper
import com.pririnor.payapp.common.app.widget.appwidget.flex.FlexWidgetFragment
import com.pririnor.payapp.common.app.widget.appwidget.flex.FlexWidgetNavigationBarClient
import com.pririnor.payapp.common.app.widget.appwidget.flex.modal.FlexWidgetModal
import com.pririnor.payapp.common.eventbus.PaymentEventBus
import com.pririnor.payapp.common.support.LifecycleBoundLottieAnimationView
import com.pririnor.payapp.core.extension.launchWhen
import com.pririnor.payapp.feature.pay.core.domain.entity.NPayCreditCardServiceStatus
import com.pririnor.payapp.feature.pay.core.domain.entity.PayMethodService
import com.pririnor.payapp.feature.pay.core.domain.entity.RightAwayPayState
import com.pririnor.payapp.feature.pay.ui.R
import com.pririnor.payapp.feature.pay.ui.mst.MstUiState
import com.pririnor.payapp.feature.pay.ui.mst.MstViewModel
import com.pririnor.payapp.feature.pay.ui.support.PaymentSource
import com.pririnor.welritec.common.toast.data.StackableToastProperty
import coroutine.AppCoroutineScope
import app.pay.binding.CardSelectionBinding
import app.event.FlexWidgetEvent
import app.event.MstHelpEvent
import auth.keypad.NaverPayAuthKeypad
import logging.Logger
import navigation.replaceWithModalFragment
import navigation.showModal
import app.util.VibrationHelper
import flexbinder.FlexWidgetBinder

class MstUiFlexWidgetHandler(
    private val binding: CardSelectionBinding,
    private val currentFragment: FlexWidgetFragment,
    private val viewModel: MstViewModel,
    private val binder: FlexWidgetBinder,
    private val naverPayAuthKeypad: NaverPayAuthKeypad,
    private val flexWidgetNavigationBarClient: FlexWidgetNavigationBarClient,
    private val paymentFlexWidgetErrorModalHelper: PaymentFlexWidgetErrorModalHelper,
    private val applicationScope: AppCoroutineScope,
    private val paymentEventBus: PaymentEventBus,
) : DefaultLifecycleObserver {
    /**
     * Resource strings and every LocalBroadcastManager lookup use the context of the bound root
     * view.
     */
    private val context: Context = binding.root.context
    /**
     * The three animation wrappers are bound to the fragment lifecycle in init; their visibility
     * is switched only by startMst, showLoadingLogo and resetMstView.
     */
    private val loadingAnimation = LifecycleBoundLottieAnimationView(binding.mstLoadingAnim)
    private val onceAnimation = LifecycleBoundLottieAnimationView(binding.mstFieldOnceAnimView)
    private val loopAnimation = LifecycleBoundLottieAnimationView(binding.mstFieldLoopAnimView)
    /**
     * Only broadcasts with this action reach nfcReceiver; the same filter is reused on every
     * registration in startMst.
     */
    private val intentFilter = IntentFilter().apply {
        addAction("com.pririnor.payapp.nfc")
    }

    /**
     * Registered only while the Ready state is shown: startMst registers it, and resetMstView,
     * onDestroy and the ForceDisposeMstNfcReceiver event unregister it. LocalBroadcastManager
     * ignores an unregister for a receiver it does not hold, so these repeated calls have no
     * effect when it is already gone.
     */
    private val nfcReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A missing extra becomes an empty string, which matches no type and is ignored.
            val type =
                intent.getStringExtra("nfcPayment")
                    .orEmpty()
            // Only this one type shows feedback; any other value of the extra is dropped.
            if (type == "NFC_TRANSPORT_TRANSACTION_DETECTED") {
                binder.getToastClient().showToast(
                    StackableToastProperty.NoBtnToast(
                        context.getString(R.string.nfcTransportTransactionDetected)
                    ),
                    "nfc_transport_transaction_deleted_unique_id",
                    false
                )
            }
        }
    }

    init {
        loadingAnimation.attachLifecycle(currentFragment.lifecycle)
        onceAnimation.attachLifecycle(currentFragment.lifecycle)
        loopAnimation.attachLifecycle(currentFragment.lifecycle)

        // Without this observer onDestroy would never run, and the receiver registered by startMst
        // could outlive the fragment.
        currentFragment.lifecycle.addObserver(this)
        binding.mstLockedView.bindLifecycle(currentFragment.lifecycle)

        currentFragment.launchWhen(Lifecycle.State.STARTED) {
            // Each emitted value is the remaining seconds of the current code. Zero means expiry;
            // anything else refreshes the timer text, e.g. 125 goes through setRemainSeconds as 2
            // minutes and 5 seconds.
            viewModel.bindMstJob().collect { seconds ->
                if (seconds == 0) {
                    // Expiry applies only while the current state is Ready; in any other state a
                    // zero tick is dropped, so a state that already left Ready is not replaced by
                    // MstExpired.
                    val uiState =
                        viewModel.mstUiStateFlow.value
                                as? MstUiState.Ready ?: return@collect

                    // The card carried into MstExpired is the one showReissuing later hands back
                    // to setMstRightAwayState when the user taps to reissue.
                    viewModel.updateMstUiState(
                        MstUiState.MstExpired(
                            nPayCard = uiState.nPayCard
                        )
                    )
                    VibrationHelper.vibrate(context)
                } else {
                    setRemainSeconds(seconds)
                }
            }
        }

        currentFragment.launchWhen(Lifecycle.State.STARTED) {
            // This bus event removes the NFC receiver outside the normal reset path, without
            // changing any view or state.
            paymentEventBus.subscribeEvent(MstHelpEvent.ForceDisposeMstNfcReceiver) {
                LocalBroadcastManager.getInstance(context).unregisterReceiver(nfcReceiver)
            }
        }
    }

    /**
     * Deleted cards skip the view model lookup: the status is fixed to DELETED, unlike
     * showCardUnavailable.
     */
    private fun showCardDeleted(uiState: MstUiState.CardDeleted) {
        resetMstView()

        // resetMstView has just made mstFrame visible, so both frames are hidden again, leaving
        // only the unavailable view over the dimmed card.
        binding.qrCodeFrame.isVisible = false
        binding.mstFrame.isVisible = false

        // Dimming must come after resetMstView, which clears it.
        setDimmed(true)
        with(binding.cardUnavailableView) {
            isVisible = true
            setCardUnavailableStatus(cardUnavailableStatus = NPayCreditCardServiceStatus.DELETED)
        }
    }

    private fun showCardUnavailable(uiState: MstUiState.CardUnavailable) {
        resetMstView()

        binding.qrCodeFrame.isVisible = false
        binding.mstFrame.isVisible = false

        setDimmed(true)
        with(binding.cardUnavailableView) {
            isVisible = true

            // The status comes from the card whose cid equals the state's label; if no card
            // matches or its status is null, this throws IllegalStateException, so CardUnavailable
            // must only carry the label of a known card.
            setCardUnavailableStatus(
                cardUnavailableStatus = viewModel.findCardByCid(uiState.label)?.serviceStatus
                    ?: throw IllegalStateException("")
            )
        }
    }

    private fun setDimmed(isDimmed: Boolean) {
        binding.selectedCard.setDimmed(isDimmed)
    }

    private fun showLoadingLogo() {
        resetMstView()
        binding.mstLoadingLogo.isVisible = true
        loadingAnimation.setVisible(true)
    }

    private fun handlePointDrawResult(state: MstUiState.OtcSuccess) {
        viewModel.onMstUiStateChanged(state)
    }

    /**
     * Splits a total second count into whole minutes and leftover seconds for the format string,
     * e.g. 59 gives 0 and 59, 60 gives 1 and 0.
     */
    private fun setRemainSeconds(second: Int) {
        val minutes = second / 60
        val seconds = second % 60
        binding.countDownTimer.text =
            context.getString(R.string.mstRemainTimeFormat, minutes, seconds)
    }

    /**
     * Clears the MST view and stops the session before the error modal appears; the modal's
     * listeners route each recovery path back into the view model.
     */
    private fun showError(errorUiState: MstUiState.Error) {
        resetMstView()

        // Retry first marks the card for right-away payment and then refreshes, in that order;
        // card reselection opens the card list; receipt retry passes the modal's argument along
        // with the card; a phone permission denial shows a toast whose button opens the app
        // settings on the MST tab.
        val modal = paymentFlexWidgetErrorModalHelper.createModalByThrowable(
            fragment = currentFragment,
            throwable = errorUiState.exception,
            payMethodService = PayMethodService.MST,
            paymentType = FlexWidgetPaymentType.MST,
            chatBotUrl = viewModel.getChatbotUrl(),
            permissionGranter = binder.getPermissionGranter(),
            paymentEventBus = paymentEventBus,
            applicationScope = applicationScope,
            retryClickListener = {
                viewModel.setMstRightAwayState(
                    payCard = errorUiState.payCard,
                    reason = "플렉스 에러 상황에서 재발급 시도. PayUiState.Error"
                )
                viewModel.refreshMst("MstUiFlexWidgetHandler.onError()")
            },
            retryCardSelectListener = {
                viewModel.showCardListFragmentInFlexWidget(show = true)
            },
            paymentReceiptRetryClickListener = {
                viewModel.retryPaymentReceipt(errorUiState.payCard, it)
            },
            phonePermissionDeniedClickListener = {
                binder.getToastClient().showToast(
                    StackableToastProperty.OneBtnToast(
                        context.resources.getString(R.string.gotoSettingGuide),
                        context.resources.getString(R.string.gotoSetting),
                        {
                            currentFragment.openUri(
                                PaymentSchemeUris.appSettingsUri,
                                tab = DefaultPaymentTab.MST
                            )
                        }
                    ),
                )
            }
        )
        showModal(modal)
    }

    /**
     * Expired codes show the reissue view over its background; a tap logs a click event and
     * requests a new code for the card stored in this state. The click listener is replaced on
     * each render, so it always holds the latest state's card.
     */
    private fun showReissuing(uiState: MstUiState.MstExpired) {
        resetMstView()

        binding.mstReissuingBackground.isVisible = true

        with(binding.mstReissuingView) {
            isVisible = true

            setOnClickListener {
                Analytics.sendSimpleNClickEvent("Mpayapp.flexwindow/samsungpay.renewcode")
                viewModel.setMstRightAwayState(
                    payCard = uiState.nPayCard,
                    reason = "플렉스 만료후 otc 재발급 시도"
                )
            }
        }
    }

    /**
     * A finished payment leaves only the reset baseline: MST frame visible, session stopped and
     * receiver removed.
     */
    private fun showFinished(uiState: MstUiState.PaymentFinished) {
        resetMstView()
    }

    private fun showLoadingState() {
        showLoadingLogo()
    }

    /**
     * Shows the lock overlay; tapping it asks for the password and, on success, requests a new
     * code for the locked state's card. The loading indicator set on tap is cleared by each of
     * success, failure and close.
     */
    private fun showLocked(uiState: MstUiState.Locked) {
        resetMstView()

        binding.mstLockedView.isVisible = true
        binding.mstReissuingBackground.isVisible = true

        with(binding.mstLockedView) {
            setRootClickListener(true) {
                Analytics.sendSimpleNClickEvent("Mpayapp.flexwindow/samsungpay.openpasscode")
                setLoading(true)

                // On failure only the error is logged and loading is cleared; the lock overlay
                // stays, so the user can tap again.
                binder.getFdsPasswordHelper().requestPassword(
                    fragment = currentFragment,
                    stackableToastClient = binder.getToastClient(),
                    flexWidgetNavigationBarClient = flexWidgetNavigationBarClient,
                    // Payment source depends on whether a card is attached to the locked state
                    sessionKeySupplier = PaymentSource.MstSupplier(
                        if (uiState.card == null) "BCPAYBOOC" else "NAVERPAY_AUTH"
                    ),
                    onSuccess = { authResult ->
                        setLoading(false)
                        viewModel.setMstRightAwayState(
                            payCard = uiState.card,
                            reason = "플렉스 잠금 해제후 재발급. mstLockedView"
                        )
                    },
                    onFailure = { throwable ->
                        Logger.log("mst: $throwable")
                        setLoading(false)
                    },
                    onClose = {
                        setLoading(false)
                    },
                    naverPayAuthKeypad = naverPayAuthKeypad,
                    style = NaverPayAuthKeypad.Style.FlexStyle
                )
            }
        }
        Logger.log("mstUiState.isRightAwayPayState: " + uiState.isRightAwayPayState)
        // With an unknown right-away state, the right-away fragment with a checkable modal also
        // replaces the content; for any other value only the lock overlay shows.
        if (uiState.isRightAwayPayState == RightAwayPayState.UNKNOWN) {
            val modal = paymentFlexWidgetErrorModalHelper.createCheckableModal(paymentType = FlexWidgetPaymentType.MST)

            replaceWithModalFragment(
                currentFragment,
                RightAwayPayFlexWidgetFragment.newInstance(
                    paymentType = FlexWidgetPaymentType.MST,
                    flexWidgetModal = modal
                ),
                "tagFlexWidgetRightAwayPayFragment",
                flexWidgetNavigationBarClient
            )
        }
    }

    /**
     * Shows the loading logo, then hands the state to the view model to follow the environment
     * check.
     */
    private fun showPaymentProgress(uiState: MstUiState.MstEnvCheck) {
        showLoadingLogo()
        viewModel.listenEnvStatus(uiState)
    }

    /**
     * SDK internal errors build their modal from the whole state, its card, the view model and the
     * MST payments object.
     */
    private fun showModalState(uiState: MstUiState.MstSdkInternalError) {
        resetMstView()

        val modal = paymentFlexWidgetErrorModalHelper.createModalByUiState(
            fragment = currentFragment,
            nPayCard = uiState.payCard,
            viewModel = viewModel,
            naverPayPaymentsMst = binder.getNaverPayPaymentsMst(),
            uiState = uiState
        )
        showModal(modal)
    }

    /**
     * Records the agreement as missing before the modal appears; a successful agreement requests
     * right-away payment and then sets the stored flag to true, while a failure only shows the
     * default toast. The FlexWidgetChangeMstMode event is produced right after the request call,
     * not from onSuccess, so it is sent whatever the outcome.
     */
    private fun showAgreementNeeded() {
        resetMstView()

        viewModel.updateOpenBankingAgreementState(agree = false)

        val modal = paymentFlexWidgetErrorModalHelper.createAgreementModal(
            urlClickListener = { url ->
                binder.getNavigator().openWithReferer(
                    context = context,
                    url = url,
                )
            },
            onAgreementClickListener = {
                viewModel.requestOpenBankingAgreement(
                    onSuccess = {
                        viewModel.setMstRightAwayState(
                            reason = "플렉스 오픈뱅킹 동의 성공. agreeOpenBanking()."
                        )
                        viewModel.updateOpenBankingAgreementState(agree = true)
                    },
                    onFailure = {
                        StackableToastHelper.showDefaultToast(context, binder.getToastClient())
                    }
                )
                paymentEventBus.produceEvent(applicationScope, FlexWidgetEvent.FlexWidgetChangeMstMode)
            },
            onBackButtonClickListener = {
                viewModel.showCardListFragmentInFlexWidget(show = true)
            }
        )

        showModal(modal)
    }

    /**
     * Every FlexWidgetModal in this handler goes through this wrapper, so each gets the same
     * fragment and navigation bar client.
     */
    private fun showModal(modal: FlexWidgetModal) {
        showModal(
            currentFragment = currentFragment,
            modal = modal,
            navigationBarClient = flexWidgetNavigationBarClient
        )
    }

    /**
     * Unlike showReissuing, the mismatch view leaves mstReissuingBackground hidden and logs no
     * click event; a tap still requests a new code for the state's card.
     */
    private fun showOtcMismatch(uiState: MstUiState.MstOtcInconsistencyDetected) {
        resetMstView()

        with(binding.mstReissuingView) {
            isVisible = true

            setOnClickListener {
                viewModel.setMstRightAwayState(
                    payCard = uiState.nPayCard,
                    reason = "플렉스 otc 불일치로 인한 mst 신호 중단 후 재발급 시도"
                )
            }
        }
    }

    private fun showLoadingScreen() {
        showLoadingLogo()
    }

    /**
     * OtcSuccess is the one rendered state that skips resetMstView: views and the running session
     * stay as they are, and the state goes straight back to the view model.
     */
    private fun showPointDrawResult(state: MstUiState.OtcSuccess) {
        handlePointDrawResult(state)
    }

    /**
     * Point draw states only reset the panel; nothing else is drawn for them here.
     */
    private fun showPointDraw(uiState: MstUiState.NPayPointDraw) {
        resetMstView()
    }

    private fun showPointDrawOneMore(uiState: MstUiState.NPayPointDrawOneMore) {
        resetMstView()
    }

    /**
     * Both Dismissed and Loading end here, replacing the content with the after-payment fragment
     * under its tag.
     */
    private fun showAfterPayment() {
        resetMstView()

        replaceWithModalFragment(
            currentFragment,
            FlexWidgetAfterPaymentModalFragment.newInstance(
                paymentType = FlexWidgetPaymentType.MST,
            ),
            "tagFlexWidgetAfterPaymentFragment",
            flexWidgetNavigationBarClient
        )
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    /**
     * Removes the receiver if the fragment is destroyed while Ready is still shown.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(nfcReceiver)
        super.onDestroy(owner)
    }

    /**
     * Ready is the only state that keeps the session running, since resetMstView is told not to
     * stop it. That reset still unregisters the receiver, so registering it again at the end
     * leaves one registration even after repeated Ready renders.
     */
    private fun startMst(uiState: MstUiState.Ready) {
        Analytics.sendLcsEvent(LcsCode.flexSamsungpayCode)

        resetMstView(stopMst = false)

        with(onceAnimation) {
            setVisible(true)
        }
        with(loopAnimation) {
            setVisible(true)
        }
        binding.countDownTimer.isVisible = true
        // Enables the screen controller while the code is shown; resetMstView disables only the
        // brightness controller.
        binder.getScreenController().setEnabled(true)
        LocalBroadcastManager.getInstance(context).registerReceiver(nfcReceiver, intentFilter)
    }

    /**
     * Service agreement and signature errors open the same error fragment under the same tag.
     */
    private fun showServiceAgreementError(uiState: MstUiState.ServiceAgreement) {
        resetMstView()
        replaceWithModalFragment(
            currentFragment,
            SelectedCardErrorFlexWidgetFragment.newInstance(
                payType = FlexWidgetPaymentType.MST
            ),
            "tagFlexWidgetCardSignatureErrorFragment",
            flexWidgetNavigationBarClient
        )
    }

    /**
     * The modal shows the state's message; its action returns to the card list.
     */
    private fun showMaintenance(uiState: MstUiState.ServiceMaintenance) {
        resetMstView()

        val modal = paymentFlexWidgetErrorModalHelper.createMessageModal(
            message = uiState.message,
        ) {
            viewModel.showCardListFragmentInFlexWidget(show = true)
        }

        showModal(modal)
    }

    private fun showCardSignatureError() {
        resetMstView()
        replaceWithModalFragment(
            currentFragment,
            SelectedCardErrorFlexWidgetFragment.newInstance(
                payType = FlexWidgetPaymentType.MST
            ),
            "tagFlexWidgetCardSignatureErrorFragment",
            flexWidgetNavigationBarClient
        )
    }

    private fun navigateBack() {
        currentFragment.activity?.onBackPressed()
            ?: currentFragment.parentFragmentManager.popBackStack()
    }

    /**
     * Baseline shared by the show methods: mstFrame visible; overlays, timer, animations, logo and
     * unavailable view hidden; brightness control off; capture blocker paused; card undimmed;
     * receiver removed. With the default stopMst = true it also ends the view model session; only
     * startMst passes false.
     */
    private fun resetMstView(stopMst: Boolean = true) {
        binding.qrCodeFrame.isVisible = false
        binding.mstFrame.isVisible = true

        binding.mstLockedView.isVisible = false
        binding.mstReissuingView.isVisible = false

        binding.countDownTimer.isVisible = false
        onceAnimation.setVisible(false)
        loopAnimation.setVisible(false)
        loadingAnimation.setVisible(false)
        binding.mstLoadingLogo.isVisible = false
        binding.mstReissuingBackground.isVisible = false
        binding.cardUnavailableView.isVisible = false

        binder.getBrightnessController().setEnabled(false)
        binder.getCaptureBlocker().forcePause()

        setDimmed(false)

        if (stopMst) stopMst()

        // Runs even when no receiver is registered; LocalBroadcastManager treats that as a no-op.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(nfcReceiver)
    }

    private fun stopMst() {
        viewModel.stopSession()
    }

    /**
     * Entry point for state changes: logs the state and dispatches it. Idle and Pending both show
     * the loading logo, Closed opens the agreement modal, and any state not listed reaches the
     * else branch and throws IllegalStateException.
     */
    fun renderState(uiState: MstUiState) {
        Logger.log("current state(flex widget): $uiState")

        when (uiState) {
            MstUiState.Idle -> showLoadingState()
            is MstUiState.MstEnvCheck -> showPaymentProgress(uiState)
            is MstUiState.Locked -> showLocked(uiState)
            MstUiState.Pending -> showLoadingScreen()
            is MstUiState.OtcSuccess -> showPointDrawResult(uiState)
            is MstUiState.Ready -> startMst(uiState)
            is MstUiState.MstExpired -> showReissuing(uiState)
            is MstUiState.MstOtcInconsistencyDetected -> showOtcMismatch(uiState)
            MstUiState.Dismissed -> showAfterPayment()
            // A payment under way (a terminal took the code) opens it too; the modal shows it processing.
            MstUiState.Loading -> showAfterPayment()
            is MstUiState.Closed -> showAgreementNeeded()
            is MstUiState.PaymentFinished -> showFinished(uiState)
            is MstUiState.NPayPointDraw -> showPointDraw(uiState)
            is MstUiState.NPayPointDrawOneMore -> showPointDrawOneMore(uiState)
            is MstUiState.ServiceMaintenance -> showMaintenance(uiState)
            is MstUiState.Error -> showError(uiState)
            is MstUiState.MstSdkInternalError -> showModalState(uiState)
            is MstUiState.ServiceAgreement -> showServiceAgreementError(uiState)
            is MstUiState.NeedSignature -> showCardSignatureError()
            is MstUiState.CardDeleted -> showCardDeleted(uiState)
            is MstUiState.CardUnavailable -> showCardUnavailable(uiState)
            else -> throw IllegalStateException("cannot supported npay ui state: $uiState")
        }
    }
}
