/*
 * Receives Firebase Cloud Messaging push messages and token updates, and turns messages into
 * notifications. onMessageReceived drops uninstall-tracking messages and logs topic messages. It
 * then tries the standard notification payload first and the custom data keys second, so a message
 * carrying both is shown once, from its notification payload. Both paths end in showNotification,
 * which turns the link into a click URI. It shows an in-app popup when the app is in the
 * foreground and the data asks for one, and otherwise posts a system notification. Custom data can
 * also start a tracking call and a thumbnail load that runs before the notification is posted.
 */
package com.pririnor.payapp.firebase.fcm

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.RingtoneManager
import android.net.Uri
import androidx.core.app.NotificationCompat
import androidx.core.net.toUri
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.allowHardware
import coil3.toBitmap
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.naver.android.techfinlib.urlEncodeSafely
import com.pririnor.payapp.R
import com.pririnor.payapp.common.analytics.appsflyer.AppsFlyerHandler
import com.pririnor.payapp.common.extension.withLtrMark
import com.pririnor.payapp.core.appstate.AppStateProvider
import com.pririnor.payapp.core.auth.AuthSession
import com.pririnor.payapp.core.auth.authenticatedOrNull
import com.pririnor.payapp.feature.noti.domain.usecase.ReachNotificationUseCase
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.components.SingletonComponent
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import logging.Logger
import util.UrlUtils

@AndroidEntryPoint
class PayFirebaseMessagingService : HiltFirebaseMessagingService() {

    @Inject
    lateinit var authSession: AuthSession

    @Inject
    lateinit var payFirebaseTokenProvider: PayFirebaseTokenProvider

    @Inject
    lateinit var appsFlyerHandler: AppsFlyerHandler

    /**
     * Read only to decide whether a popup may replace the system notification.
     */
    @Inject
    lateinit var appStateProvider: AppStateProvider

    @Inject
    lateinit var customPushNotifier: CustomPushNotifier

    /**
     * Main-thread scope used only for the reach-tracking call, so that call runs apart from the
     * message callback.
     */
    private val scope: CoroutineScope = MainScope()

    private fun handleDataFromTopic(remoteMessage: RemoteMessage) {
        runCatching {
            // A topic sender such as "/topics/PUSH_RC" splits to ["", "topics", "PUSH_RC"], and
            // dropping blanks leaves the group and the topic. A list with fewer than two parts
            // throws on destructuring, which runCatching catches and logs. A null sender returns
            // without logging.
            val (group, topic) = remoteMessage.from
                ?.split("/")
                ?.filter { it.isNotBlank() }
                ?: return
            if (group != TOPIC_GROUP) return@runCatching

            // Only PUSH_RC is recognised, and it is only logged; other topics fall through
            // silently.
            when (topic) {
                PUSH_RC_TOPIC -> {
                    val event = remoteMessage.data["event"]
                    val revision = remoteMessage.data["revision"]
                    Logger.i("[Push] - handleDataFromTopic: PUSH_RC: event = $event, revision = $revision")
                }
            }
        }.onFailure {
            Logger.i("[Push] Failed to handleDataFromTopic: $it")
        }
    }

    private fun handleNaverCustomData(
        remoteMessage: RemoteMessage,
    ): Boolean {
        // A missing or empty title becomes the fallback title, but a missing content makes the
        // whole custom path return false with nothing shown.
        val nonEmptyTitle = remoteMessage.data["title"].let {
            if (it.isNullOrEmpty()) DEFAULT_TITLE else it
        }
        val body = remoteMessage.data["content"] ?: return false
        val clickUrl = remoteMessage.data["url"].orEmpty()

        // A track value starts the reach use case in the background, whether or not the
        // notification is later shown. Unauthenticated users are skipped, and any failure is
        // logged rather than rethrown.
        remoteMessage.data["track"]?.let {
            Logger.i("[Push] - handleNaverCustomData - track: $it")
            scope.launch {
                try {
                    val isAuthenticated = authSession.authenticatedOrNull() != null
                    if (!isAuthenticated) {
                        Logger.i("[Push] - Skipping reachNotificationUseCase execution since user is not authenticated.")
                        return@launch
                    }

                    // The use case is fetched from the singleton component through the entry point
                    // below rather than injected as a field.
                    EntryPoints.get(
                        applicationContext,
                        ReachNotificationEntryPoint::class.java
                    ).reachNotificationUseCase.execute(ReachNotificationUseCase.Param(it))
                } catch (e: Throwable) {
                    Logger.e("[Push] Failed to reachNotificationUseCase: $e")
                }
            }
        }

        remoteMessage.data["thumbnail"]?.let {
            Logger.i("[Push] - handleNaverCustomData - notification payload. title($nonEmptyTitle), content($body), url($clickUrl), thumbnail($it)")

            val imageLoader = SingletonImageLoader.get(applicationContext)
            // allowHardware(false) asks for a software bitmap so toBitmap can hand it to the
            // notification as a large icon. Both callbacks post the notification, so a failed load
            // still shows it, just without the icon.
            val imageRequest = ImageRequest.Builder(this)
                .data(it)
                .allowHardware(false)
                .target(
                    onError = {
                        showNotification(nonEmptyTitle, body, clickUrl, remoteMessage.data, rightSideIcon = null)
                    },
                    onSuccess = { image ->
                        showNotification(nonEmptyTitle, body, clickUrl, remoteMessage.data, rightSideIcon = image.toBitmap())
                    },
                ).build()
            imageLoader.enqueue(imageRequest)
            // Returns true as soon as the load is queued; the notification appears later from a
            // callback.
            return true
        }

        Logger.i("[Push] - handleNaverCustomData - notification payload. title($nonEmptyTitle), content($body), url($clickUrl)")
        showNotification(nonEmptyTitle, body, clickUrl, remoteMessage.data, rightSideIcon = null)
        return true
    }

    private fun handleNotification(notification: RemoteMessage.Notification?): Boolean {
        // A payload without a body is treated as unhandled, so the custom data path gets its turn;
        // the body!! below relies on this check.
        if (notification?.body == null) return false

        Logger.d("[Push] - handleNotification - notification payload. title and body = ${notification.title}, ${notification.body}")
        showNotification(
            notification.title,
            notification.body!!,
            notification.link?.toString().orEmpty(),
            mapData = null,
            rightSideIcon = null,
        )
        return true
    }

    private fun isPopupPush(mapData: Map<String, String>?): Boolean {
        return runCatching {
            mapData?.get("pushType") == "popup"
        }.getOrDefault(false)
    }

    override fun onDeletedMessages() {
        Logger.i("[Push] - onDeletedMessages. FCM has not been able to send messages for a long time.")
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Logger.d("[Push] onMessageReceived: from(${remoteMessage.from}), data(${remoteMessage.data})")

        // Messages with this key are dropped without logging topic data or showing anything.
        if (remoteMessage.data.containsKey("af-uinstall-tracking")) {
            return
        }

        if (remoteMessage.data.isNotEmpty()) {
            handleDataFromTopic(remoteMessage)
        }

        if (handleNotification(remoteMessage.notification)) return
        if (handleNaverCustomData(remoteMessage)) return
    }

    override fun onNewToken(token: String) {
        Logger.i("[Push] onNewToken(token)")
        // The new token goes to both consumers: the app's token provider and the
        // uninstall-tracking handler.
        payFirebaseTokenProvider.onTokenReceived(token)
        appsFlyerHandler.updateUninstallToken(token)
    }

    private fun toClickUri(url: String?): Uri {
        // Null or empty links open the notification list screen.
        if (url.isNullOrEmpty()) {
            return NOTI_LIST_URI.toUri()
        }

        // The web URL is encoded so its own "?" and "&" do not split the outer query string.
        return if (url.startsWith("http://") || url.startsWith("https://")) {
            // return naverpayapp://inappbrowser?url=[url] scheme
            UrlUtils.qp(IN_APP_BROWSER_URI, mapOf("url" to url.urlEncodeSafely())).toUri()
        } else {
            // Any other value, such as an app scheme link, is used unchanged as the click target.
            url.toUri()
        }
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param title FCM message title received.
     * @param content FCM message body received.
     */
    private fun showNotification(
        title: String?,
        content: String,
        url: String?,
        mapData: Map<String, String>?,
        rightSideIcon: Bitmap? = null,
    ) {
        val clickUri = toClickUri(url)
        Logger.i("[Push] sendNotification: clickUri($clickUri)")

        // A popup needs both the foreground state and a "popup" pushType; otherwise a system
        // notification is posted.
        if (appStateProvider.isForeground) {
            if (isPopupPush(mapData)) {
                runCatching {
                    customPushNotifier.notify(
                        title = title?.withLtrMark() ?: DEFAULT_TITLE,
                        message = content.withLtrMark(),
                        link = clickUri.toString()
                    )
                    // This return leaves showNotification itself, so a successful popup skips the
                    // system notification. If notify throws, the failure is logged and the system
                    // notification is posted instead.
                    return
                }.onFailure {
                    Logger.e("[Push] Failed to notify custom push: $it")
                }
            }
        }

        val intent = Intent(Intent.ACTION_VIEW, clickUri).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            putExtra("param_force_not_scheme_same_origin", true)

            // Each tracking key is copied into the intent only when present, so absent keys add no
            // extras.
            mapData?.let {
                mapData["serviceId"]?.let { serviceId -> putExtra("param_push_service_id", serviceId) }
                mapData["categoryId"]?.let { categoryId -> putExtra("param_push_category_id", categoryId) }
                mapData["eventId"]?.let { eventId -> putExtra("param_push_event_id", eventId) }
                mapData["messageId"]?.let { messageId -> putExtra("param_push_message_id", messageId) }
            }
        }

        // The timestamp hash plus the title and content hashes may overflow and wrap, which is
        // harmless for an id. The same value is the PendingIntent request code and the
        // notification id, so separate messages neither replace each other nor share a click
        // intent.
        val notificationId = System.currentTimeMillis().hashCode()
            .plus(title.hashCode())
            .plus(content.hashCode())

        val pendingIntent = PendingIntent.getActivity(
            this,
            notificationId,
            intent,
            PendingIntent.FLAG_IMMUTABLE,
        )

        // On Android 8 and later a channel with this id must exist, or the notification is not
        // shown.
        val channelId = getString(R.string.notification_channel_id)
        val soundUri: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setContentTitle(title?.withLtrMark() ?: DEFAULT_TITLE)
            .setContentText(content.withLtrMark())
            .setSmallIcon(R.drawable.ic_notification)
            .setColor(getColor(R.color.notification_color))
            .setAutoCancel(true)
            .setSound(soundUri)
            .setContentIntent(pendingIntent)

        if (rightSideIcon != null) {
            notificationBuilder.setLargeIcon(rightSideIcon)
        }

        val notificationManager = getSystemService(
            Context.NOTIFICATION_SERVICE,
        ) as NotificationManager

        notificationManager.notify(notificationId, notificationBuilder.build())
    }

    /**
     * Lets the message handler look up the reach use case from the singleton component at call
     * time.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface ReachNotificationEntryPoint {
        val reachNotificationUseCase: ReachNotificationUseCase
    }

    private companion object {
        const val TOPIC_GROUP = "topics"
        const val PUSH_RC_TOPIC = "PUSH_RC"

        /**
         * Used wherever a title is missing, both in custom data and in popups.
         */
        const val DEFAULT_TITLE = "네이버페이"

        const val NOTI_LIST_URI = "naverpayapp://showservicemenu?menuName=notiList"
        const val IN_APP_BROWSER_URI = "naverpayapp://inappbrowser"
    }
}
