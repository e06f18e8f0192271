/*
 * Hosts the MPM camera screen: it shows one camera fragment, gates it behind a one-device check
 * and an app lock, and forwards feature navigation events while resumed. On each resume,
 * checkMpmLockContract launches the one-device check when the contract reports unsupported, or
 * else the app lock when one is needed. The one-device result callback re-runs both checks itself
 * and sets lockCheckQueued, so the next onResume skips them. A cancelled lock screen or a failure
 * ends in finishWithLock, which finishes and clears the contract.
 */
package com.pririnor.payapp.feature.lens.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.filterNotNull
import app.lens.binding.LensPanelBinding
import logging.Logger
import app.resources7.ResourceIds
import app.webview.nav.WebViewNavigator
import com.pririnor.payapp.common.app.nav.feature.DefaultFeatureNavigator
import com.pririnor.payapp.common.app.nav.feature.FeatureNavigator
import com.pririnor.payapp.core.auth.AuthSession
import com.pririnor.payapp.core.support.AppTerminator
import com.pririnor.payapp.feature.jalsano.lock.PayAuthChecker
import com.pririnor.payapp.feature.webview.base.lens.LensRequest
import com.pririnor.welritec.payments.mpm.domain.exception.OneDeviceCheckFailedOnActivityResultException
import di.provider.ActivityViewProvider
import layout.setupEdgeToEdge
import vaccine.store.DialogLauncher

@dagger.hilt.android.AndroidEntryPoint
class MpmCameraActivity : MpmCameraActivityBase(), ActivityViewProvider {
    @javax.inject.Inject lateinit var featureNavigator: FeatureNavigator
    @javax.inject.Inject lateinit var inAppBrowser: WebViewNavigator
    @javax.inject.Inject lateinit var vaccineLauncher: DialogLauncher

    @javax.inject.Inject lateinit var payAuthChecker: PayAuthChecker
    @javax.inject.Inject lateinit var authSession: AuthSession
    @javax.inject.Inject lateinit var welriTecMpmInitializer: MpmPaymentLauncher
    @javax.inject.Inject lateinit var appTerminator: AppTerminator

    private lateinit var anyFeatureNavHandler: DefaultFeatureNavigator
    private lateinit var binding: LensPanelBinding
    private lateinit var payAppLockContract: PayAppMpmAppLockContract
    /**
     * Set by the one-device result callback, which the framework delivers before onResume, then
     * read and reset once by that onResume so the checks are not launched twice for one return.
     */
    private var lockCheckQueued = false
    /**
     * Receives the one-device check result. It is registered as a field initializer because result
     * launchers must be registered before the activity reaches STARTED. On cancel it calls
     * finishWithLock and then still queues both follow-up checks.
     */
    private val lockResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_CANCELED) {
                finishWithLock()
            }
            lockCheckQueued = true
            checkOneDeviceOnActivityResult()
            checkAppLockOnActivityResult()
        }
    /**
     * Receives the app lock result; only a cancel is acted on, by finishing with the contract
     * cleared.
     */
    private val lensResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_CANCELED) {
                finishWithLock()
            }
        }

    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, MpmCameraActivity::class.java))
        }

        /**
         * The extra key must match the one read in onCreate, and LensRequest goes in through the
         * Serializable overload of putExtra.
         */
        fun startActivityWithRequest(context: Context, lensRequest: LensRequest) {
            val intent = Intent(context, MpmCameraActivity::class.java).apply {
                putExtra("param_custom_lens_request", lensRequest)
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Built here rather than at field init because applicationContext and the injected members
        // are only usable after super.onCreate; onForceExitApp lets the contract terminate the
        // whole app.
        payAppLockContract = PayAppMpmAppLockContract(
            context = applicationContext,
            payAuthRepo = payAuthChecker.getJalsaNoRepository(),
            authSession = authSession,
            onForceExitApp = { appTerminator.terminate() }
        )

        val logData = "[MpmCameraActivity] mpm camera activity started."
        Logger.info(logData)

        binding = LensPanelBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        // The safe cast yields null when the extra is absent, as with plain startActivity, or has
        // another type, so the fragment then gets no request.
        val lensRequestFromBundle = intent.getSerializableExtra("param_custom_lens_request")
        showCameraFragment(lensRequestFromBundle as? LensRequest)

        anyFeatureNavHandler = DefaultFeatureNavigator(
            context = this,
            fragmentManager = supportFragmentManager,
            featureNavigator = featureNavigator,
            inAppBrowser = inAppBrowser,
            vaccineLauncher = vaccineLauncher,
        )

        // launchWhenResumed suspends collection while the activity is not resumed, so events are
        // handled only in the foreground. An event the navigator does not handle closes this
        // screen only when it is flagged root.
        lifecycleScope.launchWhenResumed {
            featureNavigator.navEvents().filterNotNull().collect {
                if (anyFeatureNavHandler.navigate(it)) {
                    return@collect
                }

                if (it.root) {
                    finish()
                }
            }
        }

        // Clears status bar translucency and lets the window draw its own bar backgrounds in the
        // resource colours, with content laid out full screen behind them.
        window.run {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            setBackgroundDrawable(null)
            navigationBarColor = context.getColor(ResourceIds.ColorIds.navigationBar)
            statusBarColor = context.getColor(ResourceIds.ColorIds.statusBar)
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            setupEdgeToEdge(binding.root, binding.statusBar, binding.navBar, isAppearanceLightNavigationBars = false)
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including the return from the one-device and app-lock
        // screens. When the one-device result has already queued its checks, they are not repeated.
        if (lockCheckQueued) {
            lockCheckQueued = false
        } else {
            checkMpmLockContract()
        }
        // Runs on every resume whatever the lock state, right after the checks were only launched,
        // not completed.
        welriTecMpmInitializer.launch(activity = this, payAuthChecker = payAuthChecker)
    }

    override val statusBarView: View
        get() = binding.statusBar

    private fun showCameraFragment(lensRequest: LensRequest?) {
        // After a configuration change the fragment manager restores the tagged fragment, so this
        // guard keeps a second instance from being added.
        if (supportFragmentManager.findFragmentByTag("TagMpmCameraFragment") != null) return

        supportFragmentManager.beginTransaction()
            .replace(
                ResourceIds.Ids.fragmentContainer,
                createFragment(lensRequest),
                "TagMpmCameraFragment",
            )
            .commit()
    }

    private fun createFragment(lensRequest: LensRequest? = null) =
        MpmCameraFragment.newInstance(lensRequest)

    /**
     * Called from the one-device result; the app lock goes through lensResultLauncher, so
     * cancelling it finishes the activity.
     */
    fun checkAppLockOnActivityResult() = lifecycleScope.launchWhenResumed {
        if (payAppLockContract.needsAppLockCheck()) {
            payAppLockContract.launchAppLock(lensResultLauncher)
        }
    }

    /**
     * A false isSupported after returning from the one-device screen counts as a failure: the
     * error is reported to the contract and the activity closes.
     */
    fun checkOneDeviceOnActivityResult() = lifecycleScope.launchWhenResumed {
        if (payAppLockContract.isSupported()) {
            return@launchWhenResumed
        }
        val e = OneDeviceCheckFailedOnActivityResultException()
        payAppLockContract.handleError(e)
        finishWithLock()
    }

    fun checkMpmLockContract() = lifecycleScope.launchWhenResumed {
        // The one-device token is checked before the app lock.
        runCatching {
            if (!payAppLockContract.isSupported()) {
                payAppLockContract.launchOneDeviceCheck(lockResultLauncher)
            } else if (payAppLockContract.needsAppLockCheck()) {
                payAppLockContract.launchAppLock(lensResultLauncher)
            }
        }.onFailure { e ->
            Logger.error("fail mpm lock contract: $e")
            finishWithLock()
        }
    }

    private fun finishWithLock() {
        // finish only schedules destruction, so the clear on the next line still runs within this
        // call.
        finish()
        payAppLockContract.clear()
    }
}
