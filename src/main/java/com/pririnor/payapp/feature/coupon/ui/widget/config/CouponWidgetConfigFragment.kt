/*
 * Lets the user choose a card for a coupon home-screen widget, draws the widget's remote views,
 * and returns RESULT_OK with the widget id to the host activity. In onViewCreated, each auth state
 * emission calls refreshConfigView. When signed out, that goes straight to updateCouponWidget;
 * otherwise it starts collecting the view model's coupon list and asks it to load.
 * updateAvailableCards rebuilds the button and list on every list emission. The button either
 * confirms through updateCouponWidget or opens a coupon web page, and returning from that page
 * triggers another refresh. The widget id and size type are read from the arguments bundle each
 * time, so the fragment must be built through newInstance.
 */
package com.pririnor.payapp.feature.coupon.ui.widget.config

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import auth.session2.AuthState
import app.webview.nav.WebViewNavigator
import com.pririnor.payapp.common.app.widget.appwidget.WidgetSizeType
import com.pririnor.payapp.common.code.core.CodeGenerator
import com.pririnor.payapp.common.extension.isFragmentAlive
import com.pririnor.payapp.common.preferences.OneDeviceVerifiedStatusStorage
import com.pririnor.payapp.core.auth.AuthSession
import com.pririnor.payapp.core.auth.exception.UnauthenticatedException
import com.pririnor.payapp.feature.coupon.core.domain.entity.CouponWidgetAvailableCardList
import com.pririnor.payapp.feature.coupon.core.domain.entity.CouponWidgetCard
import com.pririnor.payapp.feature.coupon.ui.widget.remoteviews.CouponLargeWidgetRemoteViewsHelper
import com.pririnor.payapp.feature.coupon.ui.widget.remoteviews.CouponSmallWidgetRemoteViewsHelper
import com.pririnor.payapp.feature.coupon.ui.widget.remoteviews.CouponWidgetViewState
import com.pririnor.welritec.core.extension.launchWhenResumed
import com.pririnor.welritec.core.extension.launchWhenStarted
import app.ui.binding2.CouponEmptyDialogBinding
import couponresources.R
import coupon.CouponUrls
import dagger.hilt.android.AndroidEntryPoint
import decoration.SkippingDividerDecoration
import app.di.factory.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filter

@AndroidEntryPoint
class CouponWidgetConfigFragment : HiltCouponWidgetConfigFragment() {

    companion object {
        const val TAG = "TagCouponWidgetConfigFragment"
        const val ARG_APP_WIDGET_ID = "param_app_widget_id"
        const val ARG_WIDGET_SIZE_TYPE = "param_widget_size_type"

        /**
         * Both extension readers below throw when their data is absent, so this is the way to
         * build a usable instance.
         */
        fun newInstance(appWidgetId: Int, widgetSizeType: WidgetSizeType) = CouponWidgetConfigFragment().apply {
            arguments = Bundle().apply {
                putInt(ARG_APP_WIDGET_ID, appWidgetId)
                putSerializable(ARG_WIDGET_SIZE_TYPE, widgetSizeType)
            }
        }

        /**
         * A null bundle throws, but a bundle without the key returns getInt's default of 0 rather
         * than failing.
         */
        fun Bundle?.getAppWidgetId(): Int {
            val bundle = this ?: error("cannot find app widget id")
            return bundle.getInt(ARG_APP_WIDGET_ID)
        }

        fun Bundle?.getWidgetSizeType(): WidgetSizeType {
            // The safe cast makes a missing key and a value of another type end in the same error.
            val target = (this?.getSerializable(ARG_WIDGET_SIZE_TYPE) as? WidgetSizeType)
            return target ?: error("invalid or cannot find widget size type")
        }
    }

    @Inject
    lateinit var couponWebPageRouter: CouponUrls

    @Inject
    lateinit var authSession: AuthSession

    @Inject
    lateinit var codeGenerator: CodeGenerator

    @Inject
    lateinit var dispatcherProvider: DispatcherProvider

    @Inject
    lateinit var inAppBrowser: WebViewNavigator

    @Inject
    lateinit var oneDeviceVerifiedStatusStorage: OneDeviceVerifiedStatusStorage

    private var binding: CouponEmptyDialogBinding? = null

    /**
     * Keeps the running coupon-list collector so each refresh cancels the previous one instead of
     * adding collectors on repeated auth emissions.
     */
    private var couponListJob: Job? = null

    private val viewModel: CouponWidgetConfigViewModel by viewModels()

    /**
     * Runs when the launched web page returns, whatever its result code, and reloads so coupons
     * obtained there show up.
     */
    private val activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        refreshConfigView()
    }

    private fun setupRecyclerView() {
        with(binding!!.cardListView) {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(
                SkippingDividerDecoration(context, 1, false, true).apply {
                    // The divider drawable is only set when the resource resolves to a non-null
                    // drawable.
                    ResourcesCompat.getDrawable(resources, R.drawable.coupon_widget_card_divider, null)?.let {
                        setDrawable(it)
                    }
                }
            )
            setHasFixedSize(true)
        }
    }

    /**
     * Runs once per couponListFlow emission. It re-enables the button that refreshConfigView
     * disabled and replaces the adapter each time.
     */
    private fun updateAvailableCards(availableCardList: CouponWidgetAvailableCardList) {
        val hasAvailableCards = availableCardList.cardList.isNotEmpty()

        binding!!.couponEmptyGroup.isVisible = !hasAvailableCards

        binding!!.okButton.apply {
            isEnabled = true
            setText(
                if (hasAvailableCards) R.string.coupon_widget_config_confirm
                else R.string.coupon_widget_config_go_to_coupon
            )
            // The listener captures hasAvailableCards from this emission. For example, an empty
            // list makes the button open the web page, and a later non-empty emission swaps in a
            // listener that saves the widget.
            setOnClickListener {
                if (hasAvailableCards) {
                    updateCouponWidget()
                } else {
                    openCouponWebPage()
                }
            }
        }

        // The adapter receives its own list holding this emission's cards.
        val cards = ArrayList<CouponWidgetCard>().apply {
            addAll(availableCardList.cardList)
        }

        with(binding!!.cardListView) {
            isVisible = hasAvailableCards
            // Seeding the adapter with selectedCardFlow's current value keeps the previously
            // picked card selected when the list is rebuilt. Taps are reported back through
            // viewModel.selectCard.
            val adapter = CouponWidgetConfigAdapter(cards, {
                viewModel.selectCard(it)
            }, viewModel.selectedCardFlow.value)
            setAdapter(adapter)
        }
    }

    private fun openCouponWebPage() {
        val url = couponWebPageRouter.giftCategoryUrl()
        inAppBrowser.openWithLauncher(requireContext(), url, launcher = activityResultLauncher)
    }

    private fun refreshConfigView() {
        // The button stays disabled until updateAvailableCards handles the next list, so nothing
        // is confirmed against a stale list.
        binding!!.okButton.isEnabled = false

        // With no session, no list is loaded. The widget is saved at once, and
        // updateCouponWidget's callbacks decide its state.
        if (authSession.currentAuthState() == AuthState.Unauthenticated) {
            updateCouponWidget()
            return
        }

        couponListJob?.cancel()
        couponListJob = lifecycleScope.launchWhenStarted {
            // Emissions are dropped while the fragment is not added, because updateAvailableCards
            // works on the binding.
            viewModel.couponListFlow.filter { isAdded }.collect {
                updateAvailableCards(it)
            }
        }

        // The load is keyed by the widget id from the arguments, and its result arrives through
        // the collector started above.
        viewModel.loadCoupons(arguments.getAppWidgetId())
    }

    private fun applyWidgetState(
        appWidgetId: Int,
        widgetSizeType: WidgetSizeType,
        selectedCard: CouponWidgetCard,
        widgetViewState: CouponWidgetViewState
    ) {
        // The save callbacks can arrive after the fragment has gone. Without this check,
        // requireContext and requireActivity below would throw.
        if (isDetached || isFragmentAlive().not()) return

        // Only the large layout needs codeGenerator. Both helpers draw with the fragment's
        // lifecycleScope, so that work is tied to this fragment.
        when (widgetSizeType) {
            WidgetSizeType.SMALL -> {
                CouponSmallWidgetRemoteViewsHelper(
                    context = requireContext(),
                    appWidgetId = appWidgetId,
                    dispatcherProvider = dispatcherProvider,
                    coroutineScope = lifecycleScope
                ).generateRemoteViews(selectedCard, widgetViewState)
            }

            WidgetSizeType.LARGE -> {
                CouponLargeWidgetRemoteViewsHelper(
                    context = requireContext(),
                    appWidgetId = appWidgetId,
                    codeGenerator = codeGenerator,
                    dispatcherProvider = dispatcherProvider,
                    coroutineScope = lifecycleScope
                ).generateRemoteViews(selectedCard, widgetViewState)
            }
        }

        // For an app widget configuration screen, the host keeps the widget when the activity
        // finishes with RESULT_OK and EXTRA_APPWIDGET_ID set to the widget being configured.
        with(requireActivity()) {
            setResult(
                Activity.RESULT_OK,
                Intent().apply {
                    putExtra(
                        AppWidgetManager.EXTRA_APPWIDGET_ID,
                        appWidgetId
                    )
                }
            )

            finishHostActivity()
        }
    }

    /**
     * Runs only once the fragment is resumed. Verification status, size type and widget id are
     * read fresh on every call.
     */
    fun updateCouponWidget() = launchWhenResumed {
        val isVerified = isOneDeviceVerified(oneDeviceVerifiedStatusStorage)
        val mode = arguments.getWidgetSizeType()

        val appWidgetId = arguments.getAppWidgetId()
        // On success, the selected card is passed both as the card to draw and twice into
        // CouponWidgetViewState.create. An UnauthenticatedException still finishes with RESULT_OK,
        // but with an empty card in the unauthorized state. Any other failure only shows the exit
        // dialog and sets no result.
        viewModel.saveCalvoRiaState(coroutineScope = lifecycleScope,appWidgetId = appWidgetId, onSuccess = {
            applyWidgetState(
                appWidgetId = appWidgetId,
                widgetSizeType = mode,
                selectedCard = it,
                widgetViewState = CouponWidgetViewState.create(
                    authSession, isVerified, false, it, it
                )
            )
        }, onFailure = { exception ->
            if (exception is UnauthenticatedException) {
                // Signed-out users still get a placed widget, drawn in its unauthorized form,
                // rather than a cancelled configuration.
                applyWidgetState(
                    appWidgetId,
                    mode,
                    CouponWidgetCard.EMPTY,
                    CouponWidgetViewState.UNAUTHORIZED
                )
            } else {
                // On this path no result is set here, unlike both applyWidgetState paths above.
                showExitDialog()
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CouponEmptyDialogBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The list is set up once, and each auth state change reloads, so signing in or out is
        // reflected while the screen is open.
        setupRecyclerView()
        launchWhenStarted {
            // onViewCreated starts no other coupon load, so loading the list depends on this
            // collection receiving a state.
            authSession.authState.collect {
                refreshConfigView()
            }
        }
    }


}
