/*
 * Sends NFC traffic for a configurable list of blocked AIDs to PayAppHceService while a host
 * activity is resumed, and releases it otherwise. attach checks for NFC and host card emulation
 * support, keeps the activity weakly, subscribes to its lifecycle and starts one collector of
 * nfcContextFlow. Lifecycle callbacks and a config collector publish NfcContext states into that
 * flow. The collector remembers the last applied state, installs the interceptor for Valid and
 * removes the previous state's interceptor for Idle or Invalid. attach must run before anything
 * reads hostActivity.
 */
package com.pririnor.payapp.common.nfc

import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.nfc.NfcAdapter
import android.nfc.cardemulation.CardEmulation
import androidx.activity.ComponentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.pririnor.payapp.common.appconfig.AppConfigStore
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import logging.Logger
import dagger.hilt.android.qualifiers.ApplicationContext

class NfcClient @Inject constructor(
    @ApplicationContext
    private val context: Context,
    private val appConfigProvider: AppConfigStore,
) : DefaultLifecycleObserver {

    private val hceComponent = ComponentName(context, PayAppHceService::class.java)
    /**
     * Weak so the client does not keep a finished activity alive; hostActivity throws if read
     * before attach sets this or after the activity is collected.
     */
    private lateinit var activityWeakRef: WeakReference<ComponentActivity>
    /**
     * At most one config collector runs at a time, because observeBlockedAids cancels the old job
     * before launching a new one.
     */
    private var blockedAidsJob: Job? = null

    private val hostActivity: ComponentActivity
        get() = activityWeakRef.get() ?: error("activity is null")

    /**
     * Valid carries everything the interceptor needs, Idle means nothing to block or a paused
     * host, and Invalid keeps the failure for logging.
     */
    sealed interface NfcContext {
        data class Valid(
            val nfcAdapter: NfcAdapter,
            val cardEmulation: CardEmulation,
            val blockedAidList: List<String>,
        ) : NfcContext

        data class Invalid(val throwable: Throwable) : NfcContext

        object Idle : NfcContext
    }

    /**
     * Any exception, including a cleared activity reference or a missing adapter, becomes Invalid
     * instead of reaching the caller.
     */
    private fun createNfcContext(blockedAidList: List<String>): NfcContext {
        return try {
            // An empty list never touches the adapter, so every Valid built here has at least one
            // AID.
            if (blockedAidList.isEmpty()) {
                return NfcContext.Idle
            }

            val adapter = NfcAdapter.getDefaultAdapter(hostActivity)
                ?: throw RuntimeException("Failed to get nfc adapter.")
            val cardEmulation = CardEmulation.getInstance(adapter)
                ?: throw RuntimeException("Failed to get nfc card emulation.")

            NfcContext.Valid(adapter, cardEmulation, blockedAidList)
        } catch (e: Throwable) {
            NfcContext.Invalid(e)
        }
    }

    private val nfcContextFlow = MutableStateFlow<NfcContext>(NfcContext.Idle)
    /**
     * Last context acted on, so the collector can remove what the previous Valid context
     * registered.
     */
    private var nfcContext: NfcContext = NfcContext.Idle

    private fun cancelBlockedAidsJob() {
        blockedAidsJob?.cancel()
        blockedAidsJob = null
    }

    private fun observeBlockedAids(lifecycleOwner: LifecycleOwner) {
        cancelBlockedAidsJob()
        blockedAidsJob = lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // StateFlow collection starts with the current config, so each launch recomputes
                // the context at once and again on every config change while resumed.
                appConfigProvider.stateFlow.collect {
                    nfcContextFlow.value = createNfcContext(it.nfcConfigs.blockedAids)
                }
            }
        }
    }

    private fun observeNfcContext(lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                nfcContextFlow.collect { newContext ->
                    val oldContext = nfcContext
                    nfcContext = newContext

                    Logger.debug("NfcClient : observeNfcContext : Prev = $oldContext, New = $newContext")
                    when (newContext) {
                        is NfcContext.Valid -> {
                            // Relaunching cancels the collector that may have emitted this value;
                            // the new one reads the current config again, and the StateFlow
                            // ignores a context equal to the one it already holds.
                            observeBlockedAids(lifecycleOwner)
                            enableInterceptor(newContext)
                        }

                        is NfcContext.Invalid -> {
                            // With the config collector cancelled, config changes are ignored
                            // until onPause publishes Idle, which restarts it.
                            cancelBlockedAidsJob()
                            uninstallInterceptor(oldContext)
                        }

                        is NfcContext.Idle -> {
                            observeBlockedAids(lifecycleOwner)
                            uninstallInterceptor(oldContext)
                        }
                    }
                }
            }
        }
    }

    // Only attaches on devices that support NFC host card emulation.
    fun attach(hostActivity: ComponentActivity, hostLifecycleOwner: LifecycleOwner) {
        val packageManager = hostActivity.packageManager
        val featureEnable =
            packageManager.hasSystemFeature(PackageManager.FEATURE_NFC) &&
                    packageManager.hasSystemFeature(PackageManager.FEATURE_NFC_HOST_CARD_EMULATION)
        if (!featureEnable) {
            return
        }

        activityWeakRef = WeakReference(hostActivity)
        hostLifecycleOwner.lifecycle.addObserver(this)
        // When the host is already resumed, a context is built right away from the current config.
        if (hostLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            onResume(hostLifecycleOwner)
        }
        // The StateFlow hands its current value to the new collector, so a context set above is
        // still applied.
        observeNfcContext(hostLifecycleOwner)
    }

    override fun onResume(owner: LifecycleOwner) {
        val context = createNfcContext(appConfigProvider.appConfig.nfcConfigs.blockedAids)
        Logger.debug("NfcClient : onResume : made context = $context")
        nfcContextFlow.value = context
    }

    override fun onPause(owner: LifecycleOwner) {
        Logger.debug("NfcClient : onPause")
        // Idle makes the collector remove the previous Valid context's registration and foreground
        // dispatch while the activity is still in the foreground.
        nfcContextFlow.value = NfcContext.Idle
    }

    private fun enableInterceptor(nfcContext: NfcContext.Valid) {
        try {
            if (nfcContext.blockedAidList.isEmpty()) {
                Logger.debug("Blocked aid list is empty.")
                return
            }

            // Dynamically registers the blocked AIDs for PayAppHceService in the other category.
            nfcContext.cardEmulation.registerAidsForService(
                hceComponent,
                CardEmulation.CATEGORY_OTHER,
                nfcContext.blockedAidList
            )
            nfcContext.cardEmulation.setPreferredService(hostActivity, hceComponent)
            // Null filters and tech lists dispatch every tag to the pending intent, which starts
            // PayAppHceService; FLAG_CANCEL_CURRENT replaces an earlier intent with the same
            // request code.
            nfcContext.nfcAdapter.enableForegroundDispatch(
                hostActivity,
                PendingIntent.getService(
                    context,
                    1000,
                    Intent(context, PayAppHceService::class.java),
                    PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
                ),
                null,
                null
            )
        } catch (e: Throwable) {
            // Failures are logged and swallowed, so the flow's state still counts as applied.
            Logger.warn("Failed to install nfc Signal interceptor : $e")
        }
    }

    private fun uninstallInterceptor(nfcContext: NfcContext) {
        try {
            when (nfcContext) {
                is NfcContext.Valid -> {
                    // Only a Valid previous context ever registered anything, so Idle and Invalid
                    // need no cleanup.
                    nfcContext.cardEmulation.removeAidsForService(
                        hceComponent,
                        CardEmulation.CATEGORY_OTHER
                    )
                    nfcContext.cardEmulation.unsetPreferredService(hostActivity)
                    nfcContext.nfcAdapter.disableForegroundDispatch(hostActivity)
                }

                else -> {}
            }
        } catch (e: Throwable) {
            Logger.warn("Failed to uninstall nfc signal interceptor : $e")
        }
    }
}
