/*
 * Lets the user set up an MST payment home-screen widget by picking a card, theme and opacity,
 * with a live preview, then saves it and hands the widget id back to the launcher. After one auth
 * state arrives, a signed-out user gets an empty point card saved at once. Otherwise the preview
 * is built, the theme rows and seek bar are wired, and collectors follow the view model's card
 * list, transparency and theme flows. The view model holds the selection, and the preview helper
 * mirrors it. An MST availability check picks the save controls or an error notice.
 */
package com.pririnor.payapp.feature.pay.ui.widget.config.mst

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import auth.session2.AuthState
import app.payment.model.PaymentWidgetAvailableCardList
import app.payment.model.PaymentWidgetCard
import com.pririnor.payapp.common.app.widget.appwidget.WidgetSizeType
import com.pririnor.payapp.common.extension.collectOnce
import com.pririnor.payapp.common.extension.isFragmentAlive
import com.pririnor.payapp.common.preferences.OneDeviceVerifiedStatusStorage
import com.pririnor.payapp.core.auth.AuthSession
import com.pririnor.payapp.feature.pay.core.domain.entity.PaymentWidgetTheme
import com.pririnor.payapp.feature.pay.ui.R
import com.pririnor.payapp.feature.pay.ui.mst.MstProvider
import com.pririnor.payapp.feature.pay.ui.npay.PayWebPageRouter
import com.pririnor.payapp.feature.pay.ui.widget.config.PaymentWidgetConfigAdapter
import com.pririnor.payapp.feature.pay.ui.widget.config.PaymentWidgetConfigFragment
import com.pririnor.payapp.feature.pay.ui.widget.config.PaymentWidgetConfigViewModel
import com.pririnor.payapp.feature.pay.ui.widget.remoteviews.mst.MstLargeWidgetRemoteViewsHelper
import com.pririnor.payapp.feature.pay.ui.widget.remoteviews.mst.MstSmallWidgetRemoteViewsHelper
import com.pririnor.payapp.feature.pay.ui.widget.remoteviews.mst.MstWidgetViewState
import com.pririnor.welritec.core.extension.launchWhenResumed
import com.pririnor.welritec.core.extension.launchWhenStarted
import com.pririnor.welritec.payments.core.domain.entity.PayMoneyMemberStatus
import com.pririnor.welritec.payments.mst.MstAvailabilityChecker
import decoration.SkippingDividerDecoration
import app.di.factory.DispatcherProvider
import javax.inject.Inject
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filter
import logging.Logger
import androidx.core.content.res.ResourcesCompat
import app.pay.binding.ScrollLayoutBinding
import app.webview.nav.WebViewNavigator

@AndroidEntryPoint
class MstWidgetConfigFragment : MstWidgetConfigFragmentBase() {
    private var _binding: ScrollLayoutBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!
    private lateinit var previewHelper: MstWidgetPreviewHelper
    /**
     * Becomes true after the first non-negative transparency is pushed into the seek bar. Later
     * values then update the label and preview without moving the seek bar.
     */
    private var opacityInitialized: Boolean = false

    @Inject
    lateinit var authSession: AuthSession

    @Inject
    lateinit var dispatcherProvider: DispatcherProvider

    @Inject
    lateinit var inAppBrowser: WebViewNavigator

    @Inject
    lateinit var payWebPageRouter: PayWebPageRouter

    @Inject
    lateinit var mstToolsProvider: MstProvider

    @Inject
    lateinit var oneDeviceVerifiedStatusStorage: OneDeviceVerifiedStatusStorage

    private val viewModel: PaymentWidgetConfigViewModel by viewModels()

    /**
     * Hands the injected provider this fragment's lifecycle scope to build the availability
     * checker.
     */
    private fun createMstWidget(fragment: MstWidgetConfigFragment): MstAvailabilityChecker {
        return fragment.mstToolsProvider.createMst(fragment.lifecycleScope)
    }

    /**
     * Built lazily, on first use in the availability coroutine of refreshConfigView.
     */
    private val mstWidget: MstAvailabilityChecker by lazy {
        createMstWidget(this@MstWidgetConfigFragment)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is not attached here; the fragment manager adds the returned root to the
        // container.
        _binding = ScrollLayoutBinding.inflateAndAttach(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        launchWhenStarted {
            // refreshConfigView runs from the auth state that collectOnce delivers once the
            // fragment is started.
            authSession.authStateFlow().collectOnce { refreshConfigView() }
        }
    }


    private fun refreshConfigView() {
        // A signed-out user gets no picker. The empty point card is selected and saved straight
        // away, so previewHelper, the listeners and the collectors below are never set up.
        if (authSession.currentAuthState() == AuthState.Unauthenticated) {
            viewModel.setSelectedCard(PaymentWidgetCard.emptyPointCard())
            updatePaymentWidget()
            return
        }

        // Small widgets preview in the footer stub and large ones in the header stub. The inflated
        // view is handed to the preview helper.
        val widgetSizeType = PaymentWidgetConfigFragment.getWidgetSizeType(arguments)
        val headerLayoutView = when (widgetSizeType) {
            WidgetSizeType.SMALL -> binding.stubFooter.inflate()
            WidgetSizeType.LARGE -> binding.stubHeader.inflate()
        }
        previewHelper = MstWidgetPreviewHelper(widgetSizeType, headerLayoutView)
        previewHelper.updateLayoutVisibility()

        // Scroll to the top once the view has been laid out
        binding.scrollContent.post {
            binding.scrollContent.scrollTo(0, 0)
        }

        // The three rows set SYSTEM, LIGHT and DARK. Each repaints the preview at once with the
        // current transparency, and the theme collector repaints again when the flow emits.
        binding.layoutExtra.setOnClickListener {
            viewModel.setTheme(PaymentWidgetTheme.SYSTEM)
            previewHelper.applyTransparency(viewModel.transparency.value, viewModel.theme.value)
        }
        binding.layoutMiddle.setOnClickListener {
            viewModel.setTheme(PaymentWidgetTheme.LIGHT)
            previewHelper.applyTransparency(viewModel.transparency.value, viewModel.theme.value)
        }
        binding.layoutTop.setOnClickListener {
            viewModel.setTheme(PaymentWidgetTheme.DARK)
            previewHelper.applyTransparency(viewModel.transparency.value, viewModel.theme.value)
        }

        // Every progress change goes to the view model, whether the user made it or applyOpacity
        // did. The transparency collector then updates the label and preview.
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, opacity: Int, fromUser: Boolean) {
                viewModel.setTransparency(opacity)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        // Empty card lists are ignored, so the adapter is built only once cards arrive. Each later
        // non-empty emission builds it again.
        lifecycleScope.launchWhenStarted {
            viewModel.cardList
                .filter { it.cardList.isNotEmpty() }
                .collect { setupCardList(it) }
        }
        // Negative values are skipped. They never reach the preview and never count as the seek
        // bar's first value.
        lifecycleScope.launchWhenStarted {
            viewModel.transparency
                .filter { it >= 0 }
                .collect { applyOpacity(it) }
        }
        // previewHelper is assigned above before any collector starts, so these lambdas can use
        // it.
        lifecycleScope.launchWhenStarted {
            viewModel.theme.collect { theme ->
                previewHelper.applyTransparency(viewModel.transparency.value, theme)
            }
        }
        // The loaded cards come back through the cardList flow collected above.
        viewModel.loadNPayCards(
            appWidgetId = getAppWidgetId(arguments),
            referrer = "MstWidgetConfigFragment.onViewCreated()"
        )
        // The MST check picks the screen: the card setup with its save button, or the MST error notice.
        lifecycleScope.launchWhenStarted {
            // Both a false and a null result lead to the error state.
            if (mstWidget.checkAvailability(requireContext()) == true) showSuccessState() else showErrorState()
        }
    }

    /**
     * Sets up the horizontal card picker from the loaded cards and the current selection.
     */
    private fun setupCardList(availableCardList: PaymentWidgetAvailableCardList) {
        with(binding.recyclerList) {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            addItemDecoration(
                SkippingDividerDecoration(context, 0, false, true).apply {
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.widget_card_divider,
                        null
                    )?.let { setDrawable(it) }
                },
            )

            // The adapter gets its own mutable copy rather than the view model's list.
            val list = mutableListOf<PaymentWidgetCard>()
            list.addAll(availableCardList.cardList)
            // The cast throws if the current selection is null. The initial highlight is that
            // selection with its theme reset to SYSTEM and transparency to 0.
            val defaultSelectedCard = (viewModel.selectedCard.value as PaymentWidgetCard)
                .copy(
                    theme = PaymentWidgetTheme.SYSTEM,
                    transparencyLevel = 0,
                )
            // Member status is read once here for the adapter, while the selection listener
            // re-reads it on every pick.
            val memberStatus = viewModel.memberStatus.value

            // A pick updates the view model first and then the preview. Scroll requests from the
            // adapter smooth-scroll this list.
            adapter = PaymentWidgetConfigAdapter(
                list,
                selectedListener = { card ->
                    viewModel.setSelectedCard(card)
                    previewHelper.bindCard(card, viewModel.memberStatus.value)
                },
                onScrollNeededListener = { position -> smoothScrollToPosition(position) },
                defaultSelectedCard,
                memberStatus,
            )

            setHasFixedSize(true)
        }
    }

    /**
     * Example: a first value of 40 moves the seek bar to 40 and shows 40 in the label and preview
     * with the current theme. A later 55 only updates the label and preview.
     */
    private fun applyOpacity(opacity: Int) {
        if (!opacityInitialized) {
            binding.seekBar.progress = opacity
            opacityInitialized = true
        }
        binding.textTotal.text = getString(R.string.s_widget_config_opacity, opacity)
        previewHelper.applyTransparency(opacity, viewModel.theme.value)
    }

    private fun updatePaymentWidget(): Job {
        // The save waits until the fragment is resumed.
        return launchWhenResumed {
            // Verification status, size and widget id are read before saving, so the success
            // callback captures them.
            val isOneDeviceVerified = isOneDeviceVerified(oneDeviceVerifiedStatusStorage)
            val widgetSizeType = getWidgetSizeType(arguments)
            val appWidgetId = getAppWidgetId(arguments)
            // On success the callback gets the saved card and renders the widget. On failure an
            // exit dialog is shown.
            viewModel.saveCalvoRiaState(
                lifecycleScope,
                appWidgetId,
                { selectedCard ->
                    val widgetViewState = MstWidgetViewState.create(
                        authSession = authSession,
                        isOneDeviceVerified = isOneDeviceVerified,
                        remoteCard = selectedCard,
                        localCard = selectedCard,
                    )
                    // Read when the save succeeds, so it reflects the latest member status.
                    val memberStatus = viewModel.memberStatus.value
                    updateWidgetAndFinish(
                        appWidgetId,
                        widgetSizeType,
                        selectedCard,
                        widgetViewState,
                        memberStatus,
                    )
                },
                { showExitDialog() },
            ) // success, fail
        }
    }

    /**
     * Renders the widget for its size, reports success to the launcher and closes the screen.
     */
    private fun updateWidgetAndFinish(
        appWidgetId: Int,
        widgetSizeType: WidgetSizeType,
        selectedCard: PaymentWidgetCard,
        widgetViewState: MstWidgetViewState,
        payMoneyMemberStatus: PayMoneyMemberStatus,
    ) {
        // Does nothing if the fragment is detached or no longer alive when the save callback runs.
        // That keeps requireContext and requireActivity from being called without a host.
        if (!isDetached && isFragmentAlive(this)) {
            when (widgetSizeType) {
                WidgetSizeType.SMALL -> {
                    MstSmallWidgetRemoteViewsHelper(
                        requireContext(),
                        appWidgetId,
                        dispatcherProvider = dispatcherProvider,
                        coroutineScope = lifecycleScope,
                    ).generateRemoteViews(selectedCard, widgetViewState)
                }

                WidgetSizeType.LARGE -> {
                    MstLargeWidgetRemoteViewsHelper(
                        requireContext(),
                        appWidgetId,
                        dispatcherProvider = dispatcherProvider,
                        coroutineScope = lifecycleScope,
                    ).generateRemoteViews(selectedCard, widgetViewState)
                }
            }
            // Under the app widget configuration contract, RESULT_OK with EXTRA_APPWIDGET_ID tells
            // the launcher to keep the newly placed widget.
            requireActivity().setResult(
                Activity.RESULT_OK,
                Intent().apply {
                    putExtra(
                        AppWidgetManager.EXTRA_APPWIDGET_ID,
                        appWidgetId
                    )
                })
            Logger.info("[MSTWidgetConfig] - appWidgetId: $appWidgetId, widgetSize: $widgetSizeType, selectedCard: $selectedCard, widgetViewState: $widgetViewState, paymoneyMemberStatus: $payMoneyMemberStatus")
            // Finishing comes after setResult, so the result is delivered with the finished
            // activity.
            finishHostActivity()
        }
    }

    /**
     * Shows the picker content and hides the error group.
     */
    private fun showSuccessState() {
        binding.groupOptions.visibility = View.GONE
        binding.layoutContent.visibility = View.VISIBLE
        binding.textLimit.visibility = View.VISIBLE

        // textNote is the save button here. showErrorState reuses it as a close button and
        // replaces this listener.
        binding.textNote.setOnClickListener { updatePaymentWidget() }
        binding.textLimit.setOnClickListener {
            finishHostActivity()
        }
    }

    /**
     * Hides the picker and turns the shared views into an MST error notice whose only action
     * closes the screen.
     */
    private fun showErrorState() {
        binding.groupOptions.visibility = View.VISIBLE
        binding.layoutContent.visibility = View.GONE
        binding.textLimit.visibility = View.GONE

        binding.imageIcon.setImageResource(R.drawable.ic_mst_widget_error)
        binding.textAmount.setText(R.string.mst_widget_error_title)
        // Cleared so no leftover status text shows under the error title.
        binding.textStatus.text = ""
        binding.textNote.setText(R.string.mst_widget_error_button)
        binding.textNote.setOnClickListener {
            finishHostActivity()
        }
    }

    companion object {
        const val PARAM_APP_WIDGET_ID = "param_app_widget_id"
        const val PARAM_WIDGET_SIZE_TYPE = "param_widget_size_type"

        const val TAG = "TagMstWidgetConfigFragment"

        /**
         * Packs the widget id and size type into the arguments that getAppWidgetId and
         * getWidgetSizeType read back.
         */
        fun newInstance(appWidgetId: Int, widgetSizeType: WidgetSizeType): MstWidgetConfigFragment {
            val fragment = MstWidgetConfigFragment()
            val bundle = Bundle().apply {
                putInt(PARAM_APP_WIDGET_ID, appWidgetId)
                putSerializable(PARAM_WIDGET_SIZE_TYPE, widgetSizeType)
            }
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Bundle.getInt returns 0 for a missing key, so the error is thrown only when arguments
         * itself is null.
         */
        fun getAppWidgetId(arguments: Bundle?): Int {
            return arguments?.getInt(PARAM_APP_WIDGET_ID)
                ?: error("cannot find app widget id")
        }

        /**
         * Because of the safe cast, null arguments, a missing key and a value of another type all
         * throw.
         */
        fun getWidgetSizeType(arguments: Bundle?): WidgetSizeType {
            val serializable = arguments?.getSerializable(PARAM_WIDGET_SIZE_TYPE)
            return serializable as? WidgetSizeType
                ?: error("invalid or cannot find widget size type")
        }
    }
}
