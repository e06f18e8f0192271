/*
 * Shows the VelsaTro flow as a full-screen dialog fragment. Its Compose content draws the screen
 * and a loading overlay, and a child container holds the friend picker. launch passes the mode and
 * an optional request key as arguments, and onViewCreated loads them into the view model,
 * subscribes to wallet bus events and binds the UI event handler. The custom dialog sends back
 * presses through popChildBackStack and the view model. Teardown publishes a completion event when
 * the flow has ended and always posts a dismiss event on the bus.
 */
package com.pririnor.payapp.feature.wallet.ui.velsatro

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.WindowCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import valvatra.ValvaTraHost
import valvatra.ValvaTraHostState
import com.pririnor.payapp.common.app.nav.web.NavHost
import com.pririnor.payapp.common.app.nav.web.WebNavHostConnection
import com.pririnor.payapp.common.app.nav.web.WebNavHostConnectionImpl
import com.pririnor.payapp.common.app.nav.web.WebNavState
import com.pririnor.payapp.common.compose.PayAppTheme
import com.pririnor.payapp.common.eventbus.WalletEventBus
import com.pririnor.payapp.feature.remit.ui.FriendListFragment
import com.pririnor.payapp.feature.wallet.ui.support.WalletUiEventChannel
import com.pririnor.payapp.feature.wallet.ui.support.WalletUiEventHandler
import com.pririnor.welritec.core.extension.launchWhenResumed
import databinding.DutchPayBinding
import fragment.ext.showDialogSafely
import javax.inject.Inject
import app.event.VelsaTroEvent
import dagger.hilt.android.AndroidEntryPoint
import res.R
import app.velsatro.route.VelsaTroRoute

@AndroidEntryPoint
internal class VelsaTroFragment : VelsaTroFragmentBase(), NavHost {

    companion object {
        const val TAG = "TagVelsaTroFragment"
        const val ARG_REMIT_REQUEST_KEY = "param_remit_request_key"
        const val ARG_IS_ALLOWANCE_MODE = "param_is_allowance_mode"

        /**
         * Does nothing when fragmentManager is null. The request key is only written when present,
         * so a missing key later reads back as 0 in onViewCreated.
         */
        fun launch(fragmentManager: FragmentManager?, isAllowanceMode: Boolean, remitRequestKey: Long? = null) {
            fragmentManager?.also {
                val dialog = VelsaTroFragment()
                Bundle().run {
                    this.putBoolean(ARG_IS_ALLOWANCE_MODE, isAllowanceMode)
                    if (remitRequestKey != null) {
                        this.putLong(ARG_REMIT_REQUEST_KEY, remitRequestKey)
                    }
                    dialog.arguments = this
                }
                dialog.showDialogSafely(it, TAG)
            }
        }

        /**
         * Lets the dialog draw behind the system bars and resize for the keyboard, which starts
         * hidden.
         */
        private fun onDialogShow(dialog: VelsaTroDialog, di: DialogInterface) {
            dialog.window?.run {
                WindowCompat.setDecorFitsSystemWindows(this, false)
                @Suppress("DEPRECATION")
                setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            }
        }

        @Composable
        private fun ViewCreatedContent(fragment: VelsaTroFragment) {
            PayAppTheme {
                VelsaTroContent(fragment)
            }
        }

        /**
         * The overlay shares loadingState with the UI event handler bound in onViewCreated, so
         * events on that channel can show or hide loading above the screen.
         */
        @Composable
        private fun VelsaTroContent(fragment: VelsaTroFragment) {
            VelsaTroScreen(
                onCloseVelsaTro = fragment::dismissAllowingStateLoss,
                onOpenFriendSelection = fragment::openFriendSelection
            )
            ValvaTraHost(fragment.loadingState)
        }

        /**
         * Keeps only the latest state reported by the current web connection.
         */
        private fun onWebStateChanged(fragment: VelsaTroFragment, changedState: WebNavState) {
            fragment.webState = changedState
        }
    }

    val viewModel: VelsaTroViewModel by viewModels()

    @Inject
    lateinit var walletEventBus: WalletEventBus

    @Inject
    lateinit var walletUiEventHandler: WalletUiEventHandler

    private var webNavigator: WebNavHostConnectionImpl? = null
    private var binding: DutchPayBinding? = null
    /**
     * Only valid between onCreateView and the view's destruction; any earlier access throws.
     */
    private val boundBinding get() = binding!!

    private var remitRequestKey: Long? = null
    private var webState: WebNavState = WebNavState.InitialState

    private val loadingState = ValvaTraHostState()
    private val snackbarHostState = SnackbarHostState()

    /**
     * True when a new request reached RequestFinished, meaning no request key was given, or when
     * an existing request was deleted, meaning a key was given. For example, with remitRequestKey
     * = 5 and deletedState true, it returns true whatever the route is.
     */
    private fun isVelsaTroInProgress(): Boolean {
        return (viewModel.navRouteState.value.currentData == VelsaTroRoute.RequestFinished && remitRequestKey == null)
                    || (viewModel.deletedState.value && remitRequestKey != null)
    }

    /**
     * Any earlier connection is disconnected before the new one is created, so at most one
     * connection reports into webState.
     */
    override fun connect(initState: WebNavState): WebNavHostConnection {
        webNavigator?.disconnect()
        webNavigator = null
        return WebNavHostConnectionImpl(
            this,
            initState
        ) { changedState -> onWebStateChanged(this, changedState) }.also {
            webNavigator = it
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before onCreateDialog, because that method passes the
        // resulting theme to the dialog.
        setStyle(STYLE_NORMAL, R.style.VelsaTroDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog keeps this fragment so that its back handling can reach popChildBackStack and
        // the view model.
        val dialog = VelsaTroDialog(this, requireContext(), theme)
        dialog.setOnShowListener { di -> onDialogShow(dialog, di) }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return DutchPayBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun onDestroyView() {
        // The event is published while the view model still holds the final state, before the view
        // goes away.
        if (isVelsaTroInProgress()) {
            viewModel.publishVelsaTroEvent()
        }
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        walletEventBus.post(VelsaTroEvent.OnDismiss) // event 발행
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // If the view model already reports the request as deleted, the dialog closes immediately
        // without binding anything.
        if (viewModel.deletedState.value) {
            dismissAllowingStateLoss()
            return
        }

        // Collects only while resumed; each close of the friend list pops it off the child back
        // stack.
        launchWhenResumed {
            walletEventBus.subscribeEvent(VelsaTroEvent.CloseVelsaTroFriendList) {
                popChildBackStack()
            }
        }
        // The friend picker hands back the request's session key: close it and load the picked friends.
        launchWhenResumed {
            walletEventBus.subscribeRawEvent { event ->
                if (event is VelsaTroEvent.VelsaTroSessionKeyReceived) {
                    popChildBackStack()
                    viewModel.loadVelsaTroFriendList(event.sessionKey)
                }
            }
        }

        // init handler
        walletUiEventHandler.bind(
            context = requireContext(),
            lifecycleOwner = this,
            snackbarHostState = snackbarHostState,
            valvaTraHostState = loadingState,
            channel = WalletUiEventChannel.DUTCH_PAY
        )

        arguments?.also {
            // Defaults to normal mode when the flag is absent.
            viewModel.setAllowanceMode(it.getBoolean(ARG_IS_ALLOWANCE_MODE, false))
        }

        // Bundle.getLong returns 0 for a missing key, so 0 means no request. When launched without
        // a key, remitRequestKey stays null and no detail is loaded.
        arguments?.getLong(ARG_REMIT_REQUEST_KEY)?.also { requestKey ->
            if (requestKey != 0L) {
                remitRequestKey = requestKey
                viewModel.loadVelsaTroRequestedDetail(requestKey)
            }
        }
        // The composition is disposed together with the fragment's view lifecycle rather than when
        // the view is detached.
        boundBinding.composeView.also { cv ->
            cv.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        }.setContent {
            ViewCreatedContent(fragment = this)
        }
    }

    fun openFriendSelection() {
        childFragmentManager.beginTransaction().run {
            // The friend list receives the current mode and session key. Adding it to the back
            // stack is what lets popChildBackStack and the back press close it.
            replace(R.id.fragmentContainer, FriendListFragment.newInstance(viewModel.isAllowanceMode, viewModel.sessionKeyState.value.currentData))
            addToBackStack(null)
            commit()
        }
    }

    /**
     * Returns true only when there was an entry to pop. The pop itself runs asynchronously.
     */
    fun popChildBackStack(): Boolean {
        return if (childFragmentManager.backStackEntryCount > 0) {
            childFragmentManager.popBackStack()
            true
        } else {
            false
        }
    }

}
