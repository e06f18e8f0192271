/*
 * Lists the operations the notification facade forwards: building an Intent from push values,
 * classifying incoming intents and bundles, checking whether a channel is enabled, removing
 * notifications, rewriting a payload bundle and updating the push token, plus two channel ID
 * properties. An implementation is handed to NidNotification.inject, which wraps every method with
 * logging and a fallback value.
 */
package com.navercorp.nid.notification

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.annotation.Keep

import java.util.HashMap

@Keep
interface NidNotificationActions {
    fun getIntent(context: Context, pushValueMap: HashMap<String, String>): Intent?
    fun ifDidCardPushAndShouldNotify(intent: Intent): Boolean
    fun ifNidPushAndShouldNotify(intent: Intent): Boolean
    fun isDidCardResetPush(intent: Intent): Boolean
    fun isEnableNotificationChannel(channelId: String): Boolean
    fun isNaverSignNotificationType(pushValueMap: HashMap<String, String>): Boolean
    fun isNidBundle(pushPayload: Bundle): Boolean
    fun isNidServiceId(serviceId: String, sessionKey: String?): Boolean

    @Deprecated(
        message = "Use ifNidPushAndShouldNotify(intent: Intent) instead",
        ReplaceWith(
            "ifNidPushAndShouldNotify(intent = intent)",
            "com.navercorp.nid.notification.NidNotificationActions.ifNidPushAndShouldNotify"
        )
    )
    fun isNotifyNotificationTypeWhenLoggedOut(intent: Intent): Boolean
    fun removeNotification()
    fun replaceBundleWhenNidNotificationType(context: Context, pushPayload: Bundle): Bundle
    fun updatePushToken(context: Context, pushToken: String?)
    val NAVERAPP_CHANNEL_ID_NAVER_SIGN: String
    val NAVERAPP_CHANNEL_ID_TWO_STEP: String
}
