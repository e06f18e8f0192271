/*
 * Posts work to the main thread through one lazily built handler, and checks whether a directory
 * is usable for writing.
 */
package com.naver.android.techfinlib.utils

import android.os.Handler
import android.os.Looper
import java.io.File

internal object Utils {
    private val mainHandler = lazy {
        Handler(Looper.getMainLooper())
    }

    fun getMainHandler() = mainHandler.value

    fun ensureWritableDirectory(directory: File?): Boolean {
        // Returns false for null or a regular file. Missing directories are created before write
        // access is tested.
        return directory != null && !directory.isFile && (directory.exists() || directory.mkdirs()) && directory.canWrite()
    }

    inline fun postToMain(crossinline block: () -> Unit) {
        getMainHandler().post { block() }
    }
}
