/*
 * Turns each PaymentUiState from the view model into the visible payment screen. bind stores the
 * fragment, view model, root view, binding and shared dependencies in lateinit fields, wires touch
 * and click listeners, and starts collectors for cards, points, tooltips and bus events; it must
 * run before updateUiState or refresh touch those fields. updateUiState sends each state to one
 * handler, which mostly hides every view, picks a PaymentViewMode and shows the views for that
 * state. The MotionLayout moves between the start set R.id.ey and the end set R.id.dy; its
 * listener keeps the brightness, scroll lock, interaction flag and overseas code layout in step
 * with that position. After a payment, the processing coin animation hands over to the finish or
 * error view, then point draws and the nudge banner follow, and most exits call retryLastPayment.
 */
package com.pririnor.payapp.feature.pay.ui

import app.analytics2.Analytics
import android.animation.Animator
import android.animation.AnimatorSet
import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.animation.doOnEnd
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.webview.nav.WebViewNavigator
import coil3.load
import coil3.size.Size
import coil3.size.SizeResolver
import com.pririnor.payapp.common.analytics.pelralin.domain.AppsFlyerEvent
import com.pririnor.payapp.common.analytics.lcs.data.LcsCode
import com.pririnor.payapp.common.app.event.UiReloadEventBus
import com.pririnor.payapp.common.app.policy.AgePolicyResolver
import com.pririnor.payapp.common.app.recyclerview.payment.PaymentRecyclerView
import com.pririnor.payapp.common.app.toast.StackableToastHelper
import com.pririnor.payapp.common.code.core.BarcodeNumberFormatter
import com.pririnor.payapp.common.code.core.CodeGenerator
import com.pririnor.payapp.common.eventbus.HandheldWearEventBus
import com.pririnor.payapp.common.eventbus.PaymentEventBus
import com.pririnor.payapp.common.extension.addOnRepeatListener
import com.pririnor.payapp.common.extension.runWhenMeasured
import com.pririnor.payapp.common.performance.PerformanceTraceManager
import com.pririnor.payapp.common.support.LifecycleBoundLottieAnimationView
import com.pririnor.payapp.core.appstate.AppState
import com.pririnor.payapp.core.appstate.AppStateProvider
import app.payment.model.NPayCard
import app.payment.model.NPayMeansOfPayment
import com.pririnor.payapp.feature.pay.core.domain.entity.NudgeBannerType
import app.payment.model.SelbeLorMeansOfPayment
import app.payment.model.PayMethod
import com.pririnor.payapp.feature.pay.core.domain.entity.PaymentServiceType
import com.pririnor.payapp.feature.pay.core.domain.entity.RightAwayPayState
import com.pririnor.payapp.feature.pay.core.domain.exception.ErrorCriteria
import com.pririnor.payapp.feature.pay.core.domain.exception.PayErrorResolver
import com.pririnor.payapp.feature.pay.core.support.PaymentInMemoryRepository
import com.pririnor.payapp.feature.pay.core.support.PaymentPreferencesRepository
import com.pririnor.payapp.feature.pay.ui.common.cardlist.CardListBottomSheetFragment
import com.pririnor.payapp.feature.pay.ui.customview.NPayPointDrawView
import com.pririnor.payapp.feature.pay.ui.customview.PayMainView
import com.pririnor.payapp.feature.pay.ui.customview.PaymentFinishView
import com.pririnor.payapp.feature.pay.ui.help.HelpBottomSheetFragment
import com.pririnor.payapp.feature.pay.ui.help.HelpPreset
import com.pririnor.payapp.feature.pay.ui.helper.NudgeAdHelper
import com.pririnor.payapp.feature.pay.ui.support.FdsPasswordHelper
import com.pririnor.payapp.feature.pay.ui.support.PaymentSource
import com.pririnor.payapp.feature.pay.ui.util.RightAwayPaymentUtil
import com.pririnor.payapp.thirdparty.mss.MssChecker
import com.pririnor.welritec.common.dialog.WelriTecAlertDialog
import com.pririnor.welritec.core.extension.launchWhenResumed
import com.pririnor.welritec.core.extension.launchWhenStarted
import com.pririnor.welritec.design.button.WelriTecBoxButton
import com.pririnor.welritec.payments.core.domain.entity.PaymentsPointDetail as WelriTecPaymentsPointDetail
import app.di.providers.PayAppCountryMediator
import country.Country
import app.scope.AppCoroutineScope
import app.pay.binding.PaymentScreenBinding
import app.devsettings.DevSettingProvider
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onEach
import logging.Logger
import app.motion.listener.MotionProgressListener
import app.payment.partner.PartnerCodes
import paymentevent.CardEvent
import app.event.PaymentEvent
import resources.R
import pay.tab.PaymentTabLists
import pay.tab.PaymentTabState
import app.payment.webview.WebViewBottomSheetFragment
import app.tooltip.Dismissible
import app.payment.overseas.PaymentUiState
import app.util.DensityUtil
import app.wear.auth.WearEvent

/**
 * 결제 UI Views의 생성 및 업데이트를 담당하는 클래스
 */
class PaymentUiHandler @Inject constructor(
    internal val paymentInMemoryRepository: PaymentInMemoryRepository,
    private val paymentPreferencesRepository: PaymentPreferencesRepository,
    private val inAppBrowser: WebViewNavigator,
    internal val codeGenerator: CodeGenerator,
    private val mssChecker: MssChecker,
    private val devSettingProvider: DevSettingProvider,
    private val passwordHelper: FdsPasswordHelper,
    private val nudgeAdHelper: NudgeAdHelper,
    internal val performanceTraceManager: PerformanceTraceManager,
    private val applicationScope: AppCoroutineScope,
    private val paymentEventBus: PaymentEventBus,
    private val wearEventBus: HandheldWearEventBus,
    private val payAppCountryMediator: PayAppCountryMediator,
    private val barcodeNumberFormatter: BarcodeNumberFormatter,
    private val uiReloadEventBus: UiReloadEventBus,
    private val agePolicyResolver: AgePolicyResolver,
    private val appStateProvider: AppStateProvider,
) : DefaultLifecycleObserver {

    /**
     * Public and lateinit, copied from payMainView.binding in bind; refresh checks isInitialized
     * because it can be called before any bind.
     */
    lateinit var binding: PaymentScreenBinding
    /**
     * Supplies lifecycleScope for collectors and code rendering, and childFragmentManager for
     * every bottom sheet and agreement link this class opens.
     */
    lateinit var currentFragment: Fragment

    /**
     * Listeners and collectors read paymentUiState from here when they fire, not when they are
     * registered. Nearly every user action ends in one of its methods, most often
     * retryLastPayment.
     */
    internal lateinit var viewModel: PaymentViewModel
    /**
     * Receives updateBarcodeLayout from applyMainViewMode whenever the code area switches between
     * QR, barcode, both or MST.
     */
    private lateinit var payMainViewRoot: PayMainView
    /**
     * Taken from the binding root in bind and used for dimensions, dp conversion and partner
     * labels.
     */
    private lateinit var context: Context
    /**
     * Holds the brightness, tab, scroll and keypad controllers and the toast presenter.
     * hideAllViews turns brightness and tabs off, so the handlers that need them turn them back
     * on.
     */
    private lateinit var dependencies: PaymentDependencies
    /**
     * Bound to the fragment lifecycle. Its views are shown for loading and lock, and onLocked
     * resets it together with the ready animation.
     */
    private lateinit var mstLoadingAnimationView: LifecycleBoundLottieAnimationView
    /**
     * Played only by showMstReadyState; reset when MST is locked or finished so it starts from the
     * first frame next time.
     */
    private lateinit var mstReadyAnimationView: LifecycleBoundLottieAnimationView
    /**
     * Its scrollState gates coupon tooltips, and its layout manager decides in isRecyclerAtTop how
     * the full view mode expands.
     */
    private lateinit var paymentRecyclerView: PaymentRecyclerView
    /**
     * Makes onReady collapse the layout only once per showing. showLoadingState sets it and
     * collapses, so the Ready that follows leaves the layout alone. onPause clears it, so the
     * first Ready after a pause collapses a non-MST screen. Later Ready states, such as a code
     * reissue, keep an enlarged code enlarged.
     */
    private var isReadyShown = false

    /**
     * Each coupon tooltip shown by showPointTooltip is kept here, so dismissTooltips can close all
     * of them on pause, on refresh or when the card list changes.
     */
    private val tooltipDialogs = mutableListOf<Dismissible>()

    /**
     * Tracks the code enlargement. onMotionFinished saves and disables MotionLayout interaction
     * and locks the list. onTransitionCompleted restores that interaction flag and updates
     * brightness and scroll for the state it settled on. Progress updates drive the
     * card-unavailable view and the overseas code layout.
     */
    private val motionListener = object : MotionProgressListener() {

        // Interaction flag saved by onMotionFinished and written back by onTransitionCompleted, so
        // a mode set by setViewMode survives the animation.
        private var interactionWasEnabled = false
        // True only after settling on R.id.dy while fullscreenUi is hidden, meaning the code is
        // enlarged by the motion rather than covered by a full view. It is reset whenever
        // onMotionFinished runs. The Ready handlers, the bottom-sheet subscriber and
        // applyMainViewMode read it.
        private var fullscreenHidden = false

        // Posted to the layout's message queue, so the body runs after this callback returns and
        // reads the view and state values current at that time.
        override fun onTransitionCompleted(motionLayout: MotionLayout, currentId: Int) {
            motionLayout.post {
                // The screen is brightened only when it rests on R.id.dy and the state is a Ready
                // that is not MST, so MST and every other state keep normal brightness.
                dependencies.brightness.setEnabled(
                    currentId == R.id.dy && isCodeReadyState(viewModel.paymentUiState.value)
                )

                // For example, the user drags the code open in Ready: the layout settles on dy
                // with fullscreenUi hidden, so the flag becomes true. If an override view made
                // fullscreenUi visible, the flag stays false.
                fullscreenHidden = currentId == R.id.dy && !binding.fullscreenUi.isVisible

                // In every case except an enlarged code, the list scrolls again and
                // FullscreenExited is sent on the view model scope.
                if (!fullscreenHidden) {
                    dependencies.scrollController.unlockRecyclerView()
                    paymentEventBus.produceEvent(viewModel.viewModelScope, PaymentEvent.FullscreenExited)
                }
                // Restores the flag saved in onMotionFinished. TransitionCompleted is sent after
                // that, on the fragment scope.
                motionLayout.setInteractionEnabled(interactionWasEnabled)
                paymentEventBus.produceEvent(currentFragment.lifecycleScope, PaymentEvent.TransitionCompleted)
            }
        }

        // The card-unavailable view follows every progress value. For an overseas Ready, the code
        // layout is recomputed with the same progress. The cast relies on overseas Ready states
        // carrying SelbeLorMeansOfPayment, as onReady also assumes.
        override fun onProgressUpdated(progress: Float) {
            binding.cardUnavailableView.setProgress(progress)
            if (isOverseasReadyState(viewModel.paymentUiState.value)) {
                (viewModel.paymentUiState.value as? PaymentUiState.Ready<*>)?.let { readyState ->
                    val (hasQr, hasBarcode) =
                        getOverseasDisplayFlags(readyState.meansOfPayment as SelbeLorMeansOfPayment)
                    // Overseas mode is passed as true because isOverseasReadyState has already
                    // checked the service type.
                    updateOverseasLayout(true, hasQr, hasBarcode, progress)
                }
            }
        }

        // Clears the enlarged flag and blocks dragging and list scrolling until
        // onTransitionCompleted restores them.
        override fun onMotionFinished(motionLayout: MotionLayout) {
            fullscreenHidden = false
            interactionWasEnabled = motionLayout.isInteractionEnabled
            motionLayout.setInteractionEnabled(false)
            dependencies.scrollController.lockRecyclerView()
        }

        // Read outside the listener object to decide brightness and the starting layout progress.
        fun isFullscreenHidden() = fullscreenHidden
    }

    /**
     * When the system cancels a touch on the divider or footer while dragging is allowed, the
     * layout is sent to its end, so a cancelled gesture never leaves it between the two sets.
     */
    private val touchListener: (MotionEvent) -> Unit = { event ->
        if (event.actionMasked == MotionEvent.ACTION_CANCEL && binding.motionLayout.isInteractionEnabled) {
            binding.motionLayout.transitionToEnd()
        }
    }

    /**
     * Restores the transition from R.id.ey to R.id.dy. scheduleCalibration posts it 300 ms later,
     * and cancelCalibration removes pending posts.
     */
    private val calibrateRunnable = Runnable { binding.motionLayout.setTransition(R.id.ey, R.id.dy) }

    /**
     * Must be the first call on this handler, because every lateinit field is set here. The
     * lifecycle observer and the transition listener are removed before they are added, so they
     * stay single if bind runs again. Collectors use launchWhenStarted or launchWhenResumed on the
     * given fragment. Some views follow the fragment lifecycle and some follow its view lifecycle,
     * as each bind call below shows.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun bind(
        fragment: Fragment,
        paymentViewModel: PaymentViewModel,
        payMainView: PayMainView,
        paymentDependencies: PaymentDependencies,
        paymentRecyclerView: PaymentRecyclerView
    ) {
        currentFragment = fragment
        viewModel = paymentViewModel
        payMainViewRoot = payMainView
        binding = payMainViewRoot.binding
        dependencies = paymentDependencies
        this.paymentRecyclerView = paymentRecyclerView

        // Taken from the binding so resources match the inflated views.
        context = binding.root.context
        binding.normalSummaryView.bind(fragment, viewModel)
        // Both Lottie wrappers follow the fragment lifecycle, not the view lifecycle.
        mstLoadingAnimationView = LifecycleBoundLottieAnimationView(binding.mstLoadingAnimView)
            .apply { attachLifecycle(fragment.lifecycle) }
        mstReadyAnimationView = LifecycleBoundLottieAnimationView(binding.mstReadyAnimView)
            .apply { attachLifecycle(fragment.lifecycle) }

        // Registers onPause on the view lifecycle, so tooltips close and isReadyShown resets each
        // time the view pauses.
        val viewLifecycle = fragment.viewLifecycleOwner.lifecycle
        viewLifecycle.removeObserver(this)
        viewLifecycle.addObserver(this)

        binding.lockedView.bindLifecycle(viewLifecycle)
        binding.rightAwayInfoView.observeLifecycle(viewLifecycle)
        binding.finishView.bindLifecycle(fragment.lifecycle)
        binding.pointDrawView.bindLifecycle(fragment.lifecycle)
        binding.openBankingAgreementView.bindLifecycle(viewLifecycle)
        binding.agreementView.observeLifecycle(viewLifecycle)
        binding.signatureView.bindLifecycle(viewLifecycle)
        binding.errorView.bindLottieLifecycle(currentFragment)
        // While the user draws a signature, the flag is true and the list is locked, so strokes do
        // not scroll the page; releasing unlocks it.
        binding.signatureView.signatureView.setOnSignatureActionDownListener {
            applyBlockingState(paymentDependencies, it)
        }

        // The footer divider consumes every event by returning true, so touches there never reach
        // views beneath it.
        binding.footerDivider.setOnTouchListener { _, event ->
            touchListener(event)
            true
        }

        binding.dividerView.setOnTouchListener { _, event ->
            touchListener(event)
            false
        }

        // Default retry for the maintenance view; onServiceMaintenance replaces it for each
        // service type.
        binding.maintenanceView.setOnClickRetryListener {
            viewModel.retryLastPayment("서비스 점검 중 재시도 호출")
        }

        // Returns false so the MotionLayout still gets the drag. On ACTION_UP it logs a click that
        // depends on where the layout was: R.id.ey logs an enlarge event and R.id.dy logs an exit
        // event, only in Ready or Locked states. The event is per service type.
        binding.dividerView.setOnTouchListener { _, event ->
            touchListener(event)
            if (event.action == MotionEvent.ACTION_UP) {
                val state = viewModel.paymentUiState.value
                if (state is PaymentUiState.Ready<*> || state is PaymentUiState.Locked) {
                    val currentState = binding.motionLayout.currentState
                    if (currentState == R.id.ey) {
                        when (state.serviceType) {
                            PaymentServiceType.DOMESTIC_QRCODE -> Analytics.sendSimpleNClickEvent("Mpayapp.pay/naverpay.enlargeqrcode")
                            PaymentServiceType.MST -> Analytics.sendSimpleNClickEvent("Mpayapp.pay/samsungpay.enlargeqrcode")
                            PaymentServiceType.OVERSEAS_CODES -> Analytics.sendSimpleNClickEvent("Mpayapp.pay/overseascpm.enlargeqrcode")
                        }
                    } else if (currentState == R.id.dy) {
                        when (state.serviceType) {
                            PaymentServiceType.DOMESTIC_QRCODE -> Analytics.sendSimpleNClickEvent("Mpayapp.pay/naverpay.exitenlargedview")
                            PaymentServiceType.MST -> Analytics.sendSimpleNClickEvent("Mpayapp.pay/samsungpay.exitenlargedview")
                            PaymentServiceType.OVERSEAS_CODES -> Analytics.sendSimpleNClickEvent("Mpayapp.pay/overseascpm.exitenlargedview")
                        }
                    }
                }
            }
            false
        }

        // combine waits for one value from each flow, then re-renders the summary on every country
        // change or card change. The empty card is filtered out, so the summary never renders it.
        currentFragment.launchWhenStarted {
            combine(
                payAppCountryMediator.countryFlow,
                paymentInMemoryRepository.selectedPaymentCardFlow.filter { card -> card != NPayCard.empty },
            ) { _, paymentCard ->
                paymentCard
            }.collect { paymentCard ->
                binding.normalSummaryView.updateSummaryView(paymentCard)
            }
        }

        // The repository sends a cid with each refresh; onPointRefreshed reacts only to the point
        // cid.
        currentFragment.launchWhenStarted {
            paymentInMemoryRepository.pointRefreshEvent.collect { cid -> onPointRefreshed(cid) }
        }

        // Null card-list states are skipped. Each real one first closes tooltips that may point at
        // old content, then checks for a stuck layout, and only then updates the summary.
        currentFragment.launchWhenStarted {
            paymentInMemoryRepository.cardStateFlow
                .filter { cardListState -> cardListState != null }
                .onEach { dismissTooltips() }
                .onEach { checkCalibration() }
                .collect { cardListState -> binding.normalSummaryView.updateCardListState(cardListState) }
        }

        // Cancels the view model's running jobs, then picks the card that matches the service
        // type; overseas uses the empty card. If the repository has no index for that card's cid,
        // it returns here without a restart. Otherwise stale notices are deleted and the payment
        // sequence restarts with that card.
        currentFragment.launchWhenStarted {
            paymentEventBus.subscribeEvent(PaymentEvent.CardSelected) {
                viewModel.clearAllJobs("카드 선택으로 인한 모든 Job 취소")
                val targetCard = when (viewModel.paymentUiState.value.serviceType) {
                    PaymentServiceType.DOMESTIC_QRCODE -> viewModel.currentNPayCard
                    PaymentServiceType.MST -> viewModel.currentPayment
                    PaymentServiceType.OVERSEAS_CODES -> NPayCard.empty
                }

                val emptyCard = targetCard == NPayCard.empty

                if (paymentInMemoryRepository.indexOfCard(targetCard.cid) == -1) {
                    return@subscribeEvent
                }
                viewModel.deleteDeniedImplicitlyAppNotices()
                viewModel.restartPaymentSequenceByLastCalledPayment(
                    if (emptyCard) NPayCard.empty else targetCard,
                    "바텀시트에서 카드 선택후 재시작"
                )
            }
        }

        // Reruns the tooltip check whenever the country, pay method, UI state or point detail
        // changes; point detail must have been non-null at least once. The null check repeats
        // inside because the filtered value keeps a nullable type. Overseas code states never show
        // the coupon tooltip.
        currentFragment.launchWhenStarted {
            combine(
                payAppCountryMediator.countryFlow,
                paymentInMemoryRepository.selectedPayMethodFlow,
                paymentViewModel.paymentUiState,
                paymentInMemoryRepository.pointDetailFlow.filter { pointDetail -> pointDetail != null },
            ) { _, _, uiState, pointDetail ->
                uiState to pointDetail
            }.collect { (uiState, pointDetail) ->
                if (pointDetail == null || isOverseasCodeState(uiState)) return@collect
                val tooltipIds = getPointTooltipIds(pointDetail)
                if (tooltipIds.isNotEmpty() && shouldShowPointTooltip(tooltipIds)) {
                    showPointTooltip(tooltipIds)
                }
            }
        }

        // An expand request from the bus moves the layout to R.id.dy, whatever the interaction
        // flag is.
        currentFragment.launchWhenStarted {
            paymentEventBus.subscribeEvent(PaymentEvent.ExpandRequested) {
                binding.motionLayout.transitionToEnd()
            }
        }

        // The view model reports success or failure, and the matching entrance animation plays
        // together with the processing view's exit.
        currentFragment.launchWhenStarted {
            viewModel.coinAnimationEvent.collect { isSuccess -> playCoinAnimation(isSuccess) }
        }

        // Collapses only while dragging is allowed. Override modes, which disable interaction,
        // ignore the request.
        currentFragment.launchWhenStarted {
            paymentEventBus.subscribeEvent(PaymentEvent.CollapseRequested) {
                if (binding.motionLayout.isInteractionEnabled) {
                    binding.motionLayout.transitionToStart()
                }
            }
        }

        // Turns off the code display controls directly. They come back when a later Ready handler
        // enables them.
        currentFragment.launchWhenStarted {
            paymentEventBus.subscribeEvent(PaymentEvent.DisableCodeDisplay) {
                dependencies.brightness.setEnabled(false)
                dependencies.tabController.setEnabled(false)
            }
        }

        // When an expanded bottom sheet closes during Ready, tabs come back. Brightness comes back
        // only for non-MST codes that are still enlarged without a full view, the same rule the
        // Ready handlers use.
        currentFragment.launchWhenStarted {
            uiReloadEventBus.subscribe("OnDismissExpandedExpandableBottomSheetFragment") {
                val uiState = paymentViewModel.paymentUiState.value
                if (paymentViewModel.paymentUiState.value is PaymentUiState.Ready<*>) {
                    if (uiState.serviceType != PaymentServiceType.MST && motionListener.isFullscreenHidden()) {
                        dependencies.brightness.setEnabled(true)
                    }
                    dependencies.tabController.setEnabled(true)
                }
            }
        }

        // Each time the app returns to the foreground while this fragment is resumed and visible,
        // the layout collapses to R.id.ey, so a code is never left enlarged.
        currentFragment.launchWhenResumed {
            appStateProvider.stateFlow
                .filter { appState -> appState == AppState.FOREGROUND }
                .collect {
                    if (fragment.isVisible) {
                        binding.motionLayout.transitionToStart()
                    }
                }
        }

        // Removing first keeps one copy of the listener when bind is called again.
        binding.motionLayout.removeTransitionListener(motionListener)
        binding.motionLayout.addTransitionListener(motionListener)
    }

    /**
     * Locks list scrolling while blocking and unlocks it otherwise; the signature pad uses it.
     */
    private fun applyBlockingState(
        paymentDependencies: PaymentDependencies,
        isBlocking: Boolean,
    ) {
        if (isBlocking) {
            paymentDependencies.scrollController.lockRecyclerView()
        } else {
            paymentDependencies.scrollController.unlockRecyclerView()
        }
    }

    /**
     * Closes open tooltips and arranges for the next Ready to collapse the layout (see
     * isReadyShown).
     */
    override fun onPause(owner: LifecycleOwner) {
        dismissTooltips()
        isReadyShown = false
        super.onPause(owner)
    }

    /**
     * hideIrrelevantViews runs first for every state, then exactly one branch handles the state.
     * Init only updates the R.id.dy spacing. MstOtcStart and MstOtcSuccess leave the screen as it
     * is. WarmLoading, Deferred and MstOtcInconsistencyDetected do not hide views, so the previous
     * screen stays up.
     */
    fun updateUiState(paymentUiState: PaymentUiState) {
        Logger.debug("updateUiState: $paymentUiState")
        hideIrrelevantViews(paymentUiState)

        when (paymentUiState) {
            is PaymentUiState.Init -> updateFullscreenSpacing()
            is PaymentUiState.Initializing -> onInitializing(paymentUiState)
            is PaymentUiState.ColdLoading -> onColdLoading(paymentUiState)
            is PaymentUiState.WarmLoading -> onWarmLoading(paymentUiState)
            is PaymentUiState.Locked -> onLocked(paymentUiState)
            is PaymentUiState.Error -> handleError(paymentUiState)
            is PaymentUiState.Ready<*> -> onReady(paymentUiState)
            is PaymentUiState.Processing -> onProcessing(paymentUiState)
            is PaymentUiState.Finished -> onFinished(paymentUiState)
            is PaymentUiState.PointDraw -> onPointDraw(paymentUiState)
            is PaymentUiState.PointDrawOneMore -> onPointDrawOneMore(paymentUiState)
            is PaymentUiState.NudgeAd -> showNudgeAdView(paymentUiState)
            is PaymentUiState.NudgeAdLoading -> onNudgeAdLoading(paymentUiState)
            is PaymentUiState.OpenBankingAgreement -> onOpenBankingAgreement(paymentUiState)
            is PaymentUiState.CardAgreement -> onCardAgreement(paymentUiState)
            is PaymentUiState.OverseasAgreement -> onOverseasAgreement(paymentUiState)
            is PaymentUiState.NeedSignature -> onNeedSignature(paymentUiState)
            is PaymentUiState.ServiceMaintenance -> onServiceMaintenance(paymentUiState)
            is PaymentUiState.CardUnavailable -> onCardUnavailable(paymentUiState)
            PaymentUiState.Idle -> onIdle()
            is PaymentUiState.Deferred -> onDeferred(paymentUiState)
            is PaymentUiState.MstEnvCheck -> onMstEnvCheck(paymentUiState)
            is PaymentUiState.MstOtcInconsistencyDetected -> onMstOtcInconsistencyDetected(paymentUiState)
            is PaymentUiState.MstSdkInternalError -> onMstSdkInternalError(paymentUiState)
            PaymentUiState.MstOtcStart, is PaymentUiState.MstOtcSuccess -> Unit
        }
    }

    /**
     * Runs even for states that keep the previous views, so finish receipt data, finish animation
     * and the signature pad never outlive their own states.
     */
    private fun hideIrrelevantViews(paymentUiState: PaymentUiState) {
        if (paymentUiState !is PaymentUiState.Finished) {
            binding.finishView.resetReceipt()
            binding.finishView.resetAnimation()
        }
        if (paymentUiState !is PaymentUiState.NeedSignature) {
            binding.signatureView.signatureViewVisible = false
        }
    }

    /**
     * Baseline for most handlers: every state view is hidden, tabs follow setTabVisibility(false),
     * and tab control and brightness are disabled. A handler must turn on again whatever it needs.
     */
    private fun hideAllViews() {
        binding.lockedView.isVisible = false
        binding.rightAwayInfoView.isVisible = false
        setTabVisibility(false)
        binding.qrBg.isVisible = false
        binding.qrImage.isVisible = false
        binding.overseasQrImage.isVisible = false
        binding.overseasBarcodeImage.isVisible = false
        binding.overseasQrLogo.isVisible = false
        binding.overseasBarcodeLogo.isVisible = false
        binding.overseasBarcodeNumber.isVisible = false
        binding.overseasBottomDescriptionText.isVisible = false
        binding.overseasServiceLogo.isVisible = false
        binding.agreementView.isVisible = false
        binding.signatureView.isVisible = false
        binding.openBankingAgreementView.isVisible = false
        binding.processingView.isVisible = false
        binding.internalErrorView.isVisible = false
        binding.finishView.isVisible = false
        binding.pointDrawView.isVisible = false
        binding.frameNudgeLoading.isVisible = false
        binding.frameNudgeAd.isVisible = false
        binding.errorView.isVisible = false
        binding.maintenanceView.isVisible = false
        binding.normalSummaryView.isVisible = false
        binding.mstView.isVisible = false
        binding.fullscreenUi.isVisible = false
        binding.overseasAgreeViewBinding.root.isVisible = false
        binding.cardUnavailableView.isVisible = false
        binding.domesticHelpIcon.isVisible = false
        binding.overseasHelpIcon.isVisible = false

        dependencies.tabController.setEnabled(false)
        dependencies.brightness.setEnabled(false)
    }

    /**
     * Sets the height of R.id.Di inside the R.id.dy constraint set, using R.dimen.I2 for a
     * domestic country and R.dimen.J2 otherwise. updateState then applies the set to the layout.
     * If the set is missing, nothing changes.
     */
    private fun updateFullscreenSpacing() {
        binding.motionLayout.getConstraintSet(R.id.dy)?.let { constraintSet ->
            constraintSet.constrainHeight(
                R.id.Di,
                context.resources.getDimensionPixelSize(
                    if (payAppCountryMediator.getResolvedCountry().isDomestic) R.dimen.I2 else R.dimen.J2
                )
            )

            binding.motionLayout.updateState(R.id.dy, constraintSet)
        }
    }

    /**
     * Cold loading and initializing draw the same placeholder screen through showLoadingState.
     */
    private fun onInitializing(paymentUiState: PaymentUiState.Initializing) {
        showLoadingState(paymentUiState.serviceType)
    }

    private fun onColdLoading(paymentUiState: PaymentUiState.ColdLoading) {
        showLoadingState(paymentUiState.serviceType)
    }

    /**
     * Keeps whatever is shown; it only re-enables dragging and clears the scheme-processing flag.
     */
    private fun onWarmLoading(paymentUiState: PaymentUiState.WarmLoading) {
        setViewMode(PaymentViewMode.VARIABLE)
        viewModel.setSchemeProcessing(false)
    }

    /**
     * Has two paths. If the right-away state is UNKNOWN, the right-away info covers the screen and
     * the lock UI is skipped. Otherwise the placeholder for the service type appears under the
     * locked view, whose tap asks for a password.
     */
    private fun onLocked(paymentUiState: PaymentUiState.Locked) {
        hideAllViews()
        setTabVisibility(true)

        // The right-away prompt hides the summary and forces the full view mode. The OK button
        // passes the user's answer on to showRightAwayInfo.
        if (paymentUiState.isRightAwayPayState == RightAwayPayState.UNKNOWN) {
            Analytics.sendLcsEvent(LcsCode.cpmRightAwayPay)
            binding.normalSummaryView.isVisible = false
            setViewMode(PaymentViewMode.OVERRIDE_FULL_VIEW)
            binding.rightAwayInfoView.apply {
                isVisible = true
                setOnClickOkButtonListener {
                    showRightAwayInfo(paymentUiState, it)
                }
            }
            return
        }

        setViewMode(PaymentViewMode.VARIABLE)
        Analytics.sendLcsEvent(LcsCode.cpmLock)
        binding.normalSummaryView.isVisible = true

        // Each service type gets its placeholder: the nv background for QR codes, or the MST
        // loading view with both animations reset.
        when (paymentUiState.serviceType) {
            PaymentServiceType.DOMESTIC_QRCODE -> {
                binding.qrBg.isVisible = true
                binding.qrBg.setBackgroundResource(R.drawable.nv)
                applyMainViewMode(
                    isOverseasMode = false,
                    isBarCodeVisible = false,
                    isQrCodeVisible = true
                )
            }
            PaymentServiceType.MST -> {
                binding.mstView.isVisible = true
                mstReadyAnimationView.stopAndReset()
                binding.mstLoadingView.isVisible = true
                mstLoadingAnimationView.stopAndReset()
            }
            PaymentServiceType.OVERSEAS_CODES -> {
                binding.qrBg.isVisible = true
                binding.qrBg.setBackgroundResource(R.drawable.nv)
                applyMainViewMode(
                    isOverseasMode = true,
                    isBarCodeVisible = true,
                    isQrCodeVisible = true
                )
            }
        }

        // A tap shows the locked view's loading state and requests the password for the partner's
        // source type. Success clears the loading state and calls retryLastPayment. Failure and
        // close only clear the loading state.
        binding.lockedView.isVisible = true
        val lockedView = binding.lockedView
        lockedView.setRootClickListener {
            lockedView.setLoading(true)

            Analytics.sendAppsFlyerEvent(AppsFlyerEvent.AF_PAYMENT_UNLOCKPAY_CLICK)

            // QR and overseas codes share the CPM source type; MST has its own.
            val source = when (paymentUiState.serviceType) {
                PaymentServiceType.DOMESTIC_QRCODE, PaymentServiceType.OVERSEAS_CODES ->
                    PaymentSource.CpmSupplier(paymentUiState.partner)

                PaymentServiceType.MST -> PaymentSource.MstSupplier(paymentUiState.partner)
            }
            val keypad = dependencies.authKeypad
            passwordHelper.requestPassword(
                currentFragment,
                dependencies.toastPresenter,
                null,
                source,
                onSuccess = {
                    lockedView.setLoading(false)
                    viewModel.retryLastPayment("잠금 해제후 재발급. payLockedView")
                },
                onFailure = {
                    lockedView.setLoading(false)
                },
                onClose = {
                    lockedView.setLoading(false)
                },
                naverPayAuthKeypad = keypad,
            )
        }
    }

    /**
     * Hands the right-away flow to RightAwayPaymentUtil. Both outcome callbacks call
     * retryLastPayment with the same referrer, so the code is issued again whichever choice is
     * made.
     */
    private fun showRightAwayInfo(paymentUiState: PaymentUiState.Locked, isAgree: Boolean) {
        RightAwayPaymentUtil.showRightAwayPayment(
            fragment = currentFragment,
            stackableToastClient = dependencies.toastPresenter,
            payRightAwayInfoView = binding.rightAwayInfoView,
            passwordHelper = passwordHelper,
            useRightAwayPayment = isAgree,
            rightAwayPayable = viewModel,
            onReissueCodes = { viewModel.retryLastPayment("바로결제 동의 후 재발급 시도. payRightAwayInfoView") },
            onDoNotUseRightAwayPay = { viewModel.retryLastPayment("바로결제 동의 후 재발급 시도. payRightAwayInfoView") },
            naverPayAuthKeypad = dependencies.authKeypad
        )
    }

    /**
     * Same screen as the MST loading placeholder, but without forwarding any state or collapsing
     * the layout.
     */
    private fun onIdle() {
        hideAllViews()
        setViewMode(PaymentViewMode.VARIABLE)
        binding.normalSummaryView.isVisible = true
        setTabVisibility(true)
        showMstLoadingState()
    }

    /**
     * Shows the placeholder for the service type and collapses the layout. It sets isReadyShown,
     * so the Ready that follows does not collapse again.
     */
    private fun showLoadingState(paymentServiceType: PaymentServiceType) {
        hideAllViews()
        setViewMode(PaymentViewMode.VARIABLE)
        viewModel.setSchemeProcessing(false)
        binding.normalSummaryView.isVisible = true
        // Set directly because setTabVisibility changes nothing until the tab state is
        // Initialized. Once it is Initialized, the next line hides the container when only the
        // primary tabs exist.
        binding.tabViewContainer.isVisible = true
        setTabVisibility(true)
        when (paymentServiceType) {
            PaymentServiceType.DOMESTIC_QRCODE -> showQrReadyView()
            PaymentServiceType.MST -> showMstReady()
            PaymentServiceType.OVERSEAS_CODES -> showOverseasDefault()
        }
        isReadyShown = true
        binding.motionLayout.transitionToStart()
    }

    /**
     * Shows the MST loading placeholder, hands the state back to the view model through
     * forwardUiState and collapses the layout.
     */
    private fun onMstEnvCheck(paymentUiState: PaymentUiState.MstEnvCheck) {
        hideAllViews()
        setViewMode(PaymentViewMode.VARIABLE)
        binding.normalSummaryView.isVisible = true
        setTabVisibility(true)
        showMstLoadingState()
        viewModel.forwardUiState(paymentUiState)
        binding.motionLayout.transitionToStart()
    }

    /**
     * Only re-enables dragging; the current views stay.
     */
    private fun onMstOtcInconsistencyDetected(
        paymentUiState: PaymentUiState.MstOtcInconsistencyDetected
    ) {
        setViewMode(PaymentViewMode.VARIABLE)
    }

    /**
     * The view model handles deferred states; no view changes here.
     */
    private fun onDeferred(paymentUiState: PaymentUiState.Deferred) {
        viewModel.handleDeferredState(paymentUiState)
    }

    /**
     * If the processing coin is still spinning, the finish view is prepared but transparent. At
     * the coin's next repeat, the spin stops and the success animation brings the finish view in.
     * Otherwise the finish view replaces everything at once.
     */
    private fun onFinished(paymentUiState: PaymentUiState.Finished) {
        val loadingCoinView = binding.processingView.loadingCoinView

        if (binding.processingView.isVisible && loadingCoinView.isAnimating) {
            showCompletedState(paymentUiState)
            binding.finishView.setFinishViewAlpha(false)

            loadingCoinView.addOnRepeatListener {
                loadingCoinView.cancelAnimation()
                playCoinAnimation(true)
            }
            return
        }
        hideAllViews()
        showCompletedState(paymentUiState)
    }

    /**
     * The completed screen forces the full view mode, hides tabs and sends completion analytics.
     * It binds the receipt with two click paths. When no point draw is possible, the nudge banner
     * starts loading right away, and the finish button shows loading until loadNudgeBanner's
     * callback clears it.
     */
    private fun showCompletedState(paymentUiState: PaymentUiState.Finished) {
        setViewMode(PaymentViewMode.OVERRIDE_FULL_VIEW)
        Analytics.sendAppsFlyerEvent(AppsFlyerEvent.AF_PAYMENT_SUCCESS)
        setTabVisibility(false)
        when (paymentUiState.serviceType) {
            PaymentServiceType.DOMESTIC_QRCODE -> Analytics.sendLcsEvent(LcsCode.cpmNaverpayComplete)
            PaymentServiceType.MST -> {
                Analytics.sendLcsEvent(LcsCode.cpmSamsungpayComplete)
                mstReadyAnimationView.stopAndReset()
            }

            PaymentServiceType.OVERSEAS_CODES -> Analytics.sendLcsEvent(LcsCode.cpmOverseasComplete)
        }

        val finishView = binding.finishView
        finishView.isVisible = true

        finishView.bindReceipt(
            paymentServiceType = paymentUiState.serviceType,
            receipt = paymentUiState.paymentReceipt,
            finishListener = { onSuccessViewClick(paymentUiState) },
            pointDrawClickListener = { onFinishPaymentClick(paymentUiState, finishView, it) },
            coroutineScope = currentFragment.lifecycleScope,
            inAppBrowser = dependencies.inAppBrowser,
            agePolicyResolver = agePolicyResolver,
        )

        if (!paymentUiState.paymentReceipt.isPointDrawingPossible) {
            loadNudgeBanner(paymentUiState.serviceType)
            finishView.setFinishButtonLoadingState(true)
        }
    }

    /**
     * Closing the success view moves the view model to nudge-ad loading and requests the banner
     * for the same service type.
     */
    private fun onSuccessViewClick(paymentUiState: PaymentUiState.Finished) {
        viewModel.showNudgeAdLoading(paymentUiState.serviceType, paymentUiState.card)
        loadNudgeBanner(paymentUiState.serviceType)
    }

    /**
     * Starts a point draw from the finish view. The button shows loading until the result arrives.
     * An empty result message is replaced by R.string.L8 before the dialog opens with the
     * receipt's detail URL.
     */
    private fun onFinishPaymentClick(
        paymentUiState: PaymentUiState.Finished,
        view: PaymentFinishView,
        button: WelriTecBoxButton
    ) {
        button.setLoading(true)

        viewModel.postNPayPointDraw(
            paymentUiState.serviceType,
            paymentUiState.paymentReceipt.paymentId,
            paymentUiState.paymentReceipt,
            paymentUiState.partner,
            paymentUiState.country,
            paymentUiState.bankAccount,
            paymentUiState.card,
        ) { resultMessage ->
            button.setLoading(false)
            view.showResultDialog(
                currentFragment,
                resultMessage.ifEmpty { view.resources.getString(R.string.L8) },
                paymentUiState.paymentReceipt.detailUrl
            )
        }
    }

    /**
     * VARIABLE lets the user drag and unlocks scrolling. OVERRIDE_NORMAL_VIEW collapses and locks.
     * OVERRIDE_FULL_VIEW unlocks the list first. If the list is at its first item,
     * showFullscreenUi expands the layout. Otherwise fullscreenUi just appears over the current
     * layout with dragging and scrolling locked.
     */
    private fun setViewMode(mode: PaymentViewMode) {
        val motion = binding.motionLayout
        when (mode) {
            PaymentViewMode.VARIABLE -> {
                motion.setInteractionEnabled(true)
                dependencies.scrollController.setLocked(false)
            }

            PaymentViewMode.OVERRIDE_NORMAL_VIEW -> {
                motion.setInteractionEnabled(false)
                motion.transitionToStart()
                dependencies.scrollController.setLocked(true)
            }

            PaymentViewMode.OVERRIDE_FULL_VIEW -> {
                dependencies.scrollController.unlockRecyclerView()
                if (isRecyclerAtTop()) {
                    showFullscreenUi()
                    return
                }
                binding.fullscreenUi.isVisible = true
                motion.setInteractionEnabled(false)
                dependencies.scrollController.setLocked(true)
            }
        }
    }

    /**
     * Changes nothing until the tab state is Initialized. After that the container shows only when
     * visible is true and the tabs differ from PaymentTabLists.primaryTabs. For example, visible
     * true with only the primary tabs still hides it.
     */
    private fun setTabVisibility(visible: Boolean) {
        (viewModel.tabStateFlow.value as? PaymentTabState.Initialized)?.let { state ->
            val isPrimaryOnly = state.tabs == PaymentTabLists.primaryTabs
            binding.tabViewContainer.isVisible = visible && !isPrimaryOnly
        }
    }

    /**
     * Expands to R.id.dy unless already there, then locks scrolling and shows fullscreenUi.
     * Because fullscreenUi is visible, the listener will not mark the code as enlarged.
     */
    private fun showFullscreenUi() {
        val motion = binding.motionLayout
        motion.setInteractionEnabled(false)
        if (motion.currentState != R.id.dy) {
            motion.transitionToEnd()
        }
        dependencies.scrollController.setLocked(true)
        binding.fullscreenUi.isVisible = true
    }

    /**
     * Forces the full view and shows the signature screen for the state's card. The pad stays
     * hidden until the last line, and hideIrrelevantViews hides it when any other state arrives.
     */
    private fun onNeedSignature(paymentUiState: PaymentUiState.NeedSignature) {
        hideAllViews()
        setViewMode(PaymentViewMode.OVERRIDE_FULL_VIEW)

        val signatureView = binding.signatureView
        signatureView.isVisible = true

        // The agreement link is set only on the first signature request. Listeners are set and
        // the pad is reset for every request.
        if (!signatureView.isInitialized()) {
            signatureView.setAgreementLink(currentFragment.childFragmentManager)
        }
        // Listeners are replaced on every call so they capture this state's card and service type.
        run {
            // Closing resets the forced refresh, stores the empty card as the last used card for
            // the service type, and relaunches payment; QR relaunches directly and MST deferred.
            // Overseas does nothing.
            signatureView.setOnCloseClickListener {
                paymentInMemoryRepository.resetForceNPayRefresh()

                when (paymentUiState.serviceType) {
                    PaymentServiceType.DOMESTIC_QRCODE -> {
                        paymentPreferencesRepository.saveLastUsedCard(NPayCard.empty.lastUsedCard)
                        viewModel.launchPayment(
                            referrer = "서명패드 취소 후 포인트 결제 시도"
                        )
                    }

                    PaymentServiceType.MST -> {
                        paymentPreferencesRepository.saveMstLastUsedCard(NPayCard.empty.lastUsedCard)
                        viewModel.launchPaymentDeferred(
                            referrer = "서명패드 취소 후 포인트 결제 시도"
                        )
                    }

                    else -> Unit
                }
            }

            // The pad shows loading while the signature is posted. The first callback sends
            // SignatureRegistered on the application scope and retries. The second opens a dialog
            // that cannot be cancelled, whose positive button retries. The third clears loading
            // and shows the default toast.
            signatureView.setOnSignGenerationSuccessListener { signature ->
                signatureView.setLoading(true)
                viewModel.postSignature(
                    paymentUiState.card,
                    signature,
                    {
                        paymentEventBus.produceEvent(applicationScope, CardEvent.SignatureRegistered)
                        viewModel.retryLastPayment("카드 서명 성공 후 재시도")
                    },
                    {
                        WelriTecAlertDialog(signatureView.context)
                            .setTitle(R.string.sp)
                            .setMessage(R.string.rp)
                            .setPositiveButton(R.string.m5) { _, _ ->
                                viewModel.retryLastPayment("카드 이미 서명 되어, 서명 등록 생략 후 재시도")
                            }
                            .setCancelable(false)
                            .show()
                    },
                    {
                        signatureView.setLoading(false)
                        StackableToastHelper.showDefaultToast(signatureView.context, dependencies.toastPresenter)
                    },
                )
            }

            // Clears any previous drawing on every request.
            signatureView.reset()
        }

        signatureView.signatureViewVisible = true
    }

    /**
     * The nudge view is created elsewhere and may still be attached to an old parent. An Android
     * view can have only one parent, so it is detached first. It then fills frameNudgeAd,
     * centered, as the container's only child.
     */
    private fun showNudgeAdView(paymentUiState: PaymentUiState.NudgeAd) {
        hideAllViews()
        setViewMode(PaymentViewMode.OVERRIDE_FULL_VIEW)

        (paymentUiState.nudgeView.parent as? ViewGroup)?.removeView(paymentUiState.nudgeView)
        binding.frameNudgeAd.removeAllViews()
        binding.frameNudgeAd.isVisible = true
        binding.frameNudgeAd.addView(
            paymentUiState.nudgeView,
            FrameLayout.LayoutParams(-1, -1).apply {
                gravity = Gravity.CENTER
            }
        )
    }

    /**
     * Forces the full view, logs the draw and shows the result. The link opens the receipt's
     * detail page. Retry moves to nudge-ad loading. Another click on the result posts a second
     * draw.
     */
    private fun onPointDraw(paymentUiState: PaymentUiState.PointDraw) {
        hideAllViews()
        setViewMode(PaymentViewMode.OVERRIDE_FULL_VIEW)

        when (paymentUiState.serviceType) {
            PaymentServiceType.DOMESTIC_QRCODE -> Analytics.sendLcsEvent(LcsCode.cpmNaverpayCompleteDraw)
            PaymentServiceType.MST -> Analytics.sendLcsEvent(LcsCode.cpmSamsungpayCompleteDraw)
            PaymentServiceType.OVERSEAS_CODES -> Analytics.sendLcsEvent(LcsCode.cpmOverseasCompleteDraw)
        }

        val pointDrawView = binding.pointDrawView
        pointDrawView.isVisible = true

        pointDrawView.setClickListeners(
            { showPointDrawLink(pointDrawView, paymentUiState, it) },
            { onPointDrawRetryAction(paymentUiState, it) },
            paymentUiState.serviceType,
        )

        // Shows the result view's loading state while the second draw is posted; onPointDrawResult
        // clears it.
        val onPointDrawClick = View.OnClickListener {
            pointDrawView.setPointDrawResultLoadingState(true)
            viewModel.postNPayPointDrawOneMore(
                paymentUiState.serviceType,
                paymentUiState.paymentReceipt.paymentId,
                paymentUiState.paymentReceipt,
                paymentUiState.partner,
                paymentUiState.country,
                paymentUiState.bankAccount,
                paymentUiState.card,
            ) { resultMessage ->
                onPointDrawResult(pointDrawView, paymentUiState, resultMessage)
            }
        }
        pointDrawView.showPointDrawResult(
            paymentUiState.pointDrawResult,
            paymentUiState.serviceType,
            paymentInMemoryRepository.eventPageUrlFlow.value,
            onPointDrawClick,
        )

        // With no next draw, the banner loads now, and the result view shows loading until the
        // banner callback clears it.
        if (!paymentUiState.pointDrawResult.hasNextPointDraw) {
            pointDrawView.setPointDrawResultLoadingState(true)
            loadNudgeBanner(paymentUiState.serviceType)
        }
    }

    /**
     * Opens the receipt's detail URL in the view's browser; the clicked view is not used.
     */
    private fun showPointDrawLink(
        view: NPayPointDrawView,
        paymentUiState: PaymentUiState.PointDraw,
        clickedView: View
    ) {
        view.inAppBrowser.open(view.context, paymentUiState.paymentReceipt.detailUrl)
    }

    /**
     * Same path as closing the finish view: nudge-ad loading, then the banner request.
     */
    private fun onPointDrawRetryAction(
        paymentUiState: PaymentUiState.PointDraw,
        clickedView: View
    ) {
        viewModel.showNudgeAdLoading(paymentUiState.serviceType, paymentUiState.card)
        loadNudgeBanner(paymentUiState.serviceType)
    }

    /**
     * Clears loading and shows the result dialog; an empty message falls back to R.string.L8.
     */
    private fun onPointDrawResult(
        view: NPayPointDrawView,
        paymentUiState: PaymentUiState.PointDraw,
        resultMessage: String
    ) {
        view.setPointDrawResultLoadingState(false)
        view.showResultDialog(
            currentFragment,
            resultMessage.ifEmpty { view.resources.getString(R.string.L8) },
            paymentUiState.paymentReceipt.detailUrl
        )
    }

    /**
     * Same frame as onPointDraw, but the view is updated with the second result. The banner
     * preloads only when multiple equals 2; other values keep the result view's current loading
     * state.
     */
    private fun onPointDrawOneMore(paymentUiState: PaymentUiState.PointDrawOneMore) {
        hideAllViews()
        setViewMode(PaymentViewMode.OVERRIDE_FULL_VIEW)
        when (paymentUiState.serviceType) {
            PaymentServiceType.DOMESTIC_QRCODE -> Analytics.sendLcsEvent(LcsCode.cpmNaverpayCompleteDrawBonus)
            PaymentServiceType.MST -> Analytics.sendLcsEvent(LcsCode.cpmSamsungpayCompleteDrawBonus)
            PaymentServiceType.OVERSEAS_CODES -> Analytics.sendLcsEvent(LcsCode.cpmOverseasCompleteDrawBonus)
        }
        val pointDrawView = binding.pointDrawView
        pointDrawView.isVisible = true

        pointDrawView.setClickListeners(
            { openPointDrawTerms(pointDrawView, paymentUiState, it) },
            { onPointBonusRetry(paymentUiState, it) },
            paymentUiState.serviceType,
        )

        pointDrawView.updateResult(
            paymentUiState.pointDrawResult,
            paymentUiState.paymentReceipt.detailUrl,
        )

        if (paymentUiState.pointDrawResult.multiple == 2) {
            pointDrawView.setPointDrawResultLoadingState(true)
            loadNudgeBanner(paymentUiState.serviceType)
        }
    }

    /**
     * Opens the receipt's detail URL; the clicked view is not used.
     */
    private fun openPointDrawTerms(
        view: NPayPointDrawView,
        paymentUiState: PaymentUiState.PointDrawOneMore,
        clickedView: View
    ) {
        view.inAppBrowser.open(view.context, paymentUiState.paymentReceipt.detailUrl)
    }

    /**
     * Moves to nudge-ad loading and requests the banner for this service type.
     */
    private fun onPointBonusRetry(
        paymentUiState: PaymentUiState.PointDrawOneMore,
        clickedView: View
    ) {
        viewModel.showNudgeAdLoading(paymentUiState.serviceType, paymentUiState.card)
        loadNudgeBanner(paymentUiState.serviceType)
    }

    /**
     * Forces the full view, hides tabs and starts the coin animation that onFinished and
     * handleError look for.
     */
    private fun onProcessing(paymentUiState: PaymentUiState.Processing) {
        hideAllViews()
        setViewMode(PaymentViewMode.OVERRIDE_FULL_VIEW)

        setTabVisibility(false)

        binding.processingView.isVisible = true
        binding.processingView.loadingCoinView.playAnimation()
    }

    /**
     * Mirrors onFinished. While the processing view shows, the error view is prepared transparent,
     * and at the coin's next repeat the failure animation brings it in. Otherwise it replaces
     * everything at once.
     */
    private fun handleError(paymentUiState: PaymentUiState.Error) {
        if (binding.processingView.isVisible) {
            showErrorView(paymentUiState)
            binding.errorView.setErrorViewAlpha(false)
            val loadingCoinView = binding.processingView.loadingCoinView
            loadingCoinView.addOnRepeatListener {
                loadingCoinView.cancelAnimation()
                playCoinAnimation(false)
            }
            return
        }
        hideAllViews()
        showErrorView(paymentUiState)
    }

    /**
     * Shows the maintenance message in the full view. For QR and MST, tabs hide and retry opens
     * the card list sheet. For overseas, tabs stay and the retry listener is removed.
     */
    private fun onServiceMaintenance(paymentUiState: PaymentUiState.ServiceMaintenance) {
        hideAllViews()
        setViewMode(PaymentViewMode.OVERRIDE_FULL_VIEW)
        binding.maintenanceView.isVisible = true
        binding.maintenanceView.setMessage(paymentUiState.message)

        when (paymentUiState.serviceType) {
            PaymentServiceType.DOMESTIC_QRCODE, PaymentServiceType.MST -> {
                setTabVisibility(false)

                binding.maintenanceView.setOnClickRetryListener {
                    CardListBottomSheetFragment.show(
                        currentFragment.childFragmentManager,
                        paymentUiState.serviceType,
                    )
                }
            }

            PaymentServiceType.OVERSEAS_CODES -> {
                setTabVisibility(true)
                binding.maintenanceView.setOnClickRetryListener(null)
            }
        }
    }

    /**
     * Keeps dragging enabled so the card-unavailable view can follow progress. The summary is
     * refreshed from the repository's current card, not from the state.
     */
    private fun onCardUnavailable(paymentUiState: PaymentUiState.CardUnavailable) {
        hideAllViews()
        setViewMode(PaymentViewMode.VARIABLE)
        setTabVisibility(true)
        binding.normalSummaryView.isVisible = true
        binding.cardUnavailableView.isVisible = true
        binding.cardUnavailableView.setCardUnavailableStatus(paymentUiState.serviceStatus)
        binding.normalSummaryView.updateSummaryView(paymentInMemoryRepository.selectedPaymentCardFlow.value)
    }

    /**
     * Forces the full view and resolves an ErrorCriteria from the throwable. Fail analytics are
     * sent only for insufficient balance, charge exceed and payment failed. Tabs show only for
     * errors PayErrorResolver knows. Receipt retry uses the last called payment and does nothing
     * when there is none.
     */
    private fun showErrorView(paymentUiState: PaymentUiState.Error) {
        setViewMode(PaymentViewMode.OVERRIDE_FULL_VIEW)

        val errorCriteria = PayErrorResolver.findCriteria(paymentUiState.throwable)

        if (errorCriteria == ErrorCriteria.InsufficientBalance ||
            errorCriteria == ErrorCriteria.ChargeExceed ||
            errorCriteria == ErrorCriteria.PaymentFailed
        ) {
            when (paymentUiState.serviceType) {
                PaymentServiceType.DOMESTIC_QRCODE -> Analytics.sendLcsEvent(LcsCode.cpmNaverpayFail)
                PaymentServiceType.MST -> Analytics.sendLcsEvent(LcsCode.cpmSamsungpayFail)
                PaymentServiceType.OVERSEAS_CODES -> Analytics.sendLcsEvent(LcsCode.cpmOverseasFail)
            }
        }

        val errorView = binding.errorView
        errorView.isVisible = true

        setTabVisibility(PayErrorResolver.isKnownError(paymentUiState.throwable))
        val cachedAuthNumber = viewModel.paymentRequestState.value
        errorView.setError(
            currentFragment = currentFragment,
            paymentServiceType = paymentUiState.serviceType,
            permissionGranter = dependencies.permissionGranter,
            parentAgreementUrl = viewModel.messageFlow.value,
            chatBotUrl = viewModel.getChatbotUrl(),
            throwable = paymentUiState.throwable,
            resultLauncher = dependencies.webViewResultLauncher,
            retryClickListener = {
                viewModel.retryLastPayment("에러 상황에서 재발급 시도.")
            },
            paymentReceiptRetryClickListener = { paymentId ->
                val lastCalledPayment = viewModel.lastCalledPayment.value ?: return@setError
                viewModel.retryPaymentReceipt(
                    paymentId,
                    paymentUiState.serviceType,
                    lastCalledPayment.getCard(),
                    lastCalledPayment.getPartnerName(),
                    payAppCountryMediator.getResolvedCountry(),
                    lastCalledPayment.getBankAccountOrNull(),
                )
            },
        )
    }

    /**
     * Hides everything, enables dragging and marks the scanner active. Then it shows the code for
     * the service type. The per-type analytics are skipped while a scheme is processing, and the
     * summary always shows.
     */
    private fun onReady(paymentUiState: PaymentUiState.Ready<*>) {
        hideAllViews()
        setViewMode(PaymentViewMode.VARIABLE)

        // See isReadyShown. MST is never collapsed here, so the MST layout stays where it is.
        if (!isReadyShown) {
            isReadyShown = true
            if (paymentUiState.serviceType != PaymentServiceType.MST) {
                binding.motionLayout.transitionToStart()
            }
        }

        mssChecker.setActive(true)

        when (paymentUiState.serviceType) {
            PaymentServiceType.DOMESTIC_QRCODE -> {
                if (!viewModel.schemeProcessing.value) {
                    Analytics.sendLcsEvent(LcsCode.cpmNaverpayCodeDefault)
                }

                onReadyDomesticQrCode(
                    paymentUiState = paymentUiState,
                    nPayMeansOfPayment = paymentUiState.meansOfPayment as NPayMeansOfPayment
                )
            }

            PaymentServiceType.MST -> {
                if (!viewModel.schemeProcessing.value) {
                    Analytics.sendLcsEvent(LcsCode.cpmSamsungpayCode)
                }
                showMstReadyState(paymentUiState)
            }

            PaymentServiceType.OVERSEAS_CODES -> {
                if (!viewModel.schemeProcessing.value) {
                    Analytics.sendLcsEvent(LcsCode.cpmOverseasDefault)
                }
                onReadyOverseasQrCode(paymentUiState.meansOfPayment as SelbeLorMeansOfPayment)
            }
        }

        binding.normalSummaryView.isVisible = true

        Logger.info("[onReady] serviceType: ${paymentUiState.serviceType}, card: ${paymentUiState.card}")
    }

    /**
     * Re-enables tabs, and brightness only when the code is already enlarged. It shows the QR
     * frame with the gn background and a help icon for QR help. The QR is drawn once the image has
     * a size. Then the coupon tooltip may show, and a pending expand request enlarges the code
     * unless a scheme is processing.
     */
    private fun onReadyDomesticQrCode(
        paymentUiState: PaymentUiState.Ready<*>,
        nPayMeansOfPayment: NPayMeansOfPayment,
    ) {
        dependencies.tabController.setEnabled(true)

        if (motionListener.isFullscreenHidden()) {
            dependencies.brightness.setEnabled(true)
        }
        setTabVisibility(true)
        applyMainViewMode(
            isOverseasMode = false,
            isBarCodeVisible = false,
        )
        binding.qrBg.isVisible = true
        binding.qrImage.isVisible = true
        binding.qrBg.setBackgroundResource(R.drawable.gn)
        binding.domesticHelpIcon.isVisible = true
        binding.domesticHelpIcon.setOnClickListener {
            HelpBottomSheetFragment.show(
                currentFragment.childFragmentManager,
                HelpPreset.NAVER_PAY_HELP,
            )
        }
        val qrImage = binding.qrImage
        // The bitmap is generated at the view's measured width and height, so it has to wait for a
        // size above zero.
        qrImage.runWhenMeasured(currentFragment.lifecycleScope) {
            qrImage.setImageBitmap(
                codeGenerator.generateQrCode(nPayMeansOfPayment.nPayInfo.qrCode, qrImage.width, qrImage.height)
            )
        }
        showCSMRCouponTooltipIfPossible(paymentUiState)

        // Loading is hidden only when the code is actually enlarged; during scheme processing both
        // stay as they are.
        if (viewModel.expandRequested.value) {
            if (!viewModel.schemeProcessing.value) {
                viewModel.hideLoading()
                binding.motionLayout.transitionToEnd()
            }
        }
    }

    /**
     * The MST view shows with the ready animation playing instead of the loading view, and the
     * code area has neither QR nor barcode. Tabs and the summary stay visible. Brightness is not
     * enabled for MST.
     */
    private fun showMstReadyState(paymentUiState: PaymentUiState.Ready<*>) {
        binding.domesticHelpIcon.isVisible = true
        binding.domesticHelpIcon.setOnClickListener {
            HelpBottomSheetFragment.show(
                currentFragment.childFragmentManager,
                HelpPreset.MST_HELP,
            )
        }
        binding.normalSummaryView.isVisible = true
        setTabVisibility(true)
        applyMainViewMode(
            isOverseasMode = false,
            isBarCodeVisible = false,
            isQrCodeVisible = false
        )
        binding.mstView.isVisible = true
        binding.mstReadyAnimView.isVisible = true
        binding.mstLoadingView.isVisible = false
        mstReadyAnimationView.tryPlay()
        showCSMRCouponTooltipIfPossible(paymentUiState)
    }

    /**
     * Draws the overseas code screen from the partner's pay method, the QR and barcode content and
     * the help text. Either code may be empty, and getOverseasDisplayFlags decides which of them
     * show. A pending expand request enlarges the layout as on the domestic path.
     */
    private fun onReadyOverseasQrCode(selbeLorMeansOfPayment: SelbeLorMeansOfPayment) {
        dependencies.tabController.setEnabled(true)

        if (motionListener.isFullscreenHidden()) {
            dependencies.brightness.setEnabled(true)
        }
        setTabVisibility(true)
        binding.qrBg.isVisible = true
        binding.qrBg.setBackgroundResource(R.drawable.gn)
        binding.overseasHelpIcon.isVisible = true
        binding.overseasServiceLogo.isVisible = true
        binding.overseasHelpIcon.setOnClickListener {
            HelpBottomSheetFragment.show(
                currentFragment.childFragmentManager,
                HelpPreset.OVERSEAS_PAY_HELP,
                selbeLorMeansOfPayment.partner,
                dependencies.countryMediator.getResolvedCountry().countryCode,
            )
        }

        // Matches the partner against the available pay methods; a null list counts as empty.
        // Without a match, both logos stay hidden and only the code area is drawn.
        val payMethod = paymentInMemoryRepository.availablePayMethodsFlow.value.orEmpty()
            .firstOrNull { selbeLorMeansOfPayment.partner == it.partner }
        if (payMethod != null) {
            binding.overseasServiceLogo.load(payMethod.logoUrl)

            // The QR logo loads from qrLogoUrl at its original size; it is hidden when the
            // merchant is eligible or the URL is empty.
            if (getMerchantSubtitle(payMethod).isNotEmpty()) {
                binding.overseasQrLogo.isVisible = true
                binding.overseasQrLogo.load(getMerchantSubtitle(payMethod)) {
                    size(SizeResolver(Size.ORIGINAL))
                }
            } else {
                binding.overseasQrLogo.isVisible = false
            }

            // The barcode logo loads from the description, only for eligible merchants.
            if (getMerchantName(payMethod).isNotEmpty()) {
                binding.overseasBarcodeLogo.isVisible = true
                binding.overseasBarcodeLogo.load(getMerchantName(payMethod))
            } else {
                binding.overseasBarcodeLogo.isVisible = false
            }
        } else {
            binding.overseasQrLogo.isVisible = false
            binding.overseasBarcodeLogo.isVisible = false
        }

        // For example, an empty barCodeNumber with a non-empty qrCode gives (true, false): only
        // the QR image shows, and the layout uses the QR-only branch.
        val (hasQrCode, hasBarCode) = getOverseasDisplayFlags(selbeLorMeansOfPayment)
        applyMainViewMode(
            isOverseasMode = true,
            isBarCodeVisible = hasBarCode,
            isQrCodeVisible = hasQrCode
        )

        binding.overseasQrImage.isVisible = hasQrCode
        binding.overseasBarcodeImage.isVisible = hasBarCode
        binding.overseasBarcodeNumber.isVisible = hasBarCode
        binding.overseasBottomDescriptionText.isVisible = true
        binding.overseasBottomDescriptionText.text = selbeLorMeansOfPayment.selbeLorInfo.helpMessage

        if (hasQrCode) {
            val overseasQrImage = binding.overseasQrImage
            overseasQrImage.runWhenMeasured(currentFragment.lifecycleScope) {
                overseasQrImage.setImageBitmap(
                    codeGenerator.generateQrCode(
                        selbeLorMeansOfPayment.selbeLorInfo.qrCode,
                        overseasQrImage.width,
                        overseasQrImage.height
                    )
                )
            }
        }

        // The number text is grouped according to displayFormat. The barcode bitmap, like the QR,
        // waits for a measured size.
        if (hasBarCode) {
            binding.overseasBarcodeNumber.text = barcodeNumberFormatter.formatWithGroupPattern(
                selbeLorMeansOfPayment.selbeLorInfo.barCodeNumber,
                selbeLorMeansOfPayment.selbeLorInfo.displayFormat,
            )
            val overseasBarcodeImage = binding.overseasBarcodeImage
            overseasBarcodeImage.runWhenMeasured(currentFragment.lifecycleScope) {
                overseasBarcodeImage.setImageBitmap(
                    codeGenerator.generateBarcode(
                        selbeLorMeansOfPayment.selbeLorInfo.barCodeNumber,
                        overseasBarcodeImage.width,
                        overseasBarcodeImage.height
                    )
                )
            }
        }

        if (viewModel.expandRequested.value) {
            if (!viewModel.schemeProcessing.value) {
                viewModel.hideLoading()
                binding.motionLayout.transitionToEnd()
            }
        }
    }

    /**
     * Overseas placeholder: the nv background and both code images hidden, with every image and
     * logo cleared, so codes from an earlier payment cannot show while the next one loads.
     */
    private fun showOverseasDefault() {
        binding.qrBg.isVisible = true
        binding.overseasQrImage.isVisible = false
        binding.overseasBarcodeImage.isVisible = false
        binding.qrBg.setBackgroundResource(R.drawable.nv)
        applyMainViewMode(
            isOverseasMode = true,
            isBarCodeVisible = true,
            isQrCodeVisible = true
        )
        binding.overseasQrImage.setImageDrawable(null)
        binding.overseasBarcodeImage.setImageDrawable(null)
        binding.overseasQrLogo.setImageDrawable(null)
        binding.overseasBarcodeLogo.setImageDrawable(null)
    }

    /**
     * Applies the code-area mode to the root view, then lays out the overseas frame at progress 1
     * when the code is enlarged without a full view and 0 otherwise, so it matches the motion's
     * resting place.
     */
    private fun applyMainViewMode(
        isOverseasMode: Boolean,
        isBarCodeVisible: Boolean,
        isQrCodeVisible: Boolean = true
    ) {
        payMainViewRoot.updateBarcodeLayout(isOverseasMode, isBarCodeVisible, isQrCodeVisible)
        updateOverseasLayout(
            isOverseasMode,
            isQrCodeVisible,
            isBarCodeVisible,
            if (motionListener.isFullscreenHidden()) 1F else 0F
        )
    }

    /**
     * Interpolates the overseas code area along the motion progress from 0 to 1. Non-overseas mode
     * and the case with neither code change nothing. Each of the three other cases sets margins,
     * maximum sizes, barcode height and translations itself, so switching cases leaves no value
     * from the previous case.
     */
    private fun updateOverseasLayout(
        isOverseasMode: Boolean,
        hasQrCode: Boolean,
        hasBarCode: Boolean,
        progress: Float,
    ) {
        if (!isOverseasMode) {
            return
        }

        if (hasQrCode && hasBarCode) {
            binding.frameQrAndLogo.updateLayoutParams<ConstraintLayout.LayoutParams> {
                // With both codes shown, the weight ramps three times as fast as progress and stops at 1.
                // For example, progress 0.2 gives 0.6, and anything from about 0.34 up gives 1.
                verticalWeight = (3f * progress).coerceAtMost(1f)
                val verticalMargin = DensityUtil.dpToPx(context, 10f)
                topMargin = verticalMargin
                bottomMargin = verticalMargin
            }

            // Barcode weight doubles progress with a cap of 1: progress 0.25 gives 0.5, and 0.5 or
            // more gives 1.
            binding.overseasBarcodeImage.updateLayoutParams<ConstraintLayout.LayoutParams> {
                verticalWeight = (2f * progress).coerceAtMost(1f)
            }

            binding.frameQrAndLogo.updateLayoutParams<ConstraintLayout.LayoutParams> {
                val minSize = context.resources.getDimensionPixelSize(R.dimen.eq)
                val maxSize = context.resources.getDimensionPixelSize(R.dimen.iq)
                // The frame shrinks linearly from maxSize at progress 0 to minSize at progress 1.
                // For example, with max 300px, min 200px and progress 0.5, shrink is 50 and both
                // maximum sizes become 250.
                val shrink = (maxSize - minSize) * progress
                matchConstraintMaxWidth = maxSize - shrink.roundToInt()
                matchConstraintMaxHeight = maxSize - shrink.roundToInt()
            }

            binding.overseasBarcodeImage.updateLayoutParams<ConstraintLayout.LayoutParams> {
                // A height of 0 is match-constraint in ConstraintLayout, so up to progress 0.5 the
                // barcode takes its size from constraints and weight; past 0.5 it has the fixed
                // R.dimen.dq height.
                val barcodeHeight = context.resources.getDimensionPixelSize(R.dimen.dq)
                height = if (progress > 0.5f) barcodeHeight else 0
            }

            // Clears offsets that the QR-only case may have left.
            binding.frameQrAndLogo.translationY = 0f
            binding.overseasBottomDescriptionText.translationY = 0f
            return
        }

        if (hasQrCode && !hasBarCode) {
            binding.frameQrAndLogo.updateLayoutParams<ConstraintLayout.LayoutParams> {
                // Margins grow with progress but are capped at 10dp. At progress 0.5, top is 7dp
                // and bottom would be 18dp, capped to 10dp.
                topMargin = DensityUtil.dpToPx(context, (14f * progress).coerceAtMost(10f))
                bottomMargin = DensityUtil.dpToPx(context, (36f * progress).coerceAtMost(10f))
            }

            binding.frameQrAndLogo.updateLayoutParams<ConstraintLayout.LayoutParams> {
                val size = context.resources.getDimensionPixelSize(R.dimen.iq)
                matchConstraintMaxWidth = size
                matchConstraintMaxHeight = size
            }

            binding.overseasBarcodeImage.updateLayoutParams<ConstraintLayout.LayoutParams> {
                height = 0
            }

            // Both offsets scale linearly with progress; at progress 0 they are 0, and at 1 they
            // equal R.dimen.jq and R.dimen.kq.
            val qrTranslationY = context.resources.getDimension(R.dimen.jq) * progress
            val descriptionTranslationY = progress * context.resources.getDimension(R.dimen.kq)
            binding.frameQrAndLogo.translationY = qrTranslationY
            binding.overseasBottomDescriptionText.translationY = descriptionTranslationY
            return
        }

        // Only the barcode's top margin moves: R.dimen.Wp plus up to 4dp. For example, at density
        // 2, 4dp is 8px, so progress 0.5 adds 4px.
        if (!hasQrCode && hasBarCode) {
            binding.frameQrAndLogo.updateLayoutParams<ConstraintLayout.LayoutParams> {
                topMargin = 0
                bottomMargin = 0
            }

            binding.overseasBarcodeImage.updateLayoutParams<ConstraintLayout.LayoutParams> {
                val defaultTopMargin = context.resources.getDimensionPixelSize(R.dimen.Wp)
                topMargin = defaultTopMargin + (DensityUtil.dpToPx(context, 4f) * progress).roundToInt()
            }

            binding.frameQrAndLogo.updateLayoutParams<ConstraintLayout.LayoutParams> {
                val size = context.resources.getDimensionPixelSize(R.dimen.iq)
                matchConstraintMaxWidth = size
                matchConstraintMaxHeight = size
            }

            binding.overseasBarcodeImage.updateLayoutParams<ConstraintLayout.LayoutParams> {
                height = 0
            }

            binding.frameQrAndLogo.translationY = 0f
            binding.overseasBottomDescriptionText.translationY = 0f
        }
    }

    /**
     * Shows the agreement in the full view with tabs visible. The cancelButton binding acts as the
     * agree button here. On success it sends OpenBankingAgreed to the wear bus and retries. On
     * failure it shows the default toast. Both clear the button's loading state.
     */
    private fun onOpenBankingAgreement(paymentUiState: PaymentUiState.OpenBankingAgreement) {
        hideAllViews()
        setViewMode(PaymentViewMode.OVERRIDE_FULL_VIEW)
        setTabVisibility(true)

        val openBankingView = binding.openBankingAgreementView
        openBankingView.isVisible = true

        val agreeButton = openBankingView.binding.cancelButton
        openBankingView.configureViews(currentFragment, paymentUiState.serviceType, {
            agreeButton.setLoading(true)
            viewModel.agreeOpenBanking(
                {
                    agreeButton.setLoading(false)
                    wearEventBus.produceEvent(applicationScope, WearEvent.Payment.OpenBankingAgreed)
                    viewModel.retryLastPayment("오픈뱅킹 동의 성공. agreeOpenBanking().")
                },
                {
                    agreeButton.setLoading(false)
                    StackableToastHelper.showDefaultToast(openBankingView.context, dependencies.toastPresenter)
                },
            )
        })
    }

    /**
     * The first listener agrees to card payment for the state's card and retries on success or
     * shows a toast on failure. The second closes the agreement through hideCardAgreementCore.
     */
    private fun onCardAgreement(paymentUiState: PaymentUiState.CardAgreement) {
        hideAllViews()
        setViewMode(PaymentViewMode.OVERRIDE_FULL_VIEW)

        val agreementView = binding.agreementView
        agreementView.isVisible = true
        agreementView.setCardTermsClickListener(currentFragment.childFragmentManager)

        agreementView.setClickListeners(
            {
                Analytics.sendSimpleNClickEvent("Mpayapp.pay/naverpay.cardtermsagree")

                agreementView.setLoading(true)

                viewModel.agreeCardPayment(
                    paymentUiState.serviceType,
                    paymentUiState.card,
                    {
                        agreementView.setLoading(false)

                        viewModel.retryLastPayment("카드 결제 동의 후 시도")
                    },
                    {
                        agreementView.setLoading(false)

                        StackableToastHelper.showDefaultToast(agreementView.context, dependencies.toastPresenter)
                    },
                )
            },
            {
                hideCardAgreementCore(paymentUiState)
            },
        )
    }

    /**
     * Same exit as closing the signature pad: the empty card becomes the last used card for QR or
     * MST and payment relaunches. Overseas changes nothing.
     */
    private fun hideCardAgreementCore(paymentUiState: PaymentUiState.CardAgreement) {
        paymentInMemoryRepository.resetForceNPayRefresh()
        when (paymentUiState.serviceType) {
            PaymentServiceType.DOMESTIC_QRCODE -> {
                paymentPreferencesRepository.saveLastUsedCard(NPayCard.empty.lastUsedCard)
                viewModel.launchPayment(
                    referrer = "카드동의 닫기"
                )
            }

            PaymentServiceType.MST -> {
                paymentPreferencesRepository.saveMstLastUsedCard(NPayCard.empty.lastUsedCard)
                viewModel.launchPaymentDeferred(
                    referrer = "카드동의 닫기"
                )
            }

            PaymentServiceType.OVERSEAS_CODES -> Unit
        }
    }

    /**
     * Shows the partner's agreement in the full view with tabs visible.
     */
    private fun onOverseasAgreement(paymentUiState: PaymentUiState.OverseasAgreement) {
        hideAllViews()
        setViewMode(PaymentViewMode.OVERRIDE_FULL_VIEW)

        setTabVisibility(true)
        binding.overseasAgreeViewBinding.root.isVisible = true
        bindOverseasAgreement(paymentUiState.partner)
    }

    /**
     * Sets the title from the partner label and wires the agree button and every terms row; each
     * row logs a detail click and opens its URL in a web sheet. The last lines decide which rows
     * are visible.
     */
    private fun bindOverseasAgreement(partner: String) {
        val agreeViewBinding = binding.overseasAgreeViewBinding
        val partnerName = PartnerCodes.getPartnerLabel(context, partner)
        agreeViewBinding.selbeLorAgreeTitle.text = context.getString(R.string.hr, partnerName)
        agreeViewBinding.selbeLorAgreeButton.bindLifecycle(currentFragment.lifecycle)

        agreeViewBinding.selbeLorAgreeButton.setOnClickListener {
            onOverseasAgreeClick(partner)
        }
        agreeViewBinding.frameAgreementTerms.setOnClickListener {
            logPartnerTermsDetail(partner)
            openPartnerTermsSheet(context.resources.getString(R.string.gr), viewModel.getOverseasAgreementUrl())
        }
        agreeViewBinding.frameAgreementQrPrivacyTransfer.setOnClickListener {
            logPartnerTermsDetail(partner)
            openPartnerTermsSheet(context.resources.getString(R.string.fr), viewModel.getTransactionInfoProvisionUrl(partner))
        }
        agreeViewBinding.frameAgreementQrPrivacy3rdPartyProvision.setOnClickListener {
            logPartnerTermsDetail(partner)
            openPartnerTermsSheet(context.resources.getString(R.string.er), viewModel.getThirdPartyProvisionUrl(partner))
        }
        agreeViewBinding.frameGlnAgreementThirdPartyPrivacyProvision.setOnClickListener {
            logPartnerTermsDetail(partner)
            openPartnerTermsSheet(context.resources.getString(R.string.er), viewModel.getOverseasPrivacyProvisionUrl())
        }
        agreeViewBinding.frameGlnAgreementQrPersonalInfoCollectionConsent.setOnClickListener {
            logPartnerTermsDetail(partner)
            openPartnerTermsSheet(context.resources.getString(R.string.qr), viewModel.getPersonalInfoConsentUrl())
        }
        agreeViewBinding.frameGlnAgreementQrProvidingPersonalInfo.setOnClickListener {
            logPartnerTermsDetail(partner)
            openPartnerTermsSheet(context.resources.getString(R.string.rr), viewModel.getProvidingPersonalInfoUrl())
        }
        agreeViewBinding.frameGlnAgreementQrOverseasSharingConsent.setOnClickListener {
            logPartnerTermsDetail(partner)
            openPartnerTermsSheet(context.resources.getString(R.string.pr), viewModel.getOverseasSharingConsentUrl())
        }

        // GLN shows the four GLN rows; any other partner shows the two standard rows instead.
        val isGln = partner == "GLN"
        val agreement = binding.overseasAgreeViewBinding
        agreement.frameAgreementQrPrivacyTransfer.isVisible = !isGln
        agreement.frameAgreementQrPrivacy3rdPartyProvision.isVisible = !isGln
        agreement.frameGlnAgreementThirdPartyPrivacyProvision.isVisible = isGln
        agreement.frameGlnAgreementQrPersonalInfoCollectionConsent.isVisible = isGln
        agreement.frameGlnAgreementQrProvidingPersonalInfo.isVisible = isGln
        agreement.frameGlnAgreementQrOverseasSharingConsent.isVisible = isGln
    }

    /**
     * Logs the agreement and shows the button's loading state while agreeSelbeLor runs. Success
     * retries, the second callback shows the default toast, and the third only clears loading.
     */
    private fun onOverseasAgreeClick(partner: String) {
        logPartnerTermsAgree(partner)
        val agreeButton = binding.overseasAgreeViewBinding.selbeLorAgreeButton
        agreeButton.setLoading(true)

        viewModel.agreeSelbeLor(
            partner,
            {
                agreeButton.setLoading(false)
                viewModel.retryLastPayment("동의 후 진행")
            },
            {
                agreeButton.setLoading(false)
                StackableToastHelper.showDefaultToast(context, dependencies.toastPresenter)
            },
            {
                agreeButton.setLoading(false)
            }
        )
    }

    /**
     * Opens the URL with the title in a web bottom sheet on the child fragment manager.
     */
    private fun openPartnerTermsSheet(title: String, url: String) {
        WebViewBottomSheetFragment.show(
            currentFragment.childFragmentManager,
            title,
            url,
        )
    }

    /**
     * Only the three partner codes matched here log an event; any other code logs nothing.
     */
    private fun logPartnerTermsAgree(partner: String) {
        when (partner) {
            "ALIPAYPLUS" -> Analytics.sendSimpleNClickEvent("Mpayapp.pay/overseascpm.alipaytermsagree")
            "GLN" -> Analytics.sendSimpleNClickEvent("Mpayapp.pay/overseascpm.glntermsagree")
            "UNIONPAY" -> Analytics.sendSimpleNClickEvent("Mpayapp.pay/overseascpm.unionpaytermsagree")
        }
    }

    /**
     * Same partner match as logPartnerTermsAgree, for opening a terms detail.
     */
    private fun logPartnerTermsDetail(partner: String) {
        when (partner) {
            "ALIPAYPLUS" -> Analytics.sendSimpleNClickEvent("Mpayapp.pay/overseascpm.alipaytermsdetail")
            "GLN" -> Analytics.sendSimpleNClickEvent("Mpayapp.pay/overseascpm.glntermsdetail")
            "UNIONPAY" -> Analytics.sendSimpleNClickEvent("Mpayapp.pay/overseascpm.unionpaytermsdetail")
        }
    }

    /**
     * Shows the internal error view in the full view with tabs visible, and leaves dragging
     * disabled.
     */
    private fun onMstSdkInternalError(paymentUiState: PaymentUiState.MstSdkInternalError) {
        hideAllViews()
        setTabVisibility(true)
        setViewMode(PaymentViewMode.OVERRIDE_FULL_VIEW)

        binding.internalErrorView.isVisible = true
        binding.internalErrorView.render(viewModel, paymentUiState.naverPayPaymentsMst, paymentUiState)

        binding.motionLayout.setInteractionEnabled(false)
    }

    /**
     * The MST loading and ready placeholders are the same screen.
     */
    private fun showMstReady() {
        showMstLoadingState()
    }

    /**
     * Domestic placeholder: the nv background without a QR image, until onReadyDomesticQrCode
     * draws the code.
     */
    private fun showQrReadyView() {
        binding.qrBg.isVisible = true
        binding.qrImage.isVisible = false
        applyMainViewMode(
            isOverseasMode = false,
            isBarCodeVisible = false,
            isQrCodeVisible = true
        )
        binding.qrBg.setBackgroundResource(R.drawable.nv)
    }

    /**
     * Shows the MST loading view in place of the ready animation; the code area has neither QR nor
     * barcode.
     */
    private fun showMstLoadingState() {
        binding.mstView.isVisible = true
        binding.mstLoadingView.isVisible = true
        binding.mstReadyAnimView.isVisible = false
        applyMainViewMode(
            isOverseasMode = false,
            isBarCodeVisible = false,
            isQrCodeVisible = false
        )
    }

    /**
     * Only a refresh for the cid point redraws the point summary, using the repository's current
     * visibility, point detail and currency flags.
     */
    private fun onPointRefreshed(cid: String) {
        if (cid == "point") {
            binding.normalSummaryView.updatePointSummary(
                paymentInMemoryRepository.visibleFlow.value,
                paymentInMemoryRepository.pointDetailFlow.value,
                paymentInMemoryRepository.showForeignCurrencyStatusFlow.value,
            )
        }
    }

    /**
     * A code counts as present when its string is non-empty.
     */
    private fun getOverseasDisplayFlags(selbeLorMeansOfPayment: SelbeLorMeansOfPayment): Pair<Boolean, Boolean> {
        val hasQrCode = selbeLorMeansOfPayment.selbeLorInfo.qrCode.isNotEmpty()
        val hasBarCode = selbeLorMeansOfPayment.selbeLorInfo.barCodeNumber.isNotEmpty()
        return hasQrCode to hasBarCode
    }

    /**
     * Gives the description only when the merchant is eligible, otherwise an empty string.
     */
    private fun getMerchantName(payMethod: PayMethod): String {
        return payMethod.description.takeIf { isMerchantEligible(payMethod) }.orEmpty()
    }

    /**
     * The complement of getMerchantName: qrLogoUrl only when the merchant is not eligible. So at
     * most one of the two logo sources is non-empty.
     */
    private fun getMerchantSubtitle(payMethod: PayMethod): String {
        return payMethod.qrLogoUrl.takeIf { !isMerchantEligible(payMethod) }.orEmpty()
    }

    /**
     * Eligible only when the resolved country code equals the domestic one and the description is
     * not empty.
     */
    private fun isMerchantEligible(payMethod: PayMethod): Boolean {
        return payAppCountryMediator.getResolvedCountry().countryCode == Country.Domestic.countryCode &&
            payMethod.description.isNotEmpty()
    }

    /**
     * Takes the first voucher group that has any id with the CSMRCUPN prefix, keeps vouchers with
     * a positive balance, removes the prefix and parses the rest. For example, CSMRCUPN12 with
     * balance 500 gives 12. CSMRCUPN7 with balance 0 is dropped. An id that still is not a number
     * after the prefix is removed gives no entry. No matching group gives an empty array.
     */
    internal fun getPointTooltipIds(welriTecPaymentsPointDetail: WelriTecPaymentsPointDetail): IntArray {
        val voucherGroup = welriTecPaymentsPointDetail.voucherGroups.firstOrNull { group ->
            group.vouchers.any { voucher -> voucher.id.startsWith("CSMRCUPN") }
        } ?: return IntArray(0)

        return voucherGroup.vouchers
            .filter { voucher -> voucher.balance > 0L }
            .mapNotNull { voucher ->
                runCatching { voucher.id.replace("CSMRCUPN", "").toInt() }.getOrNull()
            }
            .toIntArray()
    }

    /**
     * Shows only if at least one id has not been shown yet, no scheme is processing, the country
     * is domestic and the list is idle (scrollState 0).
     */
    private fun shouldShowPointTooltip(tooltipIds: IntArray): Boolean {
        val allExists = paymentPreferencesRepository.containsCsmrCouponTooltipShown(*tooltipIds)
        val scrollState = paymentRecyclerView.scrollState

        return !allExists && !viewModel.schemeProcessing.value &&
            payAppCountryMediator.getResolvedCountry().isDomestic && scrollState == 0
    }

    /**
     * The ids are stored before the tooltip opens, so the same coupons never trigger it again.
     */
    private fun showPointTooltip(tooltipIds: IntArray) {
        paymentPreferencesRepository.addCsmrCouponTooltipShown(*tooltipIds)
        tooltipDialogs.add(binding.normalSummaryView.showCsmrCouponTooltip())
    }

    /**
     * Waits until the summary view has a size, so the tooltip can anchor to it. Overseas states
     * and a missing point detail show nothing.
     */
    private fun showCSMRCouponTooltipIfPossible(paymentUiState: PaymentUiState.Ready<*>) {
        binding.normalSummaryView.runWhenMeasured(currentFragment.lifecycleScope) {
            if (paymentUiState.serviceType == PaymentServiceType.OVERSEAS_CODES) return@runWhenMeasured
            val pointDetail = paymentInMemoryRepository.pointDetailFlow.value ?: return@runWhenMeasured
            val tooltipIds = getPointTooltipIds(pointDetail)
            if (tooltipIds.isNotEmpty() && shouldShowPointTooltip(tooltipIds)) {
                showPointTooltip(tooltipIds)
            }
        }
    }

    /**
     * After a country change: tooltips of the old country close and the code spacing follows the new one
     * (once the pay view holder has bound the screen; the first country can come before that).
     */
    fun refresh() {
        dismissTooltips()
        if (::binding.isInitialized) updateFullscreenSpacing()
    }

    /**
     * Closes every open tooltip and empties the list, so repeated calls are harmless.
     */
    fun dismissTooltips() {
        tooltipDialogs.forEach { it.dismiss() }
        tooltipDialogs.clear()
    }

    /**
     * 화면의 비정상적인 중간 위치를 보정하기 위해 일정시간 이후, 보정하는 로직.
     */
    fun checkCalibration() {
        // A corrupted transition either sits on R.id.ey with ey as its end, or on R.id.dy with dy
        // as its start. Either case posts calibrateRunnable, which restores ey to dy after 300 ms.
        val current = binding.motionLayout.currentState
        val start = binding.motionLayout.startState
        val end = binding.motionLayout.endState
        if (current == R.id.ey) {
            if (end == current) {
                Logger.debug("calibrate end corrupted")
                scheduleCalibration()
            }
        } else if (current == R.id.dy && start == current) {
            Logger.debug("calibrate start corrupted")
            scheduleCalibration()
        }
    }

    /**
     * Used by the progress listener to decide whether the overseas layout needs recomputing.
     */
    private fun isOverseasReadyState(uiState: PaymentUiState): Boolean =
        uiState is PaymentUiState.Ready<*> && uiState.serviceType == PaymentServiceType.OVERSEAS_CODES

    /**
     * The only states that may brighten the screen: Ready with a QR or overseas code.
     */
    private fun isCodeReadyState(uiState: PaymentUiState): Boolean =
        uiState is PaymentUiState.Ready<*> && uiState.serviceType != PaymentServiceType.MST

    /**
     * Locked counts as overseas only once its right-away state is known; other service types and
     * all other states are checked through Ready, ColdLoading or WarmLoading. For example, a
     * Locked overseas state with UNKNOWN right-away state returns false.
     */
    private fun isOverseasCodeState(uiState: PaymentUiState): Boolean {
        if (uiState is PaymentUiState.Locked) {
            return uiState.serviceType == PaymentServiceType.OVERSEAS_CODES &&
                uiState.isRightAwayPayState != RightAwayPayState.UNKNOWN
        }
        if (uiState !is PaymentUiState.Ready<*> &&
            uiState !is PaymentUiState.ColdLoading &&
            uiState !is PaymentUiState.WarmLoading
        ) {
            return false
        }
        return uiState.serviceType == PaymentServiceType.OVERSEAS_CODES
    }

    /**
     * Any layout manager that is not a LinearLayoutManager counts as not at top, so the full view
     * mode then only overlays fullscreenUi.
     */
    private fun isRecyclerAtTop(): Boolean {
        val layoutManager = paymentRecyclerView.layoutManager
        if (layoutManager !is LinearLayoutManager) {
            return false
        }
        return layoutManager.findFirstVisibleItemPosition() == 0
    }

    /**
     * Each call posts one more delayed run; cancelCalibration removes every pending one.
     */
    fun scheduleCalibration() {
        binding.motionLayout.postDelayed(calibrateRunnable, 300L)
    }

    fun cancelCalibration() {
        binding.motionLayout.removeCallbacks(calibrateRunnable)
    }

    /**
     * Cancels the banner request held by the nudge helper.
     */
    fun releaseNudgeAd() {
        nudgeAdHelper.cancelNudgeBanner()
    }

    /**
     * Shows the nudge loading frame in the full view. The banner is requested only when the dev
     * setting enables nudge ads; otherwise nothing further is started here.
     */
    private fun onNudgeAdLoading(paymentUiState: PaymentUiState.NudgeAdLoading) {
        hideAllViews()

        setViewMode(PaymentViewMode.OVERRIDE_FULL_VIEW)

        binding.frameNudgeLoading.isVisible = true

        if (devSettingProvider.isNudgeAdEnabled()) {
            loadNudgeBanner(paymentUiState.serviceType)
        }
    }

    /**
     * Maps the service type to a banner type and requests it on the fragment scope. The result
     * callback checks the UI state when the result arrives. In Finished, the finish button stops
     * loading and later opens the ad if one loaded, or retries. In a point draw state, a loaded ad
     * shows after 2 seconds, then loading clears. In NudgeAdLoading, the ad shows after 2 seconds,
     * or payment retries if none loaded. Other states ignore the result. Closing the banner
     * retries.
     */
    private fun loadNudgeBanner(paymentServiceType: PaymentServiceType) {
        val nudgeBannerType = when (paymentServiceType) {
            PaymentServiceType.DOMESTIC_QRCODE -> NudgeBannerType.QR
            PaymentServiceType.MST -> NudgeBannerType.MST
            PaymentServiceType.OVERSEAS_CODES -> NudgeBannerType.OVERSEAS
        }
        nudgeAdHelper.loadNudgeBanner(
            nudgeBannerType,
            currentFragment.lifecycleScope,
            { isVisible, bannerView, gfpBannerInfo ->
                when (viewModel.paymentUiState.value) {
                    is PaymentUiState.Finished -> {
                        binding.finishView.setFinishButtonLoadingState(false)
                        binding.finishView.setFinishButtonClickListener {
                            if (isVisible) {
                                viewModel.showNudgeAd(paymentServiceType, bannerView, gfpBannerInfo)
                            } else {
                                viewModel.retryLastPayment("넛지 로딩 종료후 완료 화면에서 X 버튼으로 결제수단 발급 시도")
                            }
                        }
                    }

                    is PaymentUiState.PointDraw, is PaymentUiState.PointDrawOneMore -> {
                        if (isVisible) {
                            delay(2000L)
                            viewModel.showNudgeAd(paymentServiceType, bannerView, gfpBannerInfo)
                        }
                        binding.pointDrawView.setPointDrawResultLoadingState(false)
                    }

                    is PaymentUiState.NudgeAdLoading -> {
                        if (isVisible) {
                            delay(2000L)
                            viewModel.showNudgeAd(paymentServiceType, bannerView, gfpBannerInfo)
                        } else {
                            viewModel.retryLastPayment("넛지 로딩 종료후 결제수단 발급 시도")
                        }
                    }

                    else -> Unit
                }
            },
            {
                viewModel.retryLastPayment("넛지 X 버튼으로 종료후 결제수단 발급 시도")
            },
        )
    }

    /**
     * Reads the coin's on-screen y so the finish or error view can place its own coin there. It
     * then plays the processing exit and that view's entrance together. When they end, the view
     * made transparent by onFinished or handleError is made visible again.
     */
    private fun playCoinAnimation(isSuccess: Boolean) {
        val location = IntArray(2)
        binding.processingView.loadingCoinView.getLocationOnScreen(location)

        val animators = mutableListOf<Animator>()
        animators.addAll(binding.processingView.createProcessingAnimators())

        if (isSuccess) {
            binding.finishView.setFinishedCoinViewLocation(location[1])
            animators.addAll(binding.finishView.createEntranceAnimators())
        } else {
            binding.errorView.setErrorCoinViewLocation(location[1])
            animators.addAll(binding.errorView.createEntranceAnimators())
        }

        AnimatorSet().apply {
            playTogether(animators)
            doOnEnd {
                if (isSuccess) {
                    binding.finishView.setFinishViewAlpha(true)
                } else {
                    binding.errorView.setErrorViewAlpha(true)
                }
            }
            start()
        }
    }
}
