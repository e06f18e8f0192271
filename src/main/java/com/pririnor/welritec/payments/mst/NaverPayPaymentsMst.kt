/*
 * Exposes MST transmission through a lifecycle-aware object that callers bind to an activity and
 * lifecycle, then drive with start, stop and refresh calls while reading results from two flows.
 * bind stores weak references, registers this object as a lifecycle observer and relays vibration
 * progress into mstEvents. startMst, stopMst and refreshEnvStatus emit a not-bound state instead
 * of acting when the activity reference is gone. Authenticator start and stop calls run in the
 * activity's lifecycleScope under one shared Mutex, so they execute one at a time. Pausing stops
 * transmission, and resuming rechecks availability, including battery conditions, into envStatus.
 */
package com.pririnor.welritec.payments.mst

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import battery.BatteryResult
import battery.BatteryStatusChecker
import app.logging4.LogInitializer
import logging.Logger
import app.profile.MpmConfig
import app.profile.UserInfo
import com.pririnor.welritec.core.support.SharedFlowFactory
import com.pririnor.welritec.payments.mst.authenticator.PaymentsMstAuthenticator
import com.pririnor.welritec.payments.mst.effect.MstVibrationEffector
import session.SessionController
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.lang.ref.WeakReference

/**
 * The constructor is private, so Builder is the only way in; its arguments only feed logging
 * setup, and nothing else works until bind supplies the activity and lifecycle to act on.
 */
public class NaverPayPaymentsMst
    private constructor(
        activity: FragmentActivity,
        appInfoProvider: MpmConfig,
        authInfoProvider: UserInfo,
    ) : DefaultLifecycleObserver {
        // Weak references keep this object from holding the activity or lifecycle alive; a null
        // field or a cleared referent is treated as not bound.
        private var activityRef: WeakReference<FragmentActivity>? = null
        private var lifecycleRef: WeakReference<Lifecycle>? = null

        // When the effector invokes this callback, the session is stopped if the activity is still
        // reachable; the lambda reads sessionController only when invoked, not at construction.
        private val vibrationEffector =
            MstVibrationEffector {
                activityRef?.get()?.let { sessionController.stopSession(it) }
            }

        private val authenticator = PaymentsMstAuthenticator(vibrationEffector)

        private val batteryStatusChecker = BatteryStatusChecker()
        private val sessionController = SessionController()

        // Starts as Undetermined and is reset to it at the start of every refresh, so collectors
        // see Undetermined while a check is in flight.
        private val envStatusState = MutableStateFlow<MstAvailabilityState>(MstAvailabilityState.Undetermined)
        public val envStatus: StateFlow<MstAvailabilityState> = envStatusState.asStateFlow()

        // All emissions use tryEmit, so the public methods never suspend when reporting a state.
        private val mstEventState: MutableSharedFlow<MstState> =
            SharedFlowFactory.createDropOldestFlow()

        public val mstEvents: SharedFlow<MstState> = mstEventState.asSharedFlow()

        // Shared by the coroutines launched from startMst and stopMst, so a stop waits until an
        // in-flight start has returned, and vice versa.
        private val mutex = Mutex()

        init {
            // Runs once per instance, so every build call configures logging under MODULE_NAME
            // again.
            LogInitializer.init(MODULE_NAME, "1.23.1", "local", appInfoProvider, authInfoProvider)
        }

        /**
         * 결제 승인 페이로드로부터 MST 송신을 시작한다.
         * durationSeconds 시간 동안 송신 후, 종료된다.
         *
         * @param token 결제 토큰
         * @param signedToken 결제 토큰에 대한 무결성 검증 서명값
         * @param transactionTimestamp 결제 시점
         * @param signedTransactionTimestamp 결제 시점에 대한 무결성 검증 서명값
         * @param durationSeconds 송신 지속 시간 (초)
         */
        public fun startMst(
            token: String,
            signedToken: String,
            transactionTimestamp: Long = -1,
            signedTransactionTimestamp: String? = null,
            durationSeconds: Int = DEFAULT_DURATION_SECONDS,
        ) {
            // Both references must resolve; if either is missing, NotBindError is emitted and no
            // coroutine is launched.
            val activity =
                activityRef?.get() ?: run {
                    mstEventState.tryEmit(MstState.ErrorState.NotBindError)
                    return
                }

            val lifecycle =
                lifecycleRef?.get() ?: run {
                    mstEventState.tryEmit(MstState.ErrorState.NotBindError)
                    return
                }

            // Waiting is emitted synchronously, before the coroutine waits for the mutex.
            mstEventState.tryEmit(MstState.Waiting)

            // The work is tied to the activity's lifecycleScope, so it is cancelled when that
            // activity is destroyed.
            activity.lifecycleScope.launch {
                val result =
                    mutex.withLock {
                        authenticator.startMst(
                            activity = activity,
                            lifecycle = lifecycle,
                            token = token,
                            signedToken = signedToken,
                            transactionTimestamp = transactionTimestamp,
                            signedTransactionTimestamp = signedTransactionTimestamp,
                            durationSeconds = durationSeconds,
                        )
                    }

                // Only a started signal opens a session. A canceled signal calls stopMst, which
                // emits Waiting before this result is emitted, so collectors see Waiting and then
                // SignalCanceled.
                if (result is MstState.SignalStarted) {
                    sessionController.startSession(activity)
                } else if (result is MstState.SignalCanceled) {
                    stopMst()
                }

                mstEventState.tryEmit(result)
            }
        }

        public fun stopMst() {
            val activity =
                activityRef?.get() ?: run {
                    mstEventState.tryEmit(MstState.ErrorState.NotBindError)
                    return
                }

            // The session ends immediately, before the authenticator stop waits for the mutex.
            sessionController.stopSession(activity)
            mstEventState.tryEmit(MstState.Waiting)

            activity.lifecycleScope.launch {
                val result = mutex.withLock { authenticator.stopMst(activity) }
                mstEventState.tryEmit(result)
            }
        }

        // After this call, onPause and onResume drive stop and refresh. Progress from the
        // vibration effector is relayed into mstEvents only while the activity is at least
        // started.
        public fun bind(
            activity: FragmentActivity,
            lifecycle: Lifecycle,
            serviceId: String,
        ) {
            activityRef = WeakReference(activity)
            lifecycleRef = WeakReference(lifecycle)
            lifecycle.addObserver(this)
            authenticator.initialize(activity, serviceId)
            activity.lifecycleScope.launchWhenStarted {
                vibrationEffector.progressFlow.collect { mstEventState.tryEmit(it) }
            }
        }

        // Only the observer is removed; the stored references stay, so later calls still act on
        // the last bound activity.
        public fun unbind(lifecycle: Lifecycle) {
            lifecycle.removeObserver(this)
        }

        public fun release() {
            authenticator.release()
        }

        public fun cancelAuthenticator() {
            authenticator.cancelAuth()
        }

        public fun refreshEnvStatus() {
            val activity =
                activityRef?.get() ?: run {
                    envStatusState.tryEmit(MstAvailabilityState.NotBind)
                    return
                }

            // An earlier error state makes the authenticator recreate its SDK clients before the
            // status is reloaded.
            if (authenticator.spayStatus is MstAvailabilityState.Error) {
                authenticator.createSdkClients(activity)
            }

            envStatusState.tryEmit(MstAvailabilityState.Undetermined)
            activity.lifecycleScope.launch {
                val currentEnvStatus = authenticator.reloadSpayStatus()
                // Battery is checked only when the status is Ready. For example, Ready with
                // LowBattery emits LowPower instead of Ready. A non-normal result other than low
                // battery or wireless charging emits nothing here, leaving envStatus at
                // Undetermined.
                if (currentEnvStatus == MstAvailabilityState.Ready) {
                    val powerStatus = batteryStatusChecker.getBatteryStatus(activity)
                    if (powerStatus != BatteryResult.NormalBattery) {
                        handlePowerStatus(powerStatus)
                        return@launch
                    }
                }
                envStatusState.tryEmit(currentEnvStatus)
            }
        }

        private fun handlePowerStatus(powerStatus: BatteryResult) {
            when (powerStatus) {
                is BatteryResult.LowBattery -> envStatusState.tryEmit(MstAvailabilityState.LowPower)
                is BatteryResult.WirelessCharging -> envStatusState.tryEmit(MstAvailabilityState.WirelessCharging)
                else -> {}
            }
        }

        // Stops on every pause; if the activity reference has been cleared, this emits
        // NotBindError instead.
        override fun onPause(owner: LifecycleOwner) {
            stopMst()
            super.onPause(owner)
        }

        // Each resume runs a fresh availability check, so envStatus passes through Undetermined
        // again.
        override fun onResume(owner: LifecycleOwner) {
            super.onResume(owner)
            refreshEnvStatus()
        }

        public class Builder(
            private val activity: FragmentActivity,
            private val appInfoProvider: MpmConfig,
            private val authInfoProvider: UserInfo,
        ) {
            public fun build(): NaverPayPaymentsMst =
                NaverPayPaymentsMst(
                    activity,
                    appInfoProvider,
                    authInfoProvider,
                )
        }

        // Builds a browsable VIEW intent for MARKET_URI.
        fun buildMarketIntent(): Intent =
            Intent(Intent.ACTION_VIEW).addCategory(Intent.CATEGORY_BROWSABLE).setData(
                Uri.parse(MARKET_URI),
            )

        // If startActivity throws, the failure is logged rather than rethrown. The elvis branch
        // runs only when no activity is reachable, because the run block always yields a non-null
        // Result.
        public fun openMarketOnPhone() {
            activityRef?.get()?.run {
                val intent = buildMarketIntent()
                runCatching {
                    startActivity(intent)
                }.onFailure { throwable ->
                    Logger.warn("[MST] Failed to open market uri on phone : $throwable")
                }
            } ?: mstEventState.tryEmit(MstState.ErrorState.NotBindError)
        }

        public companion object {
            public const val MODULE_NAME: String = "payments-mst"
            /**
             * Used when startMst is called without durationSeconds.
             */
            public const val DEFAULT_DURATION_SECONDS: Int = 50
            public const val MARKET_URI: String = "market://details?id=com.samsung.android.spay"
        }
    }
