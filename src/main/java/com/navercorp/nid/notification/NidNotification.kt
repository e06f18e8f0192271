/*
 * Routes notification and push handling to a delegate supplied through inject, so callers use one
 * fixed object while the implementation lives elsewhere. Each forwarded call runs inside
 * runCatching. Any exception, including the one thrown when inject was never called, is logged
 * through NidNelo.error, tagged "NidNotification::method", and replaced by a fallback value.
 * Inject must come before the other calls for them to do real work.
 */
package com.navercorp.nid.notification

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.annotation.Keep

import com.navercorp.nid.core.nelo.domain.usecase.NidNelo

import java.util.HashMap

@Keep
object NidNotification : NidNotificationActions {

    /**
     * Set only by inject. Reading it before then throws, and every forwarding method below catches
     * that and returns its fallback.
     */
    private lateinit var actions: NidNotificationActions

    /**
     * A later call replaces the earlier delegate, and nothing stops a second injection.
     */
    fun inject(actions: NidNotificationActions) {
        this.actions = actions
    }

    /**
     * Yields null on failure, so callers cannot tell a thrown error from a delegate that found no
     * intent.
     */
    override fun getIntent(context: Context, pushValueMap: HashMap<String, String>): Intent? =
        runCatching { actions.getIntent(context, pushValueMap) }
            .onFailure { NidNelo.error("$TAG::getIntent(context, pushValueMap)", it) }
            .getOrNull()

    /**
     * Boolean checks fall back to false, so an error reads as not matching and, for the notify
     * checks, as do not notify.
     */
    override fun ifDidCardPushAndShouldNotify(intent: Intent): Boolean =
        runCatching { actions.ifDidCardPushAndShouldNotify(intent) }
            .onFailure { NidNelo.error("$TAG::ifDidCardPushAndShouldNotify(intent)", it) }
            .getOrDefault(false)

    override fun ifNidPushAndShouldNotify(intent: Intent): Boolean =
        runCatching { actions.ifNidPushAndShouldNotify(intent) }
            .onFailure { NidNelo.error("$TAG::ifNidPushAndShouldNotify(intent)", it) }
            .getOrDefault(false)

    override fun isDidCardResetPush(intent: Intent): Boolean =
        runCatching { actions.isDidCardResetPush(intent) }
            .onFailure { NidNelo.error("$TAG::isDidCardResetPush(intent)", it) }
            .getOrDefault(false)

    override fun isEnableNotificationChannel(channelId: String): Boolean =
        runCatching { actions.isEnableNotificationChannel(channelId) }
            .onFailure { NidNelo.error("$TAG::isEnableNotificationChannel(channelId)", it) }
            .getOrDefault(false)

    override fun isNaverSignNotificationType(pushValueMap: HashMap<String, String>): Boolean =
        runCatching { actions.isNaverSignNotificationType(pushValueMap) }
            .onFailure { NidNelo.error("$TAG::isNaverSignNotificationType(pushValueMap)", it) }
            .getOrDefault(false)

    override fun isNidBundle(pushPayload: Bundle): Boolean =
        runCatching { actions.isNidBundle(pushPayload) }
            .onFailure { NidNelo.error("$TAG::isNidBundle(pushPayload)", it) }
            .getOrDefault(false)

    override fun isNidServiceId(serviceId: String, sessionKey: String?): Boolean =
        runCatching {
            actions.isNidServiceId(serviceId, sessionKey)
        }.onFailure { NidNelo.error("$TAG::isNidServiceId(serviceId, sessionKey)", it) }
            .getOrDefault(false)

    /**
     * Still forwarded, although the interface marks it deprecated in favour of
     * ifNidPushAndShouldNotify.
     */
    override fun isNotifyNotificationTypeWhenLoggedOut(intent: Intent): Boolean =
        runCatching { actions.isNotifyNotificationTypeWhenLoggedOut(intent) }
            .onFailure { NidNelo.error("$TAG::isNotifyNotificationTypeWhenLoggedOut(intent)", it) }
            .getOrDefault(false)

    /**
     * Unit methods log and swallow a failure, and nothing is returned to signal it.
     */
    override fun removeNotification() {
        runCatching { actions.removeNotification() }
            .onFailure { NidNelo.error("$TAG::removeNotification()", it) }
    }

    /**
     * On failure the caller gets back the same pushPayload it passed in.
     */
    override fun replaceBundleWhenNidNotificationType(context: Context, pushPayload: Bundle): Bundle =
        runCatching { actions.replaceBundleWhenNidNotificationType(context, pushPayload) }
            .onFailure { NidNelo.error("$TAG::replaceBundleWhenNidNotificationType(context, pushPayload)", it) }
            .getOrDefault(pushPayload)

    override fun updatePushToken(context: Context, pushToken: String?) {
        runCatching { actions.updatePushToken(context, pushToken) }
            .onFailure { NidNelo.error("$TAG::updatePushToken(context, pushToken)", it) }
    }

    /**
     * Channel IDs are fixed here and never read from the injected delegate, so they work even
     * before inject.
     */
    override val NAVERAPP_CHANNEL_ID_NAVER_SIGN: String
        get() = "b_naver_sign_notification"

    override val NAVERAPP_CHANNEL_ID_TWO_STEP: String
        get() = "b_login_2nd_auth_notification"

    const val TAG = "NidNotification"
}
