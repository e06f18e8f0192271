/*
 * Runs on a permission result and starts contacts auto-upload only when the permission is granted;
 * a denied result returns at once. It reuses the uploader stored on FriendsManager, or builds and
 * stores a new one. It then uploads in batches of 20, and
 * FriendsManagerLaunchAutoUploadOnCompleted tears down the shared state when the upload finishes.
 */
package com.pririnor.payapp.feature.webview.friends

import android.content.Context
import com.pririnor.payapp.feature.webview.friends.loader.ContactsLoader
import com.pririnor.payapp.feature.webview.friends.uploader.ContactsUploader

class FriendsManagerLaunchAutoUpload(private val context: Context) :
    (Boolean) -> Unit {
    override fun invoke(isGranted: Boolean) {
        if (!isGranted) return

        val onCompleted = FriendsManagerLaunchAutoUploadOnCompleted
        val onCanceled = null

        // The uploader is stored on FriendsManager so the completion and cancel handlers can later
        // reach it, clear its queue and cancel its task.
        val uploader = FriendsManager.uploader
            ?: ContactsUploader(
                context.contentResolver,
                ContactsLoader(context),
                null,
            ).also {
                FriendsManager.uploader = it
            }

        uploader.apply {
            // This is set on every call, so a reused uploader also uploads in batches of 20.
            uploadBatchSize = 20
            upload(
                uploadType = ContactsUploader.UploadType.AUTO_UPLOAD,
                onCompleted = onCompleted,
                onCanceled = onCanceled,
            )
        }
    }
}
