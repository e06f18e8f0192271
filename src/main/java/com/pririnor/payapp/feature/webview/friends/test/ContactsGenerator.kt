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

/**
 * Creates, edits and deletes entries in the device contacts provider for the upload test. Numbers
 * already handed out are kept in loginResult so they are not reused.
 */
class ContactsGenerator(
    private val context: Context
) {
    fun insertContact(contact: ContactData): Boolean {
        try {
            val operations = BatchOperationFactory.getInstance().buildInsertOperations(
                null,
                null,
                contact.contactName,
                null,
                null,
                arrayListOf(
                    PhoneNumberEntry(contact.mobileNumber, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE)
                ),
                null,
                null,
                null,
                null
            )

            // The batch must succeed as a whole. Any exception ends up in the catch below and the
            // method returns false.
            val results = context.contentResolver.applyBatch(
                ContactsContract.AUTHORITY,
                operations
            )

            // The first result's URI is taken as the new raw contact's URI. Its last path segment
            // becomes rawContactId, which every later update and delete relies on.
            var rawContactUri = results.get(0).uri.toString()

            // A trailing slash is stripped first so lastIndexOf finds the id. For example
            // ".../raw_contacts/123/" gives "123".
            if (rawContactUri.endsWith("/")) {
                rawContactUri = rawContactUri.substring(0, rawContactUri.length - 1)
            }

            contact.rawContactId = rawContactUri.substring(rawContactUri.lastIndexOf('/') + 1)
            Logger.write(
                "new contact : $rawContactUri, ${contact.contactName}, ${contact.mobileNumber}"
            )

            return true
        } catch (e: Exception) {
            e.printStackTrace()
            // false makes generateContacts drop this contact from its result list.
            return false
        }
    }


    /**
     * Inserts a second phone row of TYPE_HOME. It does not replace anything, so it requires
     * rawContactId from insertContact.
     */
    fun addHomeNumber(contact: ContactData) {
        try {
            val operations = ArrayList<ContentProviderOperation>()

            operations.add(
                ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValue(ContactsContract.Data.RAW_CONTACT_ID, contact.rawContactId)
                    .withValue(
                        ContactsContract.Data.MIMETYPE,
                        ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE
                    )
                    .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, contact.homeNumber)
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
                "update contact : ${contact.rawContactId}, ${contact.contactName}, ${contact.mobileNumber}"
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun updateMobileNumber(contact: ContactData) {
        try {
            // Generated numbers are "010" plus the two-digit prefix, so the first 5 characters
            // keep that group. For example "01099" plus "000042" gives "01099000042".
            val targetC = contact.mobileNumber.substring(0, 5)
            do {
                // The contact is changed before the provider update, so it keeps the new number
                // even if the batch throws.
                contact.mobileNumber = String.format("%s%06d", targetC, Random.nextInt(1000000))
            } while (loginResult.contains(contact.mobileNumber))
            loginResult.add(contact.mobileNumber)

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
                        contact.mobileNumber
                    )
                    .build()
            )

            context.contentResolver.applyBatch(
                ContactsContract.AUTHORITY,
                operations
            )

            Logger.write(
                "update contact : ${contact.rawContactId}, ${contact.contactName}, ${contact.mobileNumber}"
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun updateName(contact: ContactData) {
        try {
            // For example "가05" becomes "가05나". The name is updated in memory before the provider
            // write.
            contact.contactName = contact.contactName + "나"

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
                        contact.contactName
                    )
                    .build()
            )

            context.contentResolver.applyBatch(
                ContactsContract.AUTHORITY,
                operations
            )

            Logger.write(
                "update contact : ${contact.rawContactId}, ${contact.contactName}, ${contact.mobileNumber}"
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @SuppressLint("Range")
    fun loadLastContactTimestamp() {
        // Rows are sorted ascending, so the last row carries the newest timestamp.
        val prjs = arrayOf(ContactsContract.Contacts.CONTACT_LAST_UPDATED_TIMESTAMP)
        val cursor = context.contentResolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI, prjs, null, null,
            ContactsContract.Contacts.CONTACT_LAST_UPDATED_TIMESTAMP + " ASC"
        )

        // Stays 1 when the cursor is null, has no rows, or the value is null.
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
    ): Single<List<ContactData>> {
        // Runs on the subscribing thread. Contacts whose insert failed are filtered out, so the
        // list can hold fewer than size entries.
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
    private fun generateContact(namePrefix: String, numberPrefix: Int, suffix: Int): ContactData {
        // For example prefix 99 and random 42 give "01099000042". The loop repeats until the
        // number is not in loginResult.
        var mobileNumber = String.format("010%02d%06d", numberPrefix, Random.nextInt(1000000))
        while (loginResult.contains(mobileNumber)) {
            mobileNumber = String.format("010%02d%06d", numberPrefix, Random.nextInt(1000000))
        }
        // Home numbers use five random digits, e.g. "0319900042".
        var homeNumber = String.format("031%02d%05d", numberPrefix, Random.nextInt(100000))
        while (loginResult.contains(homeNumber)) {
            homeNumber = String.format("031%02d%05d", numberPrefix, Random.nextInt(100000))
        }
        return ContactData(
            contactName = String.format("%s%02d", namePrefix, suffix),
            mobileNumber = mobileNumber,
            homeNumber = homeNumber
        ).also {
            loginResult.add(mobileNumber)
            loginResult.add(homeNumber)
        }
    }

    companion object {
        private const val TAG = "ContactsGenerator"
        /**
         * This list is shared by every instance and is never cleared. It grows by two numbers per
         * generated contact and one per mobile update.
         */
        private val loginResult = mutableListOf<String>()
    }
}
