/*
 * Shows the overseas QR/barcode payment screen as a RecyclerView item. It builds the view binding
 * from the root ConstraintLayout and six required ViewStubs, then gives that binding to
 * OverseasQrBarcodeUiHandler, which receives every payment-code UI state collected from
 * selbeLorDepBinder. Each true emission of the floating button visibility flow posts a refresh to
 * the main RecyclerView. That refresh does work only while QR_BARCODE_VIEW is the current screen.
 * The item's height is also fixed from the screen size when the container is already measured, and
 * is otherwise left to a global layout listener.
 */
package com.pririnor.payapp.feature.pay.ui.overseas.viewholder

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.pririnor.payapp.R
import com.pririnor.payapp.feature.pay.ui.PayViewModel
import com.pririnor.payapp.feature.pay.ui.overseas.OverseasComponents
import com.pririnor.payapp.feature.pay.ui.overseas.SelbeLorViewModel
import com.pririnor.payapp.feature.pay.ui.overseas.OverseasStateHolder
import com.pririnor.payapp.feature.pay.ui.overseas.adapter.OverseasScreenType
import com.pririnor.payapp.feature.pay.ui.overseas.screen.OverseasQrBarcodeUiHandler
import com.pririnor.payapp.feature.pay.ui.support.PayCodeRefresher
import com.pririnor.welritec.core.extension.collectWhenResumed
import com.pririnor.welritec.core.extension.collectWhenStarted
import databinding.OverseasPayBinding
import keypad.PayAuthKeypad
import kotlinx.coroutines.flow.filter
import util.DensityUtils
import androidx.viewbinding.ViewBindings

internal class OverseasQRBarcodeViewHolder(
    view: View,
    currentFragment: Fragment,
    private val mainRecyclerView: RecyclerView,
    private val viewModel: SelbeLorViewModel,
    payViewModel: PayViewModel,
    private val selbeLorDepBinder: OverseasComponents,
    private val overseasUiBinder: OverseasStateHolder,
    private val payCodeRefresher: PayCodeRefresher,
    naverPayAuthKeypad: PayAuthKeypad,
) : RecyclerView.ViewHolder(view) {

    /**
     * The root is passed twice to the binding. requireStub throws with the resource name when any
     * of the six stubs is missing, so a layout without one fails while the holder is being built.
     */
    private val binding: OverseasPayBinding = run {
        val root = view as ConstraintLayout

        // 필수 ViewStub 조회, 없으면 리소스 이름과 함께 예외 발생
        fun requireStub(id: Int): ViewStub =
            ViewBindings.findChildViewById(view, id) as ViewStub?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )

        OverseasPayBinding(
            root,
            root,
            requireStub(R.id.viewStubFrameAgreement),
            requireStub(R.id.viewStubFrameError),
            requireStub(R.id.viewStubFrameFinish),
            requireStub(R.id.viewStubFrameOpenBankingAgreement),
            requireStub(R.id.viewStubFrameReady),
            requireStub(R.id.viewStubFrameServiceMaintenance),
        )
    }

    /**
     * Properties are initialized in declaration order, so this runs after binding exists and
     * before the init block below starts forwarding states to it.
     */
    private val uiHandler = OverseasQrBarcodeUiHandler(
        binding,
        currentFragment,
        payViewModel,
        viewModel,
        selbeLorDepBinder,
        overseasUiBinder,
        payCodeRefresher,
        naverPayAuthKeypad
    )

    init {
        // aicc 버튼 관련 처리
        collectWhenStarted(currentFragment) {
            // Only true values pass the filter, so false emissions never trigger a refresh. Each
            // true value that is emitted triggers its own refresh.
            selbeLorDepBinder.aicc.flowFloatingButtonVisibility
                .filter { it }
                .collect {
                    // posting defers initiateSelbeLor to the RecyclerView's message queue instead
                    // of running it inside the collector.
                    mainRecyclerView.post { initiateSelbeLor() }
                }
        }

        collectWhenResumed(currentFragment) {
            // 상태를 uiHandler 로 전달
            selbeLorDepBinder.payCode.flowUiState.collect {
                uiHandler.handleUiState(it)
            }
        }


        // Screen 고정 높이를 위한 코드
        with(overseasUiBinder.container) {
            val parentWidth = measuredWidth
            val parentHeight = measuredHeight

            // Measured sizes are still zero before the first layout pass, so sizing is deferred to
            // the listener in that case.
            if (parentWidth > 0 && parentHeight > 0) {
                val id = R.dimen.common_white_paper_height_percentage
                // This is the item view, not the container. The container only supplies resources
                // and the measurement check, and the cast requires the item view to already have
                // layout params.
                val layoutParams = view.layoutParams as ViewGroup.LayoutParams
                val typedValue = TypedValue()
                resources.getValue(id, typedValue, true)

                val factor = typedValue.float
                val minHeight =
                    resources.getDimensionPixelSize(R.dimen.common_white_card_min_height)

                val multipleMaxHeight =
                    resources.getDimensionPixelSize(R.dimen.common_white_card_max_height)
                // A max-height dimension of zero means it is unset. For example, with heightPixels
                // 2000 and factor 0.6 the scaled height is 1200, and with minHeight 1000 the
                // result is 1200.
                layoutParams.height = if (multipleMaxHeight == 0) {
                    Math.max(
                        DensityUtils.round(
                            resources.displayMetrics.heightPixels * factor
                        ), minHeight
                    )
                } else {
                    // When a non-zero max height is set, it is used as the fixed height whatever
                    // the screen size.
                    multipleMaxHeight
                }
                view.layoutParams = layoutParams
            } else {
                // FixedHeightLayoutListener receives the container and this holder once layout
                // happens.
                viewTreeObserver.addOnGlobalLayoutListener(
                    FixedHeightLayoutListener(this, this@OverseasQRBarcodeViewHolder)
                )
            }
        }
    }

    /**
     * QR/Barcode 화면이 노출 되고 있을 때에만 처리
     */
    private fun initiateSelbeLor() {
        val currentScreen = overseasUiBinder.screenController.currentScreenType()
        // Signals that arrive while another overseas screen is showing are ignored.
        if (currentScreen == OverseasScreenType.QR_BARCODE_VIEW.itemType) {

            // The flag is cleared before it is read, so the value passed to refresh reflects this
            // reset.
            viewModel.isTokenValid = false
            val state = viewModel.flowUiState.value
            val tokenValidation = viewModel.isTokenValid
            payCodeRefresher.refresh(state, tokenValidation) {
                // Inside the refresh callback, initiateSelbeLor is called with null.
                viewModel.initiateSelbeLor(null)
            }

        }
    }

}
