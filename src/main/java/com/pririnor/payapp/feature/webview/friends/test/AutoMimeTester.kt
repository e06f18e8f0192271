/*
 * Runs a scripted contact-change test on the device. It inserts 100 generated contacts, then
 * changes mobile numbers, changes names, adds home numbers and finally deletes them all, running a
 * contact upload after each step. Each step starts the next one only from its upload's completion
 * callback, so the steps run strictly in order and a failure or cancellation stops the chain. The
 * three change steps work on separate slices of the list: indexes 0–29, 30–59 and 60–89. Indexes
 * 90–99 are left untouched until deletion.
 */
package com.pririnor.payapp.feature.webview.friends.test

import android.content.Context
import android.net.Uri
import android.provider.ContactsContract
import com.pririnor.payapp.feature.webview.friends.uploader.ContactsUploader
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import logging.Logger
import friends.loader.MobilePhoneNumberVerifier

class AutoMimeTester(context: Context) {
    private val context = context
    private val generator: ContactsGenerator
    private val disposables: CompositeDisposable

    companion object {
        private const val NAME_PREFIX = "가"
        private const val NUMBER_PREFIX = 99
        private const val TOTAL_CONTACTS = 100
        private const val BATCH_SIZE = 30
    }

    init {
        generator = ContactsGenerator(context)
        disposables = CompositeDisposable()
    }

    fun start() {
        Logger.write("CONTACT_UPLOAD Auto mime test started")

        // Records the newest existing contact timestamp in preferences before any test contact is
        // inserted.
        generator.loadLastContactTimestamp()

        // The list holds only contacts whose insert succeeded, so it can be shorter than
        // TOTAL_CONTACTS. Later steps read fixed positions up to 89, and an index past the end
        // throws inside map and ends the chain in onError.
        val flow = generator.generateContacts(NAME_PREFIX, NUMBER_PREFIX, TOTAL_CONTACTS)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribeBy(
                onSuccess = {
                    Logger.write(
                        "CONTACT_UPLOAD Auto mime test : (1) generated $TOTAL_CONTACTS contacts"
                    )

                    uploadBatch {
                        updateMobileNumbers(it)
                    }

                },
                onError = { Logger.w("CONTACT_UPLOAD Auto mime test : generate exception - $it") })

        disposables.add(flow)
    }

    private fun updateMobileNumbers(contacts: List<ContactTestData>) {
        // Emits indexes 0 to 29, and each map call updates one contact on the io scheduler. The
        // generator methods catch their own exceptions, so onError here comes only from an index
        // past the end of the list.
        val flow = Observable.range(0, BATCH_SIZE)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .map {
                generator.updateMobileNumber(contacts[it])
            }
            .subscribeBy(
                onError = { Logger.w("CONTACT_UPLOAD Auto mime test : update mobile exception - $it") },
                onComplete = {
                    Logger.write(
                        "CONTACT_UPLOAD Auto mime test : (2) changed mobile for $BATCH_SIZE contacts"
                    )
                    uploadBatch {
                        updateNames(contacts)
                    }
                }
            )

        disposables.add(flow)
    }

    private fun updateNames(contacts: List<ContactTestData>) {
        // range(30, 30) emits indexes 30 to 59, the slice after the contacts whose mobiles
        // changed.
        val flow = Observable.range(BATCH_SIZE, BATCH_SIZE)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .map {
                generator.updateName(contacts[it])
            }
            .subscribeBy(
                onError = { Logger.w("CONTACT_UPLOAD Auto mime test : update name exception - $it") },
                onComplete = {
                    uploadBatch {
                        // Unlike the other steps, this log line is written only after the
                        // following upload completes.
                        Logger.write(
                            "CONTACT_UPLOAD Auto mime test : (3) changed name for $BATCH_SIZE contacts"
                        )

                        addHomeNumbers(contacts)
                    }
                }
            )

        disposables.add(flow)
    }

    private fun addHomeNumbers(contacts: List<ContactTestData>) {
        // range(60, 30) covers indexes 60 to 89.
        val flow = Observable.range(BATCH_SIZE * 2, BATCH_SIZE)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .map {
                generator.addHomeNumber(contacts[it])
            }
            .subscribeBy(
                onError = { Logger.w("CONTACT_UPLOAD Auto mime test : add home number exception - $it") },
                onComplete = {
                    Logger.write(
                        "CONTACT_UPLOAD Auto mime test : (4) added home number for $BATCH_SIZE contacts"
                    )
                    uploadBatch {
                        deleteContacts(contacts)
                    }
                }
            )

        disposables.add(flow)
    }

    private fun deleteContacts(contacts: List<ContactTestData>) {
        var numOfDeleted = 0

        // With CALLER_IS_SYNCADAPTER set, the provider removes the raw contacts at once instead of
        // only flagging them as deleted.
        val syncUri: Uri = ContactsContract.RawContacts.CONTENT_URI.buildUpon()
            .appendQueryParameter(ContactsContract.CALLER_IS_SYNCADAPTER, "true")
            .build()

        // Deletes every contact in the list, including the untouched 90–99 slice. A throwing
        // delete is logged and skipped. The count rises whenever delete returns, even if it
        // removed no row.
        contacts.forEach {
            try {
                context.contentResolver.delete(syncUri, "_id=${it.rawContactId}", null)

                numOfDeleted++
            } catch (e: Exception) {
                Logger.w("CONTACT_UPLOAD Auto mime test : deleted exception - $e")
            }
        }

        Logger.write(
            "CONTACT_UPLOAD Auto mime test : (5) deleted $numOfDeleted contacts"
        )

        // The final upload has no follow-up, which ends the chain.
        uploadBatch(null)
    }

    private fun uploadBatch(nextFunc: (() -> Unit)?) {
        // The listener is built before the uploader exists, so it receives this holder and reads
        // the uploader through it later.
        val uplaoderRef = kotlin.jvm.internal.Ref.ObjectRef<ContactsUploader>()

        val uploader = ContactsUploader(
            context.contentResolver,
            MobilePhoneNumberVerifier(context),
            UploadCallbackListener(uplaoderRef)
        )

        uploader.startUpload(
            ContactsUploader.UploadType.AUTO_UPLOAD,
            BATCH_SIZE,
            {
                Logger.write("CONTACT_UPLOAD : upload completed")
                // Only a completed upload runs the next step; a cancellation just logs, so the
                // chain stops there.
                nextFunc?.invoke()
            },
            { Logger.write("CONTACT_UPLOAD : upload canceled") }
        )

        // Filled only after startUpload returns, so a listener call made before this point reads
        // null.
        uplaoderRef.element = uploader
    }
}
