/*
 * Unchecked exception carrying a string error code and an optional message.
 */
package com.naver.android.techfinlib.common

class HttpConflictException(val code: String, val msg: String?): RuntimeException(msg)
