/*
 * Lets the user configure a home-screen payment widget, then renders it and returns the result to
 * the widget host. When the first auth state arrives, AuthStateCollector builds previewHelper from
 * the size type in arguments, starts collectors for cards, theme and transparency, wires the theme
 * views and seek bar to the view model, and requests the card list. Card, theme and transparency
 * choices go through PaymentWidgetConfigViewModel and back into the preview. Saving runs
 * updatePaymentWidget; on success, updateWidget draws the widget with the size-specific
 * RemoteViews helper, sets RESULT_OK and finishes the host activity.
 */
package com.pririnor.payapp.feature.pay.ui.widget.config

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import auth.session2.AuthState
import com.pririnor.payapp.common.app.widget.appwidget.WidgetSizeType
import com.pririnor.payapp.common.extension.collectOnce
import com.pririnor.payapp.common.extension.isFragmentAlive
import com.pririnor.payapp.common.preferences.OneDeviceVerifiedStatusStorage
import com.pririnor.payapp.core.auth.AuthSession
import com.pririnor.payapp.feature.pay.core.domain.entity.PaymentWidgetTheme
import com.pririnor.payapp.feature.pay.ui.R
import com.pririnor.payapp.feature.pay.ui.widget.remoteviews.PaymentLargeWidgetRemoteViewsHelper
import com.pririnor.payapp.feature.pay.ui.widget.remoteviews.PaymentSmallWidgetRemoteViewsHelper
import com.pririnor.payapp.feature.pay.ui.widget.remoteviews.PaymentWidgetViewState
import com.pririnor.welritec.core.extension.launchWhenResumed
import com.pririnor.welritec.core.extension.launchWhenStarted
import com.pririnor.welritec.payments.core.domain.entity.PayMoneyMemberStatus
import app.pay.binding.PayScrollBinding
import decoration.SkippingDividerDecoration
import app.di.factory.DispatcherProvider
import kotlinx.coroutines.flow.FlowCollector
import app.payment.model.PaymentWidgetAvailableCardList
import app.payment.model.PaymentWidgetCard
import androidx.core.content.res.ResourcesCompat
import logging.Logger

@dagger.hilt.android.AndroidEntryPoint
class PaymentWidgetConfigFragment : HiltPaymentWidgetConfigFragment() {

    @javax.inject.Inject
    lateinit var oneDeviceVerifiedStatusStorage: OneDeviceVerifiedStatusStorage

    @javax.inject.Inject
    lateinit var dispatcherProvider: DispatcherProvider

    @javax.inject.Inject
    lateinit var authSession: AuthSession

    /**
     * Lets onOpacityChanged copy the stored transparency into the seek bar only on its first call,
     * so later emissions leave the bar where the user dragged it.
     */
    private var progressInitialized = false
    internal val viewModel: PaymentWidgetConfigViewModel by viewModels()

    /**
     * Set in onCreateView; the binding getter throws NullPointerException if it is read while this
     * is null.
     */
    private var _binding: PayScrollBinding? = null

    /**
     * Assigned in AuthStateCollector.emit. The card selection listener, onOpacityChanged and
     * ThemeCollector all read it, so reaching any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var previewHelper: PaymentWidgetPreviewHelper

    val binding: PayScrollBinding
        get() = _binding!!

    fun setupCardList(
        availableCardList: PaymentWidgetAvailableCardList
    ) {
        val recyclerView = binding.itemList
        recyclerView.layoutManager = LinearLayoutManager(
            recyclerView.context,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        // The divider drawable is applied only if the resource resolves; otherwise setDrawable is
        // not called.
        recyclerView.addItemDecoration(
            SkippingDividerDecoration(recyclerView.context, 0, false, true).apply {
                ResourcesCompat.getDrawable(
                    recyclerView.resources,
                    R.drawable.card_list_divider,
                    null
                )?.let { setDrawable(it) }
            },
        )

        val cards = availableCardList.cardList.toMutableList()
        // The adapter gets the currently selected card with its theme reset to SYSTEM and its
        // transparency reset to 0, not the view model's current theme or transparency.
        val initialTheme = viewModel.selectedCard.value.copy(
            theme = PaymentWidgetTheme.SYSTEM,
            transparencyLevel = 0
        )

        val paymoneyMemberStatus = viewModel.memberStatus.value

        // Selecting a card stores it in the view model before rebinding the preview. The preview
        // uses the member status read at that moment, not the snapshot taken above.
        val paymentWidgetConfigAdapter = PaymentWidgetConfigAdapter(
            cards,
            selectedListener = { card ->
                viewModel.setSelectedCard(card)
                previewHelper.bindCard(card, viewModel.memberStatus.value)
            },
            onScrollNeededListener = { position -> recyclerView.smoothScrollToPosition(position) },
            selectedPaymentWidgetCard = initialTheme,
            payMoneyMemberStatus = paymoneyMemberStatus
        )

        recyclerView.adapter = paymentWidgetConfigAdapter
        recyclerView.setHasFixedSize(true)
    }

    fun updateWidget(
        appWidgetId: Int,
        widgetSize: WidgetSizeType,
        selectedCard: PaymentWidgetCard,
        widgetViewState: PaymentWidgetViewState,
        paymoneyMemberStatus: PayMoneyMemberStatus?
    ) {
        // Returns without rendering, setting a result or finishing when the fragment is detached
        // or no longer alive, so a late save callback does nothing.
        if (isDetached || isFragmentAlive(this).not()) return
        // Both helpers get the widget id and lifecycleScope, so any coroutine they launch in that
        // scope ends with this fragment's lifecycle.
        when (widgetSize) {
            WidgetSizeType.SMALL -> {
                val helper = PaymentSmallWidgetRemoteViewsHelper(
                    requireContext(), appWidgetId,
                    dispatcherProvider = dispatcherProvider,
                    coroutineScope = lifecycleScope
                )
                helper.generateRemoteViews(
                    selectedCard,
                    widgetViewState
                )
            }

            WidgetSizeType.LARGE -> {
                val helper = PaymentLargeWidgetRemoteViewsHelper(
                    requireContext(), appWidgetId,
                    dispatcherProvider = dispatcherProvider,
                    coroutineScope = lifecycleScope
                )
                helper.generateRemoteViews(
                    selectedCard,
                    widgetViewState
                )
            }
        }

        // The app widget configuration contract expects RESULT_OK with EXTRA_APPWIDGET_ID in the
        // result intent for the host to keep the widget.
        requireActivity().setResult(
            Activity.RESULT_OK,
            Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        )

        Logger.info(
            "[QRWidgetConfig] - appWidgetId: $appWidgetId, widgetSize: $widgetSize, selectedCard: $selectedCard, " +
                "widgetViewState: $widgetViewState, paymoneyMemberStatus: $paymoneyMemberStatus"
        )

        // Finishing comes last so the result is already set when the activity closes.
        finishHostActivity()
    }

    /**
     * For example, a first emission of 40 sets the seek bar to 40 and the footer to 40. A later 55
     * only updates the footer and the preview, applying it against the current theme.
     */
    fun onOpacityChanged(opacity: Int) {
        if (progressInitialized.not()) {
            binding.seekBar.progress = opacity
            progressInitialized = true
        }
        binding.footerText.text = getString(R.string.opacityValue, opacity)
        previewHelper.setTransparency(opacity, viewModel.theme.value)
    }

    /**
     * Runs once the fragment is resumed. Verification status, size type and widget id are read
     * before saving, and the saved card passed to onSuccess serves as both the remote and the
     * local card of the view state.
     */
    fun updatePaymentWidget() = launchWhenResumed {
        val isOneDeviceVerified = isOneDeviceVerified(oneDeviceVerifiedStatusStorage)
        val widgetSizeType = getWidgetSizeType(arguments)
        val appWidgetId = getAppWidgetId(arguments)

        viewModel.saveCalvoRiaState(
            coroutineScope = lifecycleScope,
            appWidgetId = appWidgetId,
            onSuccess = {
                updateWidget(
                    appWidgetId = appWidgetId,
                    widgetSize = widgetSizeType,
                    selectedCard = it,
                    widgetViewState = PaymentWidgetViewState.create(
                        authSession = authSession,
                        isOneDeviceVerified = isOneDeviceVerified,
                        remoteCard = it,
                        localCard = it
                    ),
                    paymoneyMemberStatus = viewModel.memberStatus.value
                )
            },
            onFailure = {
                showExitDialog()
            }
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = PayScrollBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The screen is set up from the first auth state only
        launchWhenStarted {
            authSession.authStateFlow()
                .collectOnce(AuthStateCollector(this@PaymentWidgetConfigFragment))
        }
    }

    companion object {
        const val TAG = "TagPaymentWidgetConfigFragment"
        const val PARAM_APP_WIDGET_ID = "param_app_widget_id"
        const val PARAM_WIDGET_SIZE_TYPE = "param_widget_size_type"

        /**
         * Stores the widget id as an Int and the size type as a Serializable, under the keys that
         * getAppWidgetId and getWidgetSizeType read back.
         */
        fun newInstance(appWidgetId: Int, widgetSizeType: WidgetSizeType): PaymentWidgetConfigFragment {
            val fragment = PaymentWidgetConfigFragment()
            with(Bundle()) {
                putInt(PARAM_APP_WIDGET_ID, appWidgetId)
                putSerializable(PARAM_WIDGET_SIZE_TYPE, widgetSizeType)
                fragment.arguments = this
            }
            return fragment
        }

        fun getAppWidgetId(arguments: Bundle?): Int {
            // Null arguments throw IllegalStateException, but a missing key yields getInt's
            // default of 0 rather than an error.
            return checkNotNull(arguments) { "cannot find app widget id" }.getInt(PARAM_APP_WIDGET_ID)
        }

        fun getWidgetSizeType(arguments: Bundle?): WidgetSizeType {
            // Null arguments, a missing key and a value of another type all become null, so
            // checkNotNull throws IllegalStateException in each case.
            return checkNotNull(
                when (val param = arguments?.getSerializable(PARAM_WIDGET_SIZE_TYPE)) {
                    is WidgetSizeType -> param
                    else -> null
                }
            ) { "invalid or cannot find widget size type" }
        }
    }
}

/**
 * Runs the one-time screen setup; the AuthState value itself is not inspected.
 */
class AuthStateCollector(
    private val fragment: PaymentWidgetConfigFragment
) : FlowCollector<AuthState> {
    override suspend fun emit(value: AuthState) {
        val widgetSizeType = PaymentWidgetConfigFragment.getWidgetSizeType(fragment.arguments)
        fragment.previewHelper = PaymentWidgetPreviewHelper(
            widgetSizeType,
            when (widgetSizeType) {
                WidgetSizeType.SMALL -> fragment.binding.loadingStub.inflate()
                WidgetSizeType.LARGE -> fragment.binding.emptyStub.inflate()
            }
        )
        fragment.previewHelper.updateLayoutVisibility()

        // The collectors start only after previewHelper is assigned above, since ThemeCollector
        // and the card selection listener use it.
        fragment.launchWhenStarted {
            fragment.collectCards()
        }

        fragment.launchWhenStarted {
            fragment.viewModel.theme
                .collect(ThemeCollector(fragment))
        }
        fragment.launchWhenStarted {
            // Transparency values pass through ProgressFilter before they reach ProgressCollector.
            ProgressFilter(fragment.viewModel.transparency).collect(ProgressCollector(fragment))
        }
        // The theme marks (see ThemeCollector) pick the theme; the seek bar sets the transparency.
        fragment.binding.logoImage.setOnClickListener { fragment.viewModel.setTheme(PaymentWidgetTheme.SYSTEM) }
        fragment.binding.divider.setOnClickListener { fragment.viewModel.setTheme(PaymentWidgetTheme.LIGHT) }
        fragment.binding.iconImage.setOnClickListener { fragment.viewModel.setTheme(PaymentWidgetTheme.DARK) }
        // Every progress change is forwarded, whether it comes from the user or from
        // onOpacityChanged setting the bar, because fromUser is not checked.
        fragment.binding.seekBar.setOnSeekBarChangeListener(object : android.widget.SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: android.widget.SeekBar, progress: Int, fromUser: Boolean) {
                fragment.viewModel.setTransparency(progress)
            }

            override fun onStartTrackingTouch(seekBar: android.widget.SeekBar) {}

            override fun onStopTrackingTouch(seekBar: android.widget.SeekBar) {}
        })
        // The save button stores the chosen card; the cards are loaded once the collectors run.
        fragment.binding.noteText.setOnClickListener { fragment.updatePaymentWidget() }
        // The widget id comes from arguments, so getAppWidgetId's rules apply; the second argument
        // is a fixed caller label.
        fragment.viewModel.loadNPayCards(PaymentWidgetConfigFragment.getAppWidgetId(fragment.arguments), "PaymentWidgetConfigFragment")
    }
}

/**
 * Hands each emitted card list to setupCardList, which builds a new adapter and adds another
 * divider decoration on every call.
 */
class DataCollector(
    private val fragment: PaymentWidgetConfigFragment
) : FlowCollector<PaymentWidgetAvailableCardList> {
    override suspend fun emit(value: PaymentWidgetAvailableCardList) {
        fragment.setupCardList(value)
    }
}
