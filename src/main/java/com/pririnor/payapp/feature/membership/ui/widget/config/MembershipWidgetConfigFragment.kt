/*
 * Lets the user choose which membership card a home-screen widget shows, then draws that widget
 * and hands RESULT_OK back to the host activity. When the fragment starts it reads the auth state.
 * An unauthenticated session goes straight to the save-and-render path; otherwise it sets up the
 * list and asks the view model to load cards. The loaded list decides what the OK button does:
 * with cards it saves the selection and renders the widget; with none it opens the membership web
 * page, and returning from that page reloads the list. The widget id and size type travel in the
 * arguments written by newInstance and read back through the companion's Bundle extensions.
 */
package com.pririnor.payapp.feature.membership.ui.widget.config

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import auth.session2.AuthState
import app.webview.nav.WebViewNavigator
import com.pririnor.payapp.common.app.widget.appwidget.WidgetSizeType
import com.pririnor.payapp.common.code.core.CodeGenerator
import com.pririnor.payapp.common.extension.collectOnce
import com.pririnor.payapp.common.extension.isFragmentAlive
import com.pririnor.payapp.common.preferences.OneDeviceVerifiedStatusStorage
import com.pririnor.payapp.core.auth.AuthSession
import com.pririnor.payapp.core.auth.exception.UnauthenticatedException
import com.pririnor.payapp.feature.membership.ui.widget.remoteviews.MembershipLargeWidgetRemoteViewsHelper
import com.pririnor.payapp.feature.membership.ui.widget.remoteviews.MembershipSmallWidgetRemoteViewsHelper
import com.pririnor.payapp.feature.membership.ui.widget.remoteviews.MembershipWidgetViewState
import com.pririnor.welritec.core.extension.launchWhenResumed
import com.pririnor.welritec.core.extension.launchWhenStarted
import dagger.hilt.android.AndroidEntryPoint
import app.membership.ui.MembershipCardListDialogBinding
import decoration.SkippingDividerDecoration
import app.di.factory.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filter
import membership3.MembershipWidgetAvailableCardList
import membership3.MembershipWidgetCard
import res.R
import app.membership.url.MembershipUrlBuilder

@AndroidEntryPoint
internal class MembershipWidgetConfigFragment : MembershipWidgetConfigFragmentBase() {

    /**
     * Non-null only between onCreateView and onDestroyView, so the binding getter throws a
     * NullPointerException if used outside that window, for example from a callback that runs
     * after the view is gone.
     */
    private var _binding: MembershipCardListDialogBinding? = null
    private val binding: MembershipCardListDialogBinding
        get() = _binding!!

    @Inject
    lateinit var membershipWebPageRouter: MembershipUrlBuilder
    @Inject
    lateinit var authSession: AuthSession
    @Inject
    lateinit var codeGenerator: CodeGenerator
    @Inject
    lateinit var inAppBrowser: WebViewNavigator
    @Inject
    lateinit var dispatcherProvider: DispatcherProvider
    @Inject
    lateinit var oneDeviceVerifiedStatusStorage: OneDeviceVerifiedStatusStorage

    /**
     * Scoped to this fragment, so the loaded card list and the selected card last for the
     * fragment's lifetime rather than the view's.
     */
    private val viewModel: MembershipWidgetConfigViewModel by viewModels()

    // Reloads the card list when the in-app browser returns
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // The result code and data are ignored, so any return from the launched page reloads
            // the list, including a back press.
            refreshConfigView()
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = MembershipCardListDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment does not keep a destroyed view hierarchy
        // alive.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        launchWhenStarted {
            // Both branches depend on this first auth state. The authenticated branch is the only
            // one that builds the list, so an unauthenticated start never shows cards.
            authSession.authStateFlow().collectOnce { authState ->
                if (authState == AuthState.Unauthenticated) {
                    // Saves and renders without any user choice; if the save fails with
                    // UnauthenticatedException, the widget is drawn in the unauthorized state.
                    updateMembershipWidget()
                } else {
                    setupRecyclerView()
                    refreshConfigView()
                }
            }
        }
    }

    private fun setupRecyclerView() {
        with(binding.cardListView) {
            layoutManager = LinearLayoutManager(context)
            val decoration = SkippingDividerDecoration(context, RecyclerView.VERTICAL, false, true)
            val divider = ResourcesCompat.getDrawable(resources, R.drawable.membership_widget_card_divider, null)
            // getDrawable can return null; in that case setDrawable is skipped and the decoration
            // is added as constructed.
            if (divider != null) {
                decoration.setDrawable(divider)
            }
            addItemDecoration(decoration)
            setHasFixedSize(true)
        }
    }

    private fun refreshConfigView() {
        // Disabled first so it cannot be tapped during a reload; showAvailableCards turns it back
        // on once a loaded state arrives.
        binding.okButton.isEnabled = false

        // Uses the current auth state rather than the flow, so a session that has ended by the
        // time the browser returns leaves the button disabled and loads nothing.
        if (authSession.currentAuthState() == AuthState.Unauthenticated) {
            return
        }

        // Collection pauses while the fragment is below STARTED. The filter drops states that are
        // not loaded yet, so the button stays disabled until the list is ready.
        lifecycleScope.launchWhenStarted {
            viewModel.cardListState
                .filter { it.isLoaded }
                .collect { showAvailableCards(it) }
        }
        // The collector is started before loading begins. The widget id throws
        // IllegalStateException if the fragment has no arguments.
        viewModel.loadMembershipCards(appWidgetId = arguments.getAppWidgetId())
    }

    private fun showAvailableCards(availableCardList: MembershipWidgetAvailableCardList) {
        val isEmpty = availableCardList.cardList.isEmpty()
        val isNotEmpty = !isEmpty
        val membershipCardEmptyGroup = binding.membershipCardEmptyGroup
        // The empty group and the card list swap visibility on the same flag, so only one of them
        // is ever visible.
        membershipCardEmptyGroup.isVisible = isEmpty

        binding.okButton.isEnabled = true
        // For example, zero cards shows the register label and the tap opens the web page, while
        // three cards shows the apply label and the tap saves and renders.
        binding.okButton.setText(
            if (isNotEmpty) {
                R.string.membership_widget_apply
            } else {
                R.string.membership_widget_register
            }
        )
        binding.okButton.setOnClickListener {
            when (isNotEmpty) {
                true -> {
                    updateMembershipWidget()
                }
                false -> {
                    openWebPage()
                }
            }
        }

        binding.cardListView.let {
            // The selection is read once when the adapter is built, so the card highlighted when
            // the list reappears is the one the view model holds at that moment. The list is
            // copied into a new ArrayList for the adapter.
            val membershipWidgetCardContent = viewModel.selectedCardState.value

            it.isVisible = isNotEmpty
            it.adapter = MembershipWidgetConfigAdapter(
                list = ArrayList(availableCardList.cardList),
                selectedListener = { item ->
                    viewModel.selectCard(item)
                },
                selectedMembershipWidgetCard = membershipWidgetCardContent
            )
        }
    }

    private fun openWebPage() {
        inAppBrowser.openWithLauncher(
            context = requireContext(),
            url = membershipWebPageRouter.membershipUrl(),
            launcher = resultLauncher
        )
    }

    private fun renderWidget(appWidgetId: Int, widgetSizeType: WidgetSizeType, selectedCard: MembershipWidgetCard, widgetViewState: MembershipWidgetViewState) {
        // Render only while the fragment is still attached and usable
        if (isDetached || !isFragmentAlive()) return

        when (widgetSizeType) {
            WidgetSizeType.SMALL -> {
                MembershipSmallWidgetRemoteViewsHelper(
                    context = requireContext(),
                    appWidgetId = appWidgetId,
                    codeGenerator = codeGenerator,
                    coroutineScope = lifecycleScope,
                    dispatcherProvider = dispatcherProvider
                ).apply {
                    generateRemoteViews(selectedCard, widgetViewState)
                }
            }
            WidgetSizeType.LARGE -> {
                MembershipLargeWidgetRemoteViewsHelper(
                    context = requireContext(),
                    appWidgetId = appWidgetId,
                    codeGenerator = codeGenerator,
                    coroutineScope = lifecycleScope,
                    dispatcherProvider = dispatcherProvider
                ).apply {
                    generateRemoteViews(selectedCard, widgetViewState)
                }
            }
        }

        // An app widget configuration activity must return RESULT_OK with EXTRA_APPWIDGET_ID
        // before the launcher places the widget.
        val result = Intent().apply { putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId) }
        requireActivity().setResult(Activity.RESULT_OK, result)
        finishHostActivity()
    }

    private fun updateMembershipWidget(): Job =
        launchWhenResumed {
            // Read before the save starts so the success callback can build the view state without
            // touching storage again.
            val isOneDeviceVerified = isOneDeviceVerified(oneDeviceVerifiedStatusStorage)
            val widgetSizeType = this@MembershipWidgetConfigFragment.arguments.getWidgetSizeType()
            val appWidgetId = arguments.getAppWidgetId()

            // On success the saved card is passed as both card arguments of
            // MembershipWidgetViewState.create. An UnauthenticatedException still renders the
            // widget with an empty card in the unauthorized state. Any other failure only shows
            // the exit dialog, so no widget is drawn and no result is set here.
            viewModel.saveCalvoRiaState(
                coroutineScope = lifecycleScope,
                appWidgetId = appWidgetId,
                onSuccess = {
                    renderWidget(
                        appWidgetId = appWidgetId,
                        widgetSizeType = widgetSizeType,
                        selectedCard = it,
                        widgetViewState = MembershipWidgetViewState.create(authSession, isOneDeviceVerified, false, it, it)
                    )
                },
                onFailure = { e ->
                    when (e) {
                        is UnauthenticatedException -> {
                            renderWidget(
                                appWidgetId = appWidgetId,
                                widgetSizeType = widgetSizeType,
                                selectedCard = MembershipWidgetCard.EMPTY,
                                widgetViewState = MembershipWidgetViewState.UNAUTHORIZED
                            )
                        }
                        else -> {
                            showExitDialog()
                        }
                    }
                }
            )
        }

    companion object {
        const val TAG = "TagMembershipWidgetConfigFragment"
        /**
         * These keys are shared by newInstance and the two Bundle readers below, so a renamed key
         * must change in both places.
         */
        const val PARAM_APP_WIDGET_ID = "param_app_widget_id"
        const val PARAM_WIDGET_SIZE_TYPE = "param_widget_size_type"

        fun newInstance(appWidgetId: Int, widgetSizeType: WidgetSizeType): MembershipWidgetConfigFragment {
            val fragment = MembershipWidgetConfigFragment()
            val bundle = Bundle()
            bundle.putInt(PARAM_APP_WIDGET_ID, appWidgetId)
            // Stored as Serializable. getWidgetSizeType reads it back with a safe cast and throws
            // if the key is missing or holds another type.
            bundle.putSerializable(PARAM_WIDGET_SIZE_TYPE, widgetSizeType)
            fragment.arguments = bundle
            return fragment
        }

        fun Bundle?.getAppWidgetId(): Int {
            // Only a null bundle throws. A bundle without the key yields 0 from getInt, so a
            // fragment not built through newInstance but given other arguments would get widget id
            // 0.
            return if (this == null) throw IllegalStateException("cannot find app widget id") else getInt(PARAM_APP_WIDGET_ID)
        }

        fun Bundle?.getWidgetSizeType(): WidgetSizeType {
            return (this?.getSerializable(PARAM_WIDGET_SIZE_TYPE) as? WidgetSizeType)
                ?: throw IllegalStateException("invalid or cannot find widget size type")
        }
    }
}
