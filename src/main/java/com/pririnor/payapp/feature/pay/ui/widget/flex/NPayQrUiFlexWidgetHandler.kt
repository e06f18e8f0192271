/*
 * Drives the QR payment area of the flex widget from the pay UI state. onPayUiStateChanged sends
 * each PayUiState to a show method. Every show method first calls resetViews to bring the
 * card-selection binding back to a baseline, then reveals what its state needs or opens a modal or
 * child modal fragment. Taps in those views (renew, unlock with a passcode, agree to open banking,
 * retry after an error) call back into NPayViewModel to reissue codes or change flags. The
 * binder's QR and MST frame flags are kept in step with the matching frame views.
 */
package com.pririnor.payapp.feature.pay.ui.widget.flex

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.analytics2.Analytics
import app.event.FlexWidgetEvent
import resources.ResourceIds
import auth.keypad.NaverPayAuthKeypad
import com.pririnor.payapp.common.analytics.lcs.data.LcsCode
import com.pririnor.payapp.common.app.tab.payment.DefaultPaymentTab
import com.pririnor.payapp.common.app.toast.StackableToastHelper
import com.pririnor.payapp.common.app.widget.appwidget.flex.FlexWidgetFragment
import com.pririnor.payapp.common.app.widget.appwidget.flex.FlexWidgetNavigationBarClient
import com.pririnor.payapp.common.app.widget.appwidget.flex.modal.FlexWidgetModal
import com.pririnor.payapp.common.code.core.CodeGenerator
import com.pririnor.payapp.common.eventbus.PaymentEventBus
import com.pririnor.payapp.common.extension.launchEnsureMeasured
import com.pririnor.payapp.feature.pay.core.domain.entity.NPayCreditCardServiceStatus
import com.pririnor.payapp.feature.pay.core.domain.entity.PayMethodService
import com.pririnor.payapp.feature.pay.core.domain.entity.RightAwayPayState
import com.pririnor.payapp.feature.pay.ui.R
import com.pririnor.payapp.feature.pay.ui.PayUiState
import com.pririnor.payapp.feature.pay.ui.PayViewModel
import com.pririnor.payapp.feature.pay.ui.customview.CommonPayLockedView
import com.pririnor.payapp.feature.pay.ui.npay.NPayViewModel
import com.pririnor.payapp.feature.pay.ui.support.PaymentSource
import com.pririnor.payapp.feature.pay.ui.util.PaymentPhoneAuthUtil
import com.pririnor.payapp.feature.pay.ui.widget.flex.FlexWidgetPaymentType.QR
import com.pririnor.welritec.common.toast.data.StackableToastProperty
import coroutine.AppCoroutineScope
import app.pay.binding.CardSelectionBinding
import fragment.ext.replaceWithModalFragment
import fragment.ext.showModal
import app.payment.model.NPayMeansOfPayment
import logging.Logger
import flexbinder.FlexWidgetBinder

/**
 * Works on one CardSelectionBinding for the lifetime of the fragment passed in. Creating an
 * instance registers it with that fragment's lifecycle.
 */
class NPayQrUiFlexWidgetHandler(
    private val binding: CardSelectionBinding,
    private val currentFragment: FlexWidgetFragment,
    private val payViewModel: PayViewModel,
    private val viewModel: NPayViewModel,
    private val binder: FlexWidgetBinder,
    private val naverPayAuthKeypad: NaverPayAuthKeypad,
    private val flexWidgetNavigationBarClient: FlexWidgetNavigationBarClient,
    private val paymentFlexWidgetErrorModalHelper: PaymentFlexWidgetErrorModalHelper,
    private val applicationScope: AppCoroutineScope,
    private val paymentEventBus: PaymentEventBus
) : DefaultLifecycleObserver {

    private val context: Context = binding.root.context
    /**
     * Loaded once so that resetQrImage can compare the image view's current drawable against this
     * same object. If the resource cannot be loaded, construction fails.
     */
    private val placeholderDrawable: Drawable =
        ResourcesCompat.getDrawable(
            context.resources, R.drawable.qr_paying_logo_new, null,
        ) ?: throw IllegalStateException("")

    /**
     * Runs on construction: the handler observes the fragment lifecycle, and the locked view gets
     * the same lifecycle so it can follow it.
     */
    init {
        currentFragment.lifecycle.addObserver(this)
        binding.payLockedView.bindLifecycle(currentFragment.lifecycle)
    }

    /**
     * Reached from the Dismissed state. The agreement flag is cleared before the modal appears,
     * and only onOpenBankingAgreed sets it back to true.
     */
    private fun showAgreementModal() {
        resetViews()
        viewModel.updateOpenBankingAgreementState(false)
        showModal(
            paymentFlexWidgetErrorModalHelper.createAgreementModal(
                urlClickListener = { url -> openUrl(url) },
                onAgreementClickListener = { view -> onAgreeOpenBanking(view) },
                onBackButtonClickListener = { onDismissClick() },
            )
        )
    }

    /**
     * The QR-mode event is sent on the application scope right after the agreement request starts,
     * without waiting for success or failure. The application scope is not tied to the fragment.
     */
    private fun onAgreeOpenBanking(@Suppress("UNUSED_PARAMETER") it: View) {
        viewModel.agreeOpenBanking(
            onSuccess = { this.onOpenBankingAgreed() },
            onFailure = { this.showDefaultToast() }
        )

        paymentEventBus.produceEvent(applicationScope, FlexWidgetEvent.FlexWidgetChangeQrMode)
    }

    /**
     * Runs only after the agreement succeeds: it first asks for a new QR and then sets the
     * agreement flag back to true.
     */
    private fun onOpenBankingAgreed() {
        viewModel.requestQrReissue(
            reason = "플렉스 오픈뱅킹 동의 성공. agreeOpenBanking().",
        )

        viewModel.updateOpenBankingAgreementState(true)
    }

    private fun showDefaultToast() {
        StackableToastHelper.showDefaultToast(context, binder.getToastClient())
    }

    /**
     * Used for the Completed state. The after-payment screen is placed as a child modal fragment
     * under a fixed tag.
     */
    private fun showAfterPaymentModal() {
        resetViews()
        currentFragment.replaceWithModalFragment(
            childFragment = FlexWidgetAfterPaymentModalFragment.newInstance(paymentType = QR),
            tag = "tagFlexWidgetAfterPaymentFragment",
            flexWidgetNavigationBarClient = flexWidgetNavigationBarClient,
        )
    }

    /**
     * Used for the NPaySignature state. It opens the same child fragment and tag as showCardError.
     */
    private fun showCardSignatureError() {
        resetViews()
        currentFragment.replaceWithModalFragment(
            childFragment = SelectedCardErrorFlexWidgetFragment.newInstance(payType = QR),
            tag = "tagFlexWidgetCardSignatureErrorFragment",
            flexWidgetNavigationBarClient = flexWidgetNavigationBarClient,
        )
    }

    private fun navigateBack() {
        val activity = currentFragment.activity
        if (activity != null) {
            activity.onBackPressed()
        } else {
            currentFragment.parentFragmentManager.popBackStack()
        }
    }

    /**
     * Baseline that every show method starts from: the QR frame and image are visible, every
     * overlay, the highlight border and the MST frame are hidden, the binder's frame flags are
     * false, the selected card is not dimmed, and the QR image shows the placeholder. Callers then
     * change only what differs from this baseline.
     */
    private fun resetViews() {
        binding.qrCodeFrame.isVisible = true
        binding.nPayQRImage.isVisible = true
        binding.payLockedView.isVisible = false
        binding.reissuingView.isVisible = false
        binding.cardUnavailableView.isVisible = false
        binding.qrCodeHighlightingBorder.isVisible = false
        binding.mstFrame.isVisible = false

        binder.getQrFrameState().value = false
        binder.getMstFrameState().value = false
        applyDimmed(false)

        resetQrImage()
    }

    private fun applyDimmed(dimmed: Boolean) {
        binding.selectedCard.setDimmed(dimmed)
    }

    private fun showModal(modal: FlexWidgetModal) {
        currentFragment.showModal(
            modal = modal,
            flexWidgetNavigationBarClient = flexWidgetNavigationBarClient,
        )
    }

    /**
     * The tapped view is ignored; closing does the same as dismissing, which asks for the card
     * list in the widget.
     */
    fun onCloseClick(view: View) {
        onDismissClick()
    }

    /**
     * Receives a payment id from the error modal's receipt retry action and passes it to the view
     * model to retry the receipt.
     */
    fun onPaymentIdReceived(paymentId: String) {
        viewModel.retryPaymentReceipt(paymentId)
    }

    fun openQrPayTab() {
        currentFragment.openUri(
            uri = PaymentSchemeUris.appSettingsUri,
            tab = DefaultPaymentTab.QR_PAY,
        )
    }

    /**
     * Gets the expired state captured by showRenewCode, so the reissued QR targets the card that
     * was focused when the codes expired.
     */
    fun onRenewClick(
        codesExpiredState: PayUiState.CodesExpired,
        view: View
    ) {
        Analytics.sendSimpleNClickEvent("Mpayapp.flexwindow/naverpay.renewcode")
        viewModel.requestQrReissue(
            focusCard = codesExpiredState.card,
            reason = "플렉스 만료 후 QR 재발급"
        )
    }

    /**
     * Shows loading on the locked view before the password request starts. All three callbacks
     * (success, failure, close) clear the loading and bring back the global bar, which is hidden
     * right after the request is made. The session key supplier gets one of two fixed keys
     * depending on whether the locked state has a card.
     */
    fun onOpenPasscodeClick(
        view: CommonPayLockedView,
        lockedState: PayUiState.Locked,
        it: View
    ) {
        Analytics.sendSimpleNClickEvent("Mpayapp.flexwindow/naverpay.openpasscode")

        view.setLoading(true)

        val fdsPasswordHelper = binder.getFdsPasswordHelper()
        fdsPasswordHelper.requestPassword(
            currentFragment,
            sessionKeySupplier = PaymentSource.CpmSupplier(
                if (lockedState.card == null) "BCPAYBOOC" else "NAVERPAY_AUTH",
            ),
            stackableToastClient = binder.getToastClient(),
            flexWidgetNavigationBarClient = flexWidgetNavigationBarClient,
            onSuccess = { onPasscodeVerified(view, lockedState, it) },
            onFailure = { this.onPasscodeError(view, it) },
            onClose = { onPasscodeCancel(view) },
            naverPayAuthKeypad = naverPayAuthKeypad,
            style = NaverPayAuthKeypad.Style.FlexStyle,
        )
        flexWidgetNavigationBarClient.hideBottomBar()
    }

    /**
     * After the passcode is accepted, codes are reissued for the card held in the locked state.
     * The password string passed in is not used here.
     */
    fun onPasscodeVerified(
        view: CommonPayLockedView,
        lockedState: PayUiState.Locked,
        it: String
    ) {
        view.setLoading(false)
        viewModel.reissueCodes2(
            selectedCard = lockedState.card,
            reason = "플렉스 잠금 해제후 재발급. payLockedView"
        )
        flexWidgetNavigationBarClient.showGlobalBar()
    }

    fun onPasscodeError(view: CommonPayLockedView, it: Throwable) {
        view.setLoading(false)
        flexWidgetNavigationBarClient.showGlobalBar()
    }

    fun onPasscodeCancel(view: CommonPayLockedView) {
        view.setLoading(false)
        flexWidgetNavigationBarClient.showGlobalBar()
    }

    fun openUrl(url: String) {
        binder.getWebViewNavigator().openWithReferer(
            context = context,
            url = url,
        )
    }

    /**
     * The click listener is set again on each call, so a tap always renews with the most recent
     * expired state.
     */
    fun showRenewCode(nPayUiState: PayUiState.CodesExpired) {
        resetViews()
        binding.reissuingView.isVisible = true

        binding.reissuingView.setOnClickListener { view -> onRenewClick(nPayUiState, view) }
    }

    fun showFinished(finishedState: PayUiState.Finished) {
        resetViews()
    }

    /**
     * On top of the locked view, an UNKNOWN right-away-pay state also pushes a right-away-pay
     * child fragment built around a checkable modal. The border is hidden again even though
     * resetViews has already hidden it. When the card list is visible, voucher point updates are
     * turned off.
     */
    fun showPayLocked(lockedState: PayUiState.Locked) {
        resetViews()
        binding.payLockedView.isVisible = true
        binding.qrCodeHighlightingBorder.isVisible = false
        val rootView = binding.payLockedView
        rootView.setRootClickListener(true) {
            onOpenPasscodeClick(
                view = rootView,
                lockedState = lockedState,
                it = it,
            )
        }

        Logger.debug("payUiState.isRightAwayPayState: ${lockedState.isRightAwayPayState}")
        if (lockedState.isRightAwayPayState == RightAwayPayState.UNKNOWN) {
            val modal = paymentFlexWidgetErrorModalHelper.createCheckableModal(paymentType = QR)
            currentFragment.replaceWithModalFragment(
                childFragment = RightAwayPayFlexWidgetFragment.newInstance(
                    paymentType = QR,
                    flexWidgetModal = modal,
                ),
                tag = "tagFlexWidgetRightAwayPayFragment",
                flexWidgetNavigationBarClient = flexWidgetNavigationBarClient,
            )
        }

        if (viewModel.cardListVisible.value) {
            viewModel.setVoucherPointUpdateState(false)
        }
    }

    fun showPointDraw(pointDrawUiState: PayUiState.NPayPointDraw) {
        resetViews()
    }

    fun showPointDrawOneMore(pointDrawOneMoreUiState: PayUiState.NPayPointDrawOneMore) {
        resetViews()
    }

    /**
     * Shows a ready QR. The highlight border and the QR frame flag turn on, and LCS analytics are
     * sent on each call. The phone-number check result is handled after the QR job is started, not
     * after the bitmap is drawn.
     */
    fun showPaymentMeans(nPayMeansOfPayment: NPayMeansOfPayment) {
        Analytics.sendLcsEvent(LcsCode.flexNaverPayCode)
        resetViews()
        binding.qrCodeHighlightingBorder.isVisible = true
        binder.getHighlightingBorderState().value = true

        // The QR frame flag becomes true; the MST frame flag stays false to match its view, which
        // stays hidden after the reset.
        binder.getQrFrameState().value = true
        binder.getMstFrameState().value = false

        viewModel.setVoucherPointUpdateState(false)

        val phoneNumberCheckResult = nPayMeansOfPayment.nPayInfo.phoneNumberCheckResult

        val qrImage = binding.nPayQRImage

        // The QR bitmap is generated only once the image view has been measured.
        qrImage.launchEnsureMeasured(currentFragment.lifecycleScope) {
            val generator = binder.getCodeGenerator()
            val qrCode = nPayMeansOfPayment.nPayInfo.qrCode

            val width = qrImage.width
            val height = qrImage.height

            val bitmap = generator.generateQrCode(
                content = qrCode,
                width = width,
                height = height,
            )
            qrImage.setImageBitmap(bitmap)
        }

        PaymentPhoneAuthUtil.handlePhoneNumberCheckResult(
            paymentInMemoryRepository = binder.getInMemoryRepository(),
            phoneNumberCheckResult = phoneNumberCheckResult,
            stackableToastClient = binder.getToastClient(),
            resources = currentFragment.resources,
        )
    }

    fun showCardError() {
        resetViews()
        currentFragment.replaceWithModalFragment(
            childFragment = SelectedCardErrorFlexWidgetFragment.newInstance(payType = QR),
            tag = "tagFlexWidgetCardSignatureErrorFragment",
            flexWidgetNavigationBarClient = flexWidgetNavigationBarClient,
        )
    }

    fun showMaintenance(maintenanceUiState: PayUiState.ServiceMaintenance) {
        resetViews()
        showModal(
            paymentFlexWidgetErrorModalHelper.createMessageModal(
                message = maintenanceUiState.message,
                onBackButtonClickListener = { onMaintenanceDismiss() },
            )
        )
    }

    /**
     * Sends each state to its handler. Loading and Idle only reset the views. Dismissed opens the
     * open-banking agreement, ServiceAgreement opens the card error fragment, and any state not
     * listed throws.
     */
    fun onPayUiStateChanged(
        payUiState: PayUiState,
    ) {
        Logger.debug("current state(flex widget): $payUiState")
        when (payUiState) {
            PayUiState.Loading, PayUiState.Idle -> showIdle()
            is PayUiState.Locked -> showPayLocked(payUiState)
            is PayUiState.Ready<*> -> {
                // A Ready state must carry an NPayMeansOfPayment; any other type makes this cast
                // throw ClassCastException.
                val means1 = payUiState.meansOfPayment as NPayMeansOfPayment
                showPaymentMeans(means1)
            }

            is PayUiState.CodesExpired -> showRenewCode(payUiState)
            PayUiState.Completed -> showAfterPaymentModal()
            is PayUiState.Finished -> showFinished(payUiState)
            is PayUiState.NPayPointDraw -> showPointDraw(payUiState)
            is PayUiState.NPayPointDrawOneMore -> showPointDrawOneMore(payUiState)
            is PayUiState.ServiceMaintenance -> showMaintenance(payUiState)
            PayUiState.Dismissed -> showAgreementModal()
            is PayUiState.Error -> showError(payUiState)
            is PayUiState.ServiceAgreement -> showCardError()
            is PayUiState.NPaySignature -> showCardSignatureError()
            is PayUiState.NPayCardDeleted -> showCardDeleted(payUiState)
            is PayUiState.NPayCardUnavailable -> showCardUnavailable(payUiState)
            else -> throw IllegalStateException("cannot supported npay ui state: $payUiState")
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    /**
     * The QR image stays hidden behind the error modal. The modal is built from the exception, and
     * its retry, card-select, receipt-retry and phone-permission-denied actions are routed back
     * into this handler.
     */
    fun showError(errorUiState: PayUiState.Error) {
        resetViews()

        binding.nPayQRImage.isVisible = false

        // If the navigation value is null, the agreement URL falls back to an empty string instead
        // of failing.
        val nPayMeansOfPayment =
            viewModel.navigationLiveData.value as NPayMeansOfPayment?
        val agreementUrl = nPayMeansOfPayment?.nPayInfo?.parentAgreementUrl ?: ""

        showModal(
            paymentFlexWidgetErrorModalHelper.createModalByThrowable(
                fragment = currentFragment,
                throwable = errorUiState.exception,
                payMethodService = PayMethodService.NAVER_PAY,
                paymentType = QR,
                parentAgreementUrl = agreementUrl,
                chatBotUrl = payViewModel.chatbotUrl,
                permissionGranter = binder.getPermissionGranter(),
                paymentEventBus = paymentEventBus,
                applicationScope = applicationScope,
                retryClickListener = { view -> onErrorRetryClick(errorUiState, view) },
                retryCardSelectListener = { view -> onCloseClick(view) },
                paymentReceiptRetryClickListener = { paymentId -> onPaymentIdReceived(paymentId) },
                phonePermissionDeniedClickListener = { view -> showCancelToast(view) },
            )
        )
    }

    /**
     * Reissues for the card stored in the error state. reissueCodes2 is called and then
     * reissueCodes, each with its own reason or referer text.
     */
    private fun onErrorRetryClick(
        errorUiState: PayUiState.Error,
        @Suppress("UNUSED_PARAMETER") view: View,
    ) {
        viewModel.reissueCodes2(
            selectedCard = errorUiState.payCard,
            reason = "플렉스 에러 상황에서 재발급 시도. PayUiState.Error"
        )
        viewModel.reissueCodes(
            card = errorUiState.payCard, referer = "NPayQrUiFlexWidgetHandler.onError()",
        )
    }

    /**
     * Used when phone permission is denied: the toast's action button opens the QR pay tab through
     * openQrPayTab.
     */
    private fun showCancelToast(@Suppress("UNUSED_PARAMETER") view: View) {
        binder.getToastClient().showToast(
            stackableToastProperty = StackableToastProperty.OneBtnToast(
                message = context.resources.getString(R.string.npay_reder_error_toast_btn),
                actionLabel = context.resources.getString(ResourceIds.Colors.open_qr_pay_btn),
                onActionClickListener = this::openQrPayTab
            ),
        )
    }

    /**
     * Dismissing the agreement modal and closing from the error modal both end here and show the
     * card list in the widget.
     */
    private fun onDismissClick() {
        viewModel.showCardListInFlexWidget(true)
    }

    private fun onMaintenanceDismiss() {
        viewModel.showCardListInFlexWidget(true)
    }

    /**
     * The drawables are compared with !=. Drawable does not override equals, so this is an
     * identity check, and the placeholder is set only when another drawable, such as a generated
     * QR bitmap, is showing.
     */
    fun resetQrImage() {
        if (binding.nPayQRImage.drawable != placeholderDrawable) {
            binding.nPayQRImage.setImageDrawable(placeholderDrawable)
        }
    }

    /**
     * Replaces the QR with the card-unavailable view set to DELETED. The frames shown by
     * resetViews are hidden again and the selected card is dimmed.
     */
    fun showCardDeleted(cardDeletedUiState: PayUiState.NPayCardDeleted) {
        resetViews()

        binding.qrCodeFrame.isVisible = false
        binding.mstFrame.isVisible = false

        applyDimmed(true)

        binding.cardUnavailableView.isVisible = true
        binding.cardUnavailableView.setCardUnavailableStatus(NPayCreditCardServiceStatus.DELETED)
    }

    /**
     * Same layout as showCardDeleted, but the status shown comes from the state instead of a fixed
     * DELETED value.
     */
    fun showCardUnavailable(cardUnavailableUiState: PayUiState.NPayCardUnavailable) {
        resetViews()

        binding.qrCodeFrame.isVisible = false
        binding.mstFrame.isVisible = false

        applyDimmed(true)

        binding.cardUnavailableView.isVisible = true
        binding.cardUnavailableView.setCardUnavailableStatus(cardUnavailableUiState.cardStatus)
    }

    /**
     * Shared by Loading and Idle: only the baseline from resetViews is shown, with the placeholder
     * in place of a QR.
     */
    fun showIdle() {
        resetViews()
    }
}
