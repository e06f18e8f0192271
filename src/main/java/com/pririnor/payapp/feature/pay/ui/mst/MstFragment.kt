/*
 * Hosts the MST pay page, built from plain views, while the view model carries the transmission
 * state. onCreateView builds the status text, setup button, finish view and bottom text.
 * onViewCreated checks availability and, only on a supported phone, binds the SDK and feeds
 * mstUiState into render while the view is at least started. render routes each state: the
 * environment check starts listening, OTC success hides the button and runs the ready check, a
 * finished payment shows the receipt, and expiry or errors bring the button back. Resume and pause
 * are reported to the view model, the NFC action stops on view teardown, and the SDK unbinds on
 * destroy.
 */
package com.pririnor.payapp.feature.pay.ui.mst

import android.content.IntentFilter
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.webview.nav.WebViewNavigator
import com.pririnor.payapp.R
import com.pririnor.payapp.common.app.policy.AgePolicyResolver
import com.pririnor.payapp.common.app.toast.StackableToastClient
import com.pririnor.payapp.common.nfc.NfcConstants
import com.pririnor.payapp.feature.pay.core.domain.entity.PaymentServiceType
import com.pririnor.payapp.feature.pay.core.support.PaymentPreferencesRepository
import com.pririnor.payapp.feature.pay.ui.mst.adapter.MstBannerClient
import com.pririnor.payapp.feature.pay.ui.mst.adapter.MstPaymentsDetailUiHandler
import com.pririnor.payapp.feature.pay.ui.mst.adapter.StopNfcAction
import com.pririnor.payapp.feature.pay.ui.mst.adapter.onReadyCheck
import com.pririnor.payapp.feature.pay.ui.customview.PaymentFinishView
import com.pririnor.payapp.feature.webview.banner.BannerClient
import com.pririnor.payapp.feature.webview.base.ui.AuthSessionInfoProvider
import com.pririnor.payapp.feature.webview.base.ui.DeviceInfoProvider
import com.pririnor.welritec.payments.mst.NaverPayPaymentsMst
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import logging.Logger

/**
 * The wallet's "On site pay" page (WalletTabDef.MST_PAYMENT): pay at a card terminal by MST. A phone
 * the MST check doesn't find supported shows the unsupported state. On a supported one the page binds
 * the MST SDK to [viewModel]; its button starts a transmission for the last used card (pay money
 * when none), and the page follows [MstViewModel.mstUiState] to the payment's finish view. The first
 * transmission opens the swipe help sheet (onReadyCheck); an NFC read at the wrong place turns the
 * bottom text into a link to the position help sheet (NfcStatusReceiver).
 */
@AndroidEntryPoint
class MstFragment : MstFragmentBase() {

    @Inject
    lateinit var mstProvider: MstProvider

    @Inject
    lateinit var welriTecAppInfoProvider: DeviceInfoProvider

    @Inject
    lateinit var welriTecAuthInfoProvider: AuthSessionInfoProvider

    @Inject
    lateinit var inAppBrowser: WebViewNavigator

    @Inject
    lateinit var agePolicyResolver: AgePolicyResolver

    @Inject
    lateinit var paymentPreferencesRepository: PaymentPreferencesRepository

    @Inject
    lateinit var bannerClient: BannerClient

    @Inject
    lateinit var stackableToastClient: StackableToastClient

    /**
     * Set only in bindMst, so it stays uninitialized on an unsupported phone. onDestroyView checks
     * isInitialized for that reason.
     */
    private lateinit var handler: MstPaymentsDetailUiHandler

    val viewModel: MstViewModel by viewModels()

    /**
     * Null until a supported check reaches bindMst, so both unbind calls use ?. and do nothing on
     * an unsupported page.
     */
    private var naverPayPaymentsMst: NaverPayPaymentsMst? = null
    private lateinit var statusText: TextView
    private lateinit var activateButton: Button
    private lateinit var finishView: PaymentFinishView
    private lateinit var bottomText: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        statusText = TextView(context).apply { gravity = Gravity.CENTER }
        activateButton = Button(context).apply {
            setText(R.string.mstSetupButton)
            isVisible = false
            // Retries with the card looked up by the last accessed cid. findNPayCardByCid decides
            // the result when that cid has no card.
            setOnClickListener { viewModel.retryMst(viewModel.findNPayCardByCid(viewModel.lastAccessedCid.value), "MstFragment") }
        }
        // Starts hidden and is added last to the FrameLayout, so when shown it draws over the
        // whole status column.
        finishView = PaymentFinishView(context).apply { isVisible = false }
        bottomText = TextView(context).apply { gravity = Gravity.CENTER }
        return FrameLayout(context).apply {
            addView(LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER
                addView(statusText)
                addView(activateButton)
                addView(bottomText)
            }, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            addView(finishView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view lifecycle, so the finish view follows this view rather than the
        // fragment.
        finishView.bindLifecycle(viewLifecycleOwner.lifecycle)
        viewLifecycleOwner.lifecycleScope.launch {
            // The phone's MST support (the model list and the server's MST config) decides the page.
            val supported = runCatching { mstProvider.createMst(lifecycleScope).checkAvailability(requireContext()) }
                .onFailure { Logger.error("[MST] availability check failed: $it") }.getOrNull() == true
            // A thrown check ends here too, since getOrNull gives null and null == true is false.
            // The page then shows only the unsupported text, never binds, and never collects UI
            // state.
            if (!supported) {
                statusText.setText(R.string.app_error_mst_unsupported)
                return@launch
            }
            bindMst()
            // Collection starts each time the view reaches STARTED and is cancelled below it, so
            // render never updates views while the page is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.mstUiState.collect(::render)
            }
        }
    }

    private fun bindMst() {
        val activity = requireActivity()
        // The banner and toast clients are bound to this fragment only on supported phones, before
        // the handler wraps them.
        bannerClient.bindToFragment(this, false)
        stackableToastClient.bind(this)
        handler = MstPaymentsDetailUiHandler(
            this,
            MstPaymentsDetailUiHandler.Binding(bottomText),
            MstPaymentsDetailUiHandler.Host(stackableToastClient),
            MstPaymentsDetailUiHandler.Dependencies(MstBannerClient(bannerClient)),
        )
        // Registers the handler's NFC receiver for the NFC payment action on the activity's local
        // broadcasts; onDestroyView runs StopNfcAction on the same handler.
        LocalBroadcastManager.getInstance(activity).registerReceiver(handler.nfcReceiver, IntentFilter(NfcConstants.ACTION_NFC_PAYMENT))
        // Unbinds any earlier instance first, so a second pass through bindMst leaves only one SDK
        // instance bound to the fragment lifecycle.
        naverPayPaymentsMst?.unbind(lifecycle)
        naverPayPaymentsMst = NaverPayPaymentsMst.Builder(activity, welriTecAppInfoProvider, welriTecAuthInfoProvider).build()
            .also {
                // Bound to the fragment's lifecycle rather than the view's, which is why
                // onDestroy, not onDestroyView, unbinds it.
                it.bind(activity, lifecycle, getString(R.string.flex_widget_mst_service_name))
                viewModel.bindMst(it)
            }
        viewModel.updateCardList("MstFragment.onViewCreated()")
        statusText.setText(R.string.mstAvailableLabel)
        activateButton.isVisible = true
    }

    private fun render(state: MstUiState) {
        Logger.debug("[MST] ui state: $state")
        when (state) {
            is MstUiState.MstEnvCheck -> viewModel.listenEnvStatus(state)
            is MstUiState.OtcSuccess -> {
                // The view model hears of the OTC first. The screen then switches to the retry
                // message, and onReadyCheck works through the handler built in bindMst.
                viewModel.onMstUiStateChanged(state)
                activateButton.isVisible = false
                statusText.setText(R.string.mstRetryMessage)
                onReadyCheck(paymentPreferencesRepository, handler)
            }
            is MstUiState.PaymentFinished -> showFinished(state)
            is MstUiState.MstExpired, is MstUiState.MstSdkInternalError, is MstUiState.Error -> {
                // Expiry, SDK errors and general errors share one screen: the retry title with the
                // setup button shown again, so the user can start over.
                statusText.setText(R.string.mstRetryTitle)
                activateButton.isVisible = true
            }
            else -> Unit
        }
    }

    private fun showFinished(state: MstUiState.PaymentFinished) {
        finishView.isVisible = true
        // finishListener returns the page to its available state by hiding the receipt, resetting
        // the view model's UI state and showing the button. The receipt's work runs in the view's
        // scope, so it is cancelled with the view.
        finishView.bindReceipt(
            paymentServiceType = PaymentServiceType.MST,
            receipt = state.paymentReceipt,
            finishListener = {
                finishView.isVisible = false
                viewModel.resetMstUiState()
                statusText.setText(R.string.mstAvailableLabel)
                activateButton.isVisible = true
            },
            coroutineScope = viewLifecycleOwner.lifecycleScope,
            inAppBrowser = inAppBrowser,
            agePolicyResolver = agePolicyResolver,
        )
        finishView.setFinishViewAlpha(true)
    }

    override fun onResume() {
        super.onResume()
        // Resume and pause are reported so the view model can tell whether this page is in front.
        viewModel.setResumed(true)
    }

    override fun onPause() {
        viewModel.setResumed(false)
        super.onPause()
    }

    override fun onDestroyView() {
        // Skipped on an unsupported phone, where bindMst never built the handler.
        if (::handler.isInitialized) StopNfcAction(handler).invoke()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Uses the same fragment lifecycle that bind was given in bindMst.
        naverPayPaymentsMst?.unbind(lifecycle)
        super.onDestroy()
    }
}
