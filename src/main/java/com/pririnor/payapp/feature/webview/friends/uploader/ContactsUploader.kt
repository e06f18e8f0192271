package com.pririnor.payapp.feature.webview.friends.uploader

import android.content.ContentResolver
import android.content.ContentValues
import android.os.Handler
import android.os.Looper
import android.provider.ContactsContract
import com.pririnor.payapp.feature.webview.friends.data.Difference
import com.pririnor.payapp.feature.webview.friends.data.FriendData
import com.pririnor.payapp.feature.webview.friends.model.upload.UploadRequestData
import friends.loader.ContactsLoader
import friends.loader.MobilePhoneNumberVerifier
import friends.model.FriendPreferences
import logging.Logger
import network.interceptors.FriendsAdapter
import ui.listener.ProgressListener

/**
 * Uploads the phone contacts changed since the last upload to the friends server, chunk by chunk. Each
 * uploaded contact gets the custom data row ContactsLoader compares against on the next load, and the
 * newest contact timestamp is kept in FriendPreferences. The progress listener (the progress dialog, if
 * shown) hears the total and each uploaded count; callbacks run on the main thread.
 *
 * close() pauses between chunks, refresh() goes on, selectItem(n) ends the upload as done after n
 * contacts, cancel() ends it as failed and stop() ends it without a callback.
 */
class ContactsUploader(
    private val contentResolver: ContentResolver,
    private val mobilePhoneNumberVerifier: MobilePhoneNumberVerifier,
    private val progressListener: ProgressListener?,
) {
    enum class UploadType {
        AUTO_UPLOAD,
        MANUAL_UPLOAD,
    }

    private val lock = Object()
    private val mainHandler = Handler(Looper.getMainLooper())

    @Volatile private var running = false
    @Volatile private var paused = false
    @Volatile private var stopAt = -1
    @Volatile private var outcome: Outcome? = null
    @Volatile private var uploadedCount = 0

    private enum class Outcome { CANCELED, STOPPED }

    fun isRunning(): Boolean = running

    fun getUploadedCount(): Int = uploadedCount

    fun startUpload(uploadType: UploadType, chunkSize: Int, onSuccess: () -> Unit, onFailure: (() -> Unit)?) {
        if (running) return
        running = true
        paused = false
        stopAt = -1
        outcome = null
        uploadedCount = 0
        Thread {
            val succeeded = runCatching { upload(uploadType, chunkSize.coerceAtLeast(1)) }
                .onFailure { Logger.error("CONTACT_UPLOAD failed: $it") }
                .getOrDefault(false)
            running = false
            val ended = outcome
            mainHandler.post {
                progressListener?.onFinish()
                when {
                    ended == Outcome.STOPPED -> Unit
                    succeeded -> onSuccess()
                    else -> onFailure?.invoke()
                }
            }
        }.start()
    }

    /** Returns true when every contact (or those up to selectItem's count) was uploaded. */
    private fun upload(uploadType: UploadType, chunkSize: Int): Boolean {
        val (dataSet, migrations) = ContactsLoader()
            .loadFriends(contentResolver, mobilePhoneNumberVerifier, FriendPreferences.getLastContactTimestamp())
            .blockingGet()
        val contacts = dataSet.getFriendDataList() + migrations
        val total = contacts.size
        mainHandler.post {
            progressListener?.onUploadStart()
            progressListener?.onTotalChanged(total)
        }
        val api = FriendsAdapter.getService()
        var uploaded = 0
        while (uploaded < total) {
            if (!awaitResume()) return false
            val limit = if (stopAt in uploaded until total) stopAt else total
            if (uploaded >= limit) break
            val chunk = contacts.subList(uploaded, minOf(uploaded + chunkSize, limit))
            val request = UploadRequestData(total.toString(), uploaded.toString(), chunk)
            val response = when (uploadType) {
                UploadType.AUTO_UPLOAD -> api.autoUploadContacts(request)
                UploadType.MANUAL_UPLOAD -> api.uploadContacts(request)
            }.blockingGet()
            if (!response.resultData.isValidUser || !response.resultData.isValidDevice) {
                Logger.error("CONTACT_UPLOAD refused: ${response.code} ${response.msg}")
                return false
            }
            chunk.forEach { markUploaded(it) }
            uploaded += chunk.size
            uploadedCount = uploaded
            val progress = uploaded
            mainHandler.post { progressListener?.onProgressChanged(progress) }
        }
        if (uploaded == total) FriendPreferences.setLastContactTimestamp(dataSet.getLatestTimestamp())
        return outcome == null
    }

    /** Waits while paused; false once the upload was canceled or stopped. */
    private fun awaitResume(): Boolean = synchronized(lock) {
        while (paused && outcome == null) lock.wait()
        outcome == null
    }

    /** Writes (or rewrites) the contact's custom data row with the hash just uploaded. */
    private fun markUploaded(friend: FriendData) {
        val values = ContentValues().apply {
            put(ContactsContract.Data.RAW_CONTACT_ID, friend.rawContactId)
            put(ContactsContract.Data.MIMETYPE, ContactsLoader.MIME_TYPE)
            put(ContactsLoader.DATA1_COLUMN, ContactsLoader.CURRENT_HASH_VERSION)
            put(ContactsLoader.DATA2_COLUMN, friend.dataId.toString())
            put(ContactsLoader.DATA3_COLUMN, friend.hash)
            put(ContactsLoader.DATA4_COLUMN, friend.name)
            put(ContactsLoader.DATA5_COLUMN, friend.mobile)
        }
        if (friend.difference == Difference.NEW) {
            contentResolver.insert(ContactsLoader.syncDataUri, values)
        } else {
            contentResolver.update(
                ContactsLoader.syncDataUri,
                values,
                "${ContactsContract.Data.RAW_CONTACT_ID}=? AND ${ContactsContract.Data.MIMETYPE}=? AND ${ContactsLoader.DATA2_COLUMN}=?",
                arrayOf(friend.rawContactId.toString(), ContactsLoader.MIME_TYPE, friend.dataId.toString()),
            )
        }
    }

    private fun end(reason: Outcome) = synchronized(lock) {
        if (outcome == null) outcome = reason
        lock.notifyAll()
    }

    fun close() {
        paused = true
    }

    fun refresh() = synchronized(lock) {
        paused = false
        lock.notifyAll()
    }

    fun selectItem(position: Int) = synchronized(lock) {
        stopAt = position
        paused = false
        lock.notifyAll()
    }

    fun cancel() = end(Outcome.CANCELED)

    fun stop() = end(Outcome.STOPPED)
}
