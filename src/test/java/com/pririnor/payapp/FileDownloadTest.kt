package com.pririnor.payapp

import android.app.Notification
import android.app.NotificationManager
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import android.util.Base64
import java.io.ByteArrayOutputStream
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * A page in the in-app browser hands the web view a file to download as a data URL (a CSV the page names);
 * the app saves it in the phone's downloads under that name and type, with its bytes, and tells the user in a
 * notification.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FileDownloadTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun pagesFileIsSavedAndNotified() {
        user.reachHome()
        val downloads = Robolectric.setupContentProvider(PhoneMediaStore::class.java, MediaStore.AUTHORITY)
        val (browser, web) = user.openInBrowser("https://event.example/pay/history")
        val csv = "date,amount\n2026-12-01,4500\n"

        shadowOf(web).downloadListener.onDownloadStart(
            "data:text/csv;fileName=history.csv;base64," + Base64.encodeToString(csv.toByteArray(), Base64.NO_WRAP), "", "", "text/csv", 0,
        )
        val notifications = shadowOf(browser.getSystemService(NotificationManager::class.java))
        user.idleUntil { notifications.allNotifications.isNotEmpty() }

        val saved = downloads.rows.single()
        assertEquals(listOf("history.csv", "text/csv", 0), listOf(saved.getAsString(MediaStore.MediaColumns.DISPLAY_NAME), saved.getAsString(MediaStore.MediaColumns.MIME_TYPE), saved.getAsInteger(MediaStore.MediaColumns.IS_PENDING)))
        assertEquals(csv, downloads.files.single().toString())
        val notice = notifications.allNotifications.last().extras
        assertEquals("history.csv", notice.getString(Notification.EXTRA_TITLE))
        assertEquals("File download complete", notice.getCharSequence(Notification.EXTRA_TEXT).toString())
    }

    /** A data URL whose text is percent-escaped, not base64, is saved as the text it stands for. */
    @Test
    fun percentEscapedFileIsSavedAsItsText() {
        user.reachHome()
        val downloads = Robolectric.setupContentProvider(PhoneMediaStore::class.java, MediaStore.AUTHORITY)
        val (browser, web) = user.openInBrowser("https://event.example/pay/history")

        shadowOf(web).downloadListener.onDownloadStart("data:text/csv;fileName=history.csv,date%2Camount%0A2026-12-01%2C4500%0A", "", "", "text/csv", 0)
        val notifications = shadowOf(browser.getSystemService(NotificationManager::class.java))
        user.idleUntil { notifications.allNotifications.isNotEmpty() }

        assertEquals("date,amount\n2026-12-01,4500\n", downloads.files.single().toString())
    }

    /** The phone's media store as far as downloads go: a row and its file's bytes for each insert; updates change the row. */
    class PhoneMediaStore : ContentProvider() {
        val rows = mutableListOf<ContentValues>()
        val files = mutableListOf<ByteArrayOutputStream>()

        override fun onCreate() = true

        override fun insert(uri: Uri, values: ContentValues?): Uri {
            rows += ContentValues(values)
            files += ByteArrayOutputStream()
            // The row's file, as the resolver opens it for writing.
            return ContentUris.withAppendedId(uri, rows.size.toLong()).also { shadowOf(context!!.contentResolver).registerOutputStream(it, files.last()) }
        }

        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int {
            rows[ContentUris.parseId(uri).toInt() - 1].putAll(values)
            return 1
        }

        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? = null

        override fun getType(uri: Uri): String? = null

        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0
    }
}
