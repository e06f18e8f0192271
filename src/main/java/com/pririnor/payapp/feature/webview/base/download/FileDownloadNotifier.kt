/*
 * Tells the user whether a download finished or failed. On success it posts a notification that
 * opens the stored file in an app handling its MIME type, then shows a short toast; on failure it
 * only shows a toast.
 */
package com.pririnor.payapp.feature.webview.base.download

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationCompat
import androidx.core.content.getSystemService
import com.pririnor.payapp.common.app.toast.PayToast
import com.pririnor.payapp.feature.webview.R
import resources.R as CommonR

internal object FileDownloadNotifier {
    fun showDownloadNotification(context: Context, fileName: String, mimeType: String, storedUri: Uri) {
        val intent = Intent().apply {
            action = Intent.ACTION_VIEW
            setDataAndType(storedUri, mimeType)
            // Without this grant the opening app could not read a content URI that belongs to this
            // app.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        // Every call uses request code 0, but the intent's data URI and type differ per file, so
        // each stored file still gets its own PendingIntent; FLAG_IMMUTABLE stops receivers from
        // changing the intent.
        val pendingIntent = PendingIntent.getActivity(
            context,
            0,
            intent,
            PendingIntent.FLAG_IMMUTABLE,
        )
        val notification = NotificationCompat.Builder(context, context.getString(R.string.download_notification_channel_id))
            .setSmallIcon(R.drawable.ic_notification_download)
            .setContentTitle(fileName)
            .setContentText(context.getString(R.string.file_download_complete))
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .build()
        // The fixed id 120 means a newer download's notification replaces one still showing; if
        // the service is unavailable nothing is posted, but the toast below still appears.
        context.getSystemService<NotificationManager>()?.notify(120, notification)

        PayToast.makeText(context, CommonR.string.file_saved, PayToast.Duration.SHORT).show()
    }

    fun showDownloadFailedToast(context: Context) {
        PayToast.makeText(context, CommonR.string.file_save_failed, PayToast.Duration.SHORT).show()
    }
}
