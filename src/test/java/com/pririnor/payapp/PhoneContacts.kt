package com.pririnor.payapp

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
import org.robolectric.Robolectric

/**
 * The phone's contacts, which Robolectric's device lacks: the contacts provider's data rows (a contact's phone
 * numbers, and the rows apps add to a contact under their own mime types) in one in-memory SQLite table with
 * ContactsContract's column names. Phone.CONTENT_URI reads the phone-number rows, Data.CONTENT_URI all of them.
 */
class PhoneContacts : ContentProvider() {
    private lateinit var db: SQLiteDatabase
    private var lastContact = 0L

    override fun onCreate(): Boolean {
        db = SQLiteDatabase.create(null)
        db.execSQL(
            "CREATE TABLE data (_id INTEGER PRIMARY KEY AUTOINCREMENT, raw_contact_id INTEGER, mimetype TEXT, display_name TEXT, " +
                "contact_last_updated_timestamp INTEGER, data1 TEXT, data2 TEXT, data3 TEXT, data4 TEXT, data5 TEXT)",
        )
        return true
    }

    /** The user saves a contact [name] with its phone [number] in the phone's contacts app. */
    fun add(name: String, number: String) {
        db.insert("data", null, ContentValues().apply {
            put(ContactsContract.Data.RAW_CONTACT_ID, ++lastContact)
            put(ContactsContract.Data.MIMETYPE, Phone.CONTENT_ITEM_TYPE)
            put(Phone.DISPLAY_NAME, name)
            put(Phone.NUMBER, number)
            put(Phone.TYPE, Phone.TYPE_MOBILE)
            put(Phone.CONTACT_LAST_UPDATED_TIMESTAMP, System.currentTimeMillis())
        })
    }

    /** The data1 to data5 of the rows under [mimeType], by raw contact. */
    fun rows(mimeType: String): Map<Long, List<String?>> =
        db.query("data", null, "mimetype=?", arrayOf(mimeType), null, null, "_id").use { c ->
            generateSequence { if (c.moveToNext()) c else null }.associate { row ->
                row.getLong(row.getColumnIndexOrThrow("raw_contact_id")) to (1..5).map { row.getString(row.getColumnIndexOrThrow("data$it")) }
            }
        }

    private fun where(uri: Uri, selection: String?, args: Array<String>?): Pair<String?, Array<String>?> =
        if (uri.pathSegments == Phone.CONTENT_URI.pathSegments) {
            "mimetype=?" + (selection?.let { " AND ($it)" } ?: "") to arrayOf(Phone.CONTENT_ITEM_TYPE) + args.orEmpty()
        } else {
            selection to args
        }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor {
        val (sql, args) = where(uri, selection, selectionArgs)
        return db.query("data", projection, sql, args, null, null, sortOrder)
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri =
        ContentUris.withAppendedId(ContactsContract.Data.CONTENT_URI, db.insert("data", null, values))

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int {
        val (sql, args) = where(uri, selection, selectionArgs)
        return db.update("data", values, sql, args)
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        val (sql, args) = where(uri, selection, selectionArgs)
        return db.delete("data", sql, args)
    }

    override fun getType(uri: Uri): String? = null

    companion object {
        /** Puts the contacts provider on the phone (ContactsContract's authority); empty. */
        fun install(): PhoneContacts = Robolectric.setupContentProvider(PhoneContacts::class.java, ContactsContract.AUTHORITY)
    }
}
