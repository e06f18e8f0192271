/*
 * Wraps an external QR payment in one activity: start puts vendor, exTxId and returnUrl into the
 * launch intent, and onCreate sets up a fragment container, builds the biometrics and keypad
 * objects, clears any restored fragments and then observes the auth session. Each auth state
 * emission swaps the container's content for a new NPayExQrBridgeFragment built from those three
 * intent extras, so the intent is the one source of the payment parameters. The biometrics and
 * keypad properties override AuthBiometricsProvider members and are built here rather than
 * injected.
 */
package com.pririnor.payapp.feature.pay.ui.npay.bridge

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.apiroute.ApiPhaseResolver
import app.auth.AuthBiometricsProvider
import app.auth.NoopKeypadAuthenticator
import app.pay.binding.PayFragmentContainerBinding
import app.resources.R
import auth.keypad.NaverPayAuthKeypad
import com.pririnor.payapp.common.app.toast.StackableToastHost
import com.pririnor.payapp.core.auth.AuthSession
import com.pririnor.payapp.feature.webview.WebViewActivity
import com.pririnor.payapp.feature.webview.base.ui.AuthSessionInfoProvider
import com.pririnor.payapp.feature.webview.base.ui.DeviceInfoProvider
import com.pririnor.payapp.feature.webview.base.ui.MenuVisibility
import com.pririnor.welritec.auth.bio.NaverPayAuthBiometrics
import com.pririnor.welritec.auth.keypad.authenticator.AppLinkIntentFactory
import com.pririnor.welritec.core.extension.launchWhenStarted
import com.pririnor.welritec.core.support.AppApiProvider
import dagger.hilt.android.AndroidEntryPoint
import datalayer.DataLayerManager
import javax.inject.Inject
import layout.setupEdgeToEdge

/**
 * 외부 QR 브릿지 화면.
 *
 * 외부 사업자 QR 결제를 위한 wrapper Activity 입니다.
 */
@AndroidEntryPoint
internal class NPayExQrBridgeActivity : NPayExQrBridgeActivityBase(), AuthBiometricsProvider {

    /**
     * Set in setupUi; showBridgeFragment reads fragmentContainer from it, so setupUi must run
     * before any auth emission is handled.
     */
    private lateinit var binding: PayFragmentContainerBinding

    @Inject
    lateinit var stackableToastHost: StackableToastHost

    @Inject
    lateinit var welriTecAppInfoProvider: DeviceInfoProvider

    @Inject
    lateinit var welriTecAuthInfoProvider: AuthSessionInfoProvider

    @Inject
    lateinit var apiPhaseProvider: ApiPhaseResolver

    @Inject
    lateinit var dataLayerManager: DataLayerManager

    @Inject
    lateinit var authSession: AuthSession

    /**
     * Not injected: setupWebViewBinder builds it, and it must exist before the keypad builder,
     * which takes it as input.
     */
    override lateinit var naverPayAuthBiometrics: NaverPayAuthBiometrics

    override lateinit var naverPayAuthKeypad: NaverPayAuthKeypad

    @Inject
    lateinit var naverPayAuthKeypadAnalytics: NoopKeypadAuthenticator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupUi()
        setupWebViewBinder()
        // Fragments restored after recreation are removed with commitNow, which runs at once, so
        // the container is empty before observeEvents adds a fragment built from the current
        // intent.
        removeAllFragments()
        observeEvents()
    }

    private fun setupUi() {
        binding = PayFragmentContainerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window.setupEdgeToEdge(
            rootView = binding.root,
            statusBar = binding.firstDivider,
            navBar = binding.secondDivider,
            isAppearanceLightNavigationBars = true,
        )
        stackableToastHost.attach(activity = this, recyclerView = binding.toastList)
    }

    private fun setupWebViewBinder() {
        // The API phase is resolved once, when this builder runs.
        naverPayAuthBiometrics = NaverPayAuthBiometrics.Builder(
            activity = this,
            appInfoProvider = welriTecAppInfoProvider,
            authInfoProvider = welriTecAuthInfoProvider,
            appType = AppApiProvider.PayApp,
        ).setApiPhase(apiPhaseProvider.resolvePhase())
            .build()

        naverPayAuthKeypad = NaverPayAuthKeypad.Builder(
            context = this,
            biometrics = naverPayAuthBiometrics,
        ).setAnalytics(naverPayAuthKeypadAnalytics)
            .build()

        // The factory tells the keypad how to open an app link. createIntent opens the url in
        // WebViewActivity with logout-on-close off and the menu always visible. The two extract
        // methods read result extras from a returned intent.
        naverPayAuthKeypad.bindWebView(this, object : AppLinkIntentFactory {
            override fun createIntent(url: String): Intent {
                return Intent().apply {
                    setClass(this@NPayExQrBridgeActivity, WebViewActivity::class.java)
                    data = Uri.parse(url)
                    putExtra("param_logout_when_close", false)
                    putExtra("param_menu_visibility", MenuVisibility.Always)
                }
            }

            override fun extractTargetUrl(intent: Intent?): String {
                // A null intent and a missing extra both give an empty string, never null;
                // extractReferrer follows the same rule.
                return intent?.getStringExtra("RESULT_SECRET").orEmpty()
            }

            override fun extractReferrer(intent: Intent?): String {
                return intent?.getStringExtra("RESULT_KEY").orEmpty()
            }
        })
    }

    private fun observeEvents() {
        launchWhenStarted {
            authSession.authStateFlow().collect {
                // 인증 state가 변경 될 때마다 Fragment를 수시하도록 한다.
                showBridgeFragment()
            }
        }
    }

    private fun showBridgeFragment() {
        // Each emission replaces the container's fragment; the replaced one is not kept on the back stack.
        supportFragmentManager.beginTransaction().apply {
            // Reads the activity's current intent on every emission, so each new fragment gets the
            // same vendor, exTxId and returnUrl unless setIntent replaces the intent.
            val fragment = createBridgeFragment(intent)
            replace(binding.fragmentContainer.id, fragment, "NPayQrBridgeFragment")
            commit()
        }
    }

    private fun createBridgeFragment(intent: Intent): Fragment {
        return NPayExQrBridgeFragment.newInstance(
            vendor = getVendor(intent),
            exTxId = getExTxId(intent),
            returnUrl = getReturnUrl(intent)
        )
    }

    private fun removeAllFragments() {
        supportFragmentManager.beginTransaction().apply {
            supportFragmentManager.fragments.forEach { remove(it) }
        }.commitNow()
    }

    companion object {

        /**
         * These keys tie start to the three getters. If one side is renamed and the other is not,
         * the getter returns an empty string.
         */
        const val EXTRA_VENDOR = "extraVendor"
        const val EXTRA_EX_TX_ID = "extraExTxId"
        const val EXTRA_RETURN_URL = "extraReturnUrl"

        /**
         * 외부 사업자 QR 결제 화면 전환 Intent 값을 설정합니다.
         *
         * @param context 화면 전환을 위한 Context
         * @param vendor 전달받은 결제 파라미터 - vendor
         * @param exTxId 전달받은 결제 파라미터 - exTxId
         * @param returnUrl 전달받은 결제 파라미터 - return_url
         */
        fun start(context: Context, vendor: String, exTxId: String, returnUrl: String) {
            val intent = Intent(context, NPayExQrBridgeActivity::class.java).apply {
                putExtra(EXTRA_VENDOR, vendor)
                putExtra(EXTRA_EX_TX_ID, exTxId)
                putExtra(EXTRA_RETURN_URL, returnUrl)
            }
            context.startActivity(intent)
        }

        /**
         * Returns an empty string when the intent is null or lacks the extra, for example when the
         * activity was launched without start; getExTxId and getReturnUrl behave the same way.
         */
        fun getVendor(intent: Intent?): String {
            return intent?.getStringExtra(EXTRA_VENDOR).orEmpty()
        }

        fun getExTxId(intent: Intent?): String {
            return intent?.getStringExtra(EXTRA_EX_TX_ID).orEmpty()
        }

        fun getReturnUrl(intent: Intent?): String {
            return intent?.getStringExtra(EXTRA_RETURN_URL).orEmpty()
        }
    }

}
