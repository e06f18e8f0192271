/*
 * Hosts a payment panel whose pages are fragments pushed onto one container, picked by the
 * menu-type and payment-type intent extras. onCreate resets the in-memory payment state, builds
 * the biometric and keypad authenticators, and binds the screen, toast and navigation-bar hosts.
 * It then starts collectors for the MSS check, the QR/MST mode-switch events and the auth state;
 * the auth collector opens the first page through openMenu. Pay-auth problems arrive through
 * webViewLauncher and become error modals on the topmost page. App-lock results go to every page
 * that listens for actions, and every back press notifies the top page, pops one fragment, then
 * calls navigateBack.
 */
package com.pririnor.payapp

import app.analytics2.Analytics
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.commit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.apiroute.ApiPhaseResolver
import com.pririnor.payapp.common.app.toast.StackableToastHost
import com.pririnor.payapp.common.app.widget.appwidget.flex.FlexWidgetActionListener
import com.pririnor.payapp.common.app.widget.appwidget.flex.FlexWidgetBackPressListener
import com.pririnor.payapp.common.app.widget.appwidget.flex.FlexWidgetFragment
import com.pririnor.payapp.common.app.widget.appwidget.flex.FlexWidgetNavigationBarHost
import com.pririnor.payapp.common.brightness.ScreenFullBrightnessHost
import com.pririnor.payapp.common.eventbus.PaymentEventBus
import com.pririnor.payapp.common.secure.CaptureBlockerHost
import com.pririnor.payapp.core.extension.launchWhen
import com.pririnor.payapp.feature.jalsano.lock.PayAuthCheckMode
import com.pririnor.payapp.feature.jalsano.lock.PayAuthChecker
import com.pririnor.payapp.feature.pay.core.support.PaymentInMemoryRepository
import com.pririnor.payapp.feature.pay.ui.widget.flex.FlexWidgetPaymentType
import com.pririnor.payapp.feature.pay.ui.widget.flex.PaymentFlexWidgetErrorModalHelper
import com.pririnor.payapp.feature.pay.ui.widget.flex.PaymentFlexWidgetFragment
import com.pririnor.payapp.feature.webview.WebViewActivity
import com.pririnor.payapp.feature.webview.base.ui.AuthSessionInfoProvider
import com.pririnor.payapp.feature.webview.base.ui.DeviceInfoProvider
import com.pririnor.payapp.feature.webview.base.ui.MenuVisibility
import com.pririnor.payapp.thirdparty.mss.MssChecker
import com.pririnor.welritec.auth.bio.NaverPayAuthBiometrics
import com.pririnor.welritec.auth.keypad.authenticator.AppLinkIntentFactory
import com.pririnor.welritec.auth.keypad.authenticator.SessionTokenProvider
import com.pririnor.welritec.common.toast.ToastEventListener
import com.pririnor.welritec.core.extension.addOnBackPressedCallback
import com.pririnor.welritec.core.support.AppApiProvider
import coupon.CouponFlexWidgetFragment
import app.event.FlexWidgetEvent as FlexWidgetPaymentEvent
import javax.inject.Inject
import auth.keypad.NaverPayAuthKeypad
import dagger.hilt.android.AndroidEntryPoint
import app.payment.membership.MembershipFlexWidgetFragment
import fragment.ext.showModal
import app.auth.AuthBiometricsProvider
import resource.R
import app.state.ReadyStateHolder
import app.layout.MainLayoutBinding
import app.event.PaymentEvent
import com.pririnor.payapp.common.app.widget.appwidget.flex.FlexWidgetNavigationBarClient
import com.pririnor.payapp.common.app.widget.appwidget.flex.modal.FlexWidgetModal
import com.pririnor.payapp.feature.jalsano.lock.UnlockResult
import com.pririnor.payapp.feature.pay.ui.widget.flex.PaymentSchemeUris
import kotlinx.coroutines.CoroutineScope
import layout.setupEdgeToEdge

@AndroidEntryPoint
class FlexWidgetActivity : InjectableActivity(), AuthBiometricsProvider, ToastEventListener {
    /**
     * Set in onCreate and read through binding, which throws if it is accessed before the layout
     * is inflated.
     */
    private var _binding: MainLayoutBinding? = null

    @Inject
    lateinit var flexWidgetNavigationBarHost: FlexWidgetNavigationBarHost

    @Inject
    lateinit var welriTecAppInfoProvider: DeviceInfoProvider

    @Inject
    lateinit var welriTecAuthInfoProvider: AuthSessionInfoProvider

    @Inject
    lateinit var welriTecApiPhaseProvider: ApiPhaseResolver

    @Inject
    lateinit var mssChecker: MssChecker

    @Inject
    lateinit var appUiReadyProvider: ReadyStateHolder

    @Inject
    lateinit var stackableToastHost: StackableToastHost

    @Inject
    lateinit var captureBlockerHost: CaptureBlockerHost

    @Inject
    lateinit var screenFullBrightnessHost: ScreenFullBrightnessHost

    @Inject
    lateinit var paymentEventBus: PaymentEventBus

    @Inject
    lateinit var paymentFlexWidgetErrorModalHelper: PaymentFlexWidgetErrorModalHelper

    @Inject
    lateinit var paymentInMemoryRepository: PaymentInMemoryRepository

    /**
     * Assigned in onCreate before the keypad is built, because the keypad builder takes it as an
     * argument.
     */
    override lateinit var naverPayAuthBiometrics: NaverPayAuthBiometrics

    override lateinit var naverPayAuthKeypad: NaverPayAuthKeypad

    /**
     * Set from the payment-type extra in onCreate and replaced by the QR/MST mode-switch handlers;
     * fetchToken reads it each time it is called, so after a switch it returns the new type's
     * string.
     */
    private lateinit var paymentType: FlexWidgetPaymentType

    override val keypadMode = NaverPayAuthKeypad.Style.FlexStyle

    override val payAuthCheckMode = PayAuthCheckMode.DIALOG_SKIP

    // Shows the matching error modal on the top flex widget fragment instead of opening a web view.
    override val webViewLauncher: (PayAuthChecker.WebViewLaunchType, String) -> Boolean = { type, _ ->
        when (type) {
            // Each branch acts only when the topmost fragment is a FlexWidgetFragment; otherwise
            // that launch type is dropped. ShowError is posted on the fragment's lifecycle scope
            // before its modal is shown. The lambda returns false for every type, including the
            // ignored ones, and never reads its URL argument.
            PayAuthChecker.WebViewLaunchType.SETTING_PAY_PW -> {
                (supportFragmentManager.fragments.lastOrNull() as? FlexWidgetFragment)?.let { fragment ->
                    paymentEventBus.post(fragment.lifecycleScope, FlexWidgetPaymentEvent.ShowError)
                    fragment.showErrorModal(paymentFlexWidgetErrorModalHelper.payPasswordSettingModal(fragment), fragment.modalHost())
                }
            }
            // Both checks share one confirm modal.
            PayAuthChecker.WebViewLaunchType.CHECKING_ONE_DEVICE,
            PayAuthChecker.WebViewLaunchType.CHECKING_PAY_MEMBER_STATUS -> {
                (supportFragmentManager.fragments.lastOrNull() as? FlexWidgetFragment)?.let { fragment ->
                    paymentEventBus.post(fragment.lifecycleScope, FlexWidgetPaymentEvent.ShowError)
                    fragment.showErrorModal(paymentFlexWidgetErrorModalHelper.memberStatusModal(), fragment.modalHost())
                }
            }
            PayAuthChecker.WebViewLaunchType.SUSPENDED_MEMBER -> {
                (supportFragmentManager.fragments.lastOrNull() as? FlexWidgetFragment)?.let { fragment ->
                    paymentEventBus.post(fragment.lifecycleScope, FlexWidgetPaymentEvent.ShowError)
                    fragment.showErrorModal(paymentFlexWidgetErrorModalHelper.suspendedMemberModal(fragment), fragment.modalHost())
                }
            }
            PayAuthChecker.WebViewLaunchType.NOT_A_MEMBER -> {
                (supportFragmentManager.fragments.lastOrNull() as? FlexWidgetFragment)?.let { fragment ->
                    paymentEventBus.post(fragment.lifecycleScope, FlexWidgetPaymentEvent.ShowError)
                    fragment.showErrorModal(paymentFlexWidgetErrorModalHelper.notMemberModal(), fragment.modalHost())
                }
            }
            else -> Unit
        }
        false
    }

    /**
     * Builds and parses the intents that the keypad uses for WebViewActivity; the target URL and
     * the referrer are read back from string extras on the result intent.
     */
    override val keypadAuthenticator: AppLinkIntentFactory = object : AppLinkIntentFactory {
        override fun createIntent(url: String): Intent {
            // Pay auth is turned off through the param_use_pay_auth extra below.
            return Intent().apply {
                setClass(this@FlexWidgetActivity, WebViewActivity::class.java)
                data = Uri.parse(url)
                putExtra("param_menu_visibility", MenuVisibility.Always)
                putExtra("param_use_pay_auth", false)
            }
        }

        // Returns an empty string when either the intent or its extra is missing, so callers never
        // get null; extractReferrer uses the same fallback.
        override fun extractTargetUrl(intent: Intent?): String {
            return intent?.getStringExtra("RESULT_SECRET") ?: ""
        }

        override fun extractReferrer(intent: Intent?): String {
            return intent?.getStringExtra("RESULT_KEY") ?: ""
        }
    }

    val binding: MainLayoutBinding
        get() = _binding!!

    /**
     * Called from the app-lock callback. Every attached fragment that implements
     * FlexWidgetActionListener gets onDismiss, and all other fragments are skipped.
     */
    fun onAppLocked() {
        supportFragmentManager.fragments
            .mapNotNull { it as? FlexWidgetActionListener }
            .forEach { it.onDismiss() }
    }

    /**
     * Mirror of onAppLocked that calls onConfirm instead; the flex-widget lock callback also runs
     * it when an unlock is cancelled.
     */
    fun onAppUnlocked() {
        supportFragmentManager.fragments
            .mapNotNull { it as? FlexWidgetActionListener }
            .forEach { it.onConfirm() }
    }

    /**
     * Only the toast with this unique id hides the tap-to-clear background while it is shown, and
     * onToastHidden shows the background again; any other id, or null, leaves it alone.
     */
    override fun onToastShown(uniqueId: String?) {
        if (uniqueId == "override_main_screen_scheme_request_to_expand_unique_id") {
            binding.toastBgView.isVisible = false
        }
    }

    override fun onToastHidden(uniqueId: String?) {
        if (uniqueId == "override_main_screen_scheme_request_to_expand_unique_id") {
            binding.toastBgView.isVisible = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered before anything else, with reloaded true only when the activity is being
        // recreated from saved state.
        registerAppLock(savedInstanceState != null)
        // Clears payment state left by an earlier panel before any page can read it.
        paymentInMemoryRepository.resetState()
        _binding = MainLayoutBinding.inflate(LayoutInflater.from(this))
        // Without the payment-type extra, the activity finishes before any host is bound or any
        // content view is set.
        val paymentTypeName = intent.getStringExtra(PARAM_PAYMENT_TYPE)
        if (paymentTypeName == null) {
            finish()
            return
        }
        // Enum valueOf throws IllegalArgumentException for a name that matches no
        // FlexWidgetPaymentType constant.
        paymentType = FlexWidgetPaymentType.valueOf(paymentTypeName)
        when (paymentType) {
            // Each payment type sends its own screen view before any UI is set up.
            FlexWidgetPaymentType.QR -> Analytics.sendScreenView("Mpayapp.flexwindow/main.naverpay")
            FlexWidgetPaymentType.MST -> Analytics.sendScreenView("Mpayapp.flexwindow/main.samsungpay")
        }
        window.setBackgroundDrawable(null)
        captureBlockerHost.bind(this)
        screenFullBrightnessHost.bind(this)
        // The biometric authenticator is built with the API phase resolved at this point, and it
        // must exist before the keypad builder below receives it.
        naverPayAuthBiometrics = NaverPayAuthBiometrics.Builder(
            this,
            welriTecAppInfoProvider,
            welriTecAuthInfoProvider,
            AppApiProvider.PayApp
        ).setApiPhase(welriTecApiPhaseProvider.resolvePhase()).build()
        naverPayAuthKeypad = NaverPayAuthKeypad.Builder(this, naverPayAuthBiometrics)
            .setAnalytics(object : SessionTokenProvider {
                // Maps the current payment type to the same strings passed to
                // PaymentFlexWidgetFragment.newInstance; for example, MST gives "MST", and any
                // other type gives an empty string.
                override fun fetchToken(): String {
                    return when (paymentType) {
                        FlexWidgetPaymentType.QR -> QR_TYPE
                        FlexWidgetPaymentType.MST -> MST_TYPE
                        else -> ""
                    }
                }
            })
            .build()
        // Hands keypadAuthenticator to the keypad for its web view steps.
        naverPayAuthKeypad.bindWebView(this, keypadAuthenticator)
        setContentView(binding.root)
        val root = binding.root
        window.setupEdgeToEdge(root, navBar = binding.navBar, isAppearanceLightNavigationBars = true)
        flexWidgetNavigationBarHost.bind(this, binding)
        stackableToastHost.attach(this, binding.toastRecyclerView)
        mssChecker.bind(this)
        // Every launchWhen call below receives this same lifecycle state.
        val state = Lifecycle.State.STARTED
        launchWhen(state) {
            // Each MSS state goes to MssStateCollector, which reads this activity's injected
            // fields.
            mssChecker.getStateFlow().collect(MssStateCollector(this@FlexWidgetActivity))
        }
        binding.gnbView.apply {
            // One click listener runs the back callback registered below; the other finishes the
            // activity directly.
            setNavigationClickListeners(
                { onBackPressedDispatcher.onBackPressed() },
                { finish() }
            )
            setOnCloseButtonClickListener { onBackPressedDispatcher.onBackPressed() }
        }
        // Tapping the background behind the toasts clears every stacked toast.
        binding.toastBgView.setOnClickListener {
            stackableToastHost.stackableToast.clearToasts()
        }
        launchWhen(state) {
            // Switching to QR clears the whole back stack and then pushes a fresh payment page.
            // runCatching keeps a failed pop from stopping the commit. paymentType changes inside
            // the commit block, so fetchToken returns "QR" from then on.
            paymentEventBus.subscribe(FlexWidgetPaymentEvent.FlexWidgetChangeQrMode) {
                runCatching {
                    supportFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                }
                supportFragmentManager.commit {
                    flexWidgetNavigationBarHost.selectPaymentMenu()
                    paymentType = FlexWidgetPaymentType.QR
                    addFragment(
                        PaymentFlexWidgetFragment.newInstance(QR_TYPE, isPaymentTypeReady()),
                        "tagPaymentFlexWidgetFragment"
                    )
                }
            }
        }
        launchWhen(state) {
            // Same flow as the QR switch, with MST as both the payment type and the page argument.
            paymentEventBus.subscribe(FlexWidgetPaymentEvent.FlexWidgetChangeMstMode) {
                runCatching {
                    supportFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                }
                supportFragmentManager.commit {
                    flexWidgetNavigationBarHost.selectPaymentMenu()
                    paymentType = FlexWidgetPaymentType.MST
                    addFragment(
                        PaymentFlexWidgetFragment.newInstance(MST_TYPE, isPaymentTypeReady()),
                        "tagPaymentFlexWidgetFragment"
                    )
                }
            }
        }
        launchWhen(state) {
            // Every auth state emission runs MenuTypeCollector, which calls openMenu; openMenu's
            // tag check keeps repeated emissions from stacking pages.
            authSession.authState.collect(MenuTypeCollector(this@FlexWidgetActivity))
        }
        // Order matters. The top page's onBackPressed and the navigation bar's extra action both
        // run before that page is popped, and navigateBack then inspects the stack as it stands
        // after the pop.
        addOnBackPressedCallback {
            (supportFragmentManager.fragments.lastOrNull() as? FlexWidgetBackPressListener)?.onBackPressed()
            binding.gnbView.backButtonExtraAction?.invoke()
            supportFragmentManager.popBackStackImmediate()
            navigateBack()
        }
    }

    /**
     * Called once per back press, after the top fragment is popped, and checked in a fixed order.
     * A root navigation bar finishes the activity, an open bar is closed, and a visible modal
     * container is swapped back for the push container. An empty back stack finishes the activity.
     */
    fun navigateBack() {
        if (flexWidgetNavigationBarHost.isRoot()) {
            finish()
            return
        }
        if (flexWidgetNavigationBarHost.isOpen()) {
            flexWidgetNavigationBarHost.close()
            return
        }
        // Reached only when the bar is neither root nor open.
        flexWidgetNavigationBarHost.reset()
        if (binding.modalFragmentContainerView.isVisible) {
            binding.pushFragmentContainerView.isVisible = true
            binding.modalFragmentContainerView.isVisible = false
            binding.gnbView.showDefaultLayout()
            return
        }
        if (supportFragmentManager.backStackEntryCount < 1) {
            finish()
            return
        }
        // Drops back stack entries that no longer have a fragment attached.
        while (supportFragmentManager.backStackEntryCount > supportFragmentManager.fragments.size) {
            // For example, 3 back stack entries with 2 fragments pops once, leaving 2 entries and
            // 2 fragments.
            supportFragmentManager.popBackStackImmediate()
        }
    }

    /**
     * Opens the page for one of the MENU_ constants; any other value throws
     * IllegalArgumentException.
     */
    internal fun openMenu(menuType: String) {
        val (tag, fragment) = when (menuType) {
            MENU_PAYMENT -> {
                // The payment page gets the raw payment-type extra, or an empty string when that
                // extra is missing.
                val paymentTypeName = intent.getStringExtra(PARAM_PAYMENT_TYPE) ?: ""
                "tagPaymentFlexWidgetFragment" to PaymentFlexWidgetFragment.newInstance(paymentTypeName, isPaymentTypeReady())
            }
            MENU_MEMBERSHIP -> "tagMembershipFlexWidgetFragment" to MembershipFlexWidgetFragment.newInstance()
            MENU_COUPON -> "tagCouponFlexWidgetFragment" to CouponFlexWidgetFragment.newInstance()
            else -> throw IllegalArgumentException("unknown menuType $menuType")
        }
        // If a page already holds this tag, it is left as is, so a second request for the same
        // menu adds nothing.
        if (supportFragmentManager.findFragmentByTag(tag) != null) {
            return
        }
        supportFragmentManager.commit {
            // Every page built above is cast to FlexWidgetFragment, and the cast throws for any
            // other type.
            addFragment(fragment as FlexWidgetFragment, tag)
        }
    }

    /**
     * Each page goes into the push container with an unnamed back stack entry. One back press pops
     * one page, and a pop with a null name and POP_BACK_STACK_INCLUSIVE clears them all.
     */
    private fun FragmentTransaction.addFragment(fragment: Fragment, tag: String) {
        add(R.id.pushFragmentContainerView, fragment, tag)
        addToBackStack(null)
    }

    companion object {
        /**
         * Intent extra keys. The activity finishes when either is missing: onCreate checks the
         * payment type and MenuTypeCollector checks the menu type.
         */
        const val PARAM_MENU_TYPE = "param_menu_type"
        const val PARAM_PAYMENT_TYPE = "param_payment_type"
        const val MENU_PAYMENT = "menu_payment"
        const val MENU_MEMBERSHIP = "menu_membership"
        const val MENU_COUPON = "menu_coupon"
        /**
         * Passed to new payment pages, and returned by fetchToken for the matching payment type.
         */
        const val QR_TYPE = "QR"
        const val MST_TYPE = "MST"
    }

    // The panel asks for a login when the session has none.
    private fun isPaymentTypeReady(): Boolean = authSession.isLoginRequired()

    // The app-lock checker reports the lock to the panel's pages: locked, unlocked, or the unlock
    // failed (the panel closes).
    private fun registerAppLock(reloaded: Boolean) {
        // An UnlockFailed result of any kind finishes the activity, and the fence-screen callback
        // does nothing.
        appLockChecker.activate(
            reloaded = reloaded,
            onNotifyAppLockStatus = { result ->
                when (result) {
                    UnlockResult.UnlockSuccess -> onAppLocked()
                    UnlockResult.UnlockCancelled -> onAppUnlocked()
                    is UnlockResult.UnlockFailed -> finish()
                }
            },
            onNotifyFenceScreenStatus = {},
            onNotifyAppLockStatusForFlexWidget = { result ->
                if (result == UnlockResult.UnlockCancelled) onAppUnlocked()
            },
        )
    }

    private fun PaymentEventBus.post(scope: CoroutineScope, event: PaymentEvent) = produceEvent(scope, event)

    /**
     * A suspend function, so it can only be called from a coroutine; here those are the launchWhen
     * blocks.
     */
    private suspend fun PaymentEventBus.subscribe(event: PaymentEvent, onEvent: (PaymentEvent) -> Unit) =
        subscribeEvent(event, onEvent = onEvent)

    /**
     * Error modals attach to the fragment's own navigation-bar client.
     */
    private fun FlexWidgetFragment.modalHost() = flexWidgetNavigationBarClient

    private fun FlexWidgetFragment.showErrorModal(modal: FlexWidgetModal, host: FlexWidgetNavigationBarClient) =
        showModal(modal, host)

    // Setting the pay password and checking the member status are done in the app.
    private fun PaymentFlexWidgetErrorModalHelper.payPasswordSettingModal(fragment: FlexWidgetFragment) =
        createMoveToAppModal { fragment.openUri(PaymentSchemeUris.defaultPayUri) }

    private fun PaymentFlexWidgetErrorModalHelper.memberStatusModal() = createConfirmModal()

    /**
     * Unlike the confirm and not-member modals, the suspended-member modal needs the fragment
     * itself.
     */
    private fun PaymentFlexWidgetErrorModalHelper.suspendedMemberModal(fragment: FlexWidgetFragment) =
        createSuspendedModal(fragment)

    private fun PaymentFlexWidgetErrorModalHelper.notMemberModal() = createNotMemberModal()
}

// The names the panel's activity reads on its layout.
private val MainLayoutBinding.toastBgView get() = toastBackground
private val MainLayoutBinding.modalFragmentContainerView get() = modalFragmentContainer
private val MainLayoutBinding.pushFragmentContainerView get() = pushFragmentContainer
