/*
 * Keeps this device's push token registered with a notification server and mirrored into a
 * push-info store, following login state, token changes and app resumes. The constructor starts
 * collectors for auth state and token state, and bind then attaches a lifecycle owner whose
 * lifecycleScope runs registration and deregistration, so bind must come before either.
 * Registration obtains an app key, either saved or newly issued, and then activates the token at
 * most once per ten-minute window. The key, token and last update time are kept in preferences
 * opened through SecureSharedPreferenceFactory. Before logout the token is deactivated and the
 * push info is reset. A notification channel is also created, and it is rebuilt whenever the
 * locale changes.
 */
package com.pririnor.payapp.firebase.fcm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.os.Build
import androidx.core.content.edit
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.pririnor.payapp.R
import app.http3.DeviceInfo2
import app.noti.di.NotiKeyProvider
import auth.session2.AuthState
import com.pririnor.payapp.core.auth.AuthSession
import com.pririnor.payapp.core.auth.LogoutMonitor
import com.pririnor.payapp.core.secure.SecureSharedPreferenceFactory
import coroutine.AppCoroutineScope
import dagger.hilt.android.qualifiers.ApplicationContext
import repository.NotiRepository
import com.pririnor.payapp.feature.noti.domain.entity.ActivateTokenRequest
import com.pririnor.payapp.feature.noti.domain.entity.DeactivateTokenRequest
import com.pririnor.payapp.feature.noti.domain.entity.DeviceInfo
import com.pririnor.payapp.feature.noti.domain.entity.RegisterTokenRequest
import logging.Logger
import pushinfo.PushInfoProvider
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

@Singleton
class PushTokenMediator @Inject constructor(
    @ApplicationContext
    private val context: Context,
    appScope: AppCoroutineScope,
    private val tokenProvider: PayFirebaseTokenProvider,
    private val authSession: AuthSession,
    private val pushRepository: NotiRepository,
    private val appIdProvider: NotiKeyProvider,
    private val pushInfoProvider: PushInfoProvider,
    private val loginMonitor: LogoutMonitor,
    deviceInfoProvider: DeviceInfo2,
) : DefaultLifecycleObserver {
    companion object {
        const val TAG = "PushTokenMediator"

        /**
         * Preference keys for the saved app key, the last registered token and the
         * epoch-millisecond time of the last successful activation pass.
         */
        const val KEY_APP_KEY = "key_app_key_real"
        const val KEY_PUSH_TOKEN = "key_push_token_real"
        const val KEY_LAST_UPDATE_TIME = "key_last_update_time_real"

        /**
         * Produces text such as "2024. 3. 5. 14:07:09" and is used only to make skip logs
         * readable.
         */
        private fun createDateFormat(): SimpleDateFormat = SimpleDateFormat(
            "yyyy. M. d. HH:mm:ss",
            Locale.KOREA,
        )

        private fun openSecurePrefs(mediator: PushTokenMediator) =
            SecureSharedPreferenceFactory.getSharedPreferences(
                appContext = mediator.context,
                name = "PushNoti",
                ext = "",
            )

        /** 서버에 최신의 pushToken을 갱신하는 최소 시간 간격. */
        const val MIN_UPDATE_INTERVAL_MS = 10 * 60 * 1000 // 10 min
    }

    /**
     * Guards bind against a second call. It is a plain var, so it is not synchronized across
     * threads.
     */
    private var isBound: Boolean = false
    /**
     * Serializes registerToken runs so that a second run sees the app key saved by the first
     * instead of registering again.
     */
    private val registerMutex = Mutex()
    /**
     * Set only in bind. Reading it earlier throws UninitializedPropertyAccessException, which is
     * why registerToken and deregisterToken require bind first.
     */
    private lateinit var lifecycleOwner: LifecycleOwner

    /**
     * Opened on first access rather than at construction.
     */
    private val prefs: SharedPreferences by lazy { openSecurePrefs(this) }
    private val dateFormat: SimpleDateFormat by lazy { createDateFormat() }

    private val fcmVersion = "fcmv1"
    private val appVersion = "3.7.1"
    private val deviceId = deviceInfoProvider.deviceIdHash
    private val manufacturer = Build.MANUFACTURER
    private val deviceName = ""
    private val model = Build.MODEL
    private val osVersion = "Android " + Build.VERSION.RELEASE

    /**
     * Kotlin initializes properties in declaration order, so this line must stay below the fields
     * that buildDeviceInfo reads or it would capture nulls.
     */
    private val deviceInfo: DeviceInfo = buildDeviceInfo()

    init {
        // 인증 상태를 구독하여, 로그인 시 토큰을 동기화하고 로그아웃 시 푸시 정보를 초기화한다.
        appScope.launch {
            // Authenticated triggers a token sync and Unauthenticated clears the push info, so
            // each login re-registers the token.
            authSession.authState.collect { authState ->
                Logger.sink.d("[Push] init: authSession.authState($authState)")
                when (authState) {
                    is AuthState.Authenticated -> syncFirebaseToken()
                    is AuthState.Unauthenticated -> resetPushInfo2()
                }
            }
        }

        // Firebase 토큰 상태가 바뀔 때마다 동기화한다.
        appScope.launch {
            // The emitted value is ignored because syncFirebaseToken reads the current state
            // itself.
            tokenProvider.state.collect {
                syncFirebaseToken()
            }
        }
    }

    fun bind(lifecycleOwner: LifecycleOwner) {
        if (isBound) {
            // 이중 바인딩을 방어한다.
            return
        } else {
            isBound = true
        }
        // Assigned before addObserver because addObserver replays events up to the owner's current
        // state, and a replayed onResume reaches registerToken, which reads lifecycleOwner.
        this.lifecycleOwner = lifecycleOwner

        lifecycleOwner.lifecycle.addObserver(this)
        // The hook is expected to be awaited before logout proceeds, and deregisterToken suspends
        // until its job has finished.
        loginMonitor.registerBeforeLogout(tag = TAG) {
            deregisterToken()
        }
        context.registerReceiver(localeReceiver, IntentFilter(Intent.ACTION_LOCALE_CHANGED))
        createNotificationChannel()
    }

    /**
     * 로그아웃 전에 서버에 등록된 토큰을 비활성화하고 푸시 정보를 초기화한다.
     *
     * AppKey나 pushToken이 없으면 비활성화 요청 없이 푸시 정보만 초기화한다.
     */
    suspend fun deregisterToken() = lifecycleOwner.lifecycleScope.launch {
        // A missing key reads as "", and isNullOrBlank treats it the same as null.
        val appKey = getPrefString(KEY_APP_KEY)
        val pushToken = getPrefString(KEY_PUSH_TOKEN)
        if (appKey.isNullOrBlank() || pushToken.isNullOrBlank()) {
            Logger.sink.e(
                "[Push] Failed to deregisterToken." +
                    "(appKey=$appKey, pushToken=$pushToken)",
            )
            resetPushInfo2()
            return@launch
        }
        // A failure here is logged but not rethrown, so the reset below still runs and the logout
        // flow is not interrupted.
        val result = runCatching {
            val req = buildDeactivateRequest(appKey = appKey, pushToken = pushToken)
            pushRepository.deactivateToken(req)
        }
        result.exceptionOrNull()?.let { error ->
            Logger.sink.e("[Push] Failed to deactivate token() : $error")
        }
        Logger.sink.d("[Push] deactivate token succeeded.")
        // This clears the in-memory push info and zeroes the timestamp, but the saved app key and
        // token stay in prefs.
        resetPushInfo2()
    }.join()

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    /**
     * This is the only lifecycle callback with behaviour: each resume re-syncs the token, and the
     * interval check then limits server calls.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        syncFirebaseToken()
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    fun clearPrefs() {
        // This removes all three keys, including the app key, so the next registration requests a
        // new one.
        prefs.edit {
            clear()
        }
    }

    /**
     * pushNotification 서비스에 토큰을 활성화하기 위한 요청을 만든다.
     */
    private fun buildActivateRequest(
        appKey: String,
        pushToken: String,
    ): ActivateTokenRequest {
        // The activate request reuses the register request's fields and adds the app key, so both
        // requests stay consistent.
        val req = buildRegisterRequest(pushToken)
        return ActivateTokenRequest(
            appKey = appKey,
            appId = req.appId,
            deviceId = req.deviceId,
            pushToken = req.pushToken,
            pushType = req.pushType,
            deviceInfo = req.deviceInfo,
        )
    }

    /**
     * 'appKey'와 'pushToken'의 비활성화 요청.
     */
    private fun buildDeactivateRequest(
        appKey: String,
        pushToken: String,
    ): DeactivateTokenRequest = DeactivateTokenRequest(
        appId = appIdProvider.getKey(),
        deviceId = deviceId,
        pushType = fcmVersion,
        pushToken = pushToken,
        appKey = appKey,
    )

    private fun buildDeviceInfo(): DeviceInfo = DeviceInfo(
        vendor = deviceName,
        manufacturer = manufacturer,
        model = model,
        os = osVersion,
    )

    /**
     * The receiver is registered in bind, where the returned registration is not kept.
     */
    private val localeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            createNotificationChannel()
        }
    }

    /**
     * 기본 알림 채널을 만든다. 언어가 바뀌면 채널 이름을 갱신하기 위해 다시 호출된다.
     */
    private fun createNotificationChannel() {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channelId = context.getString(R.string.notification_channel_id)
        val name = context.getString(R.string.notification_channel_name)
        val importance = NotificationManager.IMPORTANCE_HIGH
        val channel = NotificationChannel(channelId, name, importance)
        channel.setShowBadge(false)
        // Calling this again with an existing id updates that channel's name, which is how a
        // locale change relabels the channel.
        notificationManager.createNotificationChannel(channel)
    }

    private fun buildRegisterRequest(pushToken: String): RegisterTokenRequest = RegisterTokenRequest(
        appId = appIdProvider.getKey(),
        deviceId = deviceId,
        pushType = fcmVersion,
        pushToken = pushToken,
        deviceInfo = deviceInfo,
    )

    fun updatePushInfo(pushToken: String) {
        val req = buildRegisterRequest(pushToken)
        val appKey = getPrefString(KEY_APP_KEY)
        // The push token is passed as duId. The app key falls back to "" if none is saved.
        pushInfoProvider.updatePushInfo(
            appId = req.appId,
            appKey = appKey.orEmpty(),
            duId = req.pushToken,
            deviceId = req.deviceId,
            deviceType = req.pushType,
            isEnabled = PushInfoProvider.areNotificationsEnabled(context),
        )
    }

    fun putLongPref(key: String, value: Long) {
        prefs.edit {
            putLong(key, value)
        }
    }

    fun getLongPref(key: String) = prefs.getLong(key, 0L)

    fun getPrefString(key: String) = prefs.getString(key, "")

    fun putStringPref(key: String, value: String) {
        prefs.edit {
            putString(key, value)
        }
    }

    fun isIntervalElapsed(): Boolean {
        val current = System.currentTimeMillis()
        val last = getLongPref(KEY_LAST_UPDATE_TIME)
        // Example: if the last update was 5 minutes ago, 300,000 ≤ 600,000 and the call returns
        // false. After resetPushInfo2 sets last to 0, the difference is the whole epoch time and
        // the call returns true.
        if (current - last <= MIN_UPDATE_INTERVAL_MS) {
            val curText = dateFormat.format(Date(current))
            val lastText = dateFormat.format(Date(last))
            Logger.sink.d("[Push] isOverMinInterval skip.(cur=$curText / last=$lastText)")
            return false
        }
        return true
    }

    /**
     * 토큰을 활성화하고, 서버가 돌려준 pushToken을 반환한다. 실패하면 null.
     */
    suspend fun initializeConfigs2(
        appKey: String,
        pushToken: String,
    ): String? {
        val result = runCatching {
            val req = buildActivateRequest(
                appKey = appKey,
                pushToken = pushToken,
            )
            pushRepository.activateToken(req)
        }
        result.exceptionOrNull()?.let { error ->
            Logger.sink.e("[Push] Failed to initializeConfigs() : $error")
        }
        // This yields the server's duId, which registerToken compares with the token it sent. The
        // result is null if the request threw.
        return result.getOrNull()?.let { response ->
            response.deviceToken.duId.also { result ->
                Logger.sink.d("[Push] initializeConfigs returns $result")
            }
        }
    }

    private suspend fun getOrRegisterAppKey(pushToken: String): String? {
        // A non-blank saved key short-circuits, so the server issues a key only when none is
        // stored.
        getPrefString(KEY_APP_KEY)?.let { savedKey ->
            if (savedKey.isNotBlank()) {
                return savedKey
            }
        }
        val result = runCatching {
            val req = buildRegisterRequest(pushToken = pushToken)
            pushRepository.registerToken(req)
        }
        result.exceptionOrNull()?.let { error ->
            Logger.sink.e("[Push] Failed to firstInitializeConfigs() : $error")
        }
        return result.getOrNull()?.let { res ->
            if (res.deviceToken.appKey.isBlank()) {
                Logger.sink.e("[Push] Failed to firstInitializeConfigs(appKey==null) : $res")
            }
            // A blank key is returned as "" and not as null. registerToken treats both the same
            // way and cancels.
            res.deviceToken.appKey.orEmpty()
        }
    }

    /**
     * appKey를 확보한 뒤, 최소 갱신 간격이 지났으면 서버에 pushToken을 등록한다.
     */
    fun registerToken(pushToken: String) {
        // withLock releases the mutex in a finally block, so the early return@launch exits below
        // do not leave it held.
        lifecycleOwner.lifecycleScope.launch { registerMutex.withLock {
            val appKey = getOrRegisterAppKey(pushToken)
            if (appKey.isNullOrBlank()) {
                Logger.sink.i("[Push] registerToken CANCEL: appKey is null")
                return@launch
            }
            // The key is saved before the interval check, so a key issued during a skipped window
            // is not lost.
            putStringPref(KEY_APP_KEY, appKey)
            if (!isIntervalElapsed()) {
                return@launch
            }
            val result = initializeConfigs2(
                appKey = appKey,
                pushToken = pushToken,
            )
            if (result == pushToken) {
                Logger.sink.i("[Push] registerToken SUCCESS.($pushToken)")
            } else {
                Logger.sink.e("[Push] Push token is different.($pushToken / $result)")
            }
            // The token and time are saved in both branches above, so any activation attempt
            // starts a new ten-minute window.
            putStringPref(KEY_PUSH_TOKEN, pushToken)
            putLongPref(KEY_LAST_UPDATE_TIME, System.currentTimeMillis())
            updatePushInfo(pushToken)
        } }
    }

    private fun resetPushInfo2() {
        Logger.sink.d("[Push] resetPushInfo()")
        pushInfoProvider.updatePushInfo(
            appId = "",
            appKey = "",
            duId = "",
            deviceId = "",
            deviceType = "",
            isEnabled = PushInfoProvider.areNotificationsEnabled(context),
        )
        // Zero makes the next isIntervalElapsed return true, so the first registration after login
        // is never skipped.
        putLongPref(KEY_LAST_UPDATE_TIME, 0L)
    }

    private fun syncFirebaseToken() {
        // Initial only asks the provider to fetch. Registration waits for an Available state.
        when (val state = tokenProvider.state.value) {
            is PayFirebaseTokenProvider.TokenState.Initial -> {
                Logger.sink.d("[Push] PayFirebaseTokenProvider.TokenState.Initial")
                // Initial only asks the provider to fetch a token. The resulting Available state
                // arrives through the token-state collector in init, which calls this method
                // again.
                tokenProvider.refreshToken()
            }
            is PayFirebaseTokenProvider.TokenState.Available -> {
                Logger.sink.d("[Push] PayFirebaseTokenProvider.TokenState.Available(${state.token})")
                registerToken(state.token)
            }
        }
    }
}
