/*
 * Drives an end-to-end check of contact upload. It generates a page of test contacts, changes them
 * in three batches, reads the provider's version and timestamp before and after, and then runs the
 * uploader while pausing it on progress reports. Each stage starts from the onComplete of the one
 * before it, in the order fetchContacts, insertContacts, deleteContacts, updateContacts,
 * startUpload, on the IO scheduler with subscriptions held in disposables. The step field carries
 * state across uploader callbacks and is never reset, so one instance covers one run.
 */
package com.pririnor.payapp.feature.webview.friends.test

import android.annotation.SuppressLint
import android.content.Context
import android.provider.ContactsContract
import com.pririnor.payapp.feature.webview.friends.uploader.ContactsUploader
import friends.loader.MobilePhoneNumberVerifier
import friends.model.FriendPreferences
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import kotlin.math.min
import logging.Logger
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import ui.listener.ProgressListener
import webview.friends.FriendsManager

internal class AutoTester(private val context: Context) {

    companion object {
        const val TAG = "AutoTester"

        const val NAME_PREFIX = "가"
        const val START_INDEX = 99
        const val PAGE_SIZE = 100
        const val BATCH_SIZE = 30
        const val STEP_LIMIT = 10
        const val RETRY_RECURSION = 50
    }

    private val contactsRepository = ContactsGenerator(context)
    private val disposables = CompositeDisposable()

    /**
     * Holds the latest progress reported by the uploader and is reset to 0 by every startUpload.
     */
    private var uploadedCount = 0
    /**
     * Is 0 until the first total report, 1 during the first upload and 2 after the restart.
     * onSuccess reads it to decide whether to schedule the retry.
     */
    private var step = 0

    /**
     * Entry point: generates PAGE_SIZE contacts from number prefix START_INDEX, and everything
     * else follows from its success.
     */
    fun fetchContacts() {
        contactsRepository
            .generateContacts(
                namePrefix = NAME_PREFIX,
                numberPrefix = START_INDEX,
                size = PAGE_SIZE
            )
            .subscribeOn(Schedulers.io())
            .subscribeBy(
                onSuccess = { generatedContacts -> insertContacts(generatedContacts) }
            ).addTo(disposables)
    }

    private fun insertContacts(contactTestData: List<ContactTestData>) {
        // Takes the first reading of every contact before any change. Contacts still found with
        // the same name and number at the later reading end up with two pairs.
        loadContactData(contactTestData)

        // Indices 0–29 are inserted, 30–59 deleted, 60–89 renamed and 90–99 left alone. A list
        // shorter than a stage needs makes map throw, so the chain stops at that stage.
        Observable.range(0, BATCH_SIZE)
            .subscribeOn(Schedulers.io())
            .map { batchIndex ->
                val contact = contactTestData[batchIndex]
                contactsRepository.insertContact(contact)
            }.subscribeBy(
                onComplete = {
                    deleteContacts(contactTestData)
                }
            ).addTo(disposables)
    }

    private fun deleteContacts(contactTestData: List<ContactTestData>) {
        Observable.range(BATCH_SIZE, BATCH_SIZE)
            .subscribeOn(Schedulers.io())
            .map { batchIndex ->
                val contact = contactTestData[batchIndex]
                contactsRepository.deleteContact(contact)
            }.subscribeBy(
                onComplete = {
                    updateContacts(contactTestData)
                }
            ).addTo(disposables)
    }

    private fun updateContacts(contactTestData: List<ContactTestData>) {
        // Runs only after every deletion completes. Its completion takes the second reading, logs
        // the comparison and starts the upload.
        Observable.range(BATCH_SIZE * 2, BATCH_SIZE)
            .subscribeOn(Schedulers.io())
            .map { batchIndex ->
                val contact = contactTestData[batchIndex]
                contactsRepository.updateName(contact)
            }.subscribeBy(
                onComplete = {
                    loadContactData(contactTestData)
                    logContactTimestamps(contactTestData)
                    startUpload()
                }
            ).addTo(disposables)
    }

    @SuppressLint("Range")
    private fun loadContactData(contactTestData: List<ContactTestData>) {
        val uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI

        val projection = arrayOf(
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.NUMBER,
            ContactsContract.CommonDataKinds.Phone.CONTACT_LAST_UPDATED_TIMESTAMP,
            ContactsContract.CommonDataKinds.Phone.DATA_VERSION,
        )

        // Runs one query per contact. A null rawContactId puts "= null" into the selection, which
        // matches no row, so that contact is logged as not found.
        contactTestData.forEach contact@ { contact ->
            val contactCursor = context.contentResolver.query(
                uri,
                projection,
                "${ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID} = ${contact.rawContactId}",
                null,
                null
            )

            // Only the first row is read, and a pair is added only when both name and number equal
            // the stored values.
            if (contactCursor?.moveToFirst() == true) {
                val name =
                    contactCursor.getString(contactCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME))
                val phone =
                    contactCursor.getString(contactCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                val versionStr =
                    contactCursor.getString(contactCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DATA_VERSION))
                val timestampStr =
                    contactCursor.getString(contactCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_LAST_UPDATED_TIMESTAMP))

                if (contact.name == name && contact.mobile == phone)
                    contact.timestampPairs.add(versionStr to timestampStr)
                else
                    Logger.info("Contacts test data is invalid")
            } else {
                Logger.info("Contacts test data not found : ${contact.rawContactId}")
            }

            // A null cursor skips both the read and this close.
            contactCursor?.close()
        }
    }

    private fun logContactTimestamps(contactTestData: List<ContactTestData>) {
        var timestampIncreaseCount = 0
        var timestampDecreaseCount = 0
        var versionIncreaseCount = 0
        var versionDecreaseCount = 0
        var minLastUpdatedTimestamp = Long.MAX_VALUE

        // Only contacts with exactly two readings are compared, and equal values count as not
        // increased; for example, versions 3 and 3 add to versionDecreaseCount.
        contactTestData.forEach { contact ->
            contact.timestampPairs.takeIf { it.size == 2 }?.let { versionPairs ->
                if (versionPairs[0].first.toLong() < versionPairs[1].first.toLong())
                    versionIncreaseCount++
                else
                    versionDecreaseCount++

                if (versionPairs[0].second.toLong() < versionPairs[1].second.toLong())
                    timestampIncreaseCount++
                else
                    timestampDecreaseCount++
            }

            // The minimum uses each contact's first, pre-change timestamp and skips contacts with
            // no reading.
            if (contact.timestampPairs.isEmpty()) return@forEach
            minLastUpdatedTimestamp = min(
                minLastUpdatedTimestamp,
                contact.timestampPairs[0].second.toLong()
            )
            Logger.info("Contacts test data : ${contact.name} - ${contact.timestampPairs[0].second}")
        }

        Logger.info("FRIENDS_UPLOAD : version(${versionIncreaseCount} increased, but ${versionDecreaseCount} not")
        Logger.info("FRIENDS_UPLOAD : timestamp(${timestampIncreaseCount} increased, but ${timestampDecreaseCount} not")
        Logger.info("Contacts test data : minimum timestamp - $minLastUpdatedTimestamp")

        // Stores one below the earliest timestamp, for example 1000 gives 999. With no readings
        // the minimum stays Long.MAX_VALUE.
        FriendPreferences.setLastContactTimestamp(minLastUpdatedTimestamp - 1)
    }

    private fun startUpload() {
        // Is declared before the listener so the callbacks can reach it. It is assigned only after
        // startUpload returns, so a callback fired during that call sees null and its ?. calls do
        // nothing.
        var uploader: ContactsUploader? = null
        uploadedCount = 0

        val uploadProgressListener = object : ProgressListener {
            override fun onUploadStart() {
            }

            override fun onProgressChanged(progress: Int) {
                uploadedCount = progress

                // Pause on every progress report; in step 1 restart the upload once less than a batch remains
                uploader?.run {
                    // Acts only when the reported progress is below the uploader's own count.
                    if (uploadedCount < this.getUploadedCount()) {
                        close()
                        logUploadStep(this, step, uploadedCount)

                        when (step) {
                            1 -> {
                                // Example: a count of 100 with progress 80 leaves 20, which is
                                // under 30, so this uploader stops and a new one starts at step 2.
                                // Progress 50 leaves 50, so it only refreshes.
                                if (this.getUploadedCount() - uploadedCount < BATCH_SIZE) {
                                    stop()
                                    ++step
                                    startUpload()
                                } else {
                                    refresh()
                                }
                            }
                            else -> refresh()
                        }
                    }
                }
            }

            override fun onTotalChanged(total: Int) {
                // Acts once per instance: the first total closes and refreshes the uploader and
                // moves to step 1. Later totals, including those from the restarted uploader, are
                // ignored.
                if (step == 0) {
                    uploader?.close()
                    step = 1
                    logUploadStep(uploader, step, uploadedCount)
                    uploader?.refresh()
                }
            }

            override fun onFinish() {
                Logger.info("FRIENDS_UPLOAD : upload finished - step $step (${uploadedCount} / ${uploader?.getUploadedCount().toString()} uploaded)")
            }
        }

        val phoneNumberVerifier = MobilePhoneNumberVerifier(context)
        uploader = ContactsUploader(context.contentResolver, phoneNumberVerifier, uploadProgressListener).also {
            it.startUpload(
                uploadType = ContactsUploader.UploadType.MANUAL_UPLOAD,
                chunkSize = BATCH_SIZE,
                onSuccess = {
                    Logger.info("FRIENDS_UPLOAD : upload completed")

                    if (step == 2) {
                        // Only the upload started by the step-1 restart arrives here with step 2.
                        // It cancels the app's upload and starts the worker chain with
                        // RETRY_RECURSION.
                        scheduleRetry()
                    } else {
                        // Any other completion ends the test; clear drops subscriptions but leaves
                        // the container usable.
                        disposables.clear()
                    }
                },
                onFailure = {
                    Logger.info("FRIENDS_UPLOAD : upload canceled")
                }
            )
        }
    }

    private fun logUploadStep(uploader: ContactsUploader?, step: Int, uploadedCount: Int) {
        // A null uploader and an isRunning that is not true both read as stopped.
        val contactsUploader = uploader?.isRunning().let {
            if (it == true) "on going" else "stopped"
        }

        Logger.info("FRIENDS_UPLOAD : upload - step ${step} (${uploadedCount} / ${uploader?.getUploadedCount().toString()} uploaded and ${contactsUploader})")
    }

    private fun scheduleRetry() {
        FriendsManager.cancelUpload(context)
        AutoTestWorker.enqueue(context, RETRY_RECURSION)
    }
}
