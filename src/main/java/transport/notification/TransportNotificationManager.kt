/*
 * Builds and posts a single high-importance notification whose tap opens a deep link to a service
 * menu screen. setup must run first: it stores the context weakly, creates the channel and builds
 * the notification into shared state. postNotificationIfAbsent later reads that state and quietly
 * returns if either piece is gone, permission is missing, or the notification is already showing.
 * Each of the three working methods wraps its body in runCatching, so failures are only logged,
 * never thrown.
 */
package transport.notification

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import com.pririnor.welritec.design.DesignResources
import logging.Logger
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.NotificationCompat.BigTextStyle
import androidx.core.app.NotificationCompat.Builder as NotificationBuilder
import payments.transport.res.R2
import androidx.core.content.ContextCompat
import java.lang.ref.WeakReference
import payments.transport.res.R

internal object TransportNotificationManager {
    const val NOTIFICATION_ID = 1180001
    const val CHANNEL_ID = "NAVERPAY_TRANSPORT_NOTIFICATION_CHANNEL_ID"
    const val CHANNEL_NAME = "샘플월렛 교통카드"
    const val SERVICE_MENU_URI =
        "samplewalletapp://showservicemenu?menuName=transport&subMenuName=powerOptimizationSetting"

    /**
     * Held weakly, so once the context is collected, posting becomes a silent no-op until setup
     * runs again.
     */
    var appContextRef: WeakReference<Context>? = null
    /**
     * Stays null until a build succeeds; a failed build leaves any earlier value in place.
     */
    var notification: Notification? = null

    fun setup(context: Context) {
        appContextRef = WeakReference(context)
        createNotificationChannel2(context)
        buildNotification(context)
    }

    fun buildNotification(context: Context) {
        runCatching {
            val navActivityIntent = Intent(Intent.ACTION_VIEW, Uri.parse(SERVICE_MENU_URI))
            // Request code 0 with FLAG_CANCEL_CURRENT replaces any earlier matching PendingIntent
            // on each rebuild; FLAG_IMMUTABLE keeps the intent from being altered when sent.
            val pendingIntent = PendingIntent.getActivity(
                context,
                0,
                navActivityIntent,
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            // CHANNEL_ID must match the channel created in createNotificationChannel2. Priority 1
            // is the high level used before channels existed, and auto-cancel removes the
            // notification when tapped.
            this.notification = NotificationBuilder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.notification_icon)
                .setColor(context.getColor(R.color.accent))
                .setContentTitle(context.getString(R.string.notificationTitle))
                .setContentText((context.getString(R.string.notificationText)))
                .setStyle(
                    BigTextStyle()
                        .bigText(context.getString(R.string.notificationText))
                )
                .setPriority(1)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .build()
        }.onFailure { throwable ->
            Logger.log("makeNotification Failed : throwable=$throwable")
        }
    }

    fun createNotificationChannel2(context: Context) {
        runCatching {
            // Re-creating an existing channel ID doesn't change its importance, so repeated setup
            // calls are harmless.
            val channel = NotificationChannel(
                CHANNEL_ID,
                CHANNEL_NAME,
                NotificationManager.IMPORTANCE_HIGH
            )
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }.onFailure { throwable ->
            Logger.log("makeNotificationChannel Failed : throwable=$throwable")
        }
    }

    fun postNotificationIfAbsent() {
        runCatching {
            // return@runCatching leaves only the lambda and counts as success, so these early
            // exits log nothing.
            val context = appContextRef?.get() ?: return@runCatching
            if (ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) return@runCatching

            val localNotification = notification ?: return@runCatching

            val notificationManager = NotificationManagerCompat.from(context)
            val notifications = notificationManager.activeNotifications

            // Example: the first call posts ID 1180001; a second call finds it active and skips
            // it. After a tap auto-cancels it, the next call posts it again.
            if (!notifications.any { it.id == NOTIFICATION_ID }) {
                notificationManager.notify(NOTIFICATION_ID, localNotification)
            }
        }.onFailure { throwable ->
            Logger.log("notifySessionKeyExhausted Failed : throwable=$throwable")
        }
    }
}
