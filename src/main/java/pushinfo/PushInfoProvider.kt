/*
 * Keeps the app's push settings in secure shared preferences and mirrors them in a StateFlow that
 * any part of the app can collect. The flow starts from the stored values. updatePushInfo
 * publishes a new PushInfo before writing it back, so collectors see the change before it is
 * persisted. The companion object separately checks at the system level whether the app's
 * notification channel can actually show notifications.
 */
package pushinfo

import android.app.NotificationManager
import android.content.Context
import androidx.core.content.edit
import com.pririnor.payapp.common.pushinfo.PushInfo
import com.pririnor.payapp.core.secure.SecureSharedPreferenceFactory
import androidx.core.app.NotificationManagerCompat
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import logging.Logger
import com.pririnor.payapp.R

/**
 * 앱의 푸시알림 설정 상태를 앱 전체 구간에 배부하는 클래스
 */
@javax.inject.Singleton
class PushInfoProvider @javax.inject.Inject constructor(@dagger.hilt.android.qualifiers.ApplicationContext val appContext: Context) {

    /**
     * This is declared before _infoFlow because that initializer reads it while the object is
     * being constructed, which opens the preferences on first use.
     */
    private val preferences by lazy {
        run { SecureSharedPreferenceFactory.getSharedPreferences(appContext, "PushInfoProvider", "") }
    }

    private val _infoFlow = MutableStateFlow(value = loadPushInfo())
    val infoFlow = _infoFlow.asStateFlow()

    fun publish(pushInfo: PushInfo) {
        // tryEmit on a MutableStateFlow never suspends and always sets the value, so this can be
        // called from non-suspending code.
        _infoFlow.tryEmit(pushInfo)
    }

    //region SharedPreferences

    private fun loadPushInfo(): PushInfo {
        // Missing keys fall back to empty strings and a disabled flag, so preferences that have
        // never been written produce an empty, disabled PushInfo.
        return with(preferences) {
            PushInfo(
                appId = getString(APP_ID_KEY, "") ?: "",
                appKey = getString(APP_KEY_KEY, "") ?: "",
                duId = getString(DU_ID_KEY, "") ?: "",
                deviceId = getString(DEVICE_ID_KEY, "") ?: "",
                deviceType = getString(DEVICE_TYPE_KEY, "") ?: "",
                isEnabled = getBoolean(IS_ENABLED_KEY, false)
            )
        }
    }

    fun updatePushInfo(
        appId: String,
        appKey: String,
        duId: String,
        deviceId: String,
        deviceType: String,
        isEnabled: Boolean
    ) {
        val pushInfo = PushInfo(appId, appKey, duId, deviceId, deviceType, isEnabled)
        publish(pushInfo)
        pushInfo.save()
    }

    private fun PushInfo.save() {
        // The core-ktx edit block uses apply by default, so the write finishes asynchronously
        // after the flow has already been updated.
        preferences.edit {
            putString(APP_ID_KEY, appId)
            putString(APP_KEY_KEY, appKey)
            putString(DU_ID_KEY, duId)
            putString(DEVICE_ID_KEY, deviceId)
            putString(DEVICE_TYPE_KEY, deviceType)
            putBoolean(IS_ENABLED_KEY, isEnabled)
        }
    }

    companion object {
        private const val APP_ID_KEY = "appId"
        private const val APP_KEY_KEY = "appKey"
        private const val DU_ID_KEY = "duId"
        private const val DEVICE_ID_KEY = "deviceId"
        private const val DEVICE_TYPE_KEY = "deviceType"
        private const val IS_ENABLED_KEY = "isEnabled"

        fun areNotificationsEnabled(context: Context): Boolean {
            val isEnabled = context.isChannelEnabled(context.getString(R.string.notification_channel_id))
            Logger.log("[Push] areNotificationsEnabled: $isEnabled")
            return isEnabled
        }

        private fun Context.isChannelEnabled(channelId: String): Boolean {
            val notificationManager = NotificationManagerCompat.from(this)
            if (!notificationManager.areNotificationsEnabled()) {
                return false
            }

            val notificationChannel = notificationManager.getNotificationChannel(channelId)
            // A channel that does not exist, or one the user set to importance none, counts as
            // disabled even when app notifications are on.
            return notificationChannel != null && notificationChannel.importance != NotificationManager.IMPORTANCE_NONE
        }
    }
}
