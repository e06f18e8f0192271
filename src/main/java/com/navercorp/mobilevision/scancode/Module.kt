package com.navercorp.mobilevision.scancode

import android.content.Context
import android.util.Log
import androidx.annotation.Keep
import nativeloader.AdSystem

@Keep
internal object Module {
    private const val LIBNAME = "mobilevision-scancode_jni"

    private const val TAG = "MV-SCANCODE"

    @JvmStatic
    fun load(context: Context?): Boolean {
        // A success is cached; a failure is retried on the next call.
        if (isLoaded) {
            return true
        }

        // Any Throwable from loading, including UnsatisfiedLinkError, is caught, so failure
        // returns false instead of throwing.
        isLoaded = runCatching {
            if (context != null) {
                AdSystem.loadLibrary(context, LIBNAME)
            } else {
                System.loadLibrary(LIBNAME)
            }
        }.isSuccess

        if (!isLoaded) {
            Log.e(TAG, "Failed to load $LIBNAME")
        }

        return isLoaded
    }

    @JvmStatic
    var isLoaded = false
        private set
}
