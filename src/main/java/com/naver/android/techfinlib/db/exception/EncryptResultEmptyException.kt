/*
 * Plain RuntimeException with no message; it is not a ResultEmptyException, so handlers of that
 * base miss it.
 */
package com.naver.android.techfinlib.db.exception

class EncryptResultEmptyException : RuntimeException()
