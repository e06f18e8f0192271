/*
 * Creates, changes and removes test contacts through the Android contacts provider.
 * generateContacts builds randomly numbered entries and inserts each one, recording the raw
 * contact id that later updates use in their selections. The update methods change the passed
 * ContactTestData in place before writing, so the caller's list shows the new values. A companion
 * list of every number handed out keeps generated numbers distinct from all earlier ones, across
 * all instances in the process.
 */
package com.pririnor.payapp.feature.webview.friends.test

import android.annotation.SuppressLint
import android.content.ContentProviderOperation
import android.content.Context
import android.provider.ContactsContract
import androidx.annotation.VisibleForTesting
import friends.model.BatchOperationFactory
import friends.model.FriendPreferences
import io.reactivex.Observable
import io.reactivex.Single
import logging.Logger
import phone.PhoneNumberEntry
import kotlin.random.Random

class ContactsGenerator(
    private val context: Context
) {
    /**
     * Inserts one contact and stores its raw contact id. It returns false instead of throwing, so
     * generateContacts can drop the entry.
     */
    fun insertContact(contact: ContactTestData): Boolean {
        try {
            val operations = BatchOperationFactory.getInstance().buildInsertOperations(
                null,
                null,
                contact.name,
                null,
                null,
                arrayListOf(
                    PhoneNumberEntry(contact.mobile, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE)
                ),
                null,
                null,
                null,
                null
            )

            val results = context.contentResolver.applyBatch(
                ContactsContract.AUTHORITY,
                operations
            )

            // The first operation's result URI is taken as the new raw contact URI.
            var rawContactUri = results.get(0).uri.toString()

            // Strips a trailing slash so that the last path segment is the id:
            // "…/raw_contacts/123/" becomes "…/raw_contacts/123", which yields "123".
            if (rawContactUri.endsWith("/")) {
                rawContactUri = rawContactUri.substring(0, rawContactUri.length - 1)
            }

            contact.rawContactId = rawContactUri.substring(rawContactUri.lastIndexOf('/') + 1)
            Logger.write(
                "new contact : $rawContactUri, ${contact.name}, ${contact.mobile}"
            )

            return true
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }


    /**
     * Inserts an extra Phone data row of TYPE_HOME holding contact.home, and the existing mobile
     * row stays. Errors are only printed.
     */
    fun addHomeNumber(contact: ContactTestData) {
        try {
            val operations = ArrayList<ContentProviderOperation>()

            operations.add(
                ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValue(ContactsContract.Data.RAW_CONTACT_ID, contact.rawContactId)
                    .withValue(
                        ContactsContract.Data.MIMETYPE,
                        ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE
                    )
                    .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, contact.home)
                    .withValue(
                        ContactsContract.CommonDataKinds.Phone.TYPE,
                        ContactsContract.CommonDataKinds.Phone.TYPE_HOME
                    )
                    .build()
            )

            context.contentResolver.applyBatch(
                ContactsContract.AUTHORITY,
                operations
            )

            Logger.write(
                "update contact : ${contact.rawContactId}, ${contact.name}, ${contact.mobile}"
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun updateMobileNumber(contact: ContactTestData) {
        try {
            // Keeps the first five characters. For a number from generateContact these are "010"
            // plus the two-digit prefix, so "01099004217" keeps "01099" and gets a new six-digit
            // tail such as "01099518230".
            val targetC = contact.mobile.substring(0, 5)
            do {
                contact.mobile = String.format("%s%06d", targetC, Random.nextInt(1000000))
            } while (loginResult.contains(contact.mobile))
            // The replaced number stays in loginResult, so it is never handed out again.
            loginResult.add(contact.mobile)

            // contact.mobile has already changed, so if the write below throws, the object still
            // holds the new number.
            val operations = ArrayList<ContentProviderOperation>()

            operations.add(
                ContentProviderOperation.newUpdate(ContactsContract.Data.CONTENT_URI)
                    .withSelection(
                        "${ContactsContract.Data.RAW_CONTACT_ID} = ? AND " +
                                "${ContactsContract.Data.DATA2} = ?",
                        arrayOf(
                            contact.rawContactId,
                            ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE.toString()
                        )
                    )
                    .withValue(
                        ContactsContract.CommonDataKinds.Phone.NUMBER,
                        contact.mobile
                    )
                    .build()
            )

            context.contentResolver.applyBatch(
                ContactsContract.AUTHORITY,
                operations
            )

            Logger.write(
                "update contact : ${contact.rawContactId}, ${contact.name}, ${contact.mobile}"
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun updateName(contact: ContactTestData) {
        try {
            // Changes the name in place before the write, so "가07" becomes "가07나" even if the
            // update then fails.
            contact.name = contact.name + "나"

            val operations = ArrayList<ContentProviderOperation>()

            operations.add(
                ContentProviderOperation.newUpdate(ContactsContract.Data.CONTENT_URI)
                    .withSelection(
                        "${ContactsContract.Data.RAW_CONTACT_ID} = ? AND " +
                                "${ContactsContract.Data.MIMETYPE} = ?",
                        arrayOf(
                            contact.rawContactId,
                            ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE
                        )
                    )
                    .withValue(
                        ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME,
                        contact.name
                    )
                    .build()
            )

            context.contentResolver.applyBatch(
                ContactsContract.AUTHORITY,
                operations
            )

            Logger.write(
                "update contact : ${contact.rawContactId}, ${contact.name}, ${contact.mobile}"
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** Removes the raw contact insertContact made; true when the provider removed a row. */
    fun deleteContact(contact: ContactTestData): Boolean =
        context.contentResolver.delete(
            ContactsContract.RawContacts.CONTENT_URI,
            "${ContactsContract.RawContacts._ID} = ?",
            arrayOf(contact.rawContactId)
        ) > 0

    /**
     * Lint flags getColumnIndex because it may return -1. Here the column is the only one in the
     * projection.
     */
    @SuppressLint("Range")
    fun loadLastContactTimestamp() {
        val prjs = arrayOf(ContactsContract.Contacts.CONTACT_LAST_UPDATED_TIMESTAMP)
        // Sorted ascending, so the last row holds the largest timestamp.
        val cursor = context.contentResolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI, prjs, null, null,
            ContactsContract.Contacts.CONTACT_LAST_UPDATED_TIMESTAMP + " ASC"
        )

        // Stays 1 when the cursor is null, has no rows or the value is null.
        var changeToken = 1L
        cursor?.let {
            if (it.moveToLast()) {
                val contactTimestamp =
                    it.getString(it.getColumnIndex(ContactsContract.Contacts.CONTACT_LAST_UPDATED_TIMESTAMP))
                changeToken = contactTimestamp?.toLong() ?: 1L
            }
            it.close()
        }

        FriendPreferences.setLastContactTimestamp(changeToken)
    }

    fun generateContacts(
        namePrefix: String,
        numberPrefix: Int,
        size: Int
    ): Single<List<ContactTestData>> {
        // Inserts happen as a side effect of filter, synchronously on the subscribing thread.
        // Entries whose insert failed are dropped, so the list can be shorter than size.
        return Observable.range(0, size)
            .map {
                generateContact(namePrefix, numberPrefix, it)
            }
            .filter {
                insertContact(it)
            }
            .toList()
    }

    @VisibleForTesting
    private fun generateContact(namePrefix: String, numberPrefix: Int, suffix: Int): ContactTestData {
        // "010" plus the two-digit prefix plus six random digits gives 11 characters, e.g.
        // "01099004217" for prefix 99. The number is redrawn while it has already been handed out.
        var mobile = String.format("010%02d%06d", numberPrefix, Random.nextInt(1000000))
        while (loginResult.contains(mobile)) {
            mobile = String.format("010%02d%06d", numberPrefix, Random.nextInt(1000000))
        }
        // Home numbers are "031" plus the prefix plus five random digits, 10 characters, e.g.
        // "0319912345".
        var home = String.format("031%02d%05d", numberPrefix, Random.nextInt(100000))
        while (loginResult.contains(home)) {
            home = String.format("031%02d%05d", numberPrefix, Random.nextInt(100000))
        }
        // The suffix is padded to two digits, so prefix "가" with suffix 7 gives the name "가07".
        return ContactTestData(
            name = String.format("%s%02d", namePrefix, suffix),
            mobile = mobile,
            home = home
        ).also {
            loginResult.add(mobile)
            loginResult.add(home)
        }
    }

    companion object {
        private const val TAG = "ContactsGenerator"
        /**
         * Shared by all instances, and it only grows. It holds every mobile and home number
         * generated or assigned, and the retry loops check it with a linear contains.
         */
        private val loginResult = mutableListOf<String>()
    }
}
