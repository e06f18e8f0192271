package com.navercorp.nid.log

import android.util.Log
import androidx.annotation.Keep

/**
 * Log output of the login SDK. Every tag is written as "<prefix> <tag>"; the prefix is set by
 * [setPrefix] when the SDK starts.
 */
@Keep
object NidLog {
    private const val DEFAULT_PREFIX = "NID"

    private var prefix: String = DEFAULT_PREFIX

    /**
     * Starts logging with the default prefix; the SDK calls this on initialisation.
     */
    @JvmStatic
    fun init() {
        prefix = DEFAULT_PREFIX
    }

    @JvmStatic
    fun setPrefix(prefix: String) {
        this.prefix = prefix
    }

    private fun tagOf(tag: String?): String = if (tag.isNullOrEmpty()) prefix else "$prefix $tag"

    @JvmStatic
    fun d(tag: String?, message: String?) {
        Log.d(tagOf(tag), message.orEmpty())
    }

    /** A message under the prefix alone. */
    @JvmStatic
    fun i(message: String?) {
        Log.i(prefix, message.orEmpty())
    }

    @JvmStatic
    fun i(tag: String?, message: String?) {
        Log.i(tagOf(tag), message.orEmpty())
    }

    @JvmStatic
    fun w(tag: String?, message: String?) {
        Log.w(tagOf(tag), message.orEmpty())
    }

    @JvmStatic
    fun w(tag: String?, throwable: Throwable?) {
        Log.w(tagOf(tag), throwable?.message.orEmpty(), throwable)
    }

    /** A message under the prefix alone. */
    @JvmStatic
    fun e(message: String?) {
        Log.e(prefix, message.orEmpty())
    }

    @JvmStatic
    fun e(tag: String?, message: String?) {
        Log.e(tagOf(tag), message.orEmpty())
    }

    @JvmStatic
    fun e(tag: String?, throwable: Throwable?) {
        Log.e(tagOf(tag), throwable?.message.orEmpty(), throwable)
    }
}
