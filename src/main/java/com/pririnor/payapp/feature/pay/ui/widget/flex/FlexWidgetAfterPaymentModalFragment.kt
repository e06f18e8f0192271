/*
 * Shows the screens that follow a QR or MST payment inside a modal, with QR or MST taken from the
 * fragment arguments. Two collectors on the view lifecycle read states from activity-scoped view
 * models and pass them to the show functions. Each show function picks the receipt, card and draw
 * result for its payment type and binds them to one view. Except in showPointDraw, that view is
 * shown only after hideAllViews. Click handlers call back into NPayViewModel or MstViewModel, and
 * closing a screen retries the payment and posts a mode-change event in the application scope. The
 * binding exists only from onCreateView to onDestroyView, so late failure callbacks check _binding
 * before touching views.
 */
package com.pririnor.payapp.feature.pay.ui.widget.flex

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import app.event.FlexWidgetEvent
import app.payment.model.NPayCard
import app.pay.binding.FlexWidgetsBinding
import app.webview.nav.WebViewNavigator
import apiroute2.ApiRouterFacade
import coroutine.AppCoroutineScope
import qualifier.ApplicationScope
import com.pririnor.payapp.common.app.widget.appwidget.flex.FlexWidgetFragment
import com.pririnor.payapp.common.app.widget.appwidget.flex.FlexWidgetTailListener
import com.pririnor.payapp.common.brightness.ScreenFullBrightnessClient
import com.pririnor.payapp.common.code.core.CodeGenerator
import com.pririnor.payapp.common.eventbus.PaymentEventBus
import com.pririnor.payapp.common.secure.CaptureBlockerClient
import com.pririnor.payapp.core.extension.launchWhen
import com.pririnor.payapp.feature.pay.core.data.mapper.PayStaticUrl
import com.pririnor.payapp.feature.pay.core.data.mapper.PayUrlMapper
import com.pririnor.payapp.feature.pay.core.domain.entity.PayMethodService
import com.pririnor.payapp.feature.pay.core.support.PaymentInMemoryRepository
import com.pririnor.payapp.feature.pay.core.support.PaymentPreferencesRepository
import com.pririnor.payapp.feature.pay.ui.mst.MstUiState
import com.pririnor.payapp.feature.pay.ui.mst.MstViewModel
import com.pririnor.payapp.feature.pay.ui.npay.NPayViewModel
import com.pririnor.payapp.feature.pay.ui.PayUiState
import com.pririnor.payapp.thirdparty.mss.MssChecker
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.filter

/**
 * 플렉스용 위젯 페이먼트 플렉스 모달
 */
@AndroidEntryPoint
class FlexWidgetAfterPaymentModalFragment : HiltAfterPaymentModalFlexWidgetFragment(), FlexWidgetTailListener {

    @Inject
    lateinit var paymentPreferencesRepository: PaymentPreferencesRepository

    @Inject
    lateinit var paymentInMemoryRepository: PaymentInMemoryRepository

    @Inject
    lateinit var codeGenerator: CodeGenerator

    @Inject
    lateinit var mssChecker: MssChecker

    @Inject
    lateinit var captureBlockerClient: CaptureBlockerClient

    @Inject
    lateinit var screenFullBrightnessClient: ScreenFullBrightnessClient

    @Inject
    lateinit var inAppBrowser: WebViewNavigator

    /**
     * publishPaymentResult produces its events in this scope rather than in the view lifecycle, so
     * producing them is not tied to this fragment's view.
     */
    @Inject
    @ApplicationScope
    lateinit var applicationScope: AppCoroutineScope

    /**
     * Receives the QR-mode and MST-mode change events from publishPaymentResult.
     */
    @Inject
    lateinit var paymentEventBus: PaymentEventBus

    /**
     * Passed to PayUrlMapper.getCampaignUrl to resolve the point-draw campaign link opened from
     * the point draw view.
     */
    @Inject
    lateinit var apiRouterAccessor: ApiRouterFacade

    /**
     * Both view models are scoped to the host activity, so the states collected here come from the
     * same instances the activity and its other fragments use.
     */
    private val nPayViewModel: NPayViewModel by activityViewModels()
    private val mstViewModel: MstViewModel by activityViewModels()

    /**
     * Throws NullPointerException if read before onCreateView assigns _binding or after onDestroyView.
     */
    val binding: FlexWidgetsBinding
        get() = _binding!!

    /**
     * Stays QR until onViewCreated replaces it with the argument value. Only retryPaymentCard and
     * onTailClick read it; the show functions use their own paymentType parameter.
     */
    private var paymentType = FlexWidgetPaymentType.QR

    /**
     * Backing field for binding. The failure callbacks test it directly because reading binding
     * while it is null would throw.
     */
    private var _binding: FlexWidgetsBinding? = null
    override fun getFlexPageUri(): Uri =
        PaymentSchemeUris.payUri

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container.
        _binding = FlexWidgetsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super.onDestroyView so the views are not held past the view lifecycle; the
        // onFailure lambdas rely on this null to skip late replies.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A missing argument, or one that is not a FlexWidgetPaymentType, gives null through the
        // safe cast.
        val type = arguments?.getSerializable(PARAM_PAYMENT_TYPE) as? FlexWidgetPaymentType
        if (type == null) {
            // Leaves before inject and before any collector starts, so nothing is bound for a
            // fragment built without newInstance.
            navigateBack()
            return
        }
        paymentType = type

        inject()

        binding.apply {
            // Both views are tied to the view lifecycle, not the fragment lifecycle.
            paymentFinishView.bindLifecycle(viewLifecycleOwner.lifecycle)
            pointDrawView.bindLifecycle(viewLifecycleOwner.lifecycle)
        }

        // UI 상태 업데이트
        viewLifecycleOwner.launchWhen(Lifecycle.State.STARTED) {
            // Only four QR states reach the when, and each is routed with the QR type whatever
            // paymentType holds. For example, Completed becomes showProcessing(QR).
            nPayViewModel.events
                .filter {
                    it is PayUiState.Completed || it is PayUiState.Finished ||
                        it is PayUiState.NPayPointDraw || it is PayUiState.NPayPointDrawOneMore
                }
                .collect { state ->
                    when (state) {
                        is PayUiState.Completed -> showProcessing(FlexWidgetPaymentType.QR)
                        is PayUiState.Finished -> showFinishView(FlexWidgetPaymentType.QR, qrState = state)
                        is PayUiState.NPayPointDraw -> showPointDrawInitial(FlexWidgetPaymentType.QR, qrState = state)
                        is PayUiState.NPayPointDrawOneMore -> showPointDraw(FlexWidgetPaymentType.QR, qrState = state)
                        else -> Unit
                    }
                }
        }

        // mst view 설정
        viewLifecycleOwner.launchWhen(Lifecycle.State.STARTED) {
            // Same routing for MST: Loading shows the processing view, and the other three states
            // go to the finish and point-draw functions with the MST type.
            mstViewModel.mstUiState
                .filter {
                    it is MstUiState.Loading || it is MstUiState.PaymentFinished ||
                        it is MstUiState.NPayPointDraw || it is MstUiState.NPayPointDrawOneMore
                }
                .collect { state ->
                    when (state) {
                        is MstUiState.Loading -> showProcessing(FlexWidgetPaymentType.MST)
                        is MstUiState.PaymentFinished -> showFinishView(FlexWidgetPaymentType.MST, mstState = state)
                        is MstUiState.NPayPointDraw -> showPointDrawInitial(FlexWidgetPaymentType.MST, mstState = state)
                        is MstUiState.NPayPointDrawOneMore -> showPointDraw(FlexWidgetPaymentType.MST, mstState = state)
                        else -> Unit
                    }
                }
        }
    }

    private fun navigateBack() {
        // onBackPressed returns Unit, so the elvis branch runs only when activity is null; the
        // back stack is then popped directly.
        activity?.onBackPressed() ?: parentFragmentManager.popBackStack()
    }

    /**
     * The four views are treated as mutually exclusive. Callers hide everything first and then
     * make exactly one view visible.
     */
    private fun hideAllViews() {
        binding.apply {
            processingView.isVisible = false
            paymentFinishView.isVisible = false
            pointDrawView.isVisible = false
            pointDrawErrorView.isVisible = false
        }
    }

    /**
     * 결제 결과가 나왔을 때 보여주는 화면
     */
    fun showFinishView(
        paymentType: FlexWidgetPaymentType,
        qrState: PayUiState.Finished? = null,
        mstState: MstUiState.PaymentFinished? = null
    ) {
        // Only the state matching paymentType is read. If that argument is null, both receipt and
        // card come out null.
        val (paymentReceipt, payCard) = when (paymentType) {
            FlexWidgetPaymentType.QR -> Pair(qrState?.paymentReceipt, qrState?.payCard)
            FlexWidgetPaymentType.MST -> Pair(mstState?.paymentReceipt, mstState?.payCard)
        }

        hideAllViews()

        binding.paymentFinishView.apply {
            isVisible = true
            // With a null receipt the finish view is still made visible, but bindReceipt is not
            // called.
            if (paymentReceipt != null) {
                // The listeners are set up here. Finish retries with the card and then posts the
                // mode event. The point-result and membership links open NPay URIs built for this
                // payment type. Point draw sends a request to the view model that matches the
                // type.
                bindReceipt(
                    payMethodService = when (paymentType) {
                        FlexWidgetPaymentType.QR -> PayMethodService.NAVER_PAY
                        FlexWidgetPaymentType.MST -> PayMethodService.MST
                    },
                    receipt = paymentReceipt,
                    finishListener = { retryPaymentCard(payCard); publishPaymentResult(paymentType) },
                    pointResultLClickListener = {
                        openUri(PaymentSchemeUris.buildNpayUri(paymentReceipt.eventPageUrl, paymentType))
                    },
                    pointDrawClickListener = {
                        when (paymentType) {
                            FlexWidgetPaymentType.QR -> {
                                // Uses the paymentId from the receipt. On failure, every view is
                                // hidden and the error view shows the returned message.
                                nPayViewModel.postNPayPointDraw(
                                    paymentId = paymentReceipt.paymentId,
                                    paymentReceipt = paymentReceipt,
                                    payCard = payCard,
                                    onFailure = { resultMessage ->
                                        // A late reply after the view is gone has nothing to show.
                                        if (_binding == null) return@postNPayPointDraw
                                        hideAllViews()
                                        binding.pointDrawErrorView.apply {
                                            isVisible = true
                                            // Closing the error publishes the QR mode change
                                            // without calling retryPaymentCard, unlike the finish
                                            // listener.
                                            showError(resultMessage) {
                                                publishPaymentResult(FlexWidgetPaymentType.QR)
                                            }
                                        }
                                    }
                                )
                            }

                            FlexWidgetPaymentType.MST -> {
                                // Same request for MST. Because the arguments are named, their
                                // order differs from the QR call without changing meaning.
                                mstViewModel.postNPayPointDraw(
                                    nPayCard = payCard,
                                    paymentReceipt = paymentReceipt,
                                    paymentId = paymentReceipt.paymentId,
                                    onFailure = { resultMessage ->
                                        if (_binding == null) return@postNPayPointDraw
                                        hideAllViews()
                                        binding.pointDrawErrorView.apply {
                                            isVisible = true
                                            // Only pointDrawErrorView stays visible here.
                                            showError(resultMessage) {
                                                // Closing the error here posts the MST mode change.
                                                publishPaymentResult(FlexWidgetPaymentType.MST)
                                            }
                                        }
                                    }
                                )
                            }
                        }
                    },
                    membershipInfoClickListener = { openUri(PaymentSchemeUris.buildNpayUri(it, paymentType)) })
            }
        }
    }

    /**
     * 포인트지급 결제 관련 화면 보여주는 함수
     */
    fun showPointDraw(
        paymentType: FlexWidgetPaymentType,
        qrState: PayUiState.NPayPointDrawOneMore? = null,
        mstState: MstUiState.NPayPointDrawOneMore? = null
    ) {
        // Destructures the receipt, card and draw result from whichever state matches paymentType;
        // each is null if that state was not passed.
        val (paymentReceipt, payCard, drawResult) = when (paymentType) {
            FlexWidgetPaymentType.QR -> Triple(qrState?.paymentReceipt, qrState?.payCard, qrState?.pointDrawResult)
            FlexWidgetPaymentType.MST -> Triple(mstState?.paymentReceipt, mstState?.payCard, mstState?.pointDrawResult)
        }

        // hideAllViews is not called here, so the other views keep the visibility they had before
        // this call.
        binding.pointDrawView.apply {
            isVisible = true
            // Listeners and the draw result are bound only when both the receipt and the draw
            // result are present.
            if (paymentReceipt != null && drawResult != null) {
                bindClickListeners(
                    pointResultClickListener = {
                        openUri(PaymentSchemeUris.buildNpayUri(paymentReceipt.eventPageUrl, paymentType))
                    },
                    finishClickListener = {
                        retryPaymentCard(payCard)
                        publishPaymentResult(paymentType)
                    },
                    payMethodService = when (paymentType) {
                        FlexWidgetPaymentType.QR -> PayMethodService.NAVER_PAY
                        FlexWidgetPaymentType.MST -> PayMethodService.MST
                    },
                    mainScreenSchemeClickListener = {
                        openUri(
                            PaymentSchemeUris.buildNpayUri(
                                PayUrlMapper.getCampaignUrl(apiRouterAccessor, PayStaticUrl.NPAY_DRAW_POINT),
                                paymentType
                            )
                        )
                    },
                )

                // Passes the receipt's event page URL along with the result.
                showDrawResult(drawResult, paymentReceipt.eventPageUrl)

                // The loading state is turned off only when maxDrawPointCount is exactly 2. With 1
                // or 3 it is left as it was.
                if (drawResult.maxDrawPointCount == 2) {
                    setPointDrawResultLoadingState(false)
                }
            }
        }

        // Runs even when nothing was bound above, and always on nPayViewModel, including for MST.
        nPayViewModel.setNeedVoucherPointUpdateState(true)
    }

    /**
     * QR maps to FlexWidgetChangeQrMode and MST to FlexWidgetChangeMstMode. Both are produced in
     * applicationScope.
     */
    fun publishPaymentResult(paymentType: FlexWidgetPaymentType) {
        when (paymentType) {
            FlexWidgetPaymentType.QR -> paymentEventBus.produceEvent(applicationScope, FlexWidgetEvent.FlexWidgetChangeQrMode)
            FlexWidgetPaymentType.MST -> paymentEventBus.produceEvent(applicationScope, FlexWidgetEvent.FlexWidgetChangeMstMode)
        }
    }

    /**
     * Hides the other views, then shows the processing view with the card image for NAVER_PAY (QR)
     * or MST.
     */
    fun showProcessing(paymentType: FlexWidgetPaymentType) {
        hideAllViews()
        binding.processingView.apply {
            isVisible = true
            when (paymentType) {
                FlexWidgetPaymentType.QR -> setCardImage(PayMethodService.NAVER_PAY)
                FlexWidgetPaymentType.MST -> setCardImage(PayMethodService.MST)
            }
        }
    }

    /**
     * Branches on the paymentType field from the arguments, not on the type of the screen that
     * called it. payCard may be null when the state carried none.
     */
    fun retryPaymentCard(payCard: NPayCard?) {
        when (paymentType) {
            FlexWidgetPaymentType.QR -> {
                // QR issues a new payment through retryPayment. The action name records that the
                // retry came from closing the flex finish screen.
                nPayViewModel.retryPayment(
                    payCard = payCard,
                    retryApiActionName = "플렉스 결제 완료 화면에서 닫기 후 QR 발급 시도"
                )
            }

            FlexWidgetPaymentType.MST -> {
                // MST regenerates through initMst, with a referrer string that records where the
                // call came from.
                mstViewModel.initMst(
                    card = payCard,
                    referrer = "플렉스 결제 완료 화면에서 닫기 후 MST 재생성 시도"
                )
            }
        }
    }

    /**
     * The first point-draw screen. It clears the other views and binds the same listeners as
     * showPointDraw, plus the draw result and a handler for drawing one more time.
     */
    fun showPointDrawInitial(
        paymentType: FlexWidgetPaymentType,
        qrState: PayUiState.NPayPointDraw? = null,
        mstState: MstUiState.NPayPointDraw? = null
    ) {
        val (paymentReceipt, payCard, drawResult) = when (paymentType) {
            FlexWidgetPaymentType.QR -> Triple(qrState?.paymentReceipt, qrState?.payCard, qrState?.pointDrawResult)
            FlexWidgetPaymentType.MST -> Triple(mstState?.paymentReceipt, mstState?.payCard, mstState?.pointDrawResult)
        }

        hideAllViews()

        binding.pointDrawView.apply {
            isVisible = true
            if (paymentReceipt != null && drawResult != null) {
                bindClickListeners(
                    pointResultClickListener = {
                        openUri(PaymentSchemeUris.buildNpayUri(paymentReceipt.eventPageUrl, paymentType))
                    },
                    finishClickListener = {
                        retryPaymentCard(payCard)
                        publishPaymentResult(paymentType)
                    },
                    payMethodService = when (paymentType) {
                        FlexWidgetPaymentType.QR -> PayMethodService.NAVER_PAY
                        FlexWidgetPaymentType.MST -> PayMethodService.MST
                    },
                    mainScreenSchemeClickListener = {
                        openUri(
                            PaymentSchemeUris.buildNpayUri(
                                PayUrlMapper.getCampaignUrl(apiRouterAccessor, PayStaticUrl.NPAY_DRAW_POINT),
                                paymentType
                            )
                        )
                    },
                )
                // The one-more listener posts a second draw request to the view model that matches
                // the type. Later states then arrive through the collectors as
                // NPayPointDrawOneMore.
                bindPointDrawResult(
                    pointDrawResult = drawResult,
                    payMethodService = when (paymentType) {
                        FlexWidgetPaymentType.QR -> PayMethodService.NAVER_PAY
                        FlexWidgetPaymentType.MST -> PayMethodService.MST
                    },
                    eventPageUrl = paymentReceipt.eventPageUrl,
                    pointDrawOneMoreClickListener = {
                        when (paymentType) {
                            FlexWidgetPaymentType.QR -> {
                                // On failure this follows the same path as the first draw: skip
                                // the UI if the view is gone, otherwise show only the error view
                                // with the message.
                                nPayViewModel.postNPayPointDrawOneMore(
                                    paymentId = paymentReceipt.paymentId,
                                    paymentReceipt = paymentReceipt,
                                    payCard = payCard,
                                    onFailure = { resultMessage ->
                                        if (_binding == null) return@postNPayPointDrawOneMore
                                        hideAllViews()
                                        binding.pointDrawErrorView.apply {
                                            isVisible = true
                                            showError(resultMessage) {
                                                // Closing this error publishes the QR mode change.
                                                publishPaymentResult(FlexWidgetPaymentType.QR)
                                            }
                                        }
                                    }
                                )
                            }

                            FlexWidgetPaymentType.MST -> {
                                // Same request for MST, using the receipt's paymentId and the card
                                // from the state.
                                mstViewModel.postNPayPointDrawOneMore(
                                    nPayCard = payCard,
                                    paymentReceipt = paymentReceipt,
                                    paymentId = paymentReceipt.paymentId,
                                    onFailure = { resultMessage ->
                                        if (_binding == null) return@postNPayPointDrawOneMore
                                        hideAllViews()
                                        binding.pointDrawErrorView.apply {
                                            isVisible = true
                                            showError(resultMessage) {
                                                // Closing the error here publishes the MST mode
                                                // change.
                                                publishPaymentResult(FlexWidgetPaymentType.MST)
                                            }
                                        }
                                    }
                                )
                            }
                        }
                    }
                )
            }
        }

        // Set on every call, as in showPointDraw, whatever the payment type.
        nPayViewModel.setNeedVoucherPointUpdateState(true)
    }

    /**
     * Tail-click handler from FlexWidgetTailListener. It retries by the paymentType field, with
     * the card looked up again from the view model instead of taken from a state.
     */
    override fun onTailClick() {
        when (paymentType) {
            FlexWidgetPaymentType.QR -> {
                // For QR, the card passed is the value returned by widgetVisibleFlow().
                nPayViewModel.retryPayment(
                    payCard = nPayViewModel.widgetVisibleFlow(),
                    retryApiActionName = "플렉스 AfterPayModal에서의 뒤로가기 후 재시도"
                )
            }

            FlexWidgetPaymentType.MST -> {
                // For MST, the card comes from findNPayCardByCid() and is passed to initMst.
                mstViewModel.initMst(
                    card = mstViewModel.findNPayCardByCid(),
                    referrer = "플렉스 AfterPayModal에서의 뒤로가기 후 재시도"
                )
            }
        }
    }

    companion object {
        /**
         * A fixed tag string for this fragment.
         */
        const val TAG = "tagFlexWidgetAfterPaymentFragment"
        const val PARAM_PAYMENT_TYPE = "param_payment_type"

        /**
         * The only shown way to set PARAM_PAYMENT_TYPE. A fragment created any other way has no
         * type and navigates back in onViewCreated.
         */
        fun newInstance(paymentType: FlexWidgetPaymentType) = FlexWidgetAfterPaymentModalFragment()
            .apply {
                arguments = Bundle().apply {
                    putSerializable(PARAM_PAYMENT_TYPE, paymentType)
                }
            }
    }
}

// The names this page reads on the flex binding.
private val FlexWidgetsBinding.paymentFinishView get() = finishView
/**
 * Read by showPointDraw and showPointDrawInitial.
 */
private val FlexWidgetsBinding.pointDrawView get() = drawView
/**
 * Shown by the onFailure callbacks of the draw requests, after hideAllViews.
 */
private val FlexWidgetsBinding.pointDrawErrorView get() = errorView
