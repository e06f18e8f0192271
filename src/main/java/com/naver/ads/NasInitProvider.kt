package com.naver.ads

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import ads.bootstrap.AdsInitializer
import ads.bootstrap.AppContextHolder
import ads.bootstrap.FeatureFlags
import com.naver.ads.internal.NeloReporter

/**
 * Starts the ads SDK when the app process starts: keeps the application context, installs the
 * log reporter and creates the SDK modules named in this provider's meta-data (each entry's key
 * is a class name and its value "com.naver.ads.nasinitializer").
 */
class NasInitProvider : ContentProvider() {
    override fun onCreate(): Boolean {
        val context = context ?: return false
        AppContextHolder.initialize(context)
        NeloReporter.initialize(context.applicationContext ?: context)
        AdsInitializer.initialize(context, FeatureFlags.userIdFlag.value, NeloReporter.getConfig())
        return true
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? = null

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int = 0
}
