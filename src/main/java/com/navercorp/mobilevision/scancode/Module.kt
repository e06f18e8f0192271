/*
 * Loads the scanner's JNI library at most once per process and records whether that worked. When a
 * Context is supplied, the Context-based loader is used; otherwise the plain system loader is
 * used. A failure is logged and leaves loaded false, so a later call tries again.
 */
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
        // After one success, every later call returns immediately without touching either loader.
        if (loaded) {
            return true
        }

        // runCatching turns any thrown loader error into a failed Result, so load reports false
        // instead of propagating the error.
        loaded = runCatching {
            if (context != null) {
                AdSystem.loadLibrary(context, LIBNAME)
            } else {
                System.loadLibrary(LIBNAME)
            }
        }.isSuccess

        if (!loaded) {
            Log.e(TAG, "Failed to load $LIBNAME")
        }

        return loaded
    }

    /**
     * Read by isLoaded, which Scanner checks before its own load attempt.
     */
    private var loaded = false

    /** Whether the library has been loaded. */
    @JvmStatic
    fun isLoaded(): Boolean = loaded
}
