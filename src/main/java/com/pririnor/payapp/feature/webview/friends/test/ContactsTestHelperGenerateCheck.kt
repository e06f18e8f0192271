/*
 * Inserts one test contact into the device contacts provider and reports whether the insert
 * succeeded. The contact's mobile number is wrapped in a single typed row, the shared contact
 * operations builder turns the name and rows into provider operations, and these are applied as
 * one batch through the context's content resolver. The first result's URI is logged with the
 * contact's name and number. Any exception along the way is printed and turns into a false result.
 */
package com.pririnor.payapp.feature.webview.friends.test

import android.content.ContentProviderOperation
import android.content.ContentProviderResult
import android.provider.ContactsContract
import um.ContactOperations
import logging.Logger
import xm.ContactRow

internal class ContactsTestHelperGenerateCheck(private val outer: ContactsTestHelper) : (ContactTestData) -> Boolean {
    override fun invoke(contact: ContactTestData): Boolean {
        try {
            val rows: ArrayList<ContactRow<String>> = ArrayList<ContactRow<String>>()
            val row = ContactRow<String>(0)
            row.value = contact.mobile
            // phone type 2: mobile
            row.type = 2
            rows.add(row)

            // The shared builder is created lazily on first use and reused afterwards.
            if (ContactOperations.instance == null) {
                ContactOperations.instance = ContactOperations.Builder()
            }

            val operations: ArrayList<ContentProviderOperation> = ContactOperations.instance.buildOperations(contact.name, rows)
            val results: Array<ContentProviderResult> = outer.context.contentResolver.applyBatch(ContactsContract.AUTHORITY, operations)
            var uris = results[0].uri.toString()
            // A trailing slash is trimmed so that the text after the last slash is the final path
            // segment.
            if (uris.endsWith("/")) {
                uris = uris.substring(0, uris.length - 1)
            }
            val contactId: String = uris.substring(uris.lastIndexOf('/') + 1)

            Logger.instance.log("new contact : " + uris + ", " + contact.name + ", " + contact.mobile)
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

}
