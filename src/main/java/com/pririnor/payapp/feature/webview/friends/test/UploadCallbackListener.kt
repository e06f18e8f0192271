/*
 * Logs the upload events that matter to the contact test. It logs the total when that changes and,
 * on finish, the uploaded count read through the holder that uploadBatch fills after creating the
 * uploader. Start and progress events are ignored.
 */
package com.pririnor.payapp.feature.webview.friends.test

import com.pririnor.payapp.feature.webview.friends.uploader.ContactsUploader
import logging.Logger
import ui.listener.ProgressListener

class UploadCallbackListener(uploaderRef: kotlin.jvm.internal.Ref.ObjectRef<ContactsUploader>) :
    ProgressListener {

    private val uploaderRef = uploaderRef

    override fun onUploadStart() {
    }

    override fun onTotalChanged(total: Int) {
        Logger.write("CONTACT_UPLOAD : upload started - $total")
    }

    override fun onProgressChanged(progress: Int) {
    }

    override fun onFinish() {
        // If the holder is still empty, the safe call prints "null" as the count.
        Logger.write("CONTACT_UPLOAD : upload finished - ${uploaderRef.element?.getUploadedCount()} uploaded")
    }
}
