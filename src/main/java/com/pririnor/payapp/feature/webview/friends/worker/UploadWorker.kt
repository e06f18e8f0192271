/*
 * Uploads the device's contacts in the background through ContactsUploader and suspends the worker
 * until the uploader calls back, then schedules the next contact-change upload. Without contacts
 * permission it skips the upload, still schedules, and returns success; only an exception yields
 * failure.
 */
package com.pririnor.payapp.feature.webview.friends.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.pririnor.payapp.feature.webview.friends.uploader.ContactsUploader
import webview.friends.FriendsManager
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.Logger
import permission.Permissions
import friends.loader.MobilePhoneNumberVerifier
import kotlin.coroutines.resume

class UploadWorker(
    context: Context, workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {
    companion object {
        const val TAG = "UploadWorker"
        const val DELAY_MILLIS = 1000L
    }

    override suspend fun doWork(): Result { return try {
        Logger.instance.info("FRIENDS_UPLOAD : UploadWorker started")

        // The follow-up upload is still scheduled here, and the missing permission counts as
        // success, not failure.
        if (Permissions.hasContactsPermission(applicationContext) == false) {
            FriendsManager.scheduleContactChangeUpload(applicationContext)
            return Result.success()
        }


        val contentResolver = applicationContext.contentResolver
        val mobilePhoneNumberVerifier = MobilePhoneNumberVerifier(applicationContext)
        val contactsUploader = ContactsUploader(contentResolver,mobilePhoneNumberVerifier, null)

        // Suspends until the uploader reports back; cancelling the work cancels the upload.
        suspendCancellableCoroutine { continuation ->
            val onComplete = {
                if (continuation.isCompleted == false) {
                    // A cancelled continuation also counts as completed, so this guard skips
                    // resuming after cancellation or on a second callback, while the rescheduling
                    // below runs either way.
                    continuation.resume(Result.success())
                }
                FriendsManager.scheduleContactChangeUpload(applicationContext)
            }

            // The same callback fills both callback slots, so either outcome resumes the worker
            // with success.
            contactsUploader.startUpload(
                ContactsUploader.UploadType.MANUAL_UPLOAD,
                FriendsManager.BATCH_SIZE,
                onComplete,
                onComplete
            )

            continuation.invokeOnCancellation { contactsUploader.cancel() }
        }

    } catch (e: Exception) {
        // Any exception thrown while setting up or starting the upload ends the run with failure.
        Logger.instance.error(e, "UploadWorker failed")
        Result.failure()
    } }
}
